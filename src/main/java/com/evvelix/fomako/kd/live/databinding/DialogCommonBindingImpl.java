/*
 * Concrete binding for dialog_common that, at construction, maps the layout's views into a
 * thirteen-slot array by id, hands them to the parent class and schedules a first binding pass.
 * The layout has no variables or observed fields, so its binding cycle only moves a dirty-flag
 * word: invalidateAll sets it and requests a rebind, executeBindings clears it and
 * hasPendingBindings tests it, always under the instance lock.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evvelix.fomako.kd.live.R;

public class DialogCommonBindingImpl extends DialogCommonBinding  {

    /**
     * Maps each view id to its slot in the array built by mapBindings, with slot 0 left for the
     * root; for example R.id.btn_left maps to 10, so bindings[10] becomes btnLeft.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.img_left, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.img_right, 4);
        sViewsWithIds.put(R.id.title_line, 5);
        sViewsWithIds.put(R.id.ll_content_view, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.dialog_bottom, 9);
        sViewsWithIds.put(R.id.btn_left, 10);
        sViewsWithIds.put(R.id.column_line, 11);
        sViewsWithIds.put(R.id.btn_right, 12);
    }

    public DialogCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root plus the twelve ids above; the null argument passes no
        // included-layout table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DialogCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[12]
            , (View) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (View) bindings[5]
            );
        // Clears the root's ordinary tag once mapping is done; setRootTag then records this
        // binding on the root view.
        this.dialogRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones starting value, which made the binding count as
                // pending from creation, with a single bit; any non-zero value means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
