/*
 * Holds the typed view references for layout fragment_tab_keybt: thirty non-null Button fields,
 * assigned once by the constructor, plus static bind and inflate factories. The short factories
 * fill in DataBindingUtil's default component and forward to deprecated overloads that take a
 * component explicitly. Those overloads call ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_tab_keybt and cast the result to this type. FragmentTabKeybtBindingImpl
 * supplies the actual buttons, so its argument order must match this constructor.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public abstract class FragmentTabKeybtBinding extends ViewDataBinding {
    /**
     * All thirty fields are final and assigned only in the constructor, so each needs a matching
     * view in the layout and cannot be replaced later.
     */
    @NonNull
    public final Button aebt;
    @NonNull
    public final Button afocusbt;
    @NonNull
    public final Button autoex;
    @NonNull
    public final Button autofocus;
    @NonNull
    public final Button autowb;
    @NonNull
    public final Button awbbt;
    @NonNull
    public final Button blcbt;
    @NonNull
    public final Button callpreset;
    @NonNull
    public final Button delpreset;
    @NonNull
    public final Button downbt;
    @NonNull
    public final Button downleft;
    @NonNull
    public final Button downright;
    @NonNull
    public final Button focusadd;
    @NonNull
    public final Button focuscut;
    @NonNull
    public final Button focusstop;
    @NonNull
    public final Button gainblue;
    @NonNull
    public final Button gainbluecut;
    @NonNull
    public final Button gainred;
    @NonNull
    public final Button gainredcut;
    @NonNull
    public final Button home;
    @NonNull
    public final Button iriscut;
    @NonNull
    public final Button irisplus;
    @NonNull
    public final Button recordbt;
    @NonNull
    public final Button setpreset;
    @NonNull
    public final Button shuttercut;
    @NonNull
    public final Button shutterplus;
    @NonNull
    public final Button testbt;
    @NonNull
    public final Button upbt;
    @NonNull
    public final Button upleft;
    @NonNull
    public final Button upright;

    /**
     * The parameters run in alphabetical field-name order, from aebt to upright, not in layout
     * order. The subclass passes array slots to fit this list, so any change here needs the same
     * change to its slot indices.
     */
    public FragmentTabKeybtBinding(Object _bindingComponent, View _root, int _localFieldCount, Button aebt,
                                      Button afocusbt, Button autoex, Button autofocus, Button autowb, Button awbbt,
                                      Button blcbt, Button callpreset, Button delpreset, Button downbt, Button downleft,
                                      Button downright, Button focusadd, Button focuscut, Button focusstop,
                                      Button gainblue, Button gainbluecut, Button gainred, Button gainredcut, Button home,
                                      Button iriscut, Button irisplus, Button recordbt, Button setpreset,
                                      Button shuttercut, Button shutterplus, Button testbt, Button upbt, Button upleft,
                                      Button upright) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aebt = aebt;
        this.afocusbt = afocusbt;
        this.autoex = autoex;
        this.autofocus = autofocus;
        this.autowb = autowb;
        this.awbbt = awbbt;
        this.blcbt = blcbt;
        this.callpreset = callpreset;
        this.delpreset = delpreset;
        this.downbt = downbt;
        this.downleft = downleft;
        this.downright = downright;
        this.focusadd = focusadd;
        this.focuscut = focuscut;
        this.focusstop = focusstop;
        this.gainblue = gainblue;
        this.gainbluecut = gainbluecut;
        this.gainred = gainred;
        this.gainredcut = gainredcut;
        this.home = home;
        this.iriscut = iriscut;
        this.irisplus = irisplus;
        this.recordbt = recordbt;
        this.setpreset = setpreset;
        this.shuttercut = shuttercut;
        this.shutterplus = shutterplus;
        this.testbt = testbt;
        this.upbt = upbt;
        this.upleft = upleft;
        this.upright = upright;
    }

    /**
     * Wraps an already inflated view instead of inflating a new one, using the default component,
     * and returns the binding tied to that view.
     */
    public static FragmentTabKeybtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabKeybtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Keeps the default component and forwards, so the deprecated overload holds the only
        // inflateInternal call for the parent-and-attach case.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabKeybtBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabKeybtBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding class by the layout id R.layout.fragment_tab_keybt, and the
        // cast holds because that id resolves to this type.
        return (FragmentTabKeybtBinding)bind(component, view, R.layout.fragment_tab_keybt);
    }

    @Deprecated
    @NonNull
    public static FragmentTabKeybtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // component is passed through unchanged and is allowed to be null, as its annotation
        // states.
        return (FragmentTabKeybtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_keybt, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTabKeybtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTabKeybtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_keybt, null, false, component);
    }

}
