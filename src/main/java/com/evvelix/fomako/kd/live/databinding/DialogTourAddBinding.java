/*
 * Binds the dialog_tour_add layout: a LinearLayout root holding an image view, two text inputs and
 * a list view, all required. Callers get the object either from inflate, optionally attached to a
 * parent, or from bind on an existing root. bind checks intervalimg, nameet, poll_res_list and
 * timeet in that order and stops at the first absent one, throwing with its resource name. Ids
 * after that point are not checked, so the message names only the first gap.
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

public final class DialogTourAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView intervalimg;

  @NonNull
  public final EditText nameet;

  @NonNull
  public final ListView pollResList;

  @NonNull
  public final EditText timeet;

  /**
   * Stores the views as given; only the bind path guarantees they are non-null.
   */
  public DialogTourAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView intervalimg,
      @NonNull EditText nameet, @NonNull ListView pollResList, @NonNull EditText timeet) {
    this.rootView = rootView;
    this.intervalimg = intervalimg;
    this.nameet = nameet;
    this.pollResList = pollResList;
    this.timeet = timeet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTourAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTourAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tour_add, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTourAddBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's id.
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

      id = R.id.timeet;
      EditText timeet = ViewBindings.findChildViewById(rootView, id);
      if (timeet == null) {
        break missingId;
      }

      return new DialogTourAddBinding((LinearLayout) rootView, intervalimg, nameet, pollResList,
          timeet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
