/*
 * Concrete binding for fragment_setting_camlist that routes six button clicks to methods of the ui
 * fragment. The constructor resolves the views into an eight-slot array, creates one numbered
 * click listener per button and marks all bindings stale. The first executeBindings then installs
 * those listeners. Clicks arrive in _internalCallbackOnClick with the listener's number, which
 * picks the fragment method, so changing ui later needs no new listeners, only a new value in mUi.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.fragment.CamListFragment;
import com.evvelix.fomako.kd.live.generated.callback.OnClickListener;

public class FragmentSettingCamlistBindingImpl extends FragmentSettingCamlistBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list has an explicit slot, 7; the other views are found by mapBindings in slots
        // 0 to 6.
        sViewsWithIds.put(R.id.cameralistlay, 7);
    }
    /**
     * Each listener carries a source number, 1 to 6, that is handed back on click. The field order
     * does not matter, only the number passed at construction.
     */
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback2;

    public FragmentSettingCamlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentSettingCamlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 autoSearch, 2 customSearch, 3 viscaSearch, 4 ndiSearch, 5 manualSearch,
        // 6 deletebt, 7 the list.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (PullToRefreshListView) bindings[7]
            , (Button) bindings[2]
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (Button) bindings[3]
            );
        // Clears the tags mapBindings used to find these views.
        this.autoSearch.setTag(null);
        this.customSearch.setTag(null);
        this.deletebt.setTag(null);
        this.manualSearch.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.ndiSearch.setTag(null);
        this.viscaSearch.setTag(null);
        setRootTag(root);
        mCallback3 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that makes executeBindings install the listeners.
                mDirtyFlags = 0x2L;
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
        // Returns false for any variable other than ui, so the runtime can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 5 is the id of the "ui" variable
        if (5 == variableId) {
            setUi((CamListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUi(@Nullable CamListFragment Ui) {
        this.mUi = Ui;
        synchronized(this) {
            // Sets flag 0x1 only, which executeBindings ignores, since handlers read mUi when
            // clicked rather than at bind time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setUi during binding is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidation. For example, dirtyFlags is 0x3 after
        // construction followed by setUi and passes this check, while 0x1 alone from a later setUi
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.autoSearch.setOnClickListener(mCallback1);
            this.customSearch.setOnClickListener(mCallback2);
            this.deletebt.setOnClickListener(mCallback6);
            this.manualSearch.setOnClickListener(mCallback5);
            this.ndiSearch.setOnClickListener(mCallback4);
            this.viscaSearch.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // ui != null
        boolean uiJavaLangObjectNull = false;
        // ui
        CamListFragment ui = mUi;



        // mUi was read once above, so each null check and call use the same fragment even if setUi
        // runs meanwhile. sourceId is the listener's number: 1 auto, 2 custom, 3 visca, 4 ndi, 5
        // manual, 6 delete all. For example, tapping deletebt arrives as 6 and calls
        // clickDeleteAll.
        switch(sourceId) {
            case 3: {
                // ui != null
                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {




                    ui.clickGetVisca();
                }
                break;
            }
            case 5: {
                // ui != null
                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {




                    ui.clickManualSearch();
                }
                break;
            }
            case 1: {
                // ui != null
                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {




                    ui.clickAutoSearch();
                }
                break;
            }
            case 6: {
                // ui != null
                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {




                    ui.clickDeleteAll();
                }
                break;
            }
            case 4: {
                // ui != null
                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {




                    ui.clickGetNdi();
                }
                break;
            }
            case 2: {
                // ui != null
                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {




                    ui.clickCustomSearch();
                }
                break;
            }
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ui
        flag 1 (0x2L): null
        flag mapping end*/
}
