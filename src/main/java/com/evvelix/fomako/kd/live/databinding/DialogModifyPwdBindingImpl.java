/*
 * Concrete binding for dialog_modify_pwd that, at construction, maps the layout's views into a
 * fourteen-slot array by id, passes them to the parent class in the order it expects and schedules
 * a first binding pass. With no variables or observed fields, its binding cycle only tracks a
 * dirty-flag word. invalidateAll sets that word, executeBindings clears it and hasPendingBindings
 * tests it, always under the instance lock.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evvelix.fomako.kd.live.R;

public class DialogModifyPwdBindingImpl extends DialogModifyPwdBinding  {

    /**
     * Assigns each id a slot from 1 to 13, with slot 0 kept for the root; for example
     * R.id.pwd_confirm_et is 12, so bindings[12] is passed as pwdConfirmEt.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_name_tv, 1);
        sViewsWithIds.put(R.id.user_name_et, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.pwd_tv, 4);
        sViewsWithIds.put(R.id.pwd_et, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.pwd_new_tv, 7);
        sViewsWithIds.put(R.id.pwd_new_et, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.line3, 10);
        sViewsWithIds.put(R.id.pwd_confirm_tv, 11);
        sViewsWithIds.put(R.id.pwd_confirm_et, 12);
        sViewsWithIds.put(R.id.line4, 13);
    }

    public DialogModifyPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DialogModifyPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which matches onFieldChange reporting no change.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[6]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[13]
            , (EditText) bindings[12]
            , (TextView) bindings[11]
            , (EditText) bindings[5]
            , (EditText) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root LinearLayout in slot 0 has no field, so its tag is cleared through the array
        // just above; setRootTag then records this binding on root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit; any non-zero value makes
                // hasPendingBindings return true.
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
            // There are no expressions to evaluate, so a pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
