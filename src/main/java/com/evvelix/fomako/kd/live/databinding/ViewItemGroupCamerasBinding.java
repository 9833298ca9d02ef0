/*
 * Wraps a view tree inflated from view_item_group_cameras, keeping final typed references to its
 * LinearLayout root and thirteen child views. Both inflate methods build the tree and then hand
 * its root to bind, which can also be called directly on an existing tree. bind looks up every
 * child id in a fixed order and calls the constructor only once all are found, so no instance
 * exists with a missing view. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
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

public final class ViewItemGroupCamerasBinding implements ViewBinding {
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
    public final TextView grouptv;

    @NonNull
    public final LinearLayout iconlay;

    @NonNull
    public final View lastline1;

    @NonNull
    public final TextView numbertv;

    @NonNull
    public final TextView protv;

    @NonNull
    public final TextView timetv;

    public ViewItemGroupCamerasBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout camerainfo, @NonNull LinearLayout cameralay,
            @NonNull TextView cameraname, @NonNull TextView camerano, @NonNull ImageView choiceimg,
            @NonNull ImageView closeimg, @NonNull ImageView editimg, @NonNull TextView grouptv,
            @NonNull LinearLayout iconlay, @NonNull View lastline1, @NonNull TextView numbertv,
            @NonNull TextView protv, @NonNull TextView timetv) {
        this.rootView = rootView;
        this.camerainfo = camerainfo;
        this.cameralay = cameralay;
        this.cameraname = cameraname;
        this.camerano = camerano;
        this.choiceimg = choiceimg;
        this.closeimg = closeimg;
        this.editimg = editimg;
        this.grouptv = grouptv;
        this.iconlay = iconlay;
        this.lastline1 = lastline1;
        this.numbertv = numbertv;
        this.protv = protv;
        this.timetv = timetv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemGroupCamerasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemGroupCamerasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent is passed only so layout params
        // for it can be built, and the call then returns the inflated view itself, which is what
        // bind must receive.
        View root = inflater.inflate(R.layout.view_item_group_cameras, parent, false);
        // When attachToParent is true the parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemGroupCamerasBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.camerainfo;
            // findChildViewById searches the views below rootView, not rootView itself; null means
            // the layout in use has no view with this id.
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

            id = R.id.grouptv;
            TextView grouptv = ViewBindings.findChildViewById(rootView, id);
            if (grouptv == null) {
                break missingId;
            }

            id = R.id.iconlay;
            LinearLayout iconlay = ViewBindings.findChildViewById(rootView, id);
            if (iconlay == null) {
                break missingId;
            }

            id = R.id.lastline_1;
            View lastline1 = ViewBindings.findChildViewById(rootView, id);
            if (lastline1 == null) {
                break missingId;
            }

            id = R.id.numbertv;
            TextView numbertv = ViewBindings.findChildViewById(rootView, id);
            if (numbertv == null) {
                break missingId;
            }

            id = R.id.protv;
            TextView protv = ViewBindings.findChildViewById(rootView, id);
            if (protv == null) {
                break missingId;
            }

            id = R.id.timetv;
            TextView timetv = ViewBindings.findChildViewById(rootView, id);
            if (timetv == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast fails with
            // ClassCastException if the root passed in is not a LinearLayout.
            return new ViewItemGroupCamerasBinding((LinearLayout) rootView, camerainfo, cameralay,
                    cameraname, camerano, choiceimg, closeimg, editimg, grouptv, iconlay,
                    lastline1, numbertv, protv, timetv);
        }
        // Example: if camerainfo and cameralay are found but cameraname is not, the block is left
        // with id equal to R.id.cameraname. The later ids are never looked up, and the message
        // ends with that id's full resource name, one ending in id/cameraname.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
