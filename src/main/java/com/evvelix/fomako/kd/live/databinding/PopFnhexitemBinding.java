/*
 * View-binding holder for the pop_fnhexitem layout: a LinearLayout root with three TextViews.
 * inflate inflates the layout detached, adds it to parent when asked, and calls bind, which looks
 * up fncmd_a, fncmd_b and fncmd_c in that order and throws NullPointerException naming the first
 * one that is missing.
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

public final class PopFnhexitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fncmdA;

  @NonNull
  public final TextView fncmdB;

  @NonNull
  public final TextView fncmdC;

  public PopFnhexitemBinding(@NonNull LinearLayout rootView, @NonNull TextView fncmdA,
      @NonNull TextView fncmdB, @NonNull TextView fncmdC) {
    this.rootView = rootView;
    this.fncmdA = fncmdA;
    this.fncmdB = fncmdB;
    this.fncmdC = fncmdC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFnhexitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFnhexitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView, so attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_fnhexitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFnhexitemBinding bind(@NonNull View rootView) {
    // Holds the id last tried so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.fncmd_a;
      TextView fncmdA = ViewBindings.findChildViewById(rootView, id);
      if (fncmdA == null) {
        break missingId;
      }

      id = R.id.fncmd_b;
      TextView fncmdB = ViewBindings.findChildViewById(rootView, id);
      if (fncmdB == null) {
        break missingId;
      }

      id = R.id.fncmd_c;
      TextView fncmdC = ViewBindings.findChildViewById(rootView, id);
      if (fncmdC == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new PopFnhexitemBinding((LinearLayout) rootView, fncmdA, fncmdB, fncmdC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
