/*
 * Wraps a view tree inflated from view_item_mcameras, giving final typed access to its
 * LinearLayout root and eleven children. Among them are iptv, itembglayout and protocoltv, which
 * the group item bindings do not have. The inflate overloads create the tree and pass its root to
 * bind; bind finds each child by id, in field order, and builds the binding only when all are
 * present. A missing child ends bind with a NullPointerException that names the first id it failed
 * to find.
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

public final class ViewItemMcamerasBinding implements ViewBinding {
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
    public final TextView iptv;

    @NonNull
    public final LinearLayout itembglayout;

    @NonNull
    public final View lastline1;

    @NonNull
    public final TextView protocoltv;

    /**
     * Only assigns; all lookups and their checks happen in bind, so a caller using this
     * constructor directly must pass views from the same tree.
     */
    public ViewItemMcamerasBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout camerainfo, @NonNull LinearLayout cameralay,
            @NonNull TextView cameraname, @NonNull TextView camerano, @NonNull ImageView choiceimg,
            @NonNull ImageView closeimg, @NonNull ImageView editimg, @NonNull TextView iptv,
            @NonNull LinearLayout itembglayout, @NonNull View lastline1,
            @NonNull TextView protocoltv) {
        this.rootView = rootView;
        this.camerainfo = camerainfo;
        this.cameralay = cameralay;
        this.cameraname = cameraname;
        this.camerano = camerano;
        this.choiceimg = choiceimg;
        this.closeimg = closeimg;
        this.editimg = editimg;
        this.iptv = iptv;
        this.itembglayout = itembglayout;
        this.lastline1 = lastline1;
        this.protocoltv = protocoltv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemMcamerasBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the new root detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemMcamerasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. Attaching here is always
        // false so the call returns the item root, and addView below attaches it when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_item_mcameras, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemMcamerasBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the error code after it can still read the last id
        // tried.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing, the one reported is
            // the earliest in this sequence.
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

            id = R.id.iptv;
            TextView iptv = ViewBindings.findChildViewById(rootView, id);
            if (iptv == null) {
                break missingId;
            }

            id = R.id.itembglayout;
            LinearLayout itembglayout = ViewBindings.findChildViewById(rootView, id);
            if (itembglayout == null) {
                break missingId;
            }

            // The layout id is lastline_1; the field keeps the name lastline1.
            id = R.id.lastline_1;
            View lastline1 = ViewBindings.findChildViewById(rootView, id);
            if (lastline1 == null) {
                break missingId;
            }

            id = R.id.protocoltv;
            TextView protocoltv = ViewBindings.findChildViewById(rootView, id);
            if (protocoltv == null) {
                break missingId;
            }

            // Only reached with all eleven views found; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ViewItemMcamerasBinding((LinearLayout) rootView, camerainfo, cameralay,
                    cameraname, camerano, choiceimg, closeimg, editimg, iptv, itembglayout,
                    lastline1, protocoltv);
        }
        // Example: if itembglayout is absent, every earlier lookup succeeded and id equals
        // R.id.itembglayout. The message ends with that id's resource name, while lastline_1 and
        // protocoltv are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
