/*
 * Binds the views of the view_item_tour_preset layout to typed fields. It follows the same
 * inflate-then-bind path as the plain tour row, but with eighteen required children instead of
 * nine. inflate creates the tree and passes its root to bind, which finds each child by id, throws
 * if one is absent, and otherwise builds the binding with every field set. Fields are final and
 * filled only by the constructor, so a binding always refers to the tree it was built from. The
 * root must be a LinearLayout.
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

/**
 * The constructor only stores what it is given; the null checks and the descriptive error live in
 * bind.
 */
public final class ViewItemTourPresetBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, exposed through getRoot.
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
    public final ImageView downimg;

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
    public final ImageView timeico;

    @NonNull
    public final LinearLayout timelay;

    @NonNull
    public final TextView timetv;

    @NonNull
    public final LinearLayout toursetlay;

    @NonNull
    public final ImageView upimg;

    /**
     * Parameters follow the alphabetical order of the field names, and bind passes its locals in
     * that same order. Several share a type, so swapping two ImageView or TextView arguments would
     * still compile but wire the wrong views.
     */
    public ViewItemTourPresetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout camerainfo,
            @NonNull LinearLayout cameralay, @NonNull TextView cameraname, @NonNull TextView camerano,
            @NonNull ImageView choiceimg, @NonNull ImageView closeimg, @NonNull ImageView downimg,
            @NonNull ImageView editimg, @NonNull TextView grouptv, @NonNull LinearLayout iconlay,
            @NonNull View lastline1, @NonNull TextView numbertv, @NonNull TextView protv,
            @NonNull ImageView timeico, @NonNull LinearLayout timelay, @NonNull TextView timetv,
            @NonNull LinearLayout toursetlay, @NonNull ImageView upimg) {
        this.rootView = rootView;
        this.camerainfo = camerainfo;
        this.cameralay = cameralay;
        this.cameraname = cameraname;
        this.camerano = camerano;
        this.choiceimg = choiceimg;
        this.closeimg = closeimg;
        this.downimg = downimg;
        this.editimg = editimg;
        this.grouptv = grouptv;
        this.iconlay = iconlay;
        this.lastline1 = lastline1;
        this.numbertv = numbertv;
        this.protv = protv;
        this.timeico = timeico;
        this.timelay = timelay;
        this.timetv = timetv;
        this.toursetlay = toursetlay;
        this.upimg = upimg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemTourPresetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller adds getRoot to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemTourPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps control of attaching here; the parent, when
        // present, only gives the root matching layout params.
        View root = inflater.inflate(R.layout.view_item_tour_preset, parent, false);
        // A true flag with a null parent ends in a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemTourPresetBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported in the exception below.
        int id;
        // id is updated before every lookup, so after a break it names exactly the child that was
        // missing. For example, if iconlay is absent, the nine lookups from camerainfo to grouptv
        // succeed and id becomes R.id.iconlay. The break then skips the remaining eight lookups,
        // and the exception reports the iconlay resource name.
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

            id = R.id.downimg;
            ImageView downimg = ViewBindings.findChildViewById(rootView, id);
            if (downimg == null) {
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

            // The resource id is lastline_1 while the field is lastline1; it is typed only as
            // View, so any view kind with that id passes.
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

            id = R.id.timeico;
            ImageView timeico = ViewBindings.findChildViewById(rootView, id);
            if (timeico == null) {
                break missingId;
            }

            id = R.id.timelay;
            LinearLayout timelay = ViewBindings.findChildViewById(rootView, id);
            if (timelay == null) {
                break missingId;
            }

            id = R.id.timetv;
            TextView timetv = ViewBindings.findChildViewById(rootView, id);
            if (timetv == null) {
                break missingId;
            }

            id = R.id.toursetlay;
            LinearLayout toursetlay = ViewBindings.findChildViewById(rootView, id);
            if (toursetlay == null) {
                break missingId;
            }

            // Last required child; once it is found every local is non-null and the block can
            // return.
            id = R.id.upimg;
            ImageView upimg = ViewBindings.findChildViewById(rootView, id);
            if (upimg == null) {
                break missingId;
            }

            // The cast to LinearLayout throws a ClassCastException if the layout's root is of
            // another type.
            return new ViewItemTourPresetBinding((LinearLayout) rootView, camerainfo, cameralay, cameraname, camerano,
                    choiceimg, closeimg, downimg, editimg, grouptv, iconlay, lastline1, numbertv, protv, timeico,
                    timelay, timetv, toursetlay, upimg);
        }
        // Runs only after a break; the id is converted to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
