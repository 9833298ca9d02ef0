/*
 * Holds the typed view references for layout fragment_tab_osd: seven non-null Button fields,
 * assigned once by the constructor, plus static bind and inflate factories. The short factories
 * add DataBindingUtil's default component and forward to deprecated overloads that take a
 * component explicitly. Those overloads call ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_tab_osd and cast the result to this type.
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

public abstract class FragmentTabOsdBinding extends ViewDataBinding {
    @NonNull
    public final Button menuoff;
    @NonNull
    public final Button menuon;
    @NonNull
    public final Button osdback;
    @NonNull
    public final Button osdenter;
    @NonNull
    public final Button tallybt;
    @NonNull
    public final Button trackbt;
    @NonNull
    public final Button webgui;

    /**
     * The buttons arrive in alphabetical field-name order, from menuoff to webgui.
     * FragmentTabOsdBindingImpl picks its array slots to fit this order, so a change here means
     * changing those indices too.
     */
    public FragmentTabOsdBinding(Object _bindingComponent, View _root, int _localFieldCount, Button menuoff,
                                    Button menuon, Button osdback, Button osdenter, Button tallybt, Button trackbt,
                                    Button webgui) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuoff = menuoff;
        this.menuon = menuon;
        this.osdback = osdback;
        this.osdenter = osdenter;
        this.tallybt = tallybt;
        this.trackbt = trackbt;
        this.webgui = webgui;
    }

    public static FragmentTabOsdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabOsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabOsdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, leaving the caller to add the returned
        // root to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabOsdBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTabOsdBinding)bind(component, view, R.layout.fragment_tab_osd);
    }

    @Deprecated
    @NonNull
    public static FragmentTabOsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        return (FragmentTabOsdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_osd, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTabOsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout id and cast as the overload above, with root fixed to null and attachToRoot
        // to false.
        return (FragmentTabOsdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_osd, null, false, component);
    }

}
