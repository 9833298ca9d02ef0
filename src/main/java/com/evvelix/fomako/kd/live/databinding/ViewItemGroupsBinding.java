/*
 * Wraps a view tree inflated from view_item_groups, keeping final references to its LinearLayout
 * root and twelve child views. The set matches the one bound for view_item_group_cameras minus
 * iconlay. Inflating goes through bind, the only path in this class to the constructor. bind
 * checks each id in turn and stops at the first missing one, reporting it through a
 * NullPointerException, so a returned binding always has every field set.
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

public final class ViewItemGroupsBinding implements ViewBinding {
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
    public final View lastline1;

    @NonNull
    public final TextView numbertv;

    @NonNull
    public final TextView protv;

    @NonNull
    public final TextView timetv;

    /**
     * Stores the given views without checking them; the argument order must follow the field
     * order, since several parameters share a type and a swap would still compile.
     */
    public ViewItemGroupsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout camerainfo,
            @NonNull LinearLayout cameralay, @NonNull TextView cameraname,
            @NonNull TextView camerano, @NonNull ImageView choiceimg, @NonNull ImageView closeimg,
            @NonNull ImageView editimg, @NonNull TextView grouptv, @NonNull View lastline1,
            @NonNull TextView numbertv, @NonNull TextView protv, @NonNull TextView timetv) {
        this.rootView = rootView;
        this.camerainfo = camerainfo;
        this.cameralay = cameralay;
        this.cameraname = cameraname;
        this.camerano = camerano;
        this.choiceimg = choiceimg;
        this.closeimg = closeimg;
        this.editimg = editimg;
        this.grouptv = grouptv;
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
    public static ViewItemGroupsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the root gets no layout params from a
        // container and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemGroupsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from returning the parent; attaching is done afterwards by
        // hand, so bind always receives the new root.
        View root = inflater.inflate(R.layout.view_item_groups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemGroupsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw below; the return is the only other way out of the block.
        missingId: {
            id = R.id.camerainfo;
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

            // The resource id is lastline_1 while the field and parameter are lastline1.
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

            // The root is cast to LinearLayout, so bind on a root of another view class throws
            // ClassCastException even after all children were found.
            return new ViewItemGroupsBinding((LinearLayout) rootView, camerainfo, cameralay,
                    cameraname, camerano, choiceimg, closeimg, editimg, grouptv, lastline1,
                    numbertv, protv, timetv);
        }
        // Example: if every view through numbertv is found but protv is missing, id equals
        // R.id.protv here. timetv is never looked up, and the message ends with the resource name
        // of protv's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
