/*
 * Gives typed, final references to the views of the dialog_search_result layout so callers avoid
 * repeated view lookups. Either inflate builds the view tree and passes its root to bind, or a
 * caller that already has an inflated root calls bind directly. bind looks up nine required
 * children in a fixed order and builds the object only when every one is found. The first missing
 * child aborts binding with an exception naming that id, so a returned instance never holds null
 * views.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class DialogSearchResultBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it is given to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button dialogAddButton;

  @NonNull
  public final ImageView dialogCancelButton;

  @NonNull
  public final Button dialogSelectAll;

  @NonNull
  public final EditText endIpEt;

  @NonNull
  public final Button searchBt;

  @NonNull
  public final LinearLayout searchCon;

  @NonNull
  public final RecyclerView searchResultRecycleView;

  @NonNull
  public final RelativeLayout searchResultTitle;

  @NonNull
  public final EditText startIpEt;

  public DialogSearchResultBinding(@NonNull LinearLayout rootView, @NonNull Button dialogAddButton,
      @NonNull ImageView dialogCancelButton, @NonNull Button dialogSelectAll,
      @NonNull EditText endIpEt, @NonNull Button searchBt, @NonNull LinearLayout searchCon,
      @NonNull RecyclerView searchResultRecycleView, @NonNull RelativeLayout searchResultTitle,
      @NonNull EditText startIpEt) {
    this.rootView = rootView;
    this.dialogAddButton = dialogAddButton;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogSelectAll = dialogSelectAll;
    this.endIpEt = endIpEt;
    this.searchBt = searchBt;
    this.searchCon = searchCon;
    this.searchResultRecycleView = searchResultRecycleView;
    this.searchResultTitle = searchResultTitle;
    this.startIpEt = startIpEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, so the caller must
    // add it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout attributes become LayoutParams of the right type.
    // Attaching is done by hand below so that bind receives the inflated root, not the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_search_result, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this labelled block leaves it set
    // to the missing view for the message below.
    missingId: {
      id = R.id.dialog_add_button;
      // Searches the views beneath rootView; a null result means the layout lacks this id.
      Button dialogAddButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddButton == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_button;
      ImageView dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_select_all;
      Button dialogSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectAll == null) {
        break missingId;
      }

      id = R.id.end_ip_et;
      EditText endIpEt = ViewBindings.findChildViewById(rootView, id);
      if (endIpEt == null) {
        break missingId;
      }

      id = R.id.search_bt;
      Button searchBt = ViewBindings.findChildViewById(rootView, id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.search_con;
      LinearLayout searchCon = ViewBindings.findChildViewById(rootView, id);
      if (searchCon == null) {
        break missingId;
      }

      id = R.id.search_result_recycle_view;
      RecyclerView searchResultRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecycleView == null) {
        break missingId;
      }

      id = R.id.search_result_title;
      RelativeLayout searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      id = R.id.start_ip_et;
      EditText startIpEt = ViewBindings.findChildViewById(rootView, id);
      if (startIpEt == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new DialogSearchResultBinding((LinearLayout) rootView, dialogAddButton,
          dialogCancelButton, dialogSelectAll, endIpEt, searchBt, searchCon, searchResultRecycleView,
          searchResultTitle, startIpEt);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form, so a missing search button yields a message ending in id/search_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
