/*
 * Turns an inflated record settings view tree into the typed binding and keeps its included title
 * binding, versionInfoTitle, in step. mapBindings fills a 20-slot array from the static tables:
 * slot 0 is the root, slot 1 the title binding, slots 2 to 19 the views listed by id; the
 * constructor casts each slot into its field. Dirty bits in mDirtyFlags mark pending work, set by
 * invalidateAll or a title change and cleared by executeBindings, which rebinds only the title.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public class FragmentSettingRecordBindingImpl extends FragmentSettingRecordBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 20 equals the slot count given to mapBindings below; entry 0 records that the root
        // includes view_sys_frag_title, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"view_sys_frag_title"},
            new int[] {1},
            new int[] {R.layout.view_sys_frag_title});
        // Slots here and the indexes in the constructor's casts must match; Clear_recovery, for
        // instance, is slot 18 and becomes ClearRecovery.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phototv, 2);
        sViewsWithIds.put(R.id.videotv, 3);
        sViewsWithIds.put(R.id.collectiontv, 4);
        sViewsWithIds.put(R.id.recoverytv, 5);
        sViewsWithIds.put(R.id.videotvtag, 6);
        sViewsWithIds.put(R.id.phototvtag, 7);
        sViewsWithIds.put(R.id.collectiontvtag, 8);
        sViewsWithIds.put(R.id.recoverytvtag, 9);
        sViewsWithIds.put(R.id.version_info_content, 10);
        sViewsWithIds.put(R.id.reocrd_list, 11);
        sViewsWithIds.put(R.id.Filter, 12);
        sViewsWithIds.put(R.id.select_all, 13);
        sViewsWithIds.put(R.id.select_invert, 14);
        sViewsWithIds.put(R.id.delete, 15);
        sViewsWithIds.put(R.id.Export, 16);
        sViewsWithIds.put(R.id.setbt, 17);
        sViewsWithIds.put(R.id.Clear_recovery, 18);
        sViewsWithIds.put(R.id.ftpbt, 19);
    }

    public FragmentSettingRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSettingRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the title, which onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.versionInfoTitle);
        // Puts this binding in the root's tag, so DataBindingUtil.getBinding(root) returns it
        // later.
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initialiser; this call sets it to 0x2,
        // invalidates the title and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so a pending 0x1 is replaced by the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        versionInfoTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; pending work in the title makes this binding report pending
        // too.
        if (versionInfoTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the result is true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        versionInfoTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVersionInfoTitle((com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVersionInfoTitle(com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBinding VersionInfoTitle, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any 0x2 already set; returning true makes the base class request a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change that arrives while the title rebinds sets a new bit and
            // is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(versionInfoTitle);
    }
    // bit 0x1: versionInfoTitle changed, bit 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
