/*
 * Wraps a view tree inflated from view_item_preset, holding final references to its LinearLayout
 * root and the same eight child ids bound for view_item_mgroup. The inflate overloads create the
 * tree and pass its root to bind. bind looks up the children in field order and constructs the
 * binding only when all are present, so callers never get a binding with a null child. The first
 * id it cannot find is named in a NullPointerException.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class ViewItemPresetBinding implements ViewBinding {
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout camerainfo;

    @NonNull
    public final LinearLayout cameralay;

    @NonNull
    public final TextView cameraname;

    @NonNull
    public final TextView camerano;

    @NonNull
    public final ImageView choiceimg;

    @NonNull
    public final ImageView closeimg;

    @NonNull
    public final ImageView editimg;

    @NonNull
    public final View lastline1;

    public ViewItemPresetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout camerainfo,
            @NonNull LinearLayout cameralay, @NonNull TextView cameraname,
            @NonNull TextView camerano, @NonNull ImageView choiceimg, @NonNull ImageView closeimg,
            @NonNull ImageView editimg, @NonNull View lastline1) {
        this.rootView = rootView;
        this.camerainfo = camerainfo;
        this.cameralay = cameralay;
        this.cameraname = cameraname;
        this.camerano = camerano;
        this.choiceimg = choiceimg;
        this.closeimg = closeimg;
        this.editimg = editimg;
        this.lastline1 = lastline1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemPresetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the new root is left detached and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemPresetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root because attaching is forced off here; when attachToParent is
        // true the root is added by hand below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_item_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemPresetBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so the throw after it can use the id of the failed
        // lookup.
        int id;
        missingId: {
            id = R.id.camerainfo;
            // The search covers the views under rootView, not rootView itself, and a null result
            // means this layout lacks the id.
            LinearLayout camerainfo = ViewBindings.findChildViewById(rootView, id);
            if (camerainfo == null) {
                break missingId;
            }

            id = R.id.cameralay;
            LinearLayout cameralay = ViewBindings.findChildViewById(rootView, id);
            if (cameralay == null) {
                break missingId;
            }

            id = R.id.cameraname;
            TextView cameraname = ViewBindings.findChildViewById(rootView, id);
            if (cameraname == null) {
                break missingId;
            }

            id = R.id.camerano;
            TextView camerano = ViewBindings.findChildViewById(rootView, id);
            if (camerano == null) {
                break missingId;
            }

            id = R.id.choiceimg;
            ImageView choiceimg = ViewBindings.findChildViewById(rootView, id);
            if (choiceimg == null) {
                break missingId;
            }

            id = R.id.closeimg;
            ImageView closeimg = ViewBindings.findChildViewById(rootView, id);
            if (closeimg == null) {
                break missingId;
            }

            id = R.id.editimg;
            ImageView editimg = ViewBindings.findChildViewById(rootView, id);
            if (editimg == null) {
                break missingId;
            }

            id = R.id.lastline_1;
            View lastline1 = ViewBindings.findChildViewById(rootView, id);
            if (lastline1 == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; a root that is not a LinearLayout makes
            // the cast throw ClassCastException.
            return new ViewItemPresetBinding((LinearLayout) rootView, camerainfo, cameralay,
                    cameraname, camerano, choiceimg, closeimg, editimg, lastline1);
        }
        // Example: if camerainfo exists but cameralay does not, id is R.id.cameralay and the
        // remaining six lookups are skipped. The message ends with the resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
