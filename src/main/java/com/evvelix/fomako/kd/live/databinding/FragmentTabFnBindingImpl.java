/*
 * Resolves the seventeen views of the function tab layout for the abstract binding and supplies a
 * minimal dirty flag. The static table assigns slots 1 to 17, and mapBindings fills an 18-slot
 * array by walking the inflated tree once. The private constructor then reorders those slots into
 * the parent's alphabetical parameter list. Nothing is observed, so invalidateAll only marks the
 * binding dirty and schedules a pass, and executeBindings only clears the mark.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelix.fomako.kd.live.R;

public class FragmentTabFnBindingImpl extends FragmentTabFnBinding  {

    /**
     * Slot 0 is the root; the ids take 1 to 17. For example, radio_group_track is at 2, track_on
     * at 3 and track_off at 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titletv, 1);
        sViewsWithIds.put(R.id.radio_group_track, 2);
        sViewsWithIds.put(R.id.track_on, 3);
        sViewsWithIds.put(R.id.track_off, 4);
        sViewsWithIds.put(R.id.radio_group_select, 5);
        sViewsWithIds.put(R.id.select_on, 6);
        sViewsWithIds.put(R.id.select_off, 7);
        sViewsWithIds.put(R.id.radio_group_line, 8);
        sViewsWithIds.put(R.id.line_on, 9);
        sViewsWithIds.put(R.id.line_off, 10);
        sViewsWithIds.put(R.id.radio_group_type, 11);
        sViewsWithIds.put(R.id.reltime, 12);
        sViewsWithIds.put(R.id.zoon, 13);
        sViewsWithIds.put(R.id.radio_group_local, 14);
        sViewsWithIds.put(R.id.half, 15);
        sViewsWithIds.put(R.id.close, 16);
        sViewsWithIds.put(R.id.full, 17);
    }

    public FragmentTabFnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the 17 views with ids; there are no included layouts, hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentTabFnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's order: close was put at 16 and full at 17, so the
        // first two arguments are bindings[16] and bindings[17]. No local fields are reserved.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[13]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidation and the next executeBindings.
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
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that binding does here.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
