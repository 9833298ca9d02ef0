/*
 * Holds typed references to the views of view_item_bars under a LinearLayout root. These are a
 * nested LinearLayout, three TextViews, an ImageView, a plain View and a RangeSeekBar from the
 * com.jaygoo.widget library. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id, builds the binding only when all seven are found, and otherwise
 * throws NullPointerException naming the first missing id.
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

import com.jaygoo.widget.RangeSeekBar;
import com.evvelix.fomako.kd.live.R;

public final class ViewItemBarsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final TextView barLimit;

  @NonNull
  public final TextView barName;

  @NonNull
  public final TextView barVal;

  @NonNull
  public final ImageView barsetimg;

  @NonNull
  public final View lastline1;

  @NonNull
  public final RangeSeekBar mSeekBar;

  /**
   * The three TextViews share a type and are passed by position. Swapping barLimit, barName or
   * barVal here or in bind would still compile but would point fields at the wrong views.
   */
  public ViewItemBarsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout barLayout,
      @NonNull TextView barLimit, @NonNull TextView barName, @NonNull TextView barVal,
      @NonNull ImageView barsetimg, @NonNull View lastline1, @NonNull RangeSeekBar mSeekBar) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.barLimit = barLimit;
    this.barName = barName;
    this.barVal = barVal;
    this.barsetimg = barsetimg;
    this.lastline1 = lastline1;
    this.mSeekBar = mSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the new root itself, which is what bind
    // expects. Attaching, when requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.view_item_bars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBarsBinding bind(@NonNull View rootView) {
    int id;
    // The ids mix snake_case and camelCase, such as bar_layout, barLimit and bar_val, while the
    // fields are all camelCase. A field's name therefore does not show which spelling the layout
    // uses.
    missingId: {
      id = R.id.bar_layout;
      LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.barLimit;
      TextView barLimit = ViewBindings.findChildViewById(rootView, id);
      if (barLimit == null) {
        break missingId;
      }

      id = R.id.barName;
      TextView barName = ViewBindings.findChildViewById(rootView, id);
      if (barName == null) {
        break missingId;
      }

      id = R.id.bar_val;
      TextView barVal = ViewBindings.findChildViewById(rootView, id);
      if (barVal == null) {
        break missingId;
      }

      id = R.id.barsetimg;
      ImageView barsetimg = ViewBindings.findChildViewById(rootView, id);
      if (barsetimg == null) {
        break missingId;
      }

      id = R.id.lastline_1;
      View lastline1 = ViewBindings.findChildViewById(rootView, id);
      if (lastline1 == null) {
        break missingId;
      }

      id = R.id.mSeekBar;
      RangeSeekBar mSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mSeekBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast then needs the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ViewItemBarsBinding((LinearLayout) rootView, barLayout, barLimit, barName, barVal,
          barsetimg, lastline1, mSeekBar);
    }
    // For example, a root lacking only bar_val passes the first three lookups and breaks with id
    // set to bar_val. The message then ends with id/bar_val.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
