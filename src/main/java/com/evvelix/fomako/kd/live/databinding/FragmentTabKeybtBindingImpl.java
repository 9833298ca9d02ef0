/*
 * Builds FragmentTabKeybtBinding's thirty buttons from the inflated layout. mapBindings fills a
 * 31-slot array, using sViewsWithIds to place each button and keeping slot 0 for the root
 * LinearLayout. The private constructor then hands those slots to the superclass in its parameter
 * order. After construction, mDirtyFlags is the only state: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings just clears it, since no view here is
 * bound to an expression.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelix.fomako.kd.live.R;

public class FragmentTabKeybtBindingImpl extends FragmentTabKeybtBinding  {

    /**
     * Gives each of the thirty button ids a slot from 1 to 30, with slot 0 kept for the root,
     * which is why 31 is passed to mapBindings. Slot numbers follow this list, not field names:
     * awbbt is 1 and aebt is 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.awbbt, 1);
        sViewsWithIds.put(R.id.afocusbt, 2);
        sViewsWithIds.put(R.id.aebt, 3);
        sViewsWithIds.put(R.id.blcbt, 4);
        sViewsWithIds.put(R.id.recordbt, 5);
        sViewsWithIds.put(R.id.autofocus, 6);
        sViewsWithIds.put(R.id.focusadd, 7);
        sViewsWithIds.put(R.id.focuscut, 8);
        sViewsWithIds.put(R.id.focusstop, 9);
        sViewsWithIds.put(R.id.testbt, 10);
        sViewsWithIds.put(R.id.upbt, 11);
        sViewsWithIds.put(R.id.downbt, 12);
        sViewsWithIds.put(R.id.upleft, 13);
        sViewsWithIds.put(R.id.upright, 14);
        sViewsWithIds.put(R.id.downleft, 15);
        sViewsWithIds.put(R.id.downright, 16);
        sViewsWithIds.put(R.id.callpreset, 17);
        sViewsWithIds.put(R.id.setpreset, 18);
        sViewsWithIds.put(R.id.home, 19);
        sViewsWithIds.put(R.id.delpreset, 20);
        sViewsWithIds.put(R.id.irisplus, 21);
        sViewsWithIds.put(R.id.iriscut, 22);
        sViewsWithIds.put(R.id.shutterplus, 23);
        sViewsWithIds.put(R.id.shuttercut, 24);
        sViewsWithIds.put(R.id.autoex, 25);
        sViewsWithIds.put(R.id.autowb, 26);
        sViewsWithIds.put(R.id.gainblue, 27);
        sViewsWithIds.put(R.id.gainred, 28);
        sViewsWithIds.put(R.id.gainbluecut, 29);
        sViewsWithIds.put(R.id.gainredcut, 30);
    }

    public FragmentTabKeybtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array in which each slot holds
        // the view that sViewsWithIds maps there, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private FragmentTabKeybtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's alphabetical parameter list, so the slots jump
        // around: aebt is slot 3, afocusbt slot 2 and autoex slot 25. Check each index against
        // sViewsWithIds when editing.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll runs after setRootTag, so the rebind it requests finds the binding already
        // attached to the root.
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
            // mDirtyFlags starts as all ones, so this returns true from construction until
            // executeBindings clears it.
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
        // No observable fields are registered, so this always returns false and no field change
        // ever triggers a rebind.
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
