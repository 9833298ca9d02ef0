/*
 * Gives typed access to the twelve buttons fbt1 to fbt12 of the fragment_tab_fnsbt layout. The
 * binding is created by inflating that layout or by attaching to a view already inflated from it.
 * A concrete subclass supplies the buttons through the constructor, and each static factory
 * delegates to ViewDataBinding with the same layout id.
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
 * Holds view references only; there are no bound variables.
 */
public abstract class FragmentTabFnsbtBinding extends ViewDataBinding {
  @NonNull
  public final Button fbt1;

  @NonNull
  public final Button fbt10;

  @NonNull
  public final Button fbt11;

  @NonNull
  public final Button fbt12;

  @NonNull
  public final Button fbt2;

  @NonNull
  public final Button fbt3;

  @NonNull
  public final Button fbt4;

  @NonNull
  public final Button fbt5;

  @NonNull
  public final Button fbt6;

  @NonNull
  public final Button fbt7;

  @NonNull
  public final Button fbt8;

  @NonNull
  public final Button fbt9;

  /**
   * Parameters follow the string order of the field names, so fbt10, fbt11 and fbt12 come right
   * after fbt1 and before fbt2. A caller passing buttons in numeric order would put the second
   * button into fbt10.
   */
  public FragmentTabFnsbtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fbt1, Button fbt10, Button fbt11, Button fbt12, Button fbt2, Button fbt3, Button fbt4,
      Button fbt5, Button fbt6, Button fbt7, Button fbt8, Button fbt9) {
    // The base constructor must run before the buttons are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.fbt1 = fbt1;
    this.fbt10 = fbt10;
    this.fbt11 = fbt11;
    this.fbt12 = fbt12;
    this.fbt2 = fbt2;
    this.fbt3 = fbt3;
    this.fbt4 = fbt4;
    this.fbt5 = fbt5;
    this.fbt6 = fbt6;
    this.fbt7 = fbt7;
    this.fbt8 = fbt8;
    this.fbt9 = fbt9;
  }

  @NonNull
  public static FragmentTabFnsbtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabFnsbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and no attachment, so the root's layout parameters are applied only when the
    // caller adds the view to a container.
    return (FragmentTabFnsbtBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_tab_fnsbt, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentTabFnsbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabFnsbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // A non-null root supplies layout parameters; attachToRoot true also adds the inflated view to
    // it.
    return (FragmentTabFnsbtBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_tab_fnsbt, root, attachToRoot, _bindingComponent);
  }

  public static FragmentTabFnsbtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabFnsbtBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes view was inflated from fragment_tab_fnsbt.
    return (FragmentTabFnsbtBinding)bind(_bindingComponent, view, R.layout.fragment_tab_fnsbt);
  }
}
