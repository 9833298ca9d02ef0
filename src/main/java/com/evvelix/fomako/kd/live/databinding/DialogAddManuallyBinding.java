/*
 * Turns the R.layout.dialog_add_manually layout into an object holding typed, final references to
 * its root LinearLayout and 32 named descendant views, so callers read fields instead of repeating
 * findViewById. Control runs from inflate, which builds the view tree, into bind, which resolves
 * every required id and only then calls the constructor, which just stores the references. Binding
 * is all-or-nothing: if any one id is absent, bind throws a NullPointerException naming that id
 * and no object is produced. Instances share nothing, and each holds views of the single tree it
 * was bound to.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelix.fomako.kd.live.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot; it keeps no
 * other state and adds no behaviour to the views it exposes.
 */
public final class DialogAddManuallyBinding implements ViewBinding {
    /**
     * The LinearLayout at the top of the tree. bind casts the view it is given to this type, so a
     * layout whose root is another class fails with ClassCastException and this is never set.
     */
    public final LinearLayout root;
    /**
     * Each view field is set exactly once, in the constructor. When the object comes from bind,
     * every field refers to a view found beneath root whose class was checked at lookup.
     */
    @NonNull
    public final TextView addrtv;
    @NonNull
    public final ImageView dialogCancelButton;
    @NonNull
    public final RelativeLayout manualAddTitle;
    @NonNull
    public final EditText manualDeviceAlias;
    @NonNull
    public final EditText manualDeviceName;
    @NonNull
    public final EditText manualDeviceSn;
    @NonNull
    public final EditText manualIp;
    @NonNull
    public final EditText manualPassword;
    @NonNull
    public final EditText manualPort;
    @NonNull
    public final EditText manualProtocol;
    @NonNull
    public final Button manualSaveBt;
    @NonNull
    public final ImageView manualSaveImg;
    @NonNull
    public final EditText manualUsername;
    @NonNull
    public final ImageView manualipimg;
    @NonNull
    public final ImageView modbusimg;
    @NonNull
    public final LinearLayout namelay;
    @NonNull
    public final LinearLayout onvifPortLayout;
    @NonNull
    public final LinearLayout passlay;
    @NonNull
    public final TextView porttv;
    @NonNull
    public final EditText rtsp;
    @NonNull
    public final LinearLayout rtspSubLayout;
    @NonNull
    public final LinearLayout rtspUrlLayout;
    @NonNull
    public final EditText rtspsub;
    @NonNull
    public final ImageView selectimg;
    @NonNull
    public final RelativeLayout tcpLayout;
    @NonNull
    public final EditText tcpPort;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView transtype;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView usernametv;
    @NonNull
    public final TextView viscatype;
    @NonNull
    public final ImageView viscatypeimg;

    /**
     * Stores the given references as they are, with no lookup and no null check. Many neighbouring
     * parameters share a type, so a caller that builds this directly must keep this exact order; a
     * swap would still compile.
     */
    public DialogAddManuallyBinding(@NonNull LinearLayout rootView, @NonNull TextView addrtv,
            @NonNull ImageView dialogCancelButton, @NonNull RelativeLayout manualAddTitle,
            @NonNull EditText manualDeviceAlias, @NonNull EditText manualDeviceName,
            @NonNull EditText manualDeviceSn, @NonNull EditText manualIp,
            @NonNull EditText manualPassword, @NonNull EditText manualPort,
            @NonNull EditText manualProtocol, @NonNull Button manualSaveBt,
            @NonNull ImageView manualSaveImg, @NonNull EditText manualUsername,
            @NonNull ImageView manualipimg, @NonNull ImageView modbusimg,
            @NonNull LinearLayout namelay, @NonNull LinearLayout onvifPortLayout,
            @NonNull LinearLayout passlay, @NonNull TextView porttv, @NonNull EditText rtsp,
            @NonNull LinearLayout rtspSubLayout, @NonNull LinearLayout rtspUrlLayout,
            @NonNull EditText rtspsub, @NonNull ImageView selectimg,
            @NonNull RelativeLayout tcpLayout, @NonNull EditText tcpPort, @NonNull TextView title,
            @NonNull TextView transtype, @NonNull TextView tv, @NonNull TextView usernametv,
            @NonNull TextView viscatype, @NonNull ImageView viscatypeimg) {
        this.root = rootView;
        this.addrtv = addrtv;
        this.dialogCancelButton = dialogCancelButton;
        this.manualAddTitle = manualAddTitle;
        this.manualDeviceAlias = manualDeviceAlias;
        this.manualDeviceName = manualDeviceName;
        this.manualDeviceSn = manualDeviceSn;
        this.manualIp = manualIp;
        this.manualPassword = manualPassword;
        this.manualPort = manualPort;
        this.manualProtocol = manualProtocol;
        this.manualSaveBt = manualSaveBt;
        this.manualSaveImg = manualSaveImg;
        this.manualUsername = manualUsername;
        this.manualipimg = manualipimg;
        this.modbusimg = modbusimg;
        this.namelay = namelay;
        this.onvifPortLayout = onvifPortLayout;
        this.passlay = passlay;
        this.porttv = porttv;
        this.rtsp = rtsp;
        this.rtspSubLayout = rtspSubLayout;
        this.rtspUrlLayout = rtspUrlLayout;
        this.rtspsub = rtspsub;
        this.selectimg = selectimg;
        this.tcpLayout = tcpLayout;
        this.tcpPort = tcpPort;
        this.title = title;
        this.transtype = transtype;
        this.tv = tv;
        this.usernametv = usernametv;
        this.viscatype = viscatype;
        this.viscatypeimg = viscatypeimg;
    }

    /**
     * Returns the same root object for the life of this binding; it is the view to display, since
     * every other field lives below it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so nothing is attached and no container LayoutParams are generated
     * for the layout's root.
     */
    @NonNull
    public static DialogAddManuallyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or the addView call
     * throws NullPointerException. With attachToParent false, parent may be null and is used only
     * while inflating.
     */
    @NonNull
    public static DialogAddManuallyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because LayoutInflater returns the parent, not the new
        // view, when it attaches, and bind needs the layout's own root. A non-null parent still
        // supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.dialog_add_manually, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the exception comes after
        // the tree is already in parent.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere. ViewBindings.findChildViewById searches the
     * children of rootView and their descendants, not rootView itself, and returns null when
     * nothing carries the id.
     */
    @NonNull
    public static DialogAddManuallyBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // The labeled block is the only path to the constructor. Any break skips the return and
        // falls to the throw below, with id still holding the id that failed. Reusing missingId as
        // a local name is legal because labels have their own namespace.
        missingId: {
            // id is assigned before each lookup, never after, so at a break it names the view that
            // was not found rather than the one before it.
            id = R.id.addrtv;
            // The generic result is cast to the variable's type at this assignment, so a view with
            // this id but another class throws ClassCastException here instead of reaching the
            // missing-id error.
            TextView addrtv = ViewBindings.findChildViewById(rootView, id);
            if (addrtv == null) {
                break missingId;
            }

            id = R.id.dialog_cancel_button;
            ImageView dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelButton == null) {
                break missingId;
            }

            id = R.id.manual_add_title;
            RelativeLayout manualAddTitle = ViewBindings.findChildViewById(rootView, id);
            if (manualAddTitle == null) {
                break missingId;
            }

            id = R.id.manual_device_alias;
            EditText manualDeviceAlias = ViewBindings.findChildViewById(rootView, id);
            if (manualDeviceAlias == null) {
                break missingId;
            }

            id = R.id.manual_device_name;
            EditText manualDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (manualDeviceName == null) {
                break missingId;
            }

            id = R.id.manual_device_sn;
            EditText manualDeviceSn = ViewBindings.findChildViewById(rootView, id);
            if (manualDeviceSn == null) {
                break missingId;
            }

            // Lookups run in sorted order of the id names, and that order decides what is reported
            // when several are absent. If both manual_ip and tcp_port are missing, the block stops
            // at manual_ip and tcp_port is never searched.
            id = R.id.manual_ip;
            EditText manualIp = ViewBindings.findChildViewById(rootView, id);
            if (manualIp == null) {
                break missingId;
            }

            id = R.id.manual_password;
            EditText manualPassword = ViewBindings.findChildViewById(rootView, id);
            if (manualPassword == null) {
                break missingId;
            }

            id = R.id.manual_port;
            EditText manualPort = ViewBindings.findChildViewById(rootView, id);
            if (manualPort == null) {
                break missingId;
            }

            id = R.id.manual_protocol;
            EditText manualProtocol = ViewBindings.findChildViewById(rootView, id);
            if (manualProtocol == null) {
                break missingId;
            }

            id = R.id.manual_save_bt;
            Button manualSaveBt = ViewBindings.findChildViewById(rootView, id);
            if (manualSaveBt == null) {
                break missingId;
            }

            id = R.id.manual_save_img;
            ImageView manualSaveImg = ViewBindings.findChildViewById(rootView, id);
            if (manualSaveImg == null) {
                break missingId;
            }

            id = R.id.manual_username;
            EditText manualUsername = ViewBindings.findChildViewById(rootView, id);
            if (manualUsername == null) {
                break missingId;
            }

            id = R.id.manualipimg;
            ImageView manualipimg = ViewBindings.findChildViewById(rootView, id);
            if (manualipimg == null) {
                break missingId;
            }

            id = R.id.modbusimg;
            ImageView modbusimg = ViewBindings.findChildViewById(rootView, id);
            if (modbusimg == null) {
                break missingId;
            }

            id = R.id.namelay;
            LinearLayout namelay = ViewBindings.findChildViewById(rootView, id);
            if (namelay == null) {
                break missingId;
            }

            id = R.id.onvif_port_layout;
            LinearLayout onvifPortLayout = ViewBindings.findChildViewById(rootView, id);
            if (onvifPortLayout == null) {
                break missingId;
            }

            id = R.id.passlay;
            LinearLayout passlay = ViewBindings.findChildViewById(rootView, id);
            if (passlay == null) {
                break missingId;
            }

            id = R.id.porttv;
            TextView porttv = ViewBindings.findChildViewById(rootView, id);
            if (porttv == null) {
                break missingId;
            }

            id = R.id.rtsp;
            EditText rtsp = ViewBindings.findChildViewById(rootView, id);
            if (rtsp == null) {
                break missingId;
            }

            id = R.id.rtsp_sub_layout;
            LinearLayout rtspSubLayout = ViewBindings.findChildViewById(rootView, id);
            if (rtspSubLayout == null) {
                break missingId;
            }

            id = R.id.rtsp_url_layout;
            LinearLayout rtspUrlLayout = ViewBindings.findChildViewById(rootView, id);
            if (rtspUrlLayout == null) {
                break missingId;
            }

            id = R.id.rtspsub;
            EditText rtspsub = ViewBindings.findChildViewById(rootView, id);
            if (rtspsub == null) {
                break missingId;
            }

            id = R.id.selectimg;
            ImageView selectimg = ViewBindings.findChildViewById(rootView, id);
            if (selectimg == null) {
                break missingId;
            }

            id = R.id.tcp_layout;
            RelativeLayout tcpLayout = ViewBindings.findChildViewById(rootView, id);
            if (tcpLayout == null) {
                break missingId;
            }

            id = R.id.tcp_port;
            EditText tcpPort = ViewBindings.findChildViewById(rootView, id);
            if (tcpPort == null) {
                break missingId;
            }

            // A view anywhere below root with this id satisfies the check; if several share the
            // id, the first one found in child order is used.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.transtype;
            TextView transtype = ViewBindings.findChildViewById(rootView, id);
            if (transtype == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.usernametv;
            TextView usernametv = ViewBindings.findChildViewById(rootView, id);
            if (usernametv == null) {
                break missingId;
            }

            id = R.id.viscatype;
            TextView viscatype = ViewBindings.findChildViewById(rootView, id);
            if (viscatype == null) {
                break missingId;
            }

            id = R.id.viscatypeimg;
            ImageView viscatypeimg = ViewBindings.findChildViewById(rootView, id);
            if (viscatypeimg == null) {
                break missingId;
            }

            // Reached only when all 32 lookups succeeded. The cast to LinearLayout is made here,
            // after them, and the argument order must match the constructor's parameters.
            return new DialogAddManuallyBinding((LinearLayout) rootView, addrtv, dialogCancelButton,
                    manualAddTitle, manualDeviceAlias, manualDeviceName, manualDeviceSn, manualIp,
                    manualPassword, manualPort, manualProtocol, manualSaveBt, manualSaveImg,
                    manualUsername, manualipimg, modbusimg, namelay, onvifPortLayout, passlay,
                    porttv, rtsp, rtspSubLayout, rtspUrlLayout, rtspsub, selectimg, tcpLayout,
                    tcpPort, title, transtype, tv, usernametv, viscatype, viscatypeimg);
        }
        // Converts the numeric id into its full resource name through the view's own Resources, so
        // the message points to the layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no catch; it signals a layout that
        // does not match this class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
