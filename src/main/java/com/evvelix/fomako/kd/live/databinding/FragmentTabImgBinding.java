/*
 * Holds the typed view references for layout fragment_tab_img: eight non-null Button fields, each
 * set once by the constructor, plus static bind and inflate factories. Each short overload
 * supplies DataBindingUtil's default component and forwards to a deprecated overload that takes
 * the component explicitly. That overload calls ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_tab_img and casts the result to this type. The cast result is therefore the
 * subclass whose constructor assigns all eight buttons.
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

public abstract class FragmentTabImgBinding extends ViewDataBinding {
    @NonNull
    public final Button BacklightOFF;
    @NonNull
    public final Button BacklightON;
    @NonNull
    public final Button brightadd;
    @NonNull
    public final Button brightcut;
    @NonNull
    public final Button contrastadd;
    @NonNull
    public final Button contrastcut;
    @NonNull
    public final Button sharpnessadd;
    @NonNull
    public final Button sharpnesscut;

    /**
     * The buttons must arrive in exactly this order. FragmentTabImgBindingImpl chooses its array
     * slots to match this order, so adding or moving a parameter means changing those slot indices
     * too.
     */
    public FragmentTabImgBinding(Object _bindingComponent, View _root, int _localFieldCount, Button BacklightOFF,
                                    Button BacklightON, Button brightadd, Button brightcut, Button contrastadd, Button contrastcut,
                                    Button sharpnessadd, Button sharpnesscut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.BacklightOFF = BacklightOFF;
        this.BacklightON = BacklightON;
        this.brightadd = brightadd;
        this.brightcut = brightcut;
        this.contrastadd = contrastadd;
        this.contrastcut = contrastcut;
        this.sharpnessadd = sharpnessadd;
        this.sharpnesscut = sharpnesscut;
    }

    public static FragmentTabImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabImgBinding bind(@NonNull View view, @Nullable Object component) {
        // bind finds the binding class by the layout id given here, so the cast relies on
        // R.layout.fragment_tab_img resolving to this type.
        return (FragmentTabImgBinding)bind(component, view, R.layout.fragment_tab_img);
    }

    @Deprecated
    @NonNull
    public static FragmentTabImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        return (FragmentTabImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_img, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTabImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTabImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_img, null, false, component);
    }

}
