/*
 * Binds R.layout.dialog_check_gosys, a root LinearLayout with six required descendants: two
 * Buttons, an ImageView, an ImageButton and two EditTexts. inflate builds the tree and hands it to
 * bind, which looks up each id and then either calls the constructor with all six or throws a
 * NullPointerException naming the first one absent.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class DialogCheckGosysBinding implements ViewBinding {
    public final LinearLayout root;
    @NonNull
    public final Button cancel;
    @NonNull
    public final ImageView cancelimg;
    @NonNull
    public final Button confirm;
    @NonNull
    public final EditText modifyPasswordEt;
    @NonNull
    public final ImageButton modifyUserPwdCancelIb;
    @NonNull
    public final EditText modifyUsernameEt;

    /**
     * Stores references only. Button cancel and confirm share a type, as do the two EditTexts, so
     * a swapped argument would still compile.
     */
    public DialogCheckGosysBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull ImageView cancelimg, @NonNull Button confirm,
            @NonNull EditText modifyPasswordEt, @NonNull ImageButton modifyUserPwdCancelIb,
            @NonNull EditText modifyUsernameEt) {
        this.root = rootView;
        this.cancel = cancel;
        this.cancelimg = cancelimg;
        this.confirm = confirm;
        this.modifyPasswordEt = modifyPasswordEt;
        this.modifyUserPwdCancelIb = modifyUserPwdCancelIb;
        this.modifyUsernameEt = modifyUsernameEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCheckGosysBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckGosysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is this layout's root; a non-null parent still
        // shapes its LayoutParams, and attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.dialog_check_gosys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, and the lookups search only its descendants.
     */
    @NonNull
    public static DialogCheckGosysBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // id is set before each search so that after a break it holds the id not found; if
            // cancel is missing, nothing else is looked up.
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cancelimg;
            ImageView cancelimg = ViewBindings.findChildViewById(rootView, id);
            if (cancelimg == null) {
                break missingId;
            }

            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.modify_password_et;
            EditText modifyPasswordEt = ViewBindings.findChildViewById(rootView, id);
            if (modifyPasswordEt == null) {
                break missingId;
            }

            id = R.id.modify_user_pwd_cancel_ib;
            ImageButton modifyUserPwdCancelIb = ViewBindings.findChildViewById(rootView, id);
            if (modifyUserPwdCancelIb == null) {
                break missingId;
            }

            id = R.id.modify_username_et;
            EditText modifyUsernameEt = ViewBindings.findChildViewById(rootView, id);
            if (modifyUsernameEt == null) {
                break missingId;
            }

            // The cast is applied only after all six views are found.
            return new DialogCheckGosysBinding((LinearLayout) rootView, cancel, cancelimg, confirm,
                    modifyPasswordEt, modifyUserPwdCancelIb, modifyUsernameEt);
        }
        // Converts the failing id into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
