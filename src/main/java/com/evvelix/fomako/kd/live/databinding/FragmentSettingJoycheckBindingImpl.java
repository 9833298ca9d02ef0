/*
 * Builds the binding for a layout whose root LinearLayout holds twenty views with ids and one
 * included title layout. mapBindings walks the root view and puts each view into an array slot
 * chosen by its id through sViewsWithIds, with the included layout in slot 1. The private
 * constructor then casts those slots into the fields of FragmentSettingJoycheckBinding. One long
 * of dirty bits, guarded by synchronized(this), is shared by invalidateAll, hasPendingBindings and
 * executeBindings, and each of them also forwards to the nested systemUpdateTitle binding.
 * executeBindings sets no view values here, so a rebind only clears the bits and runs the nested
 * binding.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingJoycheckBindingImpl extends FragmentSettingJoycheckBinding {

    /**
     * Twenty-one slots: slot 0 is the root, and slots 1 to 20 hold the included title and the
     * views with ids. The include entry says the view in slot 0 contains view_sys_frag_title,
     * whose binding goes into slot 1.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot; views whose ids are absent here are not captured.
     * Example: R.id.agingbt maps to 9, so bindings[9] becomes the agingbt Button.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"view_sys_frag_title"},
            new int[] {1},
            new int[] {com.evvelix.fomako.kd.live.R.layout.view_sys_frag_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.agingbt, 9);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.checkjoycent, 16);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.checkjoyleft, 17);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.checkjoysave, 19);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.checkjoystart, 15);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.checknext, 18);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.checkviewlay, 3);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.cleartv, 14);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.debugbt, 10);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.input, 7);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.joystickView, 4);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.joytest, 13);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.joytesttv, 2);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.starttv, 12);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.tips, 8);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.ttlbt, 11);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.tvlayout, 6);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.udpateMcu, 20);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.zoomView, 5);
    }

    /**
     * The count of 21 passed to mapBindings must be larger than the highest slot, 20 for
     * udpateMcu, or views would fall outside the array.
     */
    public FragmentSettingJoycheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real type in the layout, or this constructor throws
     * ClassCastException. Arguments follow the parent constructor's parameter order, not slot
     * order, and the 1 is the number of observed local fields, used for the included title
     * binding.
     */
    private FragmentSettingJoycheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.evvelix.fomako.kd.live.view.JoystickDirectionView) bindings[4]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[12]
            , (com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[20]
            , (com.evvelix.fomako.kd.live.view.ZoomGaugeView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registering the included binding as local field 0 makes its change notices come back
        // through onFieldChange with localFieldId 0.
        setContainedBinding(this.systemUpdateTitle);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2, the full-refresh bit, under the lock so the write cannot race
     * onChangeSystemUpdateTitle. It then invalidates the nested title and asks for a rebind.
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
     * True when any bit of its own is set or the nested title still has work; the nested check
     * runs outside the lock.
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
     * Holds no variables, so it ignores both arguments and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only local field 0, the included title, is tracked; any other id returns false, meaning no
     * rebind is requested.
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
     * fieldId 0 sets bit 0x1 and returns true, which asks for a rebind; other field ids change
     * nothing. Example: flags 0x0 become 0x1, so hasPendingBindings then returns true.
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
     * Passes the same owner down so the nested title binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        systemUpdateTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears the bits before doing any work, so changes that arrive during the run set them again.
     * It sets no view values itself and only lets the nested title execute its pending bindings.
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
