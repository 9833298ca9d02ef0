/*
 * Gives typed access to the ten buttons of the fragment_tab_color layout. The binding is created
 * by inflating that layout or by attaching to a view already inflated from it. The subclass
 * resolves each button and passes it through the constructor, and every static factory ends in
 * ViewDataBinding with the same layout id.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

/**
 * Instances come only from the static factories, which return the concrete subclass for this
 * layout.
 */
public abstract class FragmentTabColorBinding extends ViewDataBinding {
  @NonNull
  public final Button WDROFF;

  @NonNull
  public final Button WDRON;

  @NonNull
  public final Button autoex;

  @NonNull
  public final Button autowb;

  @NonNull
  public final Button iroffbt;

  @NonNull
  public final Button ironbt;

  @NonNull
  public final Button manualEx;

  @NonNull
  public final Button manualwb;

  @NonNull
  public final Button saturationadd;

  @NonNull
  public final Button saturationcut;

  /**
   * Arguments are ordered by field name, with the uppercase names first (WDROFF, WDRON, autoex,
   * ...), so positional callers must follow that sequence. Because all ten are Buttons, a mix-up
   * still compiles.
   */
  public FragmentTabColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button WDROFF, Button WDRON, Button autoex, Button autowb, Button iroffbt, Button ironbt,
      Button manualEx, Button manualwb, Button saturationadd, Button saturationcut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.WDROFF = WDROFF;
    this.WDRON = WDRON;
    this.autoex = autoex;
    this.autowb = autowb;
    this.iroffbt = iroffbt;
    this.ironbt = ironbt;
    this.manualEx = manualEx;
    this.manualwb = manualwb;
    this.saturationadd = saturationadd;
    this.saturationcut = saturationcut;
  }

  @NonNull
  public static FragmentTabColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and no attachment, so the root's layout parameters are applied only when the
    // caller adds the view to a container.
    return (FragmentTabColorBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_tab_color, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentTabColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // A non-null root supplies layout parameters; attachToRoot true also adds the inflated view to
    // that root.
    return (FragmentTabColorBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_tab_color, root, attachToRoot, _bindingComponent);
  }

  public static FragmentTabColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabColorBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes view was inflated from fragment_tab_color.
    return (FragmentTabColorBinding)bind(_bindingComponent, view, R.layout.fragment_tab_color);
  }
}
