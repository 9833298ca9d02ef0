/*
 * Fills FragmentTabOsdBinding's seven buttons from an 8-slot array made by mapBindings, with the
 * root LinearLayout at slot 0 and the buttons placed by sViewsWithIds. The state is held in
 * mDirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelix.fomako.kd.live.R;

public class FragmentTabOsdBindingImpl extends FragmentTabOsdBinding  {

    /**
     * Slot 1 is menuon and slot 2 is menuoff, but the superclass takes menuoff first, so the
     * constructor passes slot 2 before slot 1. Slot 0 holds the root, which gives the 8 slots
     * requested below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menuon, 1);
        sViewsWithIds.put(R.id.menuoff, 2);
        sViewsWithIds.put(R.id.osdenter, 3);
        sViewsWithIds.put(R.id.osdback, 4);
        sViewsWithIds.put(R.id.webgui, 5);
        sViewsWithIds.put(R.id.trackbt, 6);
        sViewsWithIds.put(R.id.tallybt, 7);
    }

    public FragmentTabOsdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentTabOsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
