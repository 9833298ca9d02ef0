/*
 * Binds the dialog_group_add layout, a LinearLayout root with an ImageView, an EditText and a
 * ListView. inflate builds the view tree and hands its root to bind, which finds the three
 * children by id and fails immediately, naming the first one that is absent.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class DialogGroupAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView intervalimg;

  @NonNull
  public final EditText nameet;

  @NonNull
  public final ListView pollResList;

  public DialogGroupAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView intervalimg,
      @NonNull EditText nameet, @NonNull ListView pollResList) {
    this.rootView = rootView;
    this.intervalimg = intervalimg;
    this.nameet = nameet;
    this.pollResList = pollResList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the explicit addView attaches the root when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_group_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupAddBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it identifies the missing view; if
    // nameet is absent, for example, the message ends with the resource name of R.id.nameet.
    missingId: {
      id = R.id.intervalimg;
      ImageView intervalimg = ViewBindings.findChildViewById(rootView, id);
      if (intervalimg == null) {
        break missingId;
      }

      id = R.id.nameet;
      EditText nameet = ViewBindings.findChildViewById(rootView, id);
      if (nameet == null) {
        break missingId;
      }

      id = R.id.poll_res_list;
      ListView pollResList = ViewBindings.findChildViewById(rootView, id);
      if (pollResList == null) {
        break missingId;
      }

      // All three views were found; rootView is cast to LinearLayout, the root type of this
      // layout.
      return new DialogGroupAddBinding((LinearLayout) rootView, intervalimg, nameet, pollResList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
