/*
 * Holds typed references to every identified view in the fragment_setting_hardware layout:
 * buttons, text views, linear layouts, SwitchButton toggles from com.suke.widget, one platform
 * ToggleButton, the RelativeLayout root, and a nested ViewSysFragTitleBinding for the included
 * title. No bindable variable is declared, so there is no getter or setter and the binding only
 * exposes views. The constructor receives every reference already resolved and stores each one in
 * its final field, after which none of them change. The shorter inflate and bind overloads each
 * supply the missing parent, attach flag or default component, then delegate to the longest form.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;
import com.suke.widget.SwitchButton;

public abstract class FragmentSettingHardwareBinding extends ViewDataBinding {
    @NonNull
    public final Button clear;
    @NonNull
    public final Button clearlogbt;
    @NonNull
    public final Button dataextbt;
    @NonNull
    public final Button dataimportbt;
    @NonNull
    public final Button debugset;
    @NonNull
    public final Button displayset;
    @NonNull
    public final Button fileset;
    @NonNull
    public final Button fnset;
    @NonNull
    public final TextView hardwareSound;
    /**
     * Not a view but the binding of the included title layout; the title's own views are reached
     * through it, and the subclass keeps its pending work in step with this binding.
     */
    @NonNull
    public final ViewSysFragTitleBinding hardwareTitle;
    @NonNull
    public final TextView heighten;
    @NonNull
    public final LinearLayout infolay;
    @NonNull
    public final Button inputset;
    @NonNull
    public final Button joycheck;
    @NonNull
    public final Button langavset;
    @NonNull
    public final Button langcnset;
    @NonNull
    public final Button langenset;
    @NonNull
    public final Button languageset;
    /**
     * Of type com.suke.widget.SwitchButton, unlike soundSwitch, which is a platform ToggleButton;
     * code written against one of these types does not accept the other.
     */
    @NonNull
    public final SwitchButton layoutsw;
    @NonNull
    public final LinearLayout layoutswlay;
    @NonNull
    public final TextView layouttv;
    @NonNull
    public final TextView localiptv;
    @NonNull
    public final SwitchButton logcatimg;
    @NonNull
    public final LinearLayout logcatlay;
    @NonNull
    public final TextView logcattv;
    @NonNull
    public final Button logextbt;
    @NonNull
    public final LinearLayout loglay;
    @NonNull
    public final SwitchButton logsaveimg;
    @NonNull
    public final TextView logsavetv;
    @NonNull
    public final TextView lower;
    @NonNull
    public final Button ndiset;
    @NonNull
    public final Button networkset;
    @NonNull
    public final SwitchButton onvifsimg;
    @NonNull
    public final TextView onvifstv;
    @NonNull
    public final SwitchButton otgsw;
    @NonNull
    public final TextView otgswtv;
    @NonNull
    public final TextView playerInfo;
    @NonNull
    public final SwitchButton ptspeedsw;
    @NonNull
    public final TextView ptspeedtv;
    @NonNull
    public final Button reboot;
    /**
     * The layout's root view; the subclass fills it from slot 0 of the mapped array and clears its
     * tag after mapping.
     */
    @NonNull
    public final RelativeLayout rootlayout;
    @NonNull
    public final SwitchButton rtspcheckimg;
    @NonNull
    public final TextView rtspchecktv;
    @NonNull
    public final TextView scVal;
    @NonNull
    public final LinearLayout setlay0;
    @NonNull
    public final LinearLayout setlay01;
    @NonNull
    public final LinearLayout setlay02;
    @NonNull
    public final LinearLayout setlay03;
    @NonNull
    public final ToggleButton soundSwitch;
    @NonNull
    public final Button soundset;
    @NonNull
    public final LinearLayout speedswlay;
    @NonNull
    public final LinearLayout switchlay;
    @NonNull
    public final Button timeset;
    @NonNull
    public final SwitchButton zoomspeedsw;
    @NonNull
    public final TextView zoomspeedtv;

    /**
     * Parameters follow alphabetical field order, not the order the views appear in the layout.
     * The subclass must pass each mapped view in exactly this position: many neighbouring
     * parameters share a type, so a swap would still compile but bind the wrong view.
     */
    public FragmentSettingHardwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button clear, Button clearlogbt, Button dataextbt, Button dataimportbt,
        Button debugset, Button displayset, Button fileset, Button fnset,
        TextView hardwareSound, ViewSysFragTitleBinding hardwareTitle, TextView heighten,
        LinearLayout infolay, Button inputset, Button joycheck, Button langavset,
        Button langcnset, Button langenset, Button languageset, SwitchButton layoutsw,
        LinearLayout layoutswlay, TextView layouttv, TextView localiptv,
        SwitchButton logcatimg, LinearLayout logcatlay, TextView logcattv, Button logextbt,
        LinearLayout loglay, SwitchButton logsaveimg, TextView logsavetv, TextView lower,
        Button ndiset, Button networkset, SwitchButton onvifsimg, TextView onvifstv,
        SwitchButton otgsw, TextView otgswtv, TextView playerInfo, SwitchButton ptspeedsw,
        TextView ptspeedtv, Button reboot, RelativeLayout rootlayout,
        SwitchButton rtspcheckimg, TextView rtspchecktv, TextView scVal,
        LinearLayout setlay0, LinearLayout setlay01, LinearLayout setlay02,
        LinearLayout setlay03, ToggleButton soundSwitch, Button soundset,
        LinearLayout speedswlay, LinearLayout switchlay, Button timeset,
        SwitchButton zoomspeedsw, TextView zoomspeedtv) {
        // _localFieldCount tells the base class how many observable locals to track; the subclass
        // passes 1, for the included title binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.clearlogbt = clearlogbt;
        this.dataextbt = dataextbt;
        this.dataimportbt = dataimportbt;
        this.debugset = debugset;
        this.displayset = displayset;
        this.fileset = fileset;
        this.fnset = fnset;
        this.hardwareSound = hardwareSound;
        this.hardwareTitle = hardwareTitle;
        this.heighten = heighten;
        this.infolay = infolay;
        this.inputset = inputset;
        this.joycheck = joycheck;
        this.langavset = langavset;
        this.langcnset = langcnset;
        this.langenset = langenset;
        this.languageset = languageset;
        this.layoutsw = layoutsw;
        this.layoutswlay = layoutswlay;
        this.layouttv = layouttv;
        this.localiptv = localiptv;
        this.logcatimg = logcatimg;
        this.logcatlay = logcatlay;
        this.logcattv = logcattv;
        this.logextbt = logextbt;
        this.loglay = loglay;
        this.logsaveimg = logsaveimg;
        this.logsavetv = logsavetv;
        this.lower = lower;
        this.ndiset = ndiset;
        this.networkset = networkset;
        this.onvifsimg = onvifsimg;
        this.onvifstv = onvifstv;
        this.otgsw = otgsw;
        this.otgswtv = otgswtv;
        this.playerInfo = playerInfo;
        this.ptspeedsw = ptspeedsw;
        this.ptspeedtv = ptspeedtv;
        this.reboot = reboot;
        this.rootlayout = rootlayout;
        this.rtspcheckimg = rtspcheckimg;
        this.rtspchecktv = rtspchecktv;
        this.scVal = scVal;
        this.setlay0 = setlay0;
        this.setlay01 = setlay01;
        this.setlay02 = setlay02;
        this.setlay03 = setlay03;
        this.soundSwitch = soundSwitch;
        this.soundset = soundset;
        this.speedswlay = speedswlay;
        this.switchlay = switchlay;
        this.timeset = timeset;
        this.zoomspeedsw = zoomspeedsw;
        this.zoomspeedtv = zoomspeedtv;
    }

    @NonNull
    public static FragmentSettingHardwareBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form: resolves the default component, then goes through the deprecated overload
        // to the four-argument one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingHardwareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToParent false yields a root view that is in no hierarchy yet;
        // the caller must add it itself.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentSettingHardwareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Use this form when the root should take its layout parameters from parent; with
        // attachToParent true, the inflated root is also added to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingHardwareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Every inflate path ends here, with fragment_setting_hardware as the layout id.
        return ViewDataBinding.<FragmentSettingHardwareBinding>inflateInternal(inflater, R.layout.fragment_setting_hardware, parent, attachToParent, component);
    }

    public static FragmentSettingHardwareBinding bind(@NonNull View view) {
        // For a view inflated elsewhere; that view must be the root of fragment_setting_hardware.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingHardwareBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only if the view came from this layout id.
        return (FragmentSettingHardwareBinding)bind(component, view, R.layout.fragment_setting_hardware);
    }
}
