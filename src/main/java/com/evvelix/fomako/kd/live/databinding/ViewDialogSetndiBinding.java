/*
 * Holds typed, non-null references to the views of the view_dialog_setndi layout: two Buttons, two
 * EditTexts, a TextView and a plain View, all under a LinearLayout root. Both inflate overloads
 * build the view tree and then hand its root to bind. A caller that already has the root can call
 * bind directly. bind finds every child by id before it calls the constructor, so no instance ever
 * exists with a view missing.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class ViewDialogSetndiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etDialogMm;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSetmm;

  @NonNull
  public final View view1;

  public ViewDialogSetndiBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btSubmit, @NonNull EditText etDialogMm, @NonNull EditText etName,
      @NonNull TextView tvSetmm, @NonNull View view1) {
    this.rootView = rootView;
    this.btCancel = btCancel;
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
  public static ViewDialogSetndiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogSetndiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching. That way inflate returns
    // the new root itself, which bind needs, rather than the parent. A given parent still supplies
    // the layout parameters, and addView below does the actual attaching.
    View root = inflater.inflate(R.layout.view_dialog_setndi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogSetndiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. When a lookup returns null and breaks out of this
    // block, id therefore still holds the first missing view, in the order checked here.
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

      id = R.id.et_dialog_mm;
      EditText etDialogMm = ViewBindings.findChildViewById(rootView, id);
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

      return new ViewDialogSetndiBinding((LinearLayout) rootView, btCancel, btSubmit, etDialogMm,
          etName, tvSetmm, view1);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, a root
    // without tv_setmm passes the four earlier lookups and ends here with a message ending in
    // id/tv_setmm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
