/*
 * Gives typed access to the views in view_dialog_editpreset, whose root is a LinearLayout holding
 * an ImageView, two Buttons, a TextView named etDialogMm, an EditText, another TextView and a
 * plain View. Callers use inflate, or call bind on a root that is already inflated. bind resolves
 * all seven children in a fixed order and returns only when every one is found; otherwise it
 * throws.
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

public final class ViewDialogEditpresetBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btCancel;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final TextView etDialogMm;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSetmm;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond View methods.
   */
  @NonNull
  public final View view1;

  public ViewDialogEditpresetBinding(LinearLayout rootView, ImageView btCancel,
      Button btDelete, Button btSubmit, TextView etDialogMm,
      EditText etName, TextView tvSetmm, View view1) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDelete = btDelete;
    this.btSubmit = btSubmit;
    this.etDialogMm = etDialogMm;
    this.etName = etName;
    this.tvSetmm = tvSetmm;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogEditpresetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogEditpresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_editpreset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogEditpresetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup must succeed before the next one runs; the first null breaks out with id naming
    // that view, and the later views are never searched.
    missingId: {
      id = R.id.bt_cancel;
      ImageView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_dialog_mm;
      TextView etDialogMm = ViewBindings.findChildViewById(rootView, id);
      if (etDialogMm == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than during the lookups.
      return new ViewDialogEditpresetBinding((LinearLayout) rootView, btCancel, btDelete, btSubmit,
          etDialogMm, etName, tvSetmm, view1);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
