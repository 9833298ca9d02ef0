/*
 * Holds typed references to the views of the view_dialog_confirm layout: a RelativeLayout root
 * with two TextViews and two Buttons. inflate builds the layout and hands the root to bind, which
 * looks up each child by id and either returns a binding holding all four or throws, naming the
 * first id it could not find. The fields are final, so a binding always refers to the views found
 * at bind time.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class ViewDialogConfirmBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleprivacy;

  @NonNull
  public final TextView tvDialogPrivacyMessage;

  @NonNull
  public final Button tvDialogPrivacyNegative;

  @NonNull
  public final Button tvDialogPrivacyPositive;

  public ViewDialogConfirmBinding(RelativeLayout rootView, TextView titleprivacy,
      TextView tvDialogPrivacyMessage, Button tvDialogPrivacyNegative,
      Button tvDialogPrivacyPositive) {
    this.rootView = rootView;
    this.titleprivacy = titleprivacy;
    this.tvDialogPrivacyMessage = tvDialogPrivacyMessage;
    this.tvDialogPrivacyNegative = tvDialogPrivacyNegative;
    this.tvDialogPrivacyPositive = tvDialogPrivacyPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view; attaching happens separately below, and parent must be non-null when
    // attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.view_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the labeled block it still holds the id
    // of the view that was missing.
    missingId: {
      id = R.id.titleprivacy;
      TextView titleprivacy = ViewBindings.findChildViewById(rootView, id);
      if (titleprivacy == null) {
        break missingId;
      }

      id = R.id.tv_dialog_privacy_message;
      TextView tvDialogPrivacyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPrivacyMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_privacy_negative;
      Button tvDialogPrivacyNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPrivacyNegative == null) {
        break missingId;
      }

      id = R.id.tv_dialog_privacy_positive;
      Button tvDialogPrivacyPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPrivacyPositive == null) {
        break missingId;
      }

      return new ViewDialogConfirmBinding((RelativeLayout) rootView, titleprivacy,
          tvDialogPrivacyMessage, tvDialogPrivacyNegative, tvDialogPrivacyPositive);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // is absent, always the first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
