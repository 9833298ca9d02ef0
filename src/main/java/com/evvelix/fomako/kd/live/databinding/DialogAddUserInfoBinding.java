/*
 * Binds R.layout.dialog_add_user_info. inflate builds the tree, bind resolves 13 required
 * descendant ids into typed views, and the constructor stores them as final fields beside the root
 * LinearLayout. A single absent id stops binding with a NullPointerException that names it, so a
 * caller either gets every field or no object.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

public final class DialogAddUserInfoBinding implements ViewBinding {
    /**
     * Holds the cast rootView; getRoot returns it, and every other field is a view found beneath
     * it.
     */
    public final LinearLayout root;
    @NonNull
    public final EditText aliasEt;
    @NonNull
    public final EditText groupEt;
    @NonNull
    public final LinearLayout nvflay;
    @NonNull
    public final EditText passwordEt;
    @NonNull
    public final Button saveBt;
    @NonNull
    public final TextView titletv;
    @NonNull
    public final Button userPwdCancelBt;
    @NonNull
    public final ImageButton userPwdCancelIb;
    @NonNull
    public final Button userPwdSaveBt;
    @NonNull
    public final EditText usernameEt;
    @NonNull
    public final LinearLayout viscalay;
    @NonNull
    public final EditText viscartsp2Et;
    @NonNull
    public final EditText viscartspEt;

    /**
     * Only assigns. Several parameters share a type (EditText, Button), so a caller that builds
     * this directly must keep the exact order, or fields will point at the wrong views without any
     * error.
     */
    public DialogAddUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText aliasEt,
            @NonNull EditText groupEt, @NonNull LinearLayout nvflay,
            @NonNull EditText passwordEt, @NonNull Button saveBt, @NonNull TextView titletv,
            @NonNull Button userPwdCancelBt, @NonNull ImageButton userPwdCancelIb,
            @NonNull Button userPwdSaveBt, @NonNull EditText usernameEt,
            @NonNull LinearLayout viscalay, @NonNull EditText viscartsp2Et,
            @NonNull EditText viscartspEt) {
        this.root = rootView;
        this.aliasEt = aliasEt;
        this.groupEt = groupEt;
        this.nvflay = nvflay;
        this.passwordEt = passwordEt;
        this.saveBt = saveBt;
        this.titletv = titletv;
        this.userPwdCancelBt = userPwdCancelBt;
        this.userPwdCancelIb = userPwdCancelIb;
        this.userPwdSaveBt = userPwdSaveBt;
        this.usernameEt = usernameEt;
        this.viscalay = viscalay;
        this.viscartsp2Et = viscartsp2Et;
        this.viscartspEt = viscartspEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogAddUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's own root, which bind requires.
        // Attaching, when asked, happens just after, and a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.dialog_add_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing id throws with the view already added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a LinearLayout holding all 13 ids among its descendants;
     * rootView itself is not matched by the search.
     */
    @NonNull
    public static DialogAddUserInfoBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // Setting id before each lookup keeps it equal to the view that failed when a break
            // leaves the block.
            id = R.id.alias_et;
            EditText aliasEt = ViewBindings.findChildViewById(rootView, id);
            if (aliasEt == null) {
                break missingId;
            }

            id = R.id.group_et;
            EditText groupEt = ViewBindings.findChildViewById(rootView, id);
            if (groupEt == null) {
                break missingId;
            }

            id = R.id.nvflay;
            LinearLayout nvflay = ViewBindings.findChildViewById(rootView, id);
            if (nvflay == null) {
                break missingId;
            }

            id = R.id.password_et;
            EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) {
                break missingId;
            }

            id = R.id.save_bt;
            Button saveBt = ViewBindings.findChildViewById(rootView, id);
            if (saveBt == null) {
                break missingId;
            }

            id = R.id.titletv;
            TextView titletv = ViewBindings.findChildViewById(rootView, id);
            if (titletv == null) {
                break missingId;
            }

            id = R.id.user_pwd_cancel_bt;
            Button userPwdCancelBt = ViewBindings.findChildViewById(rootView, id);
            if (userPwdCancelBt == null) {
                break missingId;
            }

            id = R.id.user_pwd_cancel_ib;
            ImageButton userPwdCancelIb = ViewBindings.findChildViewById(rootView, id);
            if (userPwdCancelIb == null) {
                break missingId;
            }

            // Checks run in sorted id order. If both user_pwd_save_bt and viscalay are missing,
            // only user_pwd_save_bt is named, because the break skips every later lookup.
            id = R.id.user_pwd_save_bt;
            Button userPwdSaveBt = ViewBindings.findChildViewById(rootView, id);
            if (userPwdSaveBt == null) {
                break missingId;
            }

            id = R.id.username_et;
            EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
            if (usernameEt == null) {
                break missingId;
            }

            id = R.id.viscalay;
            LinearLayout viscalay = ViewBindings.findChildViewById(rootView, id);
            if (viscalay == null) {
                break missingId;
            }

            id = R.id.viscartsp2_et;
            EditText viscartsp2Et = ViewBindings.findChildViewById(rootView, id);
            if (viscartsp2Et == null) {
                break missingId;
            }

            id = R.id.viscartsp_et;
            EditText viscartspEt = ViewBindings.findChildViewById(rootView, id);
            if (viscartspEt == null) {
                break missingId;
            }

            // Reached only when all 13 lookups succeeded; the cast to LinearLayout happens here,
            // after them.
            return new DialogAddUserInfoBinding((LinearLayout) rootView, aliasEt, groupEt, nvflay,
                    passwordEt, saveBt, titletv, userPwdCancelBt, userPwdCancelIb, userPwdSaveBt,
                    usernameEt, viscalay, viscartsp2Et, viscartspEt);
        }
        // id holds the failing id; getResourceName turns it into its resource name for the
        // unchecked exception's message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
