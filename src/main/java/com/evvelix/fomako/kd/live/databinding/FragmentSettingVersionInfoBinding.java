/*
 * Holds typed, non-null references to the views of the fragment_setting_version_info layout. An
 * instance is created either by inflating that layout or by attaching to a view that was already
 * inflated from it. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with the same layout id. The concrete subclass supplies the view references through the
 * constructor. Besides plain views, versionInfoTitle is itself a binding for an included layout,
 * so it has its own dirty state and lifecycle, which the subclass keeps in step with this one.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

/**
 * Abstract because finding the views and tracking pending changes happen in the subclass; callers
 * get a working instance only through the static inflate and bind methods.
 */
public abstract class FragmentSettingVersionInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView hardwareInfo;

  @NonNull
  public final LinearLayout infolay;

  @NonNull
  public final Button rebootbt;

  @NonNull
  public final TextView snHard;

  @NonNull
  public final TextView snInfo;

  @NonNull
  public final TextView softwareInfo;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvSoft;

  @NonNull
  public final Button udpateApp;

  @NonNull
  public final TextView updateinfo;

  @NonNull
  public final RelativeLayout versionInfoContent;

  /**
   * A nested binding object rather than a view: the included title layout is reached through this
   * field.
   */
  @NonNull
  public final ViewSysFragTitleBinding versionInfoTitle;

  @NonNull
  public final TextView webinfo;

  @NonNull
  public final TextView webinfotips;

  /**
   * Parameters follow field-name order, not screen order, so the subclass must pass each view in
   * exactly this position; swapping two TextViews would still compile but would wire the wrong
   * widgets. _localFieldCount tells the base class how many observable slots to reserve.
   */
  public FragmentSettingVersionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hardwareInfo, LinearLayout infolay, Button rebootbt,
      TextView snHard, TextView snInfo, TextView softwareInfo, TextView tvHard, TextView tvSoft,
      Button udpateApp, TextView updateinfo, RelativeLayout versionInfoContent,
      ViewSysFragTitleBinding versionInfoTitle, TextView webinfo, TextView webinfotips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hardwareInfo = hardwareInfo;
    this.infolay = infolay;
    this.rebootbt = rebootbt;
    this.snHard = snHard;
    this.snInfo = snInfo;
    this.softwareInfo = softwareInfo;
    this.tvHard = tvHard;
    this.tvSoft = tvSoft;
    this.udpateApp = udpateApp;
    this.updateinfo = updateinfo;
    this.versionInfoContent = versionInfoContent;
    this.versionInfoTitle = versionInfoTitle;
    this.webinfo = webinfo;
    this.webinfotips = webinfotips;
  }

  @NonNull
  public static FragmentSettingVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so any layout_width and layout_height on the
    // layout's root are not turned into LayoutParams until the caller adds the view to a
    // container.
    return (FragmentSettingVersionInfoBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_setting_version_info, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentSettingVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root may be null. When it is not, it supplies LayoutParams for the inflated root, and
    // attachToRoot decides whether the inflated view is also added to it.
    return (FragmentSettingVersionInfoBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_setting_version_info, root, attachToRoot, _bindingComponent);
  }

  public static FragmentSettingVersionInfoBinding bind(@NonNull View view) {
    // Same path as the two-argument bind below, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingVersionInfoBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes that view was inflated from fragment_setting_version_info; the layout id
    // tells the library which binding class to produce.
    return (FragmentSettingVersionInfoBinding)bind(_bindingComponent, view, R.layout.fragment_setting_version_info);
  }
}
