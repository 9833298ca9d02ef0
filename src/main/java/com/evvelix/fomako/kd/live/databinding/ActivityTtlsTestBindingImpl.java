/*
 * Concrete data binding for the ttls test layout, which has no variables, includes or observed
 * fields. Construction walks the view tree once through mapBindings into a five-slot array and
 * hands the cast views to the superclass. mDirtyFlags, guarded by synchronized(this), only records
 * that a first rebind is due, and executeBindings simply clears it.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public class ActivityTtlsTestBindingImpl extends ActivityTtlsTestBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 until invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor casts by these same slot numbers, so fragment_rs485 is read from slot 2
        // and fragment_rs232 from slot 4.
        sViewsWithIds.put(R.id.exittv, 1);
        sViewsWithIds.put(R.id.fragment_rs485, 2);
        sViewsWithIds.put(R.id.textView6, 3);
        sViewsWithIds.put(R.id.fragment_rs232, 4);
    }

    public ActivityTtlsTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root and 1 to 4 are the views with ids. null means the layout
        // has no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityTtlsTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces one initial rebind pass even though there is nothing to bind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Always true, though nothing is stored, since the layout declares no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole step, and hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
