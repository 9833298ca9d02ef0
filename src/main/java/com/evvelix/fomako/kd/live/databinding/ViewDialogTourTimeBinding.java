/*
 * Holds typed references to the views of view_dialog_tour_time under a LinearLayout root. These
 * are three Buttons, an EditText, three TextViews, an ImageView and a plain View. An instance is
 * built by inflate, then bind, then the constructor, or by bind alone when the root already
 * exists. bind finds each child by id and throws if any is absent. Every field is set once in the
 * constructor and never changes, so a binding stays tied to the single view tree it was bound to.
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

public final class ViewDialogTourTimeBinding implements ViewBinding {
  @NonNull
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
  public final TextView fntitle;

  @NonNull
  public final TextView pnametv;

  @NonNull
  public final ImageView tvDialogPrivacyNegative;

  @NonNull
  public final TextView tvSetmm;

  @NonNull
  public final View view1;

  /**
   * Three parameters are Buttons and arguments are positional. bind must pass btCancel, btSubmit
   * and btSubmitbk in exactly this order, or each button lands in another field without any
   * compile error.
   */
  public ViewDialogTourTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btSubmit, @NonNull Button btSubmitbk, @NonNull EditText f1Cmd,
      @NonNull TextView fntitle, @NonNull TextView pnametv,
      @NonNull ImageView tvDialogPrivacyNegative, @NonNull TextView tvSetmm, @NonNull View view1) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.btSubmitbk = btSubmitbk;
    this.f1Cmd = f1Cmd;
    this.fntitle = fntitle;
    this.pnametv = pnametv;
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
  public static ViewDialogTourTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so the
    // root's layout attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogTourTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_tour_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogTourTimeBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view just searched for. A null result breaks out with id still on that
    // view, and later lookups are skipped.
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

      id = R.id.fntitle;
      TextView fntitle = ViewBindings.findChildViewById(rootView, id);
      if (fntitle == null) {
        break missingId;
      }

      id = R.id.pnametv;
      TextView pnametv = ViewBindings.findChildViewById(rootView, id);
      if (pnametv == null) {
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

      // This line is reached only when all nine lookups returned views, so the @NonNull fields
      // hold for every instance bind creates.
      return new ViewDialogTourTimeBinding((LinearLayout) rootView, btCancel, btSubmit, btSubmitbk,
          f1Cmd, fntitle, pnametv, tvDialogPrivacyNegative, tvSetmm, view1);
    }
    // getResourceName throws Resources.NotFoundException itself when id has no resource name. The
    // NullPointerException below is thrown only for ids that resolve to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
