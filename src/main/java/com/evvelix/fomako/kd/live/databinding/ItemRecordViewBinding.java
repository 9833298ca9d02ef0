/*
 * View-binding holder for the record item layout: it finds eight required child views, takes the
 * root as a LinearLayout, and exposes them all as final fields. inflate always inflates detached,
 * adds the root to parent itself when asked, and then hands the root to bind. bind looks up ids in
 * a fixed order, leaves the labeled block at the first missing view and throws
 * NullPointerException naming that id's resource; the instance is built only if every view is
 * found. deviceSavedLayout is the root itself rather than a child lookup, so it and rootView are
 * the same LinearLayout.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class ItemRecordViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The capitalized field name follows the Collection view id as it stands.
   */
  @NonNull
  public final ImageView Collection;

  @NonNull
  public final TextView deviceSavedAddress;

  @NonNull
  public final CheckBox deviceSavedCheckbox;

  @NonNull
  public final TextView deviceSavedIp;

  @NonNull
  public final TextView deviceSavedIpTitle;

  @NonNull
  public final LinearLayout deviceSavedLayout;

  @NonNull
  public final TextView deviceSavedName;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView protocol;

  public ItemRecordViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView Collection,
      @NonNull TextView deviceSavedAddress, @NonNull CheckBox deviceSavedCheckbox,
      @NonNull TextView deviceSavedIp, @NonNull TextView deviceSavedIpTitle,
      @NonNull LinearLayout deviceSavedLayout, @NonNull TextView deviceSavedName,
      @NonNull ImageView preview, @NonNull TextView protocol) {
    this.rootView = rootView;
    this.Collection = Collection;
    this.deviceSavedAddress = deviceSavedAddress;
    this.deviceSavedCheckbox = deviceSavedCheckbox;
    this.deviceSavedIp = deviceSavedIp;
    this.deviceSavedIpTitle = deviceSavedIpTitle;
    this.deviceSavedLayout = deviceSavedLayout;
    this.deviceSavedName = deviceSavedName;
    this.preview = preview;
    this.protocol = protocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets parent supply layout params while
    // attachment stays explicit; if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordViewBinding bind(@NonNull View rootView) {
    // id always holds the id last tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.Collection;
      ImageView Collection = ViewBindings.findChildViewById(rootView, id);
      if (Collection == null) {
        break missingId;
      }

      id = R.id.device_saved_address;
      TextView deviceSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (deviceSavedAddress == null) {
        break missingId;
      }

      id = R.id.device_saved_checkbox;
      CheckBox deviceSavedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deviceSavedCheckbox == null) {
        break missingId;
      }

      id = R.id.device_saved_ip;
      TextView deviceSavedIp = ViewBindings.findChildViewById(rootView, id);
      if (deviceSavedIp == null) {
        break missingId;
      }

      id = R.id.device_saved_ip_title;
      TextView deviceSavedIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceSavedIpTitle == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no missing-id check applies; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout deviceSavedLayout = (LinearLayout) rootView;

      id = R.id.device_saved_name;
      TextView deviceSavedName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSavedName == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      return new ItemRecordViewBinding((LinearLayout) rootView, Collection, deviceSavedAddress,
          deviceSavedCheckbox, deviceSavedIp, deviceSavedIpTitle, deviceSavedLayout,
          deviceSavedName, preview, protocol);
    }
    // Example: if device_saved_ip is absent, id still holds R.id.device_saved_ip, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
