/*
 * Declares typed fields for the four named views of the view_title_bar layout and the static ways
 * to inflate or bind it through the data binding library. Overloads without a component substitute
 * DataBindingUtil's default component and delegate to the ones that take it. Those call
 * inflateInternal or bind with this layout id and leave the library to build the concrete
 * subclass, so callers only ever hold this abstract type.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public abstract class ViewTitleBarBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleBarLeftTv;

  @NonNull
  public final TextView titleBarLeftTxt;

  @NonNull
  public final ImageView titleBarRightImg;

  @NonNull
  public final LinearLayout titleBarRightLayout;

  /**
   * The parameter order is left tv, left txt, right image, then right layout. A subclass must pass
   * the views in this order, and since the first two share the TextView type, a mix-up would not
   * be caught when compiling.
   */
  public ViewTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
     TextView titleBarLeftTv,  TextView titleBarLeftTxt, ImageView titleBarRightImg,
      LinearLayout titleBarRightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarLeftTv = titleBarLeftTv;
    this.titleBarLeftTxt = titleBarLeftTxt;
    this.titleBarRightImg = titleBarRightImg;
    this.titleBarRightLayout = titleBarRightLayout;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTitleBarBinding>inflateInternal(inflater, R.layout.view_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
    // No parent, so the result is not attached and the root gets no container layout params.
    return ViewDataBinding.<ViewTitleBarBinding>inflateInternal(inflater, R.layout.view_title_bar, null, false, component);
  }

  public static ViewTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTitleBarBinding bind(@NonNull View view,
       @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the binding returned for this layout id is
    // of this type.
    return (ViewTitleBarBinding)bind(component, view, R.layout.view_title_bar);
  }
}
