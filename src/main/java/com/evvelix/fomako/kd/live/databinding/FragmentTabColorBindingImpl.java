/*
 * Resolves the ten buttons of the color tab layout for the abstract binding and supplies its
 * change tracking, which here is a single dirty bit. A static id table gives each button a slot
 * from 1 to 10. mapBindings fills an 11-slot array from the inflated tree, and the constructor
 * casts the slots into the parent's fields. With no variables and no observed fields,
 * invalidateAll sets the bit and executeBindings only clears it.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelix.fomako.kd.live.R;

public class FragmentTabColorBindingImpl extends FragmentTabColorBinding  {

    /**
     * Slot 0 is the root layout, which has no entry here; the ten button ids take slots 1 to 10.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.autoex, 1);
        sViewsWithIds.put(R.id.autowb, 2);
        sViewsWithIds.put(R.id.manualEx, 3);
        sViewsWithIds.put(R.id.manualwb, 4);
        sViewsWithIds.put(R.id.saturationadd, 5);
        sViewsWithIds.put(R.id.saturationcut, 6);
        sViewsWithIds.put(R.id.ironbt, 7);
        sViewsWithIds.put(R.id.iroffbt, 8);
        sViewsWithIds.put(R.id.WDRON, 9);
        sViewsWithIds.put(R.id.WDROFF, 10);
    }

    public FragmentTabColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // null is passed for includes because this layout embeds no other binding layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentTabColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed. Casts follow the id table: WDROFF was
        // put at 10 and WDRON at 9, so bindings[10] and bindings[9] are passed first, matching the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root so later lookups on this view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there is nothing finer to track.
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
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind; after it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
