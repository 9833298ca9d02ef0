/*
 * Binds the dialog_simple_tips layout, whose LinearLayout root must contain a single required text
 * view, content_tips. inflate builds the tree and calls bind, which looks that view up and throws
 * with its resource name if it is absent, so the returned object never holds null.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class DialogSimpleTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentTips;

  public DialogSimpleTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTips) {
    this.rootView = rootView;
    this.contentTips = contentTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but adds the root manually, so bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_simple_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_tips;
      TextView contentTips = ViewBindings.findChildViewById(rootView, id);
      if (contentTips == null) {
        break missingId;
      }

      return new DialogSimpleTipsBinding((LinearLayout) rootView, contentTips);
    }
    // Only reached when content_tips is missing; the message carries its full resource name rather
    // than the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
