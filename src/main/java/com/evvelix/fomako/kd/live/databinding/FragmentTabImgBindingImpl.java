/*
 * Fills FragmentTabImgBinding's eight buttons from a 9-slot array built by mapBindings, with the
 * root LinearLayout in slot 0 and the buttons placed by sViewsWithIds. After construction, all
 * state lives in mDirtyFlags. invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reads it, and executeBindings only clears it because no view here takes a bound value.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelix.fomako.kd.live.R;

public class FragmentTabImgBindingImpl extends FragmentTabImgBinding  {

    /**
     * Slot numbers follow this list, starting with brightadd at 1. The superclass wants
     * BacklightOFF first, so the constructor passes slot 4 before slot 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brightadd, 1);
        sViewsWithIds.put(R.id.brightcut, 2);
        sViewsWithIds.put(R.id.BacklightON, 3);
        sViewsWithIds.put(R.id.BacklightOFF, 4);
        sViewsWithIds.put(R.id.contrastadd, 5);
        sViewsWithIds.put(R.id.contrastcut, 6);
        sViewsWithIds.put(R.id.sharpnessadd, 7);
        sViewsWithIds.put(R.id.sharpnesscut, 8);
    }

    public FragmentTabImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentTabImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding before invalidateAll, so the rebind it
        // requests finds the binding already attached.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id and keeps nothing, so a value passed here is never stored on
        // this binding.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
