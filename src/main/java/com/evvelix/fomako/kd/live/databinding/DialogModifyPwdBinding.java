/*
 * Declares typed fields for the thirteen views of the dialog_modify_pwd layout and the static
 * entry points that create a binding for it through the data-binding library. inflate and bind
 * never call the constructor themselves; the library resolves R.layout.dialog_modify_pwd to a
 * concrete subclass, which locates the views and passes them up. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that
 * accept it.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public abstract class DialogModifyPwdBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned once; no field refers to the root view, which is reached through
   * getRoot instead.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final EditText pwdConfirmEt;

  @NonNull
  public final TextView pwdConfirmTv;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final EditText pwdNewEt;

  @NonNull
  public final TextView pwdNewTv;

  @NonNull
  public final TextView pwdTv;

  @NonNull
  public final EditText userNameEt;

  @NonNull
  public final TextView userNameTv;

  /**
   * Stores views in the order received; several parameters share a type, so passing two of them
   * swapped would still compile but bind the wrong views.
   */
  public DialogModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, View line1, View line2, View line3, View line4, EditText pwdConfirmEt,
      TextView pwdConfirmTv, EditText pwdEt, EditText pwdNewEt, TextView pwdNewTv, TextView pwdTv,
      EditText userNameEt, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.pwdConfirmEt = pwdConfirmEt;
    this.pwdConfirmTv = pwdConfirmTv;
    this.pwdEt = pwdEt;
    this.pwdNewEt = pwdNewEt;
    this.pwdNewTv = pwdNewTv;
    this.pwdTv = pwdTv;
    this.userNameEt = userNameEt;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static DialogModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only provides layout parameters; the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogModifyPwdBinding>inflateInternal(inflater, R.layout.dialog_modify_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogModifyPwdBinding>inflateInternal(inflater, R.layout.dialog_modify_pwd, null, false, component);
  }

  public static DialogModifyPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModifyPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the library returns for this layout id.
    return (DialogModifyPwdBinding)bind(component, view, R.layout.dialog_modify_pwd);
  }
}
