/*
 * Abstract data-binding class for the takephoto_image layout, holding an ImageView and a TextView
 * and declaring no bindable variables. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component when none is passed.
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

public abstract class TakephotoImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView galleryImageView;

  @NonNull
  public final TextView infotv;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable fields a
   * subclass watches.
   */
  public TakephotoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView galleryImageView, TextView infotv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryImageView = galleryImageView;
    this.infotv = infotv;
  }

  @NonNull
  public static TakephotoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TakephotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the view comes back detached, with no parent layout params.
    return ViewDataBinding.<TakephotoImageBinding>inflateInternal(inflater, R.layout.takephoto_image, null, false, component);
  }

  @NonNull
  public static TakephotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TakephotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null for the view to be attached.
    return ViewDataBinding.<TakephotoImageBinding>inflateInternal(inflater, R.layout.takephoto_image, root, attachToRoot, component);
  }

  public static TakephotoImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakephotoImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from takephoto_image.
    return (TakephotoImageBinding)bind(component, view, R.layout.takephoto_image);
  }
}
