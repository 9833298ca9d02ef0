/*
 * Holds typed, final references to the six views with ids in R.layout.fragment_setting_user_info,
 * set once in the constructor; the layout nests no other binding. Instances come from the static
 * inflate and bind methods, which resolve to ViewDataBinding.inflateInternal or bind with that
 * layout id and supply DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public abstract class FragmentSettingUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView userDevNumber;

  @NonNull
  public final RelativeLayout userModifyPwd;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userProfile;

  @NonNull
  public final TextView userType;

  /**
   * Parameters follow alphabetical field order, so logout comes first although it is binding slot
   * 6.
   */
  public FragmentSettingUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView logout, TextView userDevNumber,
      RelativeLayout userModifyPwd, TextView userName, ImageView userProfile,
      TextView userType) {
    // The subclass passes 0: there is no child binding or observable field to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.logout = logout;
    this.userDevNumber = userDevNumber;
    this.userModifyPwd = userModifyPwd;
    this.userName = userName;
    this.userProfile = userProfile;
    this.userType = userType;
  }

  /**
   * Inflates with no parent and without attaching; the root comes back detached.
   */
  @NonNull
  public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingUserInfoBinding>inflateInternal(inflater, R.layout.fragment_setting_user_info, null, false, component);
  }

  /**
   * root supplies the parent layout params; attachToRoot decides whether the root is also added to
   * it.
   */
  @NonNull
  public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingUserInfoBinding>inflateInternal(inflater, R.layout.fragment_setting_user_info, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a fragment_setting_user_info layout, as that id drives the
   * lookup.
   */
  public static FragmentSettingUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingUserInfoBinding)bind(component, view, R.layout.fragment_setting_user_info);
  }
}
