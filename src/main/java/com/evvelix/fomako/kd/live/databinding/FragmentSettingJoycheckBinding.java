/*
 * Gives typed access to the views of the fragment_setting_joycheck layout. These are platform
 * buttons, text views and linear layouts, two views from the app's view package
 * (JoystickDirectionView and ZoomGaugeView), and a nested ViewSysFragTitleBinding for an included
 * title. No bindable variable is declared, so the binding only exposes views. The constructor
 * stores every reference once in its final field. The inflate and bind overloads narrow to
 * ViewDataBinding.inflateInternal and the layout-id bind, supplying the default component when
 * none is passed.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.view.JoystickDirectionView;
import com.evvelix.fomako.kd.live.view.ZoomGaugeView;

public abstract class FragmentSettingJoycheckBinding extends ViewDataBinding {
    @NonNull
    public final Button agingbt;
    @NonNull
    public final Button checkjoycent;
    @NonNull
    public final Button checkjoyleft;
    @NonNull
    public final Button checkjoysave;
    @NonNull
    public final Button checkjoystart;
    @NonNull
    public final Button checknext;
    @NonNull
    public final LinearLayout checkviewlay;
    @NonNull
    public final Button cleartv;
    @NonNull
    public final Button debugbt;
    @NonNull
    public final TextView input;
    @NonNull
    public final JoystickDirectionView joystickView;
    @NonNull
    public final Button joytest;
    @NonNull
    public final TextView joytesttv;
    @NonNull
    public final Button starttv;
    /**
     * Binding of the included title layout rather than a view; the title's own views are reached
     * through it.
     */
    @NonNull
    public final ViewSysFragTitleBinding systemUpdateTitle;
    @NonNull
    public final TextView tips;
    @NonNull
    public final Button ttlbt;
    @NonNull
    public final LinearLayout tvlayout;
    @NonNull
    public final Button udpateMcu;
    @NonNull
    public final ZoomGaugeView zoomView;

    /**
     * Arguments follow alphabetical field order. Many adjacent parameters are Buttons, so a caller
     * that shifts one position still compiles but wires the wrong view.
     */
    public FragmentSettingJoycheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button agingbt, Button checkjoycent, Button checkjoyleft, Button checkjoysave,
        Button checkjoystart, Button checknext, LinearLayout checkviewlay,
        Button cleartv, Button debugbt, TextView input,
        JoystickDirectionView joystickView, Button joytest, TextView joytesttv,
        Button starttv, ViewSysFragTitleBinding systemUpdateTitle, TextView tips,
        Button ttlbt, LinearLayout tvlayout, Button udpateMcu,
        ZoomGaugeView zoomView) {
        // _localFieldCount is how many observable locals the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.agingbt = agingbt;
        this.checkjoycent = checkjoycent;
        this.checkjoyleft = checkjoyleft;
        this.checkjoysave = checkjoysave;
        this.checkjoystart = checkjoystart;
        this.checknext = checknext;
        this.checkviewlay = checkviewlay;
        this.cleartv = cleartv;
        this.debugbt = debugbt;
        this.input = input;
        this.joystickView = joystickView;
        this.joytest = joytest;
        this.joytesttv = joytesttv;
        this.starttv = starttv;
        this.systemUpdateTitle = systemUpdateTitle;
        this.tips = tips;
        this.ttlbt = ttlbt;
        this.tvlayout = tvlayout;
        this.udpateMcu = udpateMcu;
        this.zoomView = zoomView;
    }

    @NonNull
    public static FragmentSettingJoycheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingJoycheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with a false attach flag returns a detached root, which the caller must
        // add to a hierarchy itself.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentSettingJoycheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving a parent lets the root take that parent's layout parameters even when it is not
        // attached.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingJoycheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Every inflate overload ends here, with the fragment_setting_joycheck layout id.
        return ViewDataBinding.<FragmentSettingJoycheckBinding>inflateInternal(inflater, R.layout.fragment_setting_joycheck, parent, attachToParent, component);
    }

    public static FragmentSettingJoycheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingJoycheckBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of fragment_setting_joycheck for the cast to hold.
        return (FragmentSettingJoycheckBinding)bind(component, view, R.layout.fragment_setting_joycheck);
    }
}
