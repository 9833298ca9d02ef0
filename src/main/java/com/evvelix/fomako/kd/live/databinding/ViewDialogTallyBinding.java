/*
 * Holds typed references to the views of view_dialog_tally under a LinearLayout root. These are
 * two nested LinearLayouts, nine SwitchButtons from the com.suke.widget library, an ImageView and
 * two TextViews. inflate creates the tree and passes its root to bind, which is the only path here
 * that builds an instance. bind resolves every required child before calling the constructor. The
 * fields are public and final, so callers read the views straight off the binding once bind
 * returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;
import com.suke.widget.SwitchButton;

public final class ViewDialogTallyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout menulay;

  @NonNull
  public final LinearLayout rootlay;

  /**
   * The switches run from tallyio1 to tallyio8, plus tallyio10. There is no tallyio9 field or
   * lookup, so any mapping from a number to a switch has to skip 9.
   */
  @NonNull
  public final SwitchButton tallyio1;

  @NonNull
  public final SwitchButton tallyio10;

  @NonNull
  public final SwitchButton tallyio2;

  @NonNull
  public final SwitchButton tallyio3;

  @NonNull
  public final SwitchButton tallyio4;

  @NonNull
  public final SwitchButton tallyio5;

  @NonNull
  public final SwitchButton tallyio6;

  @NonNull
  public final SwitchButton tallyio7;

  @NonNull
  public final SwitchButton tallyio8;

  @NonNull
  public final ImageView tvDialogPrivacyNegative;

  @NonNull
  public final TextView tvSetmm;

  @NonNull
  public final TextView vertv;

  /**
   * Nine parameters share the SwitchButton type and arguments are positional. Passing them in
   * another order still compiles but stores switches in the wrong fields. bind passes them in
   * exactly this order.
   */
  public ViewDialogTallyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menulay,
      @NonNull LinearLayout rootlay, @NonNull SwitchButton tallyio1, @NonNull SwitchButton tallyio10,
      @NonNull SwitchButton tallyio2, @NonNull SwitchButton tallyio3,
      @NonNull SwitchButton tallyio4, @NonNull SwitchButton tallyio5,
      @NonNull SwitchButton tallyio6, @NonNull SwitchButton tallyio7,
      @NonNull SwitchButton tallyio8, @NonNull ImageView tvDialogPrivacyNegative,
      @NonNull TextView tvSetmm, @NonNull TextView vertv) {
    this.rootView = rootView;
    this.menulay = menulay;
    this.rootlay = rootlay;
    this.tallyio1 = tallyio1;
    this.tallyio10 = tallyio10;
    this.tallyio2 = tallyio2;
    this.tallyio3 = tallyio3;
    this.tallyio4 = tallyio4;
    this.tallyio5 = tallyio5;
    this.tallyio6 = tallyio6;
    this.tallyio7 = tallyio7;
    this.tallyio8 = tallyio8;
    this.tvDialogPrivacyNegative = tvDialogPrivacyNegative;
    this.tvSetmm = tvSetmm;
    this.vertv = vertv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogTallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogTallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view and not the parent, so bind
    // always receives the layout's own root. The parent, when given, only sets layout parameters
    // here.
    View root = inflater.inflate(R.layout.view_dialog_tally, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogTallyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the lexical order of the id names, which puts tallyio10 right after
    // tallyio1. Because id is set before each lookup, a break leaves it holding the first missing
    // id in that order.
    missingId: {
      id = R.id.menulay;
      LinearLayout menulay = ViewBindings.findChildViewById(rootView, id);
      if (menulay == null) {
        break missingId;
      }

      id = R.id.rootlay;
      LinearLayout rootlay = ViewBindings.findChildViewById(rootView, id);
      if (rootlay == null) {
        break missingId;
      }

      id = R.id.tallyio1;
      SwitchButton tallyio1 = ViewBindings.findChildViewById(rootView, id);
      if (tallyio1 == null) {
        break missingId;
      }

      id = R.id.tallyio10;
      SwitchButton tallyio10 = ViewBindings.findChildViewById(rootView, id);
      if (tallyio10 == null) {
        break missingId;
      }

      id = R.id.tallyio2;
      SwitchButton tallyio2 = ViewBindings.findChildViewById(rootView, id);
      if (tallyio2 == null) {
        break missingId;
      }

      id = R.id.tallyio3;
      SwitchButton tallyio3 = ViewBindings.findChildViewById(rootView, id);
      if (tallyio3 == null) {
        break missingId;
      }

      id = R.id.tallyio4;
      SwitchButton tallyio4 = ViewBindings.findChildViewById(rootView, id);
      if (tallyio4 == null) {
        break missingId;
      }

      id = R.id.tallyio5;
      SwitchButton tallyio5 = ViewBindings.findChildViewById(rootView, id);
      if (tallyio5 == null) {
        break missingId;
      }

      id = R.id.tallyio6;
      SwitchButton tallyio6 = ViewBindings.findChildViewById(rootView, id);
      if (tallyio6 == null) {
        break missingId;
      }

      id = R.id.tallyio7;
      SwitchButton tallyio7 = ViewBindings.findChildViewById(rootView, id);
      if (tallyio7 == null) {
        break missingId;
      }

      id = R.id.tallyio8;
      SwitchButton tallyio8 = ViewBindings.findChildViewById(rootView, id);
      if (tallyio8 == null) {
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

      id = R.id.vertv;
      TextView vertv = ViewBindings.findChildViewById(rootView, id);
      if (vertv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // here. That happens only after all thirteen child lookups have already succeeded.
      return new ViewDialogTallyBinding((LinearLayout) rootView, menulay, rootlay, tallyio1,
          tallyio10, tallyio2, tallyio3, tallyio4, tallyio5, tallyio6, tallyio7, tallyio8,
          tvDialogPrivacyNegative, tvSetmm, vertv);
    }
    // For example, a root lacking only tallyio5 passes the first six lookups and breaks at
    // tallyio5. The thrown message then ends with id/tallyio5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
