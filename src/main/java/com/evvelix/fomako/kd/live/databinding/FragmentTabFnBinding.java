/*
 * Gives typed access to the fragment_tab_fn layout's radio groups, radio buttons and title text.
 * The binding is created by inflating that layout or by attaching to an existing view inflated
 * from it. The concrete subclass finds each view and passes it into the constructor, and every
 * static factory ends in ViewDataBinding with the fragment_tab_fn layout id. The five RadioGroup
 * fields and the eleven RadioButton fields are separate references; which button sits in which
 * group is defined by the layout, not here.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

/**
 * Holds view references only; callers obtain instances through the static inflate and bind
 * methods.
 */
public abstract class FragmentTabFnBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton close;

  @NonNull
  public final RadioButton full;

  @NonNull
  public final RadioButton half;

  @NonNull
  public final RadioButton lineOff;

  @NonNull
  public final RadioButton lineOn;

  @NonNull
  public final RadioGroup radioGroupLine;

  @NonNull
  public final RadioGroup radioGroupLocal;

  @NonNull
  public final RadioGroup radioGroupSelect;

  @NonNull
  public final RadioGroup radioGroupTrack;

  @NonNull
  public final RadioGroup radioGroupType;

  @NonNull
  public final RadioButton reltime;

  @NonNull
  public final RadioButton selectOff;

  @NonNull
  public final RadioButton selectOn;

  @NonNull
  public final TextView titletv;

  @NonNull
  public final RadioButton trackOff;

  @NonNull
  public final RadioButton trackOn;

  @NonNull
  public final RadioButton zoon;

  /**
   * The 17 views arrive in field-name order, not layout order. RadioButton and RadioGroup
   * parameters are interleaved, so putting a view in the wrong position among others of the same
   * type compiles but wires the wrong view.
   */
  public FragmentTabFnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton close, RadioButton full, RadioButton half, RadioButton lineOff,
      RadioButton lineOn, RadioGroup radioGroupLine, RadioGroup radioGroupLocal,
      RadioGroup radioGroupSelect, RadioGroup radioGroupTrack, RadioGroup radioGroupType,
      RadioButton reltime, RadioButton selectOff, RadioButton selectOn, TextView titletv,
      RadioButton trackOff, RadioButton trackOn, RadioButton zoon) {
    // The base constructor has to run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.full = full;
    this.half = half;
    this.lineOff = lineOff;
    this.lineOn = lineOn;
    this.radioGroupLine = radioGroupLine;
    this.radioGroupLocal = radioGroupLocal;
    this.radioGroupSelect = radioGroupSelect;
    this.radioGroupTrack = radioGroupTrack;
    this.radioGroupType = radioGroupType;
    this.reltime = reltime;
    this.selectOff = selectOff;
    this.selectOn = selectOn;
    this.titletv = titletv;
    this.trackOff = trackOff;
    this.trackOn = trackOn;
    this.zoon = zoon;
  }

  @NonNull
  public static FragmentTabFnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabFnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent and without attaching, so the root's layout parameters wait until
    // the caller adds the view somewhere.
    return (FragmentTabFnBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_tab_fn, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentTabFnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabFnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // A non-null root provides layout parameters; attachToRoot true also adds the result to it.
    return (FragmentTabFnBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_tab_fn, root, attachToRoot, _bindingComponent);
  }

  public static FragmentTabFnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabFnBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes view was inflated from fragment_tab_fn.
    return (FragmentTabFnBinding)bind(_bindingComponent, view, R.layout.fragment_tab_fn);
  }
}
