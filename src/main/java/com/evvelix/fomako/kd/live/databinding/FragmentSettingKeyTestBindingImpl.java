/*
 * Concrete binding for fragment_setting_key_test. It maps the twelve views with ids and the
 * included title layout from the inflated tree into a fourteen-slot array and passes them to the
 * parent constructor. Dirty bits in mDirtyFlags, guarded by synchronized(this), track a full
 * refresh (0x2) and a change in the nested title (0x1). invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also forward to that nested binding. No view values
 * are set here; a rebind only clears the bits and executes the title's bindings.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingKeyTestBindingImpl extends FragmentSettingKeyTestBinding {

    /**
     * Slot 0 is the root LinearLayout, and the view_sys_frag_title include inside it is bound into
     * slot 1; the 14 matches the slot count given to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Example: R.id.input maps to 2, so bindings[2] is cast to TextView and becomes the input
     * field. udpateMcu at 13 is the highest slot.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"view_sys_frag_title"},
            new int[] {1},
            new int[] {com.evvelix.fomako.kd.live.R.layout.view_sys_frag_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.agingbt, 3);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.checkjoycent, 9);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.checkjoyleft, 10);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.checkjoysave, 12);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.checkjoystart, 8);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.checknext, 11);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.cleartv, 7);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.debugbt, 4);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.input, 2);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.starttv, 6);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.ttlbt, 5);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.udpateMcu, 13);
    }

    /**
     * The slot count of 14 must be larger than the highest slot, 13, or the last view would not
     * fit in the array.
     */
    public FragmentSettingKeyTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent's parameter order, and a layout view of another type throws
     * ClassCastException here. The 1 reserves one observed local field, used for the included
     * title.
     */
    private FragmentSettingKeyTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[13]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tracking the nested binding as local field 0 routes its change notices into
        // onFieldChange.
        setContainedBinding(this.systemUpdateTitle);
        setRootTag(root);
        // Starts with the full-refresh bit and a scheduled bind, so the views are bound before
        // first use.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it, which drops any pending 0x1 because a full refresh covers
     * that case.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        systemUpdateTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own bits under the lock, then asks the nested title.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (systemUpdateTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ignores both arguments and reports true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Any local field other than 0 is ignored and triggers no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSystemUpdateTitle((com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1. Example: flags 0x2 become 0x3, and the true return asks the base
     * class to schedule a rebind.
     */
    private boolean onChangeSystemUpdateTitle(com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding SystemUpdateTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Keeps the nested title under the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        systemUpdateTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears the bits first, so anything marked during the nested run is kept for the next pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(systemUpdateTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemUpdateTitle
    flag mapping end*/
}
