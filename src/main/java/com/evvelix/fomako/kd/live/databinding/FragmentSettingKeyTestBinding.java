/*
 * Declares the typed holder for the fragment_setting_key_test layout: final fields for twelve
 * views and the nested title binding, each set once by the constructor. The static inflate and
 * bind methods are the entry points. Each hands the layout id to ViewDataBinding, which creates
 * the concrete binding and returns it cast to this type.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public abstract class FragmentSettingKeyTestBinding extends ViewDataBinding {
  @NonNull
  public final Button agingbt;

  @NonNull
  public final Button checkjoycent;

  @NonNull
  public final Button checkjoyleft;

  @NonNull
  public final Button checkjoysave;

  @NonNull
  public final Button checkjoystart;

  @NonNull
  public final Button checknext;

  @NonNull
  public final Button cleartv;

  @NonNull
  public final Button debugbt;

  @NonNull
  public final TextView input;

  @NonNull
  public final Button starttv;

  /**
   * Binding of the included title layout rather than a View; the title's own views are reached
   * through it.
   */
  @NonNull
  public final ViewSysFragTitleBinding systemUpdateTitle;

  @NonNull
  public final Button ttlbt;

  @NonNull
  public final Button udpateMcu;

  /**
   * Subclasses must pass views in exactly this parameter order; _localFieldCount is the number of
   * observed fields the base class reserves.
   */
  public FragmentSettingKeyTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agingbt, Button checkjoycent, Button checkjoyleft, Button checkjoysave,
      Button checkjoystart, Button checknext, Button cleartv, Button debugbt, TextView input,
      Button starttv, ViewSysFragTitleBinding systemUpdateTitle, Button ttlbt, Button udpateMcu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agingbt = agingbt;
    this.checkjoycent = checkjoycent;
    this.checkjoyleft = checkjoyleft;
    this.checkjoysave = checkjoysave;
    this.checkjoystart = checkjoystart;
    this.checknext = checknext;
    this.cleartv = cleartv;
    this.debugbt = debugbt;
    this.input = input;
    this.starttv = starttv;
    this.systemUpdateTitle = systemUpdateTitle;
    this.ttlbt = ttlbt;
    this.udpateMcu = udpateMcu;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; when attachToParent is false, the
   * parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentSettingKeyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component as an Object; the parent-aware inflate paths end
   * here.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingKeyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingKeyTestBinding>inflateInternal(inflater, R.layout.fragment_setting_key_test, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static FragmentSettingKeyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the returned root stands alone.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingKeyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingKeyTestBinding>inflateInternal(inflater, R.layout.fragment_setting_key_test, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentSettingKeyTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of fragment_setting_key_test.
   */
  @Deprecated
  public static FragmentSettingKeyTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingKeyTestBinding)bind(component, view, R.layout.fragment_setting_key_test);
  }
}
