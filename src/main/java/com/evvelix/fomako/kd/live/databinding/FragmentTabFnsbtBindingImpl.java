/*
 * Connects the root LinearLayout and the twelve buttons fbt1 to fbt12 of this layout to the fields
 * of FragmentTabFnsbtBinding. The public constructor has mapBindings collect the inflated views
 * into a 13-slot array, with the root in slot 0 and each button placed by sViewsWithIds. The
 * private constructor then passes those slots to the superclass. Because no expressions are bound,
 * mDirtyFlags is the only state, and a rebind just clears it.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelix.fomako.kd.live.R;

public class FragmentTabFnsbtBindingImpl extends FragmentTabFnsbtBinding  {

    /**
     * Maps each button's resource id to its slot in the bindings array. No entry uses slot 0,
     * which holds the root, so 12 buttons need the 13 slots requested below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fbt1, 1);
        sViewsWithIds.put(R.id.fbt2, 2);
        sViewsWithIds.put(R.id.fbt3, 3);
        sViewsWithIds.put(R.id.fbt4, 4);
        sViewsWithIds.put(R.id.fbt5, 5);
        sViewsWithIds.put(R.id.fbt6, 6);
        sViewsWithIds.put(R.id.fbt7, 7);
        sViewsWithIds.put(R.id.fbt8, 8);
        sViewsWithIds.put(R.id.fbt9, 9);
        sViewsWithIds.put(R.id.fbt10, 10);
        sViewsWithIds.put(R.id.fbt11, 11);
        sViewsWithIds.put(R.id.fbt12, 12);
    }

    public FragmentTabFnsbtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentTabFnsbtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order: slots 10, 11
        // and 12 come right after slot 1. Changing either list without the other puts buttons into
        // the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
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
            // mDirtyFlags starts as all ones, so this returns true from construction until the
            // first executeBindings clears it.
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
