/*
 * Declares the binding type for the fragment_demo layout and exposes its camera view container,
 * while the concrete instance comes from the data binding runtime. Every inflate overload funnels
 * into inflateInternal with this layout id, and every bind overload into ViewDataBinding.bind with
 * the same id. The default binding component is supplied when none is given. The result is cast to
 * this type, so it only works for views built from fragment_demo.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public abstract class FragmentDemoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cameraViewContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
   * the base class.
   */
  public FragmentDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cameraViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraViewContainer = cameraViewContainer;
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDemoBinding>inflateInternal(inflater, R.layout.fragment_demo, null, false, component);
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentDemoBinding>inflateInternal(inflater, R.layout.fragment_demo, parent, attachToParent, component);
  }

  public static FragmentDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view; the cast assumes the view was inflated from
    // fragment_demo.
    return (FragmentDemoBinding)bind(component, view, R.layout.fragment_demo);
  }
}
