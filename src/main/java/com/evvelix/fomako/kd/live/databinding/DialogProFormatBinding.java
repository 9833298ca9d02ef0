/*
 * Gives typed access to the dialog_pro_format layout, a LinearLayout root containing two
 * EditTexts, a RelativeLayout and three TextViews. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up the six required children in a fixed order and either
 * returns an immutable holder or throws, naming the first id it could not find.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class DialogProFormatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText cols;

  @NonNull
  public final RelativeLayout devTypeLayout;

  @NonNull
  public final EditText rows;

  @NonNull
  public final TextView wallfromt1;

  @NonNull
  public final TextView wallfromt4;

  @NonNull
  public final TextView wallfromt9;

  /**
   * Stores the views without checking them; bind is the path that ensures each one is present.
   */
  public DialogProFormatBinding(@NonNull LinearLayout rootView, @NonNull EditText cols,
      @NonNull RelativeLayout devTypeLayout, @NonNull EditText rows, @NonNull TextView wallfromt1,
      @NonNull TextView wallfromt4, @NonNull TextView wallfromt9) {
    this.rootView = rootView;
    this.cols = cols;
    this.devTypeLayout = devTypeLayout;
    this.rows = rows;
    this.wallfromt1 = wallfromt1;
    this.wallfromt4 = wallfromt4;
    this.wallfromt9 = wallfromt9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. Attaching is a separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pro_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProFormatBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.cols;
      // A null result means no view below the root has this id.
      EditText cols = ViewBindings.findChildViewById(rootView, id);
      if (cols == null) {
        break missingId;
      }

      id = R.id.dev_type_layout;
      RelativeLayout devTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (devTypeLayout == null) {
        break missingId;
      }

      id = R.id.rows;
      EditText rows = ViewBindings.findChildViewById(rootView, id);
      if (rows == null) {
        break missingId;
      }

      id = R.id.wallfromt1;
      TextView wallfromt1 = ViewBindings.findChildViewById(rootView, id);
      if (wallfromt1 == null) {
        break missingId;
      }

      id = R.id.wallfromt4;
      TextView wallfromt4 = ViewBindings.findChildViewById(rootView, id);
      if (wallfromt4 == null) {
        break missingId;
      }

      id = R.id.wallfromt9;
      TextView wallfromt9 = ViewBindings.findChildViewById(rootView, id);
      if (wallfromt9 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast to LinearLayout matches this layout's
      // root.
      return new DialogProFormatBinding((LinearLayout) rootView, cols, devTypeLayout, rows,
          wallfromt1, wallfromt4, wallfromt9);
    }
    // For example, if rows is absent, the block exits at R.id.rows after cols and devTypeLayout
    // were found, and the resource name of rows is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
