/*
 * Holds typed references to the fifteen views of view_item_cameras under a LinearLayout root.
 * These are two nested LinearLayouts, six TextViews, six ImageViews and a plain View. inflate
 * builds the tree from the layout and always passes its root to bind. A caller holding an existing
 * root may call bind directly. bind looks up every child by id, stops at the first one missing,
 * and only constructs the binding when all are present. The resulting public final fields let
 * callers reach each view without any further lookups.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class ViewItemCamerasBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout camerainfo;

  @NonNull
  public final LinearLayout cameralay;

  @NonNull
  public final TextView cameraname;

  @NonNull
  public final TextView camerano;

  @NonNull
  public final ImageView choiceimg;

  @NonNull
  public final ImageView closeimg;

  @NonNull
  public final ImageView downimg;

  @NonNull
  public final ImageView editimg;

  @NonNull
  public final TextView grouptv;

  @NonNull
  public final View lastline1;

  @NonNull
  public final TextView numbertv;

  @NonNull
  public final TextView protv;

  @NonNull
  public final TextView timetv;

  @NonNull
  public final ImageView topimg;

  @NonNull
  public final ImageView upimg;

  /**
   * Six TextViews and six ImageViews are passed by position. Reordering arguments of the same type
   * compiles silently but swaps which field holds which view, so bind has to match this order
   * exactly.
   */
  public ViewItemCamerasBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout camerainfo,
      @NonNull LinearLayout cameralay, @NonNull TextView cameraname, @NonNull TextView camerano,
      @NonNull ImageView choiceimg, @NonNull ImageView closeimg, @NonNull ImageView downimg,
      @NonNull ImageView editimg, @NonNull TextView grouptv, @NonNull View lastline1,
      @NonNull TextView numbertv, @NonNull TextView protv, @NonNull TextView timetv,
      @NonNull ImageView topimg, @NonNull ImageView upimg) {
    this.rootView = rootView;
    this.camerainfo = camerainfo;
    this.cameralay = cameralay;
    this.cameraname = cameraname;
    this.camerano = camerano;
    this.choiceimg = choiceimg;
    this.closeimg = closeimg;
    this.downimg = downimg;
    this.editimg = editimg;
    this.grouptv = grouptv;
    this.lastline1 = lastline1;
    this.numbertv = numbertv;
    this.protv = protv;
    this.timetv = timetv;
    this.topimg = topimg;
    this.upimg = upimg;
  }

  /**
   * Returns the same LinearLayout that bind received and cast. It is the view a caller adds to its
   * own container, unless inflate already attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than the parent. If a
    // parent is given, it only supplies layout parameters until addView attaches the root below.
    View root = inflater.inflate(R.layout.view_item_cameras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCamerasBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in lexical order of the id names. Since id is assigned before each
    // lookup, a null result breaks out with id holding the first missing view in that order, and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.camerainfo;
      LinearLayout camerainfo = ViewBindings.findChildViewById(rootView, id);
      if (camerainfo == null) {
        break missingId;
      }

      id = R.id.cameralay;
      LinearLayout cameralay = ViewBindings.findChildViewById(rootView, id);
      if (cameralay == null) {
        break missingId;
      }

      id = R.id.cameraname;
      TextView cameraname = ViewBindings.findChildViewById(rootView, id);
      if (cameraname == null) {
        break missingId;
      }

      id = R.id.camerano;
      TextView camerano = ViewBindings.findChildViewById(rootView, id);
      if (camerano == null) {
        break missingId;
      }

      id = R.id.choiceimg;
      ImageView choiceimg = ViewBindings.findChildViewById(rootView, id);
      if (choiceimg == null) {
        break missingId;
      }

      id = R.id.closeimg;
      ImageView closeimg = ViewBindings.findChildViewById(rootView, id);
      if (closeimg == null) {
        break missingId;
      }

      id = R.id.downimg;
      ImageView downimg = ViewBindings.findChildViewById(rootView, id);
      if (downimg == null) {
        break missingId;
      }

      id = R.id.editimg;
      ImageView editimg = ViewBindings.findChildViewById(rootView, id);
      if (editimg == null) {
        break missingId;
      }

      id = R.id.grouptv;
      TextView grouptv = ViewBindings.findChildViewById(rootView, id);
      if (grouptv == null) {
        break missingId;
      }

      id = R.id.lastline_1;
      View lastline1 = ViewBindings.findChildViewById(rootView, id);
      if (lastline1 == null) {
        break missingId;
      }

      id = R.id.numbertv;
      TextView numbertv = ViewBindings.findChildViewById(rootView, id);
      if (numbertv == null) {
        break missingId;
      }

      id = R.id.protv;
      TextView protv = ViewBindings.findChildViewById(rootView, id);
      if (protv == null) {
        break missingId;
      }

      id = R.id.timetv;
      TextView timetv = ViewBindings.findChildViewById(rootView, id);
      if (timetv == null) {
        break missingId;
      }

      id = R.id.topimg;
      ImageView topimg = ViewBindings.findChildViewById(rootView, id);
      if (topimg == null) {
        break missingId;
      }

      id = R.id.upimg;
      ImageView upimg = ViewBindings.findChildViewById(rootView, id);
      if (upimg == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so the @NonNull fields hold for every
      // instance bind creates. The cast needs the root to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new ViewItemCamerasBinding((LinearLayout) rootView, camerainfo, cameralay, cameraname,
          camerano, choiceimg, closeimg, downimg, editimg, grouptv, lastline1, numbertv, protv,
          timetv, topimg, upimg);
    }
    // For example, a root lacking timetv passes the first twelve lookups and breaks at timetv.
    // getResourceName then yields a package:id/timetv name for the message, and throws
    // Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
