/*
 * Wraps a view tree inflated from view_item_mgroup, holding final references to its LinearLayout
 * root and eight children: two LinearLayouts, two TextViews, three ImageViews and one plain View.
 * Both inflate paths end in bind, which looks each child up by id and builds the binding only when
 * all eight are found. Otherwise it throws a NullPointerException with the name of the first
 * missing id.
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

public final class ViewItemMgroupBinding implements ViewBinding {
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

    /**
     * Takes the views as given with no checks; bind is the path that guarantees none is null.
     */
    public ViewItemMgroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout camerainfo,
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
    public static ViewItemMgroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemMgroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the inflater returns the item root instead of the parent; the
        // manual addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_item_mgroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemMgroupBinding bind(@NonNull View rootView) {
        int id;
        // A break from any failed lookup leaves this block early and skips the return, landing on
        // the throw, where id still holds the id that failed.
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

            // The resource is named lastline_1, the field lastline1.
            id = R.id.lastline_1;
            View lastline1 = ViewBindings.findChildViewById(rootView, id);
            if (lastline1 == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the view passed to bind is not a
            // LinearLayout.
            return new ViewItemMgroupBinding((LinearLayout) rootView, camerainfo, cameralay,
                    cameraname, camerano, choiceimg, closeimg, editimg, lastline1);
        }
        // Example: with camerainfo through editimg present and lastline_1 absent, id equals
        // R.id.lastline_1 and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
