/*
 * Binds a fragment layout whose root LinearLayout holds an included title layout plus input,
 * title, clear and send views, and declares no data variables of its own. Construction maps the
 * inflated tree into a six-slot array using sIncludes and sViewsWithIds, passes the typed views to
 * the superclass, then registers the included title binding so its change notices reach
 * onFieldChange. Dirty state lives in mDirtyFlags, guarded by the instance lock: bit 0x1 is set
 * when the title binding reports a change, and 0x2 marks a full invalidation. executeBindings only
 * clears the flags and forwards to the included binding.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvelix.fomako.kd.live.R;

public class FragmentTtlTestViewBindingImpl extends FragmentTtlTestViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 0 is the root, slot 1 the included title binding, and slots 2 to 5 the
        // id-mapped views below; the indexes must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_sys_frag_title"},
            new int[] {1},
            new int[] {R.layout.view_sys_frag_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.titltv, 3);
        sViewsWithIds.put(R.id.cleartv, 4);
        sViewsWithIds.put(R.id.sendbt, 5);
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTtlTestViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTtlTestViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included title binding, tracked
        // as localFieldId 0.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (Button) bindings[5]
            , (ViewSysFragTitleBinding) bindings[1]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the include as local field 0, so its property changes are delivered to
        // onFieldChange.
        setContainedBinding(this.systemUpdateTitle);
        setRootTag(root);
        // Runs only after every view and the include are assigned, because invalidateAll calls
        // into systemUpdateTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any 0x1 bit; 0x2 alone stands for rebinding everything.
                mDirtyFlags = 0x2L;
        }
        systemUpdateTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, and it is checked outside this
        // object's lock.
        if (systemUpdateTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        systemUpdateTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSystemUpdateTitle((ViewSysFragTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks this binding dirty; a specific property id returns false and leaves the
     * flags unchanged.
     */
    private boolean onChangeSystemUpdateTitle(ViewSysFragTitleBinding SystemUpdateTitle, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view property here depends on the flags, so clearing them is all that is needed
            // before the include runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(systemUpdateTitle);
    }
}
