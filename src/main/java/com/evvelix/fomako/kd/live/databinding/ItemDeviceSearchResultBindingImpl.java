/*
 * Concrete binding for the device search result item: it maps eight view slots, stores the four
 * variables, and wires one click callback. The setters for P, ic and bean save the value, set a
 * dirty bit, send a property-change notice and request a rebind, while setSavedList only stores
 * its value. executeBindings acts only on bit 0x10, which invalidateAll sets, to attach mCallback1
 * to itemLayout. Clicks then arrive in _internalCallbackOnClick, which reads the variables at
 * click time, so later setter calls change what a click reports without rebinding any view.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.DeviceSearchResultItem;
import com.evvelix.fomako.kd.live.generated.callback.OnClickListener;
import com.evvelix.fomako.kd.live.interfaces.ItemClick;

import java.util.ArrayList;

public class ItemDeviceSearchResultBindingImpl extends ItemDeviceSearchResultBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes here: slot 0 is the root, slot 1 is itemLayout, found through its binding
        // tag, and slots 2 to 7 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id, 2);
        sViewsWithIds.put(R.id.ip, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.protype, 5);
        sViewsWithIds.put(R.id.check_box, 6);
        sViewsWithIds.put(R.id.added, 7);
    }
    // listeners
    @Nullable
    public final OnClickListener mCallback1;

    public ItemDeviceSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemDeviceSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (CheckBox) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the binding tag on itemLayout once mapBindings has used it to place the view in
        // slot 1.
        this.itemLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings attaches a non-null
        // listener; source id 1 is what comes back as sourceId.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x2 P, 0x4 ic, 0x8 bean, 0x10 full invalidation; only the last one
                // triggers view work.
                mDirtyFlags = 0x10L;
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
        // Ids 1 to 4 map to bean, ic, P and savedList; any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (4 == variableId) {
            setSavedList((ArrayList) variable);
        }
        else if (3 == variableId) {
            setP((Integer) variable);
        }
        else if (2 == variableId) {
            setIc((ItemClick) variable);
        }
        else if (1 == variableId) {
            setBean((DeviceSearchResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing under the lock lets a setter running at the same time
            // add bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        // The P, ic and bean bits lead to no view update, because the listener reads those values
        // itself when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Integer p = mP;
        boolean ic_JavaLangObjectNull = false;
        ItemClick ic = mIc;
        DeviceSearchResultItem bean = mBean;

        ic_JavaLangObjectNull = (ic) != (null);
        // A null ic drops the click silently; bean and p may be null and are passed through as
        // they are.
        if (ic_JavaLangObjectNull) {
            ic.onClicked(callbackArg_0, bean, p);
        }
    }
    @Override
    public void setSavedList(@Nullable ArrayList SavedList) {
        // Sets no dirty bit and sends no notice, so observers are not told of the change.
        this.mSavedList = SavedList;
    }
    @Override
    public void setP(@Nullable Integer P) {
        this.mP = P;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notice id 3 is the same id setVariable maps to P.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIc(@Nullable ItemClick Ic) {
        this.mIc = Ic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable DeviceSearchResultItem Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
