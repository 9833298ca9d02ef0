/*
 * Binds the layout R.layout.activity_preview: a RelativeLayout root with sixteen child views,
 * namely eight image views, four text views, a LinearLayout, a SeekBar, a TextureView and a
 * VideoView. inflate builds the tree and hands it to bind. bind looks up every child by id in a
 * fixed order and stops with an exception at the first one it cannot find. A successful bind
 * returns one object whose final fields give the caller direct access to every view; nothing is
 * cached elsewhere.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView Collection;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backtv;

  @NonNull
  public final ImageView hdmiimg;

  @NonNull
  public final ImageView imgview;

  @NonNull
  public final ImageView leftimg;

  @NonNull
  public final TextView nexttv;

  @NonNull
  public final TextView pagetv;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final LinearLayout playerlay;

  @NonNull
  public final ImageView playimg;

  @NonNull
  public final SeekBar playseekbar;

  @NonNull
  public final ImageView replayimg;

  @NonNull
  public final ImageView rightimg;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final VideoView videoView;

  /**
   * Stores the views without any checks. bind is the path that proves each one is non-null, so a
   * direct caller must supply all sixteen itself.
   */
  public ActivityPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Collection,
      @NonNull ImageView back, @NonNull TextView backtv, @NonNull ImageView hdmiimg,
      @NonNull ImageView imgview, @NonNull ImageView leftimg, @NonNull TextView nexttv,
      @NonNull TextView pagetv, @NonNull TextView playTime, @NonNull LinearLayout playerlay,
      @NonNull ImageView playimg, @NonNull SeekBar playseekbar, @NonNull ImageView replayimg,
      @NonNull ImageView rightimg, @NonNull TextureView textureView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.Collection = Collection;
    this.back = back;
    this.backtv = backtv;
    this.hdmiimg = hdmiimg;
    this.imgview = imgview;
    this.leftimg = leftimg;
    this.nexttv = nexttv;
    this.pagetv = pagetv;
    this.playTime = playTime;
    this.playerlay = playerlay;
    this.playimg = playimg;
    this.playseekbar = playseekbar;
    this.replayimg = replayimg;
    this.rightimg = rightimg;
    this.textureView = textureView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root takes the parent's layout parameters.
    // Attaching happens only through addView below, which throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, so each id must belong to a
      // descendant; an id placed on rootView itself is not found and ends the bind.
      id = R.id.Collection;
      ImageView Collection = ViewBindings.findChildViewById(rootView, id);
      if (Collection == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backtv;
      TextView backtv = ViewBindings.findChildViewById(rootView, id);
      if (backtv == null) {
        break missingId;
      }

      id = R.id.hdmiimg;
      ImageView hdmiimg = ViewBindings.findChildViewById(rootView, id);
      if (hdmiimg == null) {
        break missingId;
      }

      id = R.id.imgview;
      ImageView imgview = ViewBindings.findChildViewById(rootView, id);
      if (imgview == null) {
        break missingId;
      }

      id = R.id.leftimg;
      ImageView leftimg = ViewBindings.findChildViewById(rootView, id);
      if (leftimg == null) {
        break missingId;
      }

      id = R.id.nexttv;
      TextView nexttv = ViewBindings.findChildViewById(rootView, id);
      if (nexttv == null) {
        break missingId;
      }

      id = R.id.pagetv;
      TextView pagetv = ViewBindings.findChildViewById(rootView, id);
      if (pagetv == null) {
        break missingId;
      }

      id = R.id.playTime;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.playerlay;
      LinearLayout playerlay = ViewBindings.findChildViewById(rootView, id);
      if (playerlay == null) {
        break missingId;
      }

      id = R.id.playimg;
      ImageView playimg = ViewBindings.findChildViewById(rootView, id);
      if (playimg == null) {
        break missingId;
      }

      id = R.id.playseekbar;
      SeekBar playseekbar = ViewBindings.findChildViewById(rootView, id);
      if (playseekbar == null) {
        break missingId;
      }

      id = R.id.replayimg;
      ImageView replayimg = ViewBindings.findChildViewById(rootView, id);
      if (replayimg == null) {
        break missingId;
      }

      id = R.id.rightimg;
      ImageView rightimg = ViewBindings.findChildViewById(rootView, id);
      if (rightimg == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // videoView is the last lookup, so reaching the constructor call means all sixteen lookups
      // returned views.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast assumes the top element of activity_preview is a RelativeLayout; a different
      // root type throws ClassCastException. The arguments must follow the constructor's order of
      // sixteen views after the root.
      return new ActivityPreviewBinding((RelativeLayout) rootView, Collection, back, backtv,
          hdmiimg, imgview, leftimg, nexttv, pagetv, playTime, playerlay, playimg, playseekbar,
          replayimg, rightimg, textureView, videoView);
    }
    // Reached only after a lookup returned null. getResourceName turns the id still held in id
    // into its resource name, which the NullPointerException carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
