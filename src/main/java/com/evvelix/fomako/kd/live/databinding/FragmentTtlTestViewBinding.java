/*
 * Holds the typed view references for layout fragment_ttl_test_view: two Buttons, two TextViews,
 * and the nested binding of an included title layout, all final and non-null. The constructor
 * stores each argument as given. The static bind and inflate methods fill in DataBindingUtil's
 * default component and forward to deprecated overloads that take it explicitly. Those overloads
 * call ViewDataBinding's bind or inflateInternal with R.layout.fragment_ttl_test_view and cast the
 * result to this type.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelix.fomako.kd.live.R;

public abstract class FragmentTtlTestViewBinding extends ViewDataBinding {
    @NonNull
    public final Button cleartv;
    @NonNull
    public final TextView input;
    @NonNull
    public final Button sendbt;
    /**
     * Holds a ViewSysFragTitleBinding rather than a view, so the title's own views are reached
     * through it. Because the field is non-null, the included layout must be present.
     */
    @NonNull
    public final ViewSysFragTitleBinding systemUpdateTitle;
    @NonNull
    public final TextView titltv;

    /**
     * The arguments are stored in this order. A caller that swaps input and titltv, which are both
     * TextViews, still compiles but binds the wrong views.
     */
    public FragmentTtlTestViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cleartv,
                                         TextView input, Button sendbt, ViewSysFragTitleBinding systemUpdateTitle,
                                         TextView titltv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleartv = cleartv;
        this.input = input;
        this.sendbt = sendbt;
        this.systemUpdateTitle = systemUpdateTitle;
        this.titltv = titltv;
    }

    public static FragmentTtlTestViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTtlTestViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTtlTestViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTtlTestViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTtlTestViewBinding)bind(component, view, R.layout.fragment_ttl_test_view);
    }

    @Deprecated
    @NonNull
    public static FragmentTtlTestViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return (FragmentTtlTestViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ttl_test_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTtlTestViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTtlTestViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ttl_test_view, null, false, component);
    }

}
