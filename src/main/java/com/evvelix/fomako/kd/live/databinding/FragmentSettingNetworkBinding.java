/*
 * Holds typed, final references to each view with an id in R.layout.fragment_setting_network, plus
 * the binding of the included title layout, all set once in the constructor. Instances come from
 * the static inflate and bind methods, which end in ViewDataBinding.inflateInternal or bind with
 * that layout id; the concrete subclass resolves the views and passes them up. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;
import com.suke.widget.SwitchButton;

public abstract class FragmentSettingNetworkBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton dhcp;

  @NonNull
  public final View divideLine;

  @NonNull
  public final EditText etDns1;

  @NonNull
  public final EditText etDns2;

  @NonNull
  public final EditText etGateway;

  @NonNull
  public final EditText etIpAddress;

  @NonNull
  public final EditText etNetMask;

  @NonNull
  public final SwitchButton ethswimg;

  /**
   * A nested binding, not a view; its views sit inside this layout but it keeps its own binding
   * state, so callers reach those views through it.
   */
  @NonNull
  public final ViewSysFragTitleBinding netTitle;

  @NonNull
  public final Button networkAdvanced;

  @NonNull
  public final RelativeLayout networkContent;

  @NonNull
  public final RadioGroup networkRadioGroup;

  @NonNull
  public final Button networkSave;

  @NonNull
  public final RadioButton platformNet;

  @NonNull
  public final RadioButton staticIp;

  @NonNull
  public final TextView tvDns1;

  @NonNull
  public final TextView tvDns2;

  @NonNull
  public final TextView tvGateway;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvNetMask;

  /**
   * Parameters run in alphabetical field order, not layout order, so dhcp comes first although it
   * sits in binding slot 4; no lookup or null check happens here.
   */
  public FragmentSettingNetworkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton dhcp, View divideLine, EditText etDns1, EditText etDns2,
      EditText etGateway, EditText etIpAddress, EditText etNetMask, SwitchButton ethswimg,
      ViewSysFragTitleBinding netTitle, Button networkAdvanced, RelativeLayout networkContent,
      RadioGroup networkRadioGroup, Button networkSave, RadioButton platformNet,
      RadioButton staticIp, TextView tvDns1, TextView tvDns2, TextView tvGateway,
      TextView tvIpAddress, TextView tvNetMask) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
    // the included title.
    super(_bindingComponent, _root, _localFieldCount);
    this.dhcp = dhcp;
    this.divideLine = divideLine;
    this.etDns1 = etDns1;
    this.etDns2 = etDns2;
    this.etGateway = etGateway;
    this.etIpAddress = etIpAddress;
    this.etNetMask = etNetMask;
    this.ethswimg = ethswimg;
    this.netTitle = netTitle;
    this.networkAdvanced = networkAdvanced;
    this.networkContent = networkContent;
    this.networkRadioGroup = networkRadioGroup;
    this.networkSave = networkSave;
    this.platformNet = platformNet;
    this.staticIp = staticIp;
    this.tvDns1 = tvDns1;
    this.tvDns2 = tvDns2;
    this.tvGateway = tvGateway;
    this.tvIpAddress = tvIpAddress;
    this.tvNetMask = tvNetMask;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is detached and gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentSettingNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingNetworkBinding>inflateInternal(inflater, R.layout.fragment_setting_network, null, false, component);
  }

  /**
   * Passing root lets the root view take that parent's layout params; attachToRoot alone decides
   * whether it is also added to the parent.
   */
  @NonNull
  public static FragmentSettingNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingNetworkBinding>inflateInternal(inflater, R.layout.fragment_setting_network, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated fragment_setting_network layout, since that layout id
   * drives the lookup.
   */
  public static FragmentSettingNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast to this type.
    return (FragmentSettingNetworkBinding)bind(component, view, R.layout.fragment_setting_network);
  }
}
