/*
 * Builds the network settings binding from an inflated view tree and keeps the included title
 * binding in step with it. mapBindings walks the tree into a 21-slot array using the static
 * tables, with the root in slot 0, the title in slot 1 and the views listed by id in slots 2 to
 * 20; the constructor casts each slot into its field. invalidateAll or a title change sets bits in
 * mDirtyFlags and requests a rebind, and executeBindings clears them and rebinds the title.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public class FragmentSettingNetworkBindingImpl extends FragmentSettingNetworkBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 21 equals the slot count passed to mapBindings; entry 0 says the root includes
        // view_sys_frag_title, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"view_sys_frag_title"},
            new int[] {1},
            new int[] {R.layout.view_sys_frag_title});
        // Each listed id gets a fixed slot, and the constructor reads each back by the same index,
        // so this table and the casts below must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ethswimg, 2);
        sViewsWithIds.put(R.id.network_radio_group, 3);
        sViewsWithIds.put(R.id.dhcp, 4);
        sViewsWithIds.put(R.id.static_ip, 5);
        sViewsWithIds.put(R.id.platform_net, 6);
        sViewsWithIds.put(R.id.divide_line, 7);
        sViewsWithIds.put(R.id.network_content, 8);
        sViewsWithIds.put(R.id.tv_ip_address, 9);
        sViewsWithIds.put(R.id.et_ip_address, 10);
        sViewsWithIds.put(R.id.tv_net_mask, 11);
        sViewsWithIds.put(R.id.et_net_mask, 12);
        sViewsWithIds.put(R.id.tv_gateway, 13);
        sViewsWithIds.put(R.id.et_gateway, 14);
        sViewsWithIds.put(R.id.tv_dns1, 15);
        sViewsWithIds.put(R.id.et_dns1, 16);
        sViewsWithIds.put(R.id.tv_dns2, 17);
        sViewsWithIds.put(R.id.et_dns2, 18);
        sViewsWithIds.put(R.id.network_save, 19);
        sViewsWithIds.put(R.id.network_advanced, 20);
    }

    public FragmentSettingNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSettingNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed child, the title, which onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (com.suke.widget.SwitchButton) bindings[2]
            , (com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding) bindings[1]
            , (android.widget.Button) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.Button) bindings[19]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.netTitle);
        // Stores this binding in the root's tag, where DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Field initialisers have left mDirtyFlags at all ones by now; this replaces it with 0x2
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so a pending 0x1 is dropped; the full rebind already covers
                // the title.
                mDirtyFlags = 0x2L;
        }
        netTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock; pending work in the title counts as pending here even when this
        // binding's own flags are zero.
        if (netTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        netTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNetTitle((com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetTitle(com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding NetTitle, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a 0x2 already set; the true result tells the base class to schedule
                    // a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the child is rebound, so a change arriving meanwhile sets a fresh bit
            // rather than being wiped afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(netTitle);
    }
    // bit 0x1: netTitle changed, bit 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
