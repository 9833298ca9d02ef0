/*
 * Declares the view fields and the inflate and bind entry points for the activity_main_ptz_bk
 * layout, with a bindable MainPTZActivity held in mUi. Every static inflate or bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. Those library calls build the
 * concrete binding, which passes each view into this constructor, and the constructor only stores
 * them. Callers reach the views through the public final fields, hand over the activity with
 * setUi, which a subclass implements, and read it back with getUi.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.MainPTZActivity;

public abstract class ActivityMainPtzBkBinding extends ViewDataBinding {

    @NonNull
    public final TextView backtv;
    @NonNull
    public final LinearLayout barbtlay;
    @NonNull
    public final View barbtline;
    @NonNull
    public final TextView barpagetv;
    @NonNull
    public final Button button;
    @NonNull
    public final PullToRefreshListView cameralistlay;
    @NonNull
    public final ImageView closeimg;
    @NonNull
    public final TextView expmd;
    @NonNull
    public final TextView f1tv;
    @NonNull
    public final TextView f2tv;
    @NonNull
    public final TextView focusmd;
    @NonNull
    public final LinearLayout fullLayout;
    @NonNull
    public final ImageView fullimg;
    @NonNull
    public final TextView gpnametv;
    @NonNull
    public final Button ipbt;
    @NonNull
    public final TextView isgtv;
    @NonNull
    public final TextView listtitle;
    @NonNull
    public final ImageView menubt;
    @NonNull
    public final LinearLayout menulayout;
    @NonNull
    public final TextView nexttv;
    @NonNull
    public final TextView numfuntv;
    @NonNull
    public final LinearLayout playLayout;
    @NonNull
    public final ImageView playimg;
    @NonNull
    public final TextView playinfo;
    @NonNull
    public final TextView playmodel;
    @NonNull
    public final FrameLayout ptzfragment;
    @NonNull
    public final TextView rbgtv;
    @NonNull
    public final LinearLayout resolutionLayout;
    @NonNull
    public final ImageView resolutionimg;
    @NonNull
    public final LinearLayout setLayout;
    @NonNull
    public final ImageView setbt;
    @NonNull
    public final ImageView setimg;
    @NonNull
    public final LinearLayout statelay;
    @NonNull
    public final LinearLayout stopLayout;
    @NonNull
    public final ImageView stopimg;
    @NonNull
    public final TextView tabAItv;
    @NonNull
    public final TextView tabBar;
    @NonNull
    public final TextView tabCamera;
    @NonNull
    public final TextView tabColortv;
    @NonNull
    public final TextView tabFNtv;
    @NonNull
    public final TextView tabGroup;
    @NonNull
    public final TextView tabImagetv;
    @NonNull
    public final TextView tabOSDtv;
    @NonNull
    public final TextView tabPreset;
    @NonNull
    public final TextView tabTour;
    @NonNull
    public final LinearLayout tabactionlay;
    @NonNull
    public final LinearLayout tabcamlay;
    @NonNull
    public final LinearLayout takeLayout;
    @NonNull
    public final ImageView takeimg;
    @NonNull
    public final TextureView textureView;
    @NonNull
    public final TextView titletv;
    @NonNull
    public final TextView wdmd;
    @NonNull
    public final LinearLayout webLayout;
    @NonNull
    public final ImageView webimg;
  @Bindable
  protected MainPTZActivity mUi;

  /**
   * Only stores each view into its final field. Arguments are matched by position, and many share
   * a type, so a caller passing views in a different order would silently fill the wrong fields.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields.
   */
  public ActivityMainPtzBkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backtv, LinearLayout barbtlay, View barbtline, TextView barpagetv, Button button,
      PullToRefreshListView cameralistlay, ImageView closeimg, TextView expmd, TextView f1tv,
      TextView f2tv, TextView focusmd, LinearLayout fullLayout, ImageView fullimg,
      TextView gpnametv, Button ipbt, TextView isgtv, TextView listtitle, ImageView menubt,
      LinearLayout menulayout, TextView nexttv, TextView numfuntv, LinearLayout playLayout,
      ImageView playimg, TextView playinfo, TextView playmodel, FrameLayout ptzfragment,
      TextView rbgtv, LinearLayout resolutionLayout, ImageView resolutionimg, LinearLayout setLayout,
      ImageView setbt, ImageView setimg, LinearLayout statelay, LinearLayout stopLayout,
      ImageView stopimg, TextView tabAItv, TextView tabBar, TextView tabCamera, TextView tabColortv,
      TextView tabFNtv, TextView tabGroup, TextView tabImagetv, TextView tabOSDtv, TextView tabPreset,
      TextView tabTour, LinearLayout tabactionlay, LinearLayout tabcamlay, LinearLayout takeLayout,
      ImageView takeimg, TextureView textureView, TextView titletv, TextView wdmd,
      LinearLayout webLayout, ImageView webimg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backtv = backtv;
    this.barbtlay = barbtlay;
    this.barbtline = barbtline;
    this.barpagetv = barpagetv;
    this.button = button;
    this.cameralistlay = cameralistlay;
    this.closeimg = closeimg;
    this.expmd = expmd;
    this.f1tv = f1tv;
    this.f2tv = f2tv;
    this.focusmd = focusmd;
    this.fullLayout = fullLayout;
    this.fullimg = fullimg;
    this.gpnametv = gpnametv;
    this.ipbt = ipbt;
    this.isgtv = isgtv;
    this.listtitle = listtitle;
    this.menubt = menubt;
    this.menulayout = menulayout;
    this.nexttv = nexttv;
    this.numfuntv = numfuntv;
    this.playLayout = playLayout;
    this.playimg = playimg;
    this.playinfo = playinfo;
    this.playmodel = playmodel;
    this.ptzfragment = ptzfragment;
    this.rbgtv = rbgtv;
    this.resolutionLayout = resolutionLayout;
    this.resolutionimg = resolutionimg;
    this.setLayout = setLayout;
    this.setbt = setbt;
    this.setimg = setimg;
    this.statelay = statelay;
    this.stopLayout = stopLayout;
    this.stopimg = stopimg;
    this.tabAItv = tabAItv;
    this.tabBar = tabBar;
    this.tabCamera = tabCamera;
    this.tabColortv = tabColortv;
    this.tabFNtv = tabFNtv;
    this.tabGroup = tabGroup;
    this.tabImagetv = tabImagetv;
    this.tabOSDtv = tabOSDtv;
    this.tabPreset = tabPreset;
    this.tabTour = tabTour;
    this.tabactionlay = tabactionlay;
    this.tabcamlay = tabcamlay;
    this.takeLayout = takeLayout;
    this.takeimg = takeimg;
    this.textureView = textureView;
    this.titletv = titletv;
    this.wdmd = wdmd;
    this.webLayout = webLayout;
    this.webimg = webimg;
  }

  /**
   * Declared abstract, so the concrete binding supplies how the activity is stored and how a
   * rebind is requested.
   */
  public abstract void setUi(@Nullable MainPTZActivity Ui);

  @Nullable
  public MainPTZActivity getUi() {
    return mUi;
  }

  @NonNull
  public static ActivityMainPtzBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainPtzBkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainPtzBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMainPtzBkBinding>inflateInternal(inflater, R.layout.activity_main_ptz_bk, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityMainPtzBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same as the overload above, but passes the caller's root and attach choice through to
    // inflateInternal.
    return ViewDataBinding.<ActivityMainPtzBkBinding>inflateInternal(inflater, R.layout.activity_main_ptz_bk, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already inflated view tree instead of inflating. The view must be the root of an
   * activity_main_ptz_bk layout for the result to be this type.
   */
  public static ActivityMainPtzBkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainPtzBkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding resolves the binding for this layout id, and the cast narrows the result to
    // this type.
    return (ActivityMainPtzBkBinding)bind(bindingComponent, view, R.layout.activity_main_ptz_bk);
  }
}
