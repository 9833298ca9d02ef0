/*
 * Concrete binding for activity_login with no variables and no observed fields. The constructor
 * maps the view tree once, fills the parent's final fields from that array and schedules one
 * rebind. The dirty-flag bookkeeping only keeps the binding lifecycle going, since executeBindings
 * just clears the flags.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evvelix.fomako.kd.live.R;

import eightbitlab.com.blurview.BlurView;

@SuppressWarnings("unchecked")
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * why mapBindings is asked for 15 slots for 14 ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurView, 1);
        sViewsWithIds.put(R.id.layoutroot, 2);
        sViewsWithIds.put(R.id.layout_login, 3);
        sViewsWithIds.put(R.id.layout_login_user, 4);
        sViewsWithIds.put(R.id.logoimg, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.infotv, 7);
        sViewsWithIds.put(R.id.user_ll, 8);
        sViewsWithIds.put(R.id.user_img, 9);
        sViewsWithIds.put(R.id.user_et, 10);
        sViewsWithIds.put(R.id.pwd_img, 11);
        sViewsWithIds.put(R.id.pwd_et, 12);
        sViewsWithIds.put(R.id.showPwd, 13);
        sViewsWithIds.put(R.id.login, 14);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must match sViewsWithIds: index 0, the root, becomes rootlay, and the
        // leading 0 means no observable fields.
        super(bindingComponent, root, 0
            , (BlurView) bindings[1]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (Button) bindings[14]
            , (ImageView) bindings[5]
            , (EditText) bindings[12]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[13]
            , (TextView) bindings[6]
            , (EditText) bindings[10]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[8]
            );
        // Clears the layout tag that mapBindings used to find the root, then setRootTag stores
        // this binding on the root so it can be found from the view.
        this.rootlay.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
        // there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is set, replacing the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers take, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing; the layout defines no variables to hold a
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing to 0 keeps hasPendingBindings false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags; all bits set until the first invalidateAll()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
