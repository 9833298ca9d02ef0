/*
 * Declares the typed view references for the activity_login layout and the static factories that
 * produce them through the data-binding library. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_login. The concrete subclass
 * ActivityLoginBindingImpl passes each view it finds into the constructor. The fields are final
 * and set once there, so they stay fixed for the binding's life.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Abstract, so only the subclass is created; callers hold this type.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RelativeLayout infotv;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutLoginUser;

  @NonNull
  public final LinearLayout layoutroot;

  @NonNull
  public final Button login;

  @NonNull
  public final ImageView logoimg;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final ImageView pwdImg;

  @NonNull
  public final RelativeLayout rootlay;

  @NonNull
  public final ImageView showPwd;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText userEt;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final RelativeLayout userLl;

  /**
   * _localFieldCount is the number of observable local fields the binding tracks; the subclass
   * passes 0. The view arguments are assigned by position, so their order here and in the subclass
   * call must agree.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, RelativeLayout infotv, LinearLayout layoutLogin,
      LinearLayout layoutLoginUser, LinearLayout layoutroot, Button login, ImageView logoimg,
      EditText pwdEt, ImageView pwdImg, RelativeLayout rootlay, ImageView showPwd, TextView title,
      EditText userEt, ImageView userImg, RelativeLayout userLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.infotv = infotv;
    this.layoutLogin = layoutLogin;
    this.layoutLoginUser = layoutLoginUser;
    this.layoutroot = layoutroot;
    this.login = login;
    this.logoimg = logoimg;
    this.pwdEt = pwdEt;
    this.pwdImg = pwdImg;
    this.rootlay = rootlay;
    this.showPwd = showPwd;
    this.title = title;
    this.userEt = userEt;
    this.userImg = userImg;
    this.userLl = userLl;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated unattached, so the caller must add getRoot to a
    // hierarchy or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_login; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast holds for that layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
