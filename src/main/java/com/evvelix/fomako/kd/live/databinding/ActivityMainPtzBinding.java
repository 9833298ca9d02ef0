/*
 * Declares typed references for every view with an id in activity_main_ptz, plus one bindable
 * variable that carries a MainPTZActivity into the layout. setUi is abstract, so a concrete
 * subclass must store the activity, and this class only reads it back through getUi. All static
 * factories pass R.layout.activity_main_ptz to the library, either to inflate a new tree or to
 * bind one that already exists. The constructor takes every view once and keeps it in a final
 * field.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.MainPTZActivity;

/**
 * Abstract because setUi has no body here, so only a subclass can be instantiated.
 */
public abstract class ActivityMainPtzBinding extends ViewDataBinding {
  @NonNull
  public final TextView backtv;

  @NonNull
  public final LinearLayout barbtlay;

  /**
   * barbtline is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View barbtline;

  @NonNull
  public final TextView barpagetv;

  @NonNull
  public final Button button;

  /**
   * A PullToRefreshListView from the pull-to-refresh library rather than a framework list, so its
   * refresh calls come from that library.
   */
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
  public final LinearLayout morelayout;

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

  /**
   * textureView and the four winmin TextureViews each draw into a SurfaceTexture that exists only
   * while the view is attached and hardware accelerated. Code rendering into them has to wait
   * until the surface is available.
   */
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

  /**
   * winmin1 to winmin4 repeat one pattern of four views that share a digit: a TextureView, a
   * RelativeLayout and two TextViews. Code that handles one slot uses the four fields with the
   * same digit.
   */
  @NonNull
  public final TextureView winmin1;

  @NonNull
  public final TextView winmin1centv;

  @NonNull
  public final RelativeLayout winmin1lay;

  @NonNull
  public final TextView winmin1tv;

  @NonNull
  public final TextureView winmin2;

  @NonNull
  public final TextView winmin2centv;

  @NonNull
  public final RelativeLayout winmin2lay;

  @NonNull
  public final TextView winmin2tv;

  @NonNull
  public final TextureView winmin3;

  @NonNull
  public final TextView winmin3centv;

  @NonNull
  public final RelativeLayout winmin3lay;

  @NonNull
  public final TextView winmin3tv;

  @NonNull
  public final TextureView winmin4;

  @NonNull
  public final TextView winmin4centv;

  @NonNull
  public final RelativeLayout winmin4lay;

  @NonNull
  public final TextView winmin4tv;

  @NonNull
  public final RelativeLayout wrootlay;

  @Bindable
  protected MainPTZActivity mUi;

  /**
   * Takes the library's three arguments, then 72 views in a fixed order. Many neighbouring
   * parameters share a type, so a swapped caller would still compile and put views in the wrong
   * fields.
   */
  public ActivityMainPtzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backtv, LinearLayout barbtlay, View barbtline, TextView barpagetv, Button button,
      PullToRefreshListView cameralistlay, ImageView closeimg, TextView expmd, TextView f1tv,
      TextView f2tv, TextView focusmd, LinearLayout fullLayout, ImageView fullimg,
      TextView gpnametv, Button ipbt, TextView isgtv, TextView listtitle, ImageView menubt,
      LinearLayout menulayout, LinearLayout morelayout, TextView nexttv, TextView numfuntv,
      LinearLayout playLayout, ImageView playimg, TextView playinfo, TextView playmodel,
      FrameLayout ptzfragment, TextView rbgtv, LinearLayout resolutionLayout,
      ImageView resolutionimg, LinearLayout setLayout, ImageView setbt, ImageView setimg,
      LinearLayout statelay, LinearLayout stopLayout, ImageView stopimg, TextView tabAItv,
      TextView tabBar, TextView tabCamera, TextView tabColortv, TextView tabFNtv, TextView tabGroup,
      TextView tabImagetv, TextView tabOSDtv, TextView tabPreset, TextView tabTour,
      LinearLayout tabactionlay, LinearLayout tabcamlay, LinearLayout takeLayout, ImageView takeimg,
      TextureView textureView, TextView titletv, TextView wdmd, LinearLayout webLayout,
      ImageView webimg, TextureView winmin1, TextView winmin1centv, RelativeLayout winmin1lay,
      TextView winmin1tv, TextureView winmin2, TextView winmin2centv, RelativeLayout winmin2lay,
      TextView winmin2tv, TextureView winmin3, TextView winmin3centv, RelativeLayout winmin3lay,
      TextView winmin3tv, TextureView winmin4, TextView winmin4centv, RelativeLayout winmin4lay,
      TextView winmin4tv, RelativeLayout wrootlay) {
    // super must run first; it records the root and the number of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once to a final field, so a binding never points to a different view
    // later.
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
    this.morelayout = morelayout;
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
    this.winmin1 = winmin1;
    this.winmin1centv = winmin1centv;
    this.winmin1lay = winmin1lay;
    this.winmin1tv = winmin1tv;
    this.winmin2 = winmin2;
    this.winmin2centv = winmin2centv;
    this.winmin2lay = winmin2lay;
    this.winmin2tv = winmin2tv;
    this.winmin3 = winmin3;
    this.winmin3centv = winmin3centv;
    this.winmin3lay = winmin3lay;
    this.winmin3tv = winmin3tv;
    this.winmin4 = winmin4;
    this.winmin4centv = winmin4centv;
    this.winmin4lay = winmin4lay;
    this.winmin4tv = winmin4tv;
    this.wrootlay = wrootlay;
  }

  @Nullable
  public MainPTZActivity getUi() {
    // Returns null until setUi has stored an activity, or after setUi is given null.
    return mUi;
  }

  /**
   * getUi returns mUi, so an implementation that does not assign mUi leaves getUi returning null.
   * The parameter is nullable, so passing null is allowed.
   */
  public abstract void setUi(@Nullable MainPTZActivity ui);

  @NonNull
  public static ActivityMainPtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainPtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new tree. With true, root
    // must be non-null because the tree is added to it.
    return ViewDataBinding.<ActivityMainPtzBinding>inflateInternal(inflater, R.layout.activity_main_ptz, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainPtzBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied until the view is
    // added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainPtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent, but with an explicit component.
    return ViewDataBinding.<ActivityMainPtzBinding>inflateInternal(inflater, R.layout.activity_main_ptz, null, false, component);
  }

  public static ActivityMainPtzBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_main_ptz; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainPtzBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for the given layout id, and the cast holds for that layout.
    return (ActivityMainPtzBinding)bind(component, view, R.layout.activity_main_ptz);
  }
}
