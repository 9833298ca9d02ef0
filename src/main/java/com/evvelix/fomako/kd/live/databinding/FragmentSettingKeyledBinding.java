/*
 * Declares the typed holder for fragment_setting_keyled. Its views are radio groups and radio
 * buttons, two seek bars with text views, three SwitchButton toggles from com.suke.widget, a
 * LinearLayout and a Button. Every field is final and set once by the constructor from views that
 * a subclass pulls out of the inflated tree. The inflate and bind statics pass the layout id to
 * ViewDataBinding, which builds the concrete binding and returns it cast to this type. There is no
 * nested binding here.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;
import com.suke.widget.SwitchButton;

public abstract class FragmentSettingKeyledBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar ekseekBar;

  @NonNull
  public final TextView ekseekVel;

  @NonNull
  public final RadioButton keyBlue;

  @NonNull
  public final RadioButton keyGreen;

  @NonNull
  public final RadioGroup keyRadioGroup;

  @NonNull
  public final RadioButton keyRed;

  @NonNull
  public final RadioButton keyWhite;

  @NonNull
  public final RadioButton ledBlack;

  @NonNull
  public final RadioButton ledBlue;

  @NonNull
  public final RadioButton ledGreen;

  @NonNull
  public final RadioGroup ledRadioGroup;

  @NonNull
  public final RadioButton ledRed;

  @NonNull
  public final RadioButton ledWhite;

  @NonNull
  public final SeekBar ledseekBar;

  @NonNull
  public final TextView ledseekVel;

  /**
   * Typed as the third-party SwitchButton; the layout must declare that exact class, or the
   * subclass's cast fails.
   */
  @NonNull
  public final SwitchButton mirrorXSw;

  @NonNull
  public final TextView mirrortv;

  @NonNull
  public final SwitchButton ptspeedsw;

  @NonNull
  public final TextView ptspeedtv;

  @NonNull
  public final RadioButton radioM1;

  @NonNull
  public final RadioButton radioM2;

  @NonNull
  public final RadioButton radioM3;

  @NonNull
  public final Button savebt;

  @NonNull
  public final RadioGroup speedRadioGroup;

  @NonNull
  public final LinearLayout speedswlay;

  @NonNull
  public final SwitchButton zoomspeedsw;

  @NonNull
  public final TextView zoomspeedtv;

  /**
   * Takes twenty-seven views in a fixed order that subclasses must follow. Types are checked only
   * by the caller's casts, so swapping two RadioButton arguments still compiles and wires the
   * wrong fields.
   */
  public FragmentSettingKeyledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar ekseekBar, TextView ekseekVel, RadioButton keyBlue, RadioButton keyGreen,
      RadioGroup keyRadioGroup, RadioButton keyRed, RadioButton keyWhite, RadioButton ledBlack,
      RadioButton ledBlue, RadioButton ledGreen, RadioGroup ledRadioGroup, RadioButton ledRed,
      RadioButton ledWhite, SeekBar ledseekBar, TextView ledseekVel, SwitchButton mirrorXSw,
      TextView mirrortv, SwitchButton ptspeedsw, TextView ptspeedtv, RadioButton radioM1,
      RadioButton radioM2, RadioButton radioM3, Button savebt, RadioGroup speedRadioGroup,
      LinearLayout speedswlay, SwitchButton zoomspeedsw, TextView zoomspeedtv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ekseekBar = ekseekBar;
    this.ekseekVel = ekseekVel;
    this.keyBlue = keyBlue;
    this.keyGreen = keyGreen;
    this.keyRadioGroup = keyRadioGroup;
    this.keyRed = keyRed;
    this.keyWhite = keyWhite;
    this.ledBlack = ledBlack;
    this.ledBlue = ledBlue;
    this.ledGreen = ledGreen;
    this.ledRadioGroup = ledRadioGroup;
    this.ledRed = ledRed;
    this.ledWhite = ledWhite;
    this.ledseekBar = ledseekBar;
    this.ledseekVel = ledseekVel;
    this.mirrorXSw = mirrorXSw;
    this.mirrortv = mirrortv;
    this.ptspeedsw = ptspeedsw;
    this.ptspeedtv = ptspeedtv;
    this.radioM1 = radioM1;
    this.radioM2 = radioM2;
    this.radioM3 = radioM3;
    this.savebt = savebt;
    this.speedRadioGroup = speedRadioGroup;
    this.speedswlay = speedswlay;
    this.zoomspeedsw = zoomspeedsw;
    this.zoomspeedtv = zoomspeedtv;
  }

  /**
   * Inflates with the default component from DataBindingUtil; the parent supplies layout
   * parameters even when attachToParent is false.
   */
  @NonNull
  public static FragmentSettingKeyledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component as an Object; the other parent-aware inflate
   * delegates here.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingKeyledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingKeyledBinding>inflateInternal(inflater, R.layout.fragment_setting_keyled, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so root layout_ attributes are ignored until the view is added to a
   * container.
   */
  @NonNull
  public static FragmentSettingKeyledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the returned root stands alone.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingKeyledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingKeyledBinding>inflateInternal(inflater, R.layout.fragment_setting_keyled, null, false, component);
  }

  /**
   * Binds an already inflated view, using the default component.
   */
  public static FragmentSettingKeyledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of fragment_setting_keyled.
   */
  @Deprecated
  public static FragmentSettingKeyledBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingKeyledBinding)bind(component, view, R.layout.fragment_setting_keyled);
  }
}
