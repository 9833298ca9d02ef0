/*
 * Plain view binding for the web page layout, with no data binding involved. bind looks up each
 * required child by id and returns an immutable holder, and the inflate methods create the layout
 * and then call bind. A missing view ends the lookup at once and is reported by its resource name,
 * so removing or renaming one of these ids fails on the first bind rather than later through a
 * null field.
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
import com.evvelix.fomako.kd.live.view.ProgressWebView;

public final class ActivityWebBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView setimg;

  @NonNull
  public final LinearLayout weblay;

  @NonNull
  public final TextView webtitle;

  @NonNull
  public final ProgressWebView webview;

  public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView setimg, @NonNull LinearLayout weblay, @NonNull TextView webtitle,
      @NonNull ProgressWebView webview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.setimg = setimg;
    this.weblay = weblay;
    this.webtitle = webtitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself. parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing id, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the children of rootView, so the root itself is never matched
      // by these ids.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.setimg;
      ImageView setimg = ViewBindings.findChildViewById(rootView, id);
      if (setimg == null) {
        break missingId;
      }

      id = R.id.weblay;
      LinearLayout weblay = ViewBindings.findChildViewById(rootView, id);
      if (weblay == null) {
        break missingId;
      }

      id = R.id.webtitle;
      TextView webtitle = ViewBindings.findChildViewById(rootView, id);
      if (webtitle == null) {
        break missingId;
      }

      id = R.id.webview;
      ProgressWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; only the child ids are checked
      // above.
      return new ActivityWebBinding((LinearLayout) rootView, ivBack, setimg, weblay, webtitle,
          webview);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing webview
    // gives a message ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
