/*
 * Holds final, typed references to the views of the activity_system_setting layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument fetches DataBindingUtil's default component and forwards to
 * its deprecated twin. That twin passes the layout resource id to ViewDataBinding, and the library
 * then builds the matching concrete binding. Fields are set once in the constructor, so a binding
 * keeps pointing at the same views for its whole life.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evvelix.fomako.kd.live.R;

/**
 * Each settings row appears as a LinearLayout paired with a TextView whose name ends in tv.
 * titleSys is the binding of an included title bar layout, not a plain View.
 */
public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cameralistlay;

  @NonNull
  public final TextView cameralistlaytv;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final LinearLayout grouplistlay;

  @NonNull
  public final TextView grouplistlaytv;

  @NonNull
  public final LinearLayout hardkeySetting;

  @NonNull
  public final TextView hardkeySettingtv;

  @NonNull
  public final LinearLayout hardwareSetting;

  @NonNull
  public final TextView hardwareSettingtv;

  @NonNull
  public final LinearLayout networkSetting;

  @NonNull
  public final TextView networkSettingtv;

  @NonNull
  public final LinearLayout systemRecord;

  @NonNull
  public final TextView systemRecordtv;

  @NonNull
  public final LinearLayout systemReset;

  @NonNull
  public final TextView systemResettv;

  @NonNull
  public final EditText testet;

  /**
   * This is a nested binding. The subclass registers it as a contained binding, so its rebinds and
   * its lifecycle owner follow this binding's.
   */
  @NonNull
  public final ViewTitleBarBinding titleSys;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView userInfotv;

  @NonNull
  public final LinearLayout versionInfo;

  @NonNull
  public final TextView versionInfotv;

  /**
   * Arguments arrive in field-list order. _localFieldCount tells the base class how many
   * observable slots to track, and the concrete subclass passes one, for the title bar.
   */
  public ActivitySystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cameralistlay, TextView cameralistlaytv,
      FloatingActionButton floatingActionButton, FrameLayout fragmentLayout,
      LinearLayout grouplistlay, TextView grouplistlaytv, LinearLayout hardkeySetting,
      TextView hardkeySettingtv, LinearLayout hardwareSetting, TextView hardwareSettingtv,
      LinearLayout networkSetting, TextView networkSettingtv, LinearLayout systemRecord,
      TextView systemRecordtv, LinearLayout systemReset, TextView systemResettv, EditText testet,
      ViewTitleBarBinding titleSys, LinearLayout userInfo, TextView userInfotv,
      LinearLayout versionInfo, TextView versionInfotv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameralistlay = cameralistlay;
    this.cameralistlaytv = cameralistlaytv;
    this.floatingActionButton = floatingActionButton;
    this.fragmentLayout = fragmentLayout;
    this.grouplistlay = grouplistlay;
    this.grouplistlaytv = grouplistlaytv;
    this.hardkeySetting = hardkeySetting;
    this.hardkeySettingtv = hardkeySettingtv;
    this.hardwareSetting = hardwareSetting;
    this.hardwareSettingtv = hardwareSettingtv;
    this.networkSetting = networkSetting;
    this.networkSettingtv = networkSettingtv;
    this.systemRecord = systemRecord;
    this.systemRecordtv = systemRecordtv;
    this.systemReset = systemReset;
    this.systemResettv = systemResettv;
    this.testet = testet;
    this.titleSys = titleSys;
    this.userInfo = userInfo;
    this.userInfotv = userInfotv;
    this.versionInfo = versionInfo;
    this.versionInfotv = versionInfotv;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and receives no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root detached, so the caller must add it to a
    // view hierarchy itself.
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, null, false, component);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the one-argument form, root here can supply layout params for the inflated view even
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_system_setting, without inflating
    // anything again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class, and the cast assumes the view
    // really came from this layout.
    return (ActivitySystemSettingBinding)bind(component, view, R.layout.activity_system_setting);
  }
}
