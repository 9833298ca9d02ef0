/*
 * Binds the activity_lock layout. inflate builds the view tree, then bind looks up the one
 * required ImageView by id and wraps it together with the root, cast to RelativeLayout. A missing
 * view ends in a NullPointerException that names the resource id, rather than a binding with a
 * null field.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class ActivityLockBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView locking;

  public ActivityLockBinding(RelativeLayout rootView, ImageView locking) {
    this.rootView = rootView;
    this.locking = locking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand afterwards, so bind always gets the
    // layout's own root and not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path, with id still
    // holding the id of the view that was not found.
    missingId: {
      id = R.id.locking;
      ImageView locking = ViewBindings.findChildViewById(rootView, id);
      if (locking == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityLockBinding((RelativeLayout) rootView, locking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
