/*
 * Declares the binding type for fragment_setting_camlist: six buttons, a pull-to-refresh list and
 * one layout variable, ui, of type CamListFragment. The inflate and bind overloads mirror each
 * other and are all routed through the data binding runtime with this layout id. The default
 * component is used when none is given. Setting ui is left to the concrete subclass, which also
 * records that the variable changed and schedules a rebind; getUi simply reads the stored field.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.fragment.CamListFragment;

public abstract class FragmentSettingCamlistBinding extends ViewDataBinding {
  @NonNull
  public final Button autoSearch;

  @NonNull
  public final PullToRefreshListView cameralistlay;

  @NonNull
  public final Button customSearch;

  @NonNull
  public final Button deletebt;

  @NonNull
  public final Button manualSearch;

  @NonNull
  public final Button ndiSearch;

  @NonNull
  public final Button viscaSearch;

  /**
   * Read at click time by the subclass's handlers. It is null until setUi runs, and while it is
   * null the buttons do nothing.
   */
  @Bindable
  protected CamListFragment mUi;

  /**
   * The views arrive already resolved from the layout, in the order the subclass unpacks its
   * bindings array.
   */
  public FragmentSettingCamlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button autoSearch, PullToRefreshListView cameralistlay,
      Button customSearch, Button deletebt, Button manualSearch, Button ndiSearch,
      Button viscaSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSearch = autoSearch;
    this.cameralistlay = cameralistlay;
    this.customSearch = customSearch;
    this.deletebt = deletebt;
    this.manualSearch = manualSearch;
    this.ndiSearch = ndiSearch;
    this.viscaSearch = viscaSearch;
  }

  @Nullable
  public CamListFragment getUi() {
    return mUi;
  }

  /**
   * Implementations store ui, mark it dirty and notify observers of property 5.
   */
  public abstract void setUi(@Nullable CamListFragment ui);

  @NonNull
  public static FragmentSettingCamlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingCamlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingCamlistBinding>inflateInternal(inflater, R.layout.fragment_setting_camlist, null, false, component);
  }

  @NonNull
  public static FragmentSettingCamlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingCamlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingCamlistBinding>inflateInternal(inflater, R.layout.fragment_setting_camlist, parent, attachToParent, component);
  }

  public static FragmentSettingCamlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingCamlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_setting_camlist.
    return (FragmentSettingCamlistBinding)bind(component, view, R.layout.fragment_setting_camlist);
  }
}
