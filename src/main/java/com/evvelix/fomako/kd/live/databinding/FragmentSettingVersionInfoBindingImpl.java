/*
 * Connects the version-info layout's views to the abstract binding's fields and keeps the included
 * title binding in sync. A static table maps each view id to a slot in an array that mapBindings
 * fills by walking the inflated tree once. The private constructor then casts those slots into the
 * parent's fields. The only change tracking concerns the included versionInfoTitle: its changes
 * set a dirty bit, invalidateAll and lifecycle-owner changes are forwarded to it, and
 * executeBindings clears the flags and runs its pending work.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelix.fomako.kd.live.R;

public class FragmentSettingVersionInfoBindingImpl extends FragmentSettingVersionInfoBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the total number of slots and matches the count passed to mapBindings. The include
        // entry says that the view in slot 0, the root, holds an include whose binding is stored
        // in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_sys_frag_title"},
            new int[] {1},
            new int[] {com.evvelix.fomako.kd.live.R.layout.view_sys_frag_title});
        // Slots 2 to 14 are the views that carry an id. Slot 0 is the root and slot 1 is the
        // included binding, so no id maps to either.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.version_info_content, 2);
        sViewsWithIds.put(R.id.tv_soft, 3);
        sViewsWithIds.put(R.id.software_info, 4);
        sViewsWithIds.put(R.id.tv_hard, 5);
        sViewsWithIds.put(R.id.hardware_info, 6);
        sViewsWithIds.put(R.id.sn_hard, 7);
        sViewsWithIds.put(R.id.sn_info, 8);
        sViewsWithIds.put(R.id.udpateApp, 9);
        sViewsWithIds.put(R.id.rebootbt, 10);
        sViewsWithIds.put(R.id.infolay, 11);
        sViewsWithIds.put(R.id.updateinfo, 12);
        sViewsWithIds.put(R.id.webinfotips, 13);
        sViewsWithIds.put(R.id.webinfo, 14);
    }

    public FragmentSettingVersionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 15-element array filled according to sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSettingVersionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the included versionInfoTitle. Each cast takes the slot
        // assigned in the static table: hardware_info was put at 6, so bindings[6] is passed as
        // hardwareInfo. The argument order must match the parent constructor exactly.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the included binding as local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.versionInfoTitle);
        // Tags the root view with this binding, so later lookups on the same view return this
        // instance instead of creating another.
        setRootTag(root);
        // Runs last, after every field is set, because it touches versionInfoTitle and schedules
        // the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full invalidation replaces any single-field bit that
                // was pending.
                mDirtyFlags = 0x2L;
        }
        // Done outside the lock; the included binding is invalidated as well, so its own views are
        // rebound in the same pass.
        versionInfoTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, under the lock, and then asks the included
            // binding, so pending work in either one makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (versionInfoTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle as this
        // one.
        versionInfoTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the only local field, the included title binding registered in the constructor; any
        // other id reports no relevant change.
        switch (localFieldId) {
            case 0 :
                return onChangeVersionInfoTitle((com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVersionInfoTitle(com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding VersionInfoTitle, int fieldId) {
        // field id 0: any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change matters, which leads it to
            // schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This binding has no expressions of its own to evaluate, so binding here means
            // clearing the flags and then delegating.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work, if it has any, as part of this pass.
        executeBindingsOn(versionInfoTitle);
    }
    // bit 0 (0x1L): versionInfoTitle changed, bit 1 (0x2L): everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
