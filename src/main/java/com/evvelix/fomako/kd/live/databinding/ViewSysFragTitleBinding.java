/*
 * Declares the typed view fields for the view_sys_frag_title layout and the static entry points
 * that create a binding from it through the data binding library. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and forward to the ones that
 * take it. Those call inflateInternal or bind with this layout id, and the library returns the
 * concrete subclass.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public abstract class ViewSysFragTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sysFragTitleImg;

  @NonNull
  public final TextView sysFragTitleTv;

  /**
   * Both views are stored once here; the count of observed fields goes straight to the base class.
   */
  public ViewSysFragTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sysFragTitleImg, TextView sysFragTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sysFragTitleImg = sysFragTitleImg;
    this.sysFragTitleTv = sysFragTitleTv;
  }

  @NonNull
  public static ViewSysFragTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSysFragTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to view_sys_frag_title; root and attachToRoot are passed on
    // unchanged to the library's inflation.
    return ViewDataBinding.<ViewSysFragTitleBinding>inflateInternal(inflater, R.layout.view_sys_frag_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSysFragTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSysFragTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSysFragTitleBinding>inflateInternal(inflater, R.layout.view_sys_frag_title, null, false, component);
  }

  public static ViewSysFragTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSysFragTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is given this layout id and the view, and its result is cast to this
    // type.
    return (ViewSysFragTitleBinding)bind(component, view, R.layout.view_sys_frag_title);
  }
}
