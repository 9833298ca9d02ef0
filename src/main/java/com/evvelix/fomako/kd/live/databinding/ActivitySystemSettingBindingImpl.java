/*
 * Concrete binding for the system settings layout. A static block maps each view id to a slot
 * index, and the constructor asks ViewDataBinding.mapBindings to fill a 23-slot array by walking
 * the inflated tree, then casts each slot into the superclass fields. The layout declares no
 * variables, so the only state is mDirtyFlags, a bit set guarded by synchronized(this): bit 0x1
 * records a change reported by the included title bar and bit 0x2 a full invalidation.
 * invalidateAll sets flags and schedules a rebind, and executeBindings clears them and forwards to
 * the title bar binding.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evvelix.fomako.kd.live.R;

public class ActivitySystemSettingBindingImpl extends ActivitySystemSettingBinding {

    /**
     * Slot 0 is the root LinearLayout. The view_title_bar include inside it goes into slot 1 and
     * is bound as a ViewTitleBarBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll overwrites it
     * with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        // The size 23 matches the bindings array: slot 0 is the root, slot 1 the include, and
        // slots 2 to 22 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        // These indices must agree with the casts in the private constructor. A shifted index
        // would cast the wrong view and throw ClassCastException.
        sViewsWithIds.put(R.id.testet, 2);
        sViewsWithIds.put(R.id.cameralistlay, 3);
        sViewsWithIds.put(R.id.cameralistlaytv, 4);
        sViewsWithIds.put(R.id.grouplistlay, 5);
        sViewsWithIds.put(R.id.grouplistlaytv, 6);
        sViewsWithIds.put(R.id.network_setting, 7);
        sViewsWithIds.put(R.id.network_settingtv, 8);
        sViewsWithIds.put(R.id.hardware_setting, 9);
        sViewsWithIds.put(R.id.hardware_settingtv, 10);
        sViewsWithIds.put(R.id.system_record, 11);
        sViewsWithIds.put(R.id.system_recordtv, 12);
        sViewsWithIds.put(R.id.hardkey_setting, 13);
        sViewsWithIds.put(R.id.hardkey_settingtv, 14);
        sViewsWithIds.put(R.id.system_reset, 15);
        sViewsWithIds.put(R.id.system_resettv, 16);
        sViewsWithIds.put(R.id.user_info, 17);
        sViewsWithIds.put(R.id.user_infotv, 18);
        sViewsWithIds.put(R.id.version_info, 19);
        sViewsWithIds.put(R.id.version_infotv, 20);
        sViewsWithIds.put(R.id.fragment_layout, 21);
        sViewsWithIds.put(R.id.floatingActionButton, 22);
    }

    public ActivitySystemSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs while the arguments to this() are evaluated, so the array is complete
        // before the superclass receives any view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySystemSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, covering the title bar at local field id 0
        // that onFieldChange handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (FloatingActionButton) bindings[22]
            , (FrameLayout) bindings[21]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (EditText) bindings[2]
            , (ViewTitleBarBinding) bindings[1]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[20]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers titleSys as a child binding of this one.
        setContainedBinding(this.titleSys);
        // Tags the root with this binding so the library can map the root view back to it.
        setRootTag(root);
        // Marks everything dirty so the first rebind actually runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 title bar bit is replaced by the
                // full-invalidate bit 0x2. The title bar itself is invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        titleSys.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a clean parent still reports pending work when only the
        // included title bar is dirty.
        if (titleSys.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same lifecycle owner as this
        // binding.
        titleSys.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed. Any other id falls through and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleSys((ViewTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleSys(ViewTitleBarBinding TitleSys, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // ORed in, so a pending full-invalidate bit survives. Returning true tells the
                    // base class that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a single property of the title bar are not tracked here and trigger no
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during
            // executeBindingsOn sets a fresh flag instead of being wiped.
            mDirtyFlags = 0;
        }
        // The only work: this layout has no expressions of its own, so binding just means
        // rebinding the included title bar.
        executeBindingsOn(titleSys);
    }
    /* flag mapping
        flag 0 (0x1L): titleSys
        flag 1 (0x2L): null
        flag mapping end*/
}
