/*
 * Abstract data-binding class for the device search result item layout: it holds seven typed view
 * references and four bindable variables (bean, ic, P, savedList). Getters return the stored
 * fields directly, while setters are abstract so a concrete subclass can record dirty bits and
 * request a rebind. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with the item layout id, using DataBindingUtil's default component when none is passed.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.DeviceSearchResultItem;
import com.evvelix.fomako.kd.live.interfaces.ItemClick;

import java.util.ArrayList;

public abstract class ItemDeviceSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView added;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView ip;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView protype;

  /**
   * Read at click time together with mP and passed to mIc in the concrete class.
   */
  @Bindable
  protected DeviceSearchResultItem mBean;

  @Bindable
  protected ItemClick mIc;

  /**
   * Boxed Integer, so it can be null; it is handed to the click handler unchanged.
   */
  @Bindable
  protected Integer mP;

  /**
   * Raw ArrayList with no element type, so anything stored in it is unchecked.
   */
  @Bindable
  protected ArrayList mSavedList;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the item
   * implementation passes 0.
   */
  public ItemDeviceSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView added, CheckBox checkBox, TextView id, TextView ip, LinearLayout itemLayout,
      TextView name, TextView protype) {
    super(_bindingComponent, _root, _localFieldCount);
    this.added = added;
    this.checkBox = checkBox;
    this.id = id;
    this.ip = ip;
    this.itemLayout = itemLayout;
    this.name = name;
    this.protype = protype;
  }

  public abstract void setBean(@Nullable DeviceSearchResultItem bean);

  @Nullable
  public DeviceSearchResultItem getBean() {
    return mBean;
  }

  public abstract void setIc(@Nullable ItemClick ic);

  @Nullable
  public ItemClick getIc() {
    return mIc;
  }

  public abstract void setP(@Nullable Integer P);

  @Nullable
  public Integer getP() {
    return mP;
  }

  public abstract void setSavedList(@Nullable ArrayList savedList);

  @Nullable
  public ArrayList getSavedList() {
    return mSavedList;
  }

  @NonNull
  public static ItemDeviceSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the view comes back detached, and no parent layout params are
    // generated for its root.
    return ViewDataBinding.<ItemDeviceSearchResultBinding>inflateInternal(inflater, R.layout.item_device_search_result, null, false, component);
  }

  @NonNull
  public static ItemDeviceSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null for the view to be attached.
    return ViewDataBinding.<ItemDeviceSearchResultBinding>inflateInternal(inflater, R.layout.item_device_search_result, root, attachToRoot, component);
  }

  public static ItemDeviceSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_device_search_result.
    return (ItemDeviceSearchResultBinding)bind(component, view, R.layout.item_device_search_result);
  }
}
