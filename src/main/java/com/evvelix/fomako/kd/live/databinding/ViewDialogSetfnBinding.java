/*
 * Wraps the view_dialog_setfn layout, a LinearLayout root with three Buttons, four EditTexts
 * (f1Name, f1Cmd, f2Name, f2Cmd), an ImageView, a TextView and a plain View. inflate produces the
 * tree and bind resolves the ten children by id. bind returns a binding only when all of them
 * exist and otherwise throws with the first missing id's name. The binding keeps no state beyond
 * these final references, so calling bind again on the same root rebuilds it.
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

public final class ViewDialogSetfnBinding implements ViewBinding {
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

  @NonNull
  public final EditText f2Cmd;

  @NonNull
  public final EditText f2Name;

  @NonNull
  public final ImageView tvDialogPrivacyNegative;

  @NonNull
  public final TextView tvSetmm;

  @NonNull
  public final View view1;

  public ViewDialogSetfnBinding(LinearLayout rootView, Button btCancel,
      Button btSubmit, Button btSubmitbk, EditText f1Cmd,
      EditText f1Name, EditText f2Cmd, EditText f2Name,
      ImageView tvDialogPrivacyNegative, TextView tvSetmm, View view1) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.btSubmitbk = btSubmitbk;
    this.f1Cmd = f1Cmd;
    this.f1Name = f1Name;
    this.f2Cmd = f2Cmd;
    this.f2Name = f2Name;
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
  public static ViewDialogSetfnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogSetfnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_setfn, parent, false);
    // Attaching after inflation, rather than passing true to inflate, keeps the returned root as
    // the layout's own root view in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogSetfnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bt_cancel, bt_submit, tv_setmm and view1 are also used by ViewDialogEditpresetBinding, but
      // there bt_cancel resolves to an ImageView and here to a Button, so each binding must be
      // paired with its own layout.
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

      // The f2 views are looked up after the f1 views, so if both sets are absent the message
      // names f1_cmd.
      id = R.id.f2_cmd;
      EditText f2Cmd = ViewBindings.findChildViewById(rootView, id);
      if (f2Cmd == null) {
        break missingId;
      }

      id = R.id.f2_name;
      EditText f2Name = ViewBindings.findChildViewById(rootView, id);
      if (f2Name == null) {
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

      // The casts and the argument order must match the constructor's parameters exactly;
      // EditTexts share a type, so swapping two of them would compile without error.
      return new ViewDialogSetfnBinding((LinearLayout) rootView, btCancel, btSubmit, btSubmitbk,
          f1Cmd, f1Name, f2Cmd, f2Name, tvDialogPrivacyNegative, tvSetmm, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
