/*
 * Concrete binding for fragment_setting_keyled. mapBindings walks the inflated tree and puts each
 * of twenty-seven views with ids into a 28-slot array, slot 0 being the root LinearLayout. The
 * private constructor then casts those slots into the parent's fields. With no includes and no
 * observed fields, the only state is a long of dirty bits, and its single bit 0x1 means refresh
 * everything. invalidateAll sets that bit and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view, so this binding only hands out view
 * references.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingKeyledBindingImpl extends FragmentSettingKeyledBinding {

    /**
     * Maps each id to a slot; views with no entry are not captured. Example: R.id.savebt maps to
     * 27, the highest slot, which is why 28 slots are requested.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.ekseek_bar, 14);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.ekseek_vel, 15);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.key_blue, 4);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.key_green, 3);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.key_radio_group, 1);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.key_red, 2);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.key_white, 5);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.led_black, 10);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.led_blue, 9);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.led_green, 11);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.led_radio_group, 6);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.led_red, 7);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.led_white, 8);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.ledseek_bar, 12);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.ledseek_vel, 13);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.mirrorXSw, 22);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.mirrortv, 21);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.ptspeedsw, 18);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.ptspeedtv, 17);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.radio_m1, 24);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.radio_m2, 25);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.radio_m3, 26);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.savebt, 27);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.speed_radio_group, 23);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.speedswlay, 16);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.zoomspeedsw, 20);
        sViewsWithIds.put(com.evvelix.fomako.kd.live.R.id.zoomspeedtv, 19);
    }

    /**
     * Passes null for includes because this layout has none.
     */
    public FragmentSettingKeyledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    /**
     * The 0 means no observed local fields. Casts follow the parent's parameter order:
     * bindings[14] is the first argument, ekseekBar, because ekseek_bar maps to 14. A type
     * mismatch in the layout throws ClassCastException here.
     */
    private FragmentSettingKeyledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.suke.widget.SwitchButton) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.suke.widget.SwitchButton) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (com.suke.widget.SwitchButton) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the field's all-ones starting value with 0x1 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Only one bit exists, so 0x1 stands for a full refresh; the write is locked like every other
     * access to the bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; there are no nested bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no change notice ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the bits. No view is given a value, so a scheduled rebind changes nothing
     * visible.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
