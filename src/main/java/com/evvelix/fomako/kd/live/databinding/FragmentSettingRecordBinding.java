/*
 * Holds typed, final references to the buttons, text views, marker views and record list in
 * R.layout.fragment_setting_record, plus the included title binding, all set once in the
 * constructor. Instances come from the static inflate and bind methods; each resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelix.fomako.kd.live.R;

public abstract class FragmentSettingRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button ClearRecovery;

  @NonNull
  public final Button Export;

  @NonNull
  public final Button Filter;

  @NonNull
  public final TextView collectiontv;

  @NonNull
  public final View collectiontvtag;

  @NonNull
  public final Button delete;

  @NonNull
  public final Button ftpbt;

  @NonNull
  public final TextView phototv;

  @NonNull
  public final View phototvtag;

  @NonNull
  public final TextView recoverytv;

  @NonNull
  public final View recoverytvtag;

  @NonNull
  public final RecyclerView reocrdList;

  @NonNull
  public final Button selectAll;

  @NonNull
  public final Button selectInvert;

  @NonNull
  public final Button setbt;

  @NonNull
  public final RelativeLayout versionInfoContent;

  /**
   * A nested binding rather than a view, holding the views of the included title layout with its
   * own binding state.
   */
  @NonNull
  public final ViewSysFragTitleBinding versionInfoTitle;

  @NonNull
  public final TextView videotv;

  @NonNull
  public final View videotvtag;

  /**
   * Parameters follow the field order, capitalised names first, so ClearRecovery leads although it
   * sits in binding slot 18; values are stored without any check.
   */
  public FragmentSettingRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button ClearRecovery, Button Export, Button Filter,
      TextView collectiontv, View collectiontvtag, Button delete, Button ftpbt, TextView phototv,
      View phototvtag, TextView recoverytv, View recoverytvtag, RecyclerView reocrdList,
      Button selectAll, Button selectInvert, Button setbt, RelativeLayout versionInfoContent,
      ViewSysFragTitleBinding versionInfoTitle, TextView videotv, View videotvtag) {
    // The subclass passes 1 here, one observed field for the included title.
    super(_bindingComponent, _root, _localFieldCount);
    this.ClearRecovery = ClearRecovery;
    this.Export = Export;
    this.Filter = Filter;
    this.collectiontv = collectiontv;
    this.collectiontvtag = collectiontvtag;
    this.delete = delete;
    this.ftpbt = ftpbt;
    this.phototv = phototv;
    this.phototvtag = phototvtag;
    this.recoverytv = recoverytv;
    this.recoverytvtag = recoverytvtag;
    this.reocrdList = reocrdList;
    this.selectAll = selectAll;
    this.selectInvert = selectInvert;
    this.setbt = setbt;
    this.versionInfoContent = versionInfoContent;
    this.versionInfoTitle = versionInfoTitle;
    this.videotv = videotv;
    this.videotvtag = videotvtag;
  }

  /**
   * No parent and no attaching, so the returned root is detached and receives no parent layout
   * params.
   */
  @NonNull
  public static FragmentSettingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingRecordBinding>inflateInternal(inflater, R.layout.fragment_setting_record, null, false, component);
  }

  /**
   * A non-null root supplies layout params for the root view; attachToRoot alone decides whether
   * it is also added to that parent.
   */
  @NonNull
  public static FragmentSettingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingRecordBinding>inflateInternal(inflater, R.layout.fragment_setting_record, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated fragment_setting_record layout, because that layout
   * id drives the lookup.
   */
  public static FragmentSettingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, hence the cast.
    return (FragmentSettingRecordBinding)bind(component, view, R.layout.fragment_setting_record);
  }
}
