/*
 * View-binding holder for the pop_protocol layout: a LinearLayout root with six TextViews. inflate
 * inflates the layout detached, adds it to parent when asked, and passes the root to bind. bind
 * looks up the six ids in a fixed order, ndi, onvif, pelcod, pelcop, visca_ip, visca, and stops at
 * the first one that is missing, throwing NullPointerException with that id's resource name. No
 * view is optional: one missing entry anywhere in the layout makes bind fail.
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

public final class PopProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ndiTv;

  @NonNull
  public final TextView onvifTv;

  @NonNull
  public final TextView pelcodTv;

  @NonNull
  public final TextView pelcopTv;

  @NonNull
  public final TextView viscaIpTv;

  @NonNull
  public final TextView viscaTv;

  public PopProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView ndiTv,
      @NonNull TextView onvifTv, @NonNull TextView pelcodTv, @NonNull TextView pelcopTv,
      @NonNull TextView viscaIpTv, @NonNull TextView viscaTv) {
    this.rootView = rootView;
    this.ndiTv = ndiTv;
    this.onvifTv = onvifTv;
    this.pelcodTv = pelcodTv;
    this.pelcopTv = pelcopTv;
    this.viscaIpTv = viscaIpTv;
    this.viscaTv = viscaTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.pop_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProtocolBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which view was missing.
    int id;
    missingId: {
      id = R.id.ndi_tv;
      TextView ndiTv = ViewBindings.findChildViewById(rootView, id);
      if (ndiTv == null) {
        break missingId;
      }

      id = R.id.onvif_tv;
      TextView onvifTv = ViewBindings.findChildViewById(rootView, id);
      if (onvifTv == null) {
        break missingId;
      }

      id = R.id.pelcod_tv;
      TextView pelcodTv = ViewBindings.findChildViewById(rootView, id);
      if (pelcodTv == null) {
        break missingId;
      }

      id = R.id.pelcop_tv;
      TextView pelcopTv = ViewBindings.findChildViewById(rootView, id);
      if (pelcopTv == null) {
        break missingId;
      }

      id = R.id.visca_ip_tv;
      TextView viscaIpTv = ViewBindings.findChildViewById(rootView, id);
      if (viscaIpTv == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when the five earlier views were all found.
      id = R.id.visca_tv;
      TextView viscaTv = ViewBindings.findChildViewById(rootView, id);
      if (viscaTv == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new PopProtocolBinding((LinearLayout) rootView, ndiTv, onvifTv, pelcodTv, pelcopTv,
          viscaIpTv, viscaTv);
    }
    // Example: if onvif_tv is absent, the loop never reaches pelcod_tv, and the message names
    // onvif_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
