/*
 * Gives typed, non-null access to the views of the dialog_edit_visca layout, whose root is a
 * LinearLayout. The inflate overloads build that layout and pass its root to bind, which looks up
 * each required child by id and creates the instance. If a child is missing, construction stops
 * with an exception that names its id. Instances are immutable holders: every view reference is
 * final and assigned once.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class DialogEditViscaBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelimg;

  @NonNull
  public final Button deleteBt;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final TextView item6;

  @NonNull
  public final View itme4line;

  @NonNull
  public final View itme5line;

  @NonNull
  public final TextView presettitle;

  @NonNull
  public final Button saveBt;

  /**
   * Only stores the views it is given; bind is the path that checks they exist.
   */
  public DialogEditViscaBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cancelimg,
      @NonNull Button deleteBt, @NonNull TextView item1, @NonNull TextView item2,
      @NonNull TextView item3, @NonNull TextView item4, @NonNull TextView item5,
      @NonNull TextView item6, @NonNull View itme4line, @NonNull View itme5line,
      @NonNull TextView presettitle, @NonNull Button saveBt) {
    this.rootView = rootView;
    this.cancelimg = cancelimg;
    this.deleteBt = deleteBt;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.itme4line = itme4line;
    this.itme5line = itme5line;
    this.presettitle = presettitle;
    this.saveBt = saveBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditViscaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditViscaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs. parent still supplies layout parameters, and attaching is
    // a separate step that requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_visca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditViscaBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails and the labelled block is left, id still
    // names the missing view.
    int id;
    // The lookups run in a fixed order and the first missing view ends the search, so only that
    // one is reported even when several are absent.
    missingId: {
      id = R.id.cancelimg;
      // findChildViewById searches below the root and signals absence by returning null rather
      // than throwing.
      ImageButton cancelimg = ViewBindings.findChildViewById(rootView, id);
      if (cancelimg == null) {
        break missingId;
      }

      id = R.id.delete_bt;
      Button deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
        break missingId;
      }

      id = R.id.item1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      TextView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      TextView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.itme4line;
      View itme4line = ViewBindings.findChildViewById(rootView, id);
      if (itme4line == null) {
        break missingId;
      }

      id = R.id.itme5line;
      View itme5line = ViewBindings.findChildViewById(rootView, id);
      if (itme5line == null) {
        break missingId;
      }

      id = R.id.presettitle;
      TextView presettitle = ViewBindings.findChildViewById(rootView, id);
      if (presettitle == null) {
        break missingId;
      }

      id = R.id.save_bt;
      Button saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogEditViscaBinding((LinearLayout) rootView, cancelimg, deleteBt, item1, item2,
          item3, item4, item5, item6, itme4line, itme5line, presettitle, saveBt);
    }
    // Example: if item3 is absent, id is R.id.item3, and getResourceName yields its full name in
    // package:id/item3 form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
