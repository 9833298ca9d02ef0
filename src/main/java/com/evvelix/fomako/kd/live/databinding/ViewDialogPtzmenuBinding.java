/*
 * Collects the views of view_dialog_ptzmenu under a LinearLayout root: four Buttons, three
 * TextViews, a nested LinearLayout menulay and an ImageView. The static inflate overloads create
 * the tree and pass its root to bind. bind walks the nine ids in declaration order and builds the
 * binding only if all are present. The instance then only exposes these fields and the root.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class ViewDialogPtzmenuBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final Button helpbt;

  @NonNull
  public final TextView ipinfo;

  @NonNull
  public final Button logoutbt;

  /**
   * A container nested inside the root and distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final LinearLayout menulay;

  @NonNull
  public final Button rebootbt;

  @NonNull
  public final Button systemset;

  /**
   * Holds an ImageView here, while the same id is bound as a Button in ViewDialogConfirmBinding.
   */
  @NonNull
  public final ImageView tvDialogPrivacyNegative;

  @NonNull
  public final TextView tvSetmm;

  @NonNull
  public final TextView vertv;

  public ViewDialogPtzmenuBinding(LinearLayout rootView, Button helpbt,
      TextView ipinfo, Button logoutbt, LinearLayout menulay,
      Button rebootbt, Button systemset,
      ImageView tvDialogPrivacyNegative, TextView tvSetmm,
      TextView vertv) {
    this.rootView = rootView;
    this.helpbt = helpbt;
    this.ipinfo = ipinfo;
    this.logoutbt = logoutbt;
    this.menulay = menulay;
    this.rebootbt = rebootbt;
    this.systemset = systemset;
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
  public static ViewDialogPtzmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogPtzmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_ptzmenu, parent, false);
    // Passing true with a null parent throws from addView, because the nullable parent is
    // dereferenced only on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogPtzmenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error path below while id
    // records which lookup failed; for example, if helpbt and ipinfo exist but logoutbt does not,
    // id is R.id.logoutbt at the break.
    missingId: {
      id = R.id.helpbt;
      Button helpbt = ViewBindings.findChildViewById(rootView, id);
      if (helpbt == null) {
        break missingId;
      }

      id = R.id.ipinfo;
      TextView ipinfo = ViewBindings.findChildViewById(rootView, id);
      if (ipinfo == null) {
        break missingId;
      }

      id = R.id.logoutbt;
      Button logoutbt = ViewBindings.findChildViewById(rootView, id);
      if (logoutbt == null) {
        break missingId;
      }

      id = R.id.menulay;
      LinearLayout menulay = ViewBindings.findChildViewById(rootView, id);
      if (menulay == null) {
        break missingId;
      }

      id = R.id.rebootbt;
      Button rebootbt = ViewBindings.findChildViewById(rootView, id);
      if (rebootbt == null) {
        break missingId;
      }

      id = R.id.systemset;
      Button systemset = ViewBindings.findChildViewById(rootView, id);
      if (systemset == null) {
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

      // Reached only when all nine lookups returned non-null, which is what backs the NonNull
      // annotations on the fields.
      return new ViewDialogPtzmenuBinding((LinearLayout) rootView, helpbt, ipinfo, logoutbt, menulay,
          rebootbt, systemset, tvDialogPrivacyNegative, tvSetmm, vertv);
    }
    // The exception thrown is a NullPointerException that carries the resource name; it does not
    // come from dereferencing a null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
