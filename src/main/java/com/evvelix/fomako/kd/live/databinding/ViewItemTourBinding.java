/*
 * Binds the views of the view_item_tour layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree from the layout and hands its root to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind looks up each required child
 * by id. Every field is set once in the constructor and is never null, because bind throws instead
 * of constructing when any child is absent. The root must be a LinearLayout, since bind casts it
 * to one.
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

public final class ViewItemTourBinding implements ViewBinding {
    /**
     * The outermost view of the layout, the same object bind received; getRoot returns it so the
     * row can be added to a parent.
     */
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

    @NonNull
    public final ImageView startimg;

    public ViewItemTourBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout camerainfo,
            @NonNull LinearLayout cameralay, @NonNull TextView cameraname, @NonNull TextView camerano,
            @NonNull ImageView choiceimg, @NonNull ImageView closeimg, @NonNull ImageView editimg,
            @NonNull View lastline1, @NonNull ImageView startimg) {
        this.rootView = rootView;
        this.camerainfo = camerainfo;
        this.cameralay = cameralay;
        this.cameraname = cameraname;
        this.camerano = camerano;
        this.choiceimg = choiceimg;
        this.closeimg = closeimg;
        this.editimg = editimg;
        this.lastline1 = lastline1;
        this.startimg = startimg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemTourBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself, and the parent only supplies layout params
        // here. Attaching is done by hand below, so attachToParent true needs a non-null parent or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_item_tour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemTourBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported in the exception below.
        int id;
        // Lookups run in field order and stop at the first miss, so id always holds the one that
        // failed and later children are never searched.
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

            // Only a plain View is needed here, so any view type with this id is accepted.
            id = R.id.lastline_1;
            View lastline1 = ViewBindings.findChildViewById(rootView, id);
            if (lastline1 == null) {
                break missingId;
            }

            id = R.id.startimg;
            ImageView startimg = ViewBindings.findChildViewById(rootView, id);
            if (startimg == null) {
                break missingId;
            }

            // Reached only when all nine children were found; a root that is not a LinearLayout
            // fails this cast with a ClassCastException.
            return new ViewItemTourBinding((LinearLayout) rootView, camerainfo, cameralay, cameraname, camerano,
                    choiceimg, closeimg, editimg, lastline1, startimg);
        }
        // The numeric id is turned into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
