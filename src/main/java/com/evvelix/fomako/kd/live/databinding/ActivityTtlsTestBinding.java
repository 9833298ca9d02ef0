/*
 * Gives typed access to the four views with ids in the activity_ttls_test layout (two TextViews
 * and two FrameLayouts) and static factories that inflate or bind that layout. The non-deprecated
 * factories supply DataBindingUtil's default component and delegate to the deprecated ones. Those
 * pass the layout id to ViewDataBinding, which builds the matching concrete binding.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public abstract class ActivityTtlsTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView exittv;

  @NonNull
  public final FrameLayout fragmentRs232;

  @NonNull
  public final FrameLayout fragmentRs485;

  @NonNull
  public final TextView textView6;

  /**
   * Fields are final and assigned once here. The concrete subclass passes zero as _localFieldCount
   * because nothing in this layout is observed.
   */
  public ActivityTtlsTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exittv, FrameLayout fragmentRs232, FrameLayout fragmentRs485, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exittv = exittv;
    this.fragmentRs232 = fragmentRs232;
    this.fragmentRs485 = fragmentRs485;
    this.textView6 = textView6;
  }

  @NonNull
  public static ActivityTtlsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTtlsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached for the caller to add.
    return ViewDataBinding.<ActivityTtlsTestBinding>inflateInternal(inflater, R.layout.activity_ttls_test, null, false, component);
  }

  @NonNull
  public static ActivityTtlsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root can supply layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTtlsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTtlsTestBinding>inflateInternal(inflater, R.layout.activity_ttls_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTtlsTestBinding bind(@NonNull View view) {
    // For a view already inflated from activity_ttls_test; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTtlsTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding class.
    return (ActivityTtlsTestBinding)bind(component, view, R.layout.activity_ttls_test);
  }
}
