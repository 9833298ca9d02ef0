/*
 * Binds the dialog_video_chl_add layout, a LinearLayout root with one required list view,
 * video_chl_list. inflate builds the tree, attaches it by hand when asked, and delegates to bind.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class DialogVideoChlAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView videoChlList;

  public DialogVideoChlAddBinding(@NonNull LinearLayout rootView,
      @NonNull ListView videoChlList) {
    this.rootView = rootView;
    this.videoChlList = videoChlList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoChlAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoChlAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_video_chl_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoChlAddBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is inline rather than a labelled block. A missing list
    // throws NullPointerException naming its resource, and a root that is not a LinearLayout fails
    // at the cast below.
    int id = R.id.video_chl_list;
    ListView videoChlList = ViewBindings.findChildViewById(rootView, id);
    if (videoChlList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogVideoChlAddBinding((LinearLayout) rootView, videoChlList);
  }
}
