/*
 * Exposes the views of the fragment_setting_grouplist layout as typed fields, plus one bindable
 * variable: a GroupListFragment held in mUi. Every static inflate overload funnels into the
 * four-argument form, which passes the layout id to ViewDataBinding.inflateInternal and fills in
 * the default component when none is given. bind wraps a view that is already inflated instead.
 * The concrete subclass supplies setUi and the dirty-flag handling.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.fragment.GroupListFragment;

public abstract class FragmentSettingGrouplistBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshListView cameralistlay;

    @Bindable
    protected GroupListFragment mUi;

    public FragmentSettingGrouplistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PullToRefreshListView cameralistlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameralistlay = cameralistlay;
    }

    public abstract void setUi(@Nullable GroupListFragment ui);

    @Nullable
    public GroupListFragment getUi() {
        return mUi;
    }

    @NonNull
    public static FragmentSettingGrouplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingGrouplistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root view, which the caller
        // must add to a hierarchy itself.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentSettingGrouplistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingGrouplistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // All inflate paths end here; the layout id decides which layout is inflated and bound.
        return ViewDataBinding.<FragmentSettingGrouplistBinding>inflateInternal(inflater, R.layout.fragment_setting_grouplist, parent, attachToParent, component);
    }

    /**
     * The view must be the root of fragment_setting_grouplist, since the result is cast to this
     * type.
     */
    public static FragmentSettingGrouplistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingGrouplistBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentSettingGrouplistBinding)bind(component, view, R.layout.fragment_setting_grouplist);
    }
}
