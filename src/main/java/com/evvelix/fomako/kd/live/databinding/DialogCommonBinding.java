/*
 * Holds typed references to the thirteen views of the dialog_common layout and provides static
 * factories that inflate or bind that layout through the data-binding library. Callers get
 * instances from inflate or bind, not from the constructor: the library resolves
 * R.layout.dialog_common to the concrete subclass, which maps the views and passes them up to this
 * constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take the
 * component explicitly.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final View columnLine;

  @NonNull
  public final LinearLayout dialogBottom;

  /**
   * The layout's root view, which the concrete subclass fills from slot 0 of its mapped view
   * array.
   */
  @NonNull
  public final LinearLayout dialogRootLayout;

  @NonNull
  public final RelativeLayout dialogTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleLine;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores views that
   * were already located; it looks nothing up itself, so callers must pass every view in exactly
   * this parameter order.
   */
  public DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLeft, Button btnRight, View columnLine, LinearLayout dialogBottom,
      LinearLayout dialogRootLayout, RelativeLayout dialogTitle, ImageView image,
      ImageView imgLeft, ImageView imgRight, LinearLayout llContentView, TextView message,
      TextView title, View titleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.columnLine = columnLine;
    this.dialogBottom = dialogBottom;
    this.dialogRootLayout = dialogRootLayout;
    this.dialogTitle = dialogTitle;
    this.image = image;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.llContentView = llContentView;
    this.message = message;
    this.title = title;
    this.titleLine = titleLine;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lets the inflater build matching layout
    // parameters; the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view stays detached and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  public static DialogCommonBinding bind(@NonNull View view) {
    // Binds to a view already inflated from dialog_common, for example one that sits inside a
    // larger hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type for this layout id, hence the
    // cast.
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}
