/*
 * A static table maps each view id to a slot in the array that mapBindings fills, and the private
 * constructor hands those slots to the parent constructor in field order. It also owns the
 * included title binding, which is the single observed local field. Changes to the title raise bit
 * 0 of mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to the title, so the nested binding is refreshed, queried and scoped together with this
 * one. Every read and write of the flag word happens inside synchronized(this).
 */
package com.evvelix.fomako.kd.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.evvelix.fomako.kd.live.R;

public class FragmentSettingHardwareBindingImpl extends FragmentSettingHardwareBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 55 slots in total: slot 0 is the root, slot 1 is the included title, and slots 2 to 54
        // hold the 53 views with ids listed below.
        sIncludes = new IncludedLayouts(55);
        // The include sits directly under the root (slot 0) and its binding goes into slot 1,
        // which is why no view id below uses 1.
        sIncludes.setIncludes(0
            , new String[] {"view_sys_frag_title"}
            , new int[] {1}
            , new int[] {R.layout.view_sys_frag_title});
        // Each entry maps a view id to its slot. Adding a view needs a new unique slot, a larger
        // count passed to both IncludedLayouts and mapBindings, and a matching constructor
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hardware_sound, 2);
        sViewsWithIds.put(R.id.sound_switch, 3);
        sViewsWithIds.put(R.id.lower, 4);
        sViewsWithIds.put(R.id.sc_val, 5);
        sViewsWithIds.put(R.id.heighten, 6);
        sViewsWithIds.put(R.id.player_info, 7);
        sViewsWithIds.put(R.id.setlay0, 8);
        sViewsWithIds.put(R.id.langcnset, 9);
        sViewsWithIds.put(R.id.langenset, 10);
        sViewsWithIds.put(R.id.langavset, 11);
        sViewsWithIds.put(R.id.joycheck, 12);
        sViewsWithIds.put(R.id.setlay01, 13);
        sViewsWithIds.put(R.id.networkset, 14);
        sViewsWithIds.put(R.id.languageset, 15);
        sViewsWithIds.put(R.id.debugset, 16);
        sViewsWithIds.put(R.id.setlay02, 17);
        sViewsWithIds.put(R.id.displayset, 18);
        sViewsWithIds.put(R.id.soundset, 19);
        sViewsWithIds.put(R.id.dataimportbt, 20);
        sViewsWithIds.put(R.id.setlay03, 21);
        sViewsWithIds.put(R.id.fileset, 22);
        sViewsWithIds.put(R.id.timeset, 23);
        sViewsWithIds.put(R.id.inputset, 24);
        sViewsWithIds.put(R.id.fnset, 25);
        sViewsWithIds.put(R.id.ndiset, 26);
        sViewsWithIds.put(R.id.reboot, 27);
        sViewsWithIds.put(R.id.loglay, 28);
        sViewsWithIds.put(R.id.logextbt, 29);
        sViewsWithIds.put(R.id.clearlogbt, 30);
        sViewsWithIds.put(R.id.dataextbt, 31);
        sViewsWithIds.put(R.id.clear, 32);
        sViewsWithIds.put(R.id.logcatlay, 33);
        sViewsWithIds.put(R.id.logcattv, 34);
        sViewsWithIds.put(R.id.logcatimg, 35);
        sViewsWithIds.put(R.id.logsavetv, 36);
        sViewsWithIds.put(R.id.logsaveimg, 37);
        sViewsWithIds.put(R.id.otgswtv, 38);
        sViewsWithIds.put(R.id.otgsw, 39);
        sViewsWithIds.put(R.id.speedswlay, 40);
        sViewsWithIds.put(R.id.ptspeedtv, 41);
        sViewsWithIds.put(R.id.ptspeedsw, 42);
        sViewsWithIds.put(R.id.zoomspeedtv, 43);
        sViewsWithIds.put(R.id.zoomspeedsw, 44);
        sViewsWithIds.put(R.id.layoutswlay, 45);
        sViewsWithIds.put(R.id.layouttv, 46);
        sViewsWithIds.put(R.id.layoutsw, 47);
        sViewsWithIds.put(R.id.switchlay, 48);
        sViewsWithIds.put(R.id.rtspchecktv, 49);
        sViewsWithIds.put(R.id.rtspcheckimg, 50);
        sViewsWithIds.put(R.id.onvifstv, 51);
        sViewsWithIds.put(R.id.onvifsimg, 52);
        sViewsWithIds.put(R.id.infolay, 53);
        sViewsWithIds.put(R.id.localiptv, 54);
    }

    public FragmentSettingHardwareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Must equal the 55-slot count; a smaller array would make the later read of bindings[54]
        // throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentSettingHardwareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for hardwareTitle. Arguments are read in
        // field order, so slot numbers jump around: the first, clear, comes from slot 32 because
        // R.id.clear is mapped to 32 above, and rootlayout comes from slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[15]
            , (com.suke.widget.SwitchButton) bindings[47]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[54]
            , (com.suke.widget.SwitchButton) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.Button) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (com.suke.widget.SwitchButton) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[14]
            , (com.suke.widget.SwitchButton) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (com.suke.widget.SwitchButton) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[7]
            , (com.suke.widget.SwitchButton) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.Button) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.suke.widget.SwitchButton) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.Button) bindings[23]
            , (com.suke.widget.SwitchButton) bindings[44]
            , (android.widget.TextView) bindings[43]
            );
        // Links the title binding to this one as its container, so a rebind the title requests is
        // routed through this binding.
        setContainedBinding(this.hardwareTitle);
        // Clears the root's plain tag after mapping; setRootTag then stores this binding on root.
        this.rootlayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this, the included title would keep its own pending state after a full
        // invalidation of this binding.
        hardwareTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending here too, even when this binding's
        // own flags are zero.
        if (hardwareTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id and value is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title uses the same lifecycle owner as this binding.
        hardwareTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is handled; any other id returns false and leaves the
        // flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeHardwareTitle((com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHardwareTitle(ViewSysFragTitleBinding HardwareTitle, int fieldId) {
        switch (fieldId) {
            // 0 is the id for "all fields changed"
            case 0: {
                synchronized(this) {
                        // Sets bit 0, labelled hardwareTitle in the flag mapping below; any other
                        // fieldId returns false without marking anything.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the title's own pending bindings are run, so one call
        // refreshes both.
        executeBindingsOn(hardwareTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hardwareTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
