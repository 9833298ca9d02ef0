/*
 * Binds the view_dialog_setfn_list layout, a LinearLayout root whose children include three
 * Buttons, two EditTexts, a fntitle TextView, an ImageView, a tv_setmm TextView and a plain View.
 * It mirrors ViewDialogSetfnBinding, but it has only the f1 EditTexts and adds fntitle where that
 * binding has the f2 pair. bind checks the nine ids in a fixed order and builds the binding only
 * when each one is found; a missing view aborts with an exception naming it.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class ViewDialogSetfnListBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button btSubmitbk;

  @NonNull
  public final EditText f1Cmd;

  @NonNull
  public final EditText f1Name;

  /**
   * Of the bindings shown, only this layout has fntitle, so code shared with
   * ViewDialogSetfnBinding cannot rely on it.
   */
  @NonNull
  public final TextView fntitle;

  @NonNull
  public final ImageView tvDialogPrivacyNegative;

  @NonNull
  public final TextView tvSetmm;

  @NonNull
  public final View view1;

  public ViewDialogSetfnListBinding(LinearLayout rootView, Button btCancel,
      Button btSubmit, Button btSubmitbk, EditText f1Cmd,
      EditText f1Name, TextView fntitle,
      ImageView tvDialogPrivacyNegative, TextView tvSetmm, View view1) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.btSubmitbk = btSubmitbk;
    this.f1Cmd = f1Cmd;
    this.f1Name = f1Name;
    this.fntitle = fntitle;
    this.tvDialogPrivacyNegative = tvDialogPrivacyNegative;
    this.tvSetmm = tvSetmm;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogSetfnListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), giving a detached root with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogSetfnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_setfn_list, parent, false);
    if (attachToParent) {
      // Only this path touches parent, so a null parent is accepted when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogSetfnListBinding bind(@NonNull View rootView) {
    int id;
    // If fntitle is the missing view, the lookups for f1_cmd and f1_name have already succeeded,
    // and id equals R.id.fntitle when control leaves the block.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.bt_submitbk;
      Button btSubmitbk = ViewBindings.findChildViewById(rootView, id);
      if (btSubmitbk == null) {
        break missingId;
      }

      id = R.id.f1_cmd;
      EditText f1Cmd = ViewBindings.findChildViewById(rootView, id);
      if (f1Cmd == null) {
        break missingId;
      }

      id = R.id.f1_name;
      EditText f1Name = ViewBindings.findChildViewById(rootView, id);
      if (f1Name == null) {
        break missingId;
      }

      id = R.id.fntitle;
      TextView fntitle = ViewBindings.findChildViewById(rootView, id);
      if (fntitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_privacy_negative;
      ImageView tvDialogPrivacyNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPrivacyNegative == null) {
        break missingId;
      }

      id = R.id.tv_setmm;
      TextView tvSetmm = ViewBindings.findChildViewById(rootView, id);
      if (tvSetmm == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so its type is checked here and not by the id
      // lookups above.
      return new ViewDialogSetfnListBinding((LinearLayout) rootView, btCancel, btSubmit, btSubmitbk,
          f1Cmd, f1Name, fntitle, tvDialogPrivacyNegative, tvSetmm, view1);
    }
    // getResourceName resolves the id through rootView's Resources, so the message gives the full
    // resource name rather than the integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
