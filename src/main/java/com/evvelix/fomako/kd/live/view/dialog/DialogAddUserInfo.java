/*
 * Shows a dialog that collects username, password, alias, group and optional address overrides for
 * one or more discovered devices, then stores each device through DBHelper. createUserInfoDialog
 * must run first, because it builds the dialog and binds every EditText that saveDevices later
 * reads. Its buttons are wired to UserInfoDialogClickListener with codes 0 to 3. saveDevices takes
 * the first device's protocol as the default for the whole list and writes one record per device.
 * It then hands the results to CamListFragment or to RecallApi, closes the dialog and starts
 * OnvifIntentService to refresh all cameras.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.HideKeyboardTouchListener;

import app.dialog.listener.UserInfoDialogClickListener;

import com.pellatec.client_a.onvifBean.ONVDevice;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.DBHelper;
import com.evvelix.fomako.kd.live.fragment.CamListFragment;
import com.evvelix.fomako.kd.live.interfaces.RecallApi;
import com.evvelix.fomako.kd.live.server.OnvifIntentService;
import com.evvelix.fomako.kd.live.view.DialogBase;

import java.util.LinkedList;

public class DialogAddUserInfo {
    /**
     * Bound by createUserInfoDialog and null until then, which is why getEditTexts returns null
     * before the dialog exists.
     */
    public EditText usernameEditText, passwordEditText, viscartspEditText, aliasEditText, groupEditText, viscartsp2EditText;
    public RecallApi recallApi;
    public DialogBase dialogBase;

    public final CamListFragment camListFragment;
    /**
     * Raw list of ONVDevice entries; both saveDevices and createUserInfoDialog read element 0, so
     * the list must hold at least one device.
     */
    public final LinkedList devices;
    public final Activity activity;

    public DialogAddUserInfo(CamListFragment camListFragment, Activity activity, LinkedList<ONVDevice> device) {
        this.camListFragment = camListFragment;
        this.activity = activity;
        this.devices = device;
    }
    /**
     * Static and taking the instance as an argument; it reads the bound EditTexts, so calling it
     * before createUserInfoDialog fails on a null field.
     */
    public static void saveDevices(DialogAddUserInfo dau) {
        String username = dau.usernameEditText.getText().toString();
        String pwd = dau.passwordEditText.getText().toString();
        String alias = dau.aliasEditText.getText().toString();
        String groupText = dau.groupEditText.getText().toString();
        // Group stays 0 when the field is empty or not an integer, e.g. "abc" or "2x" give 0 while
        // "7" gives 7.
        int group = 0;
        if (!TextUtils.isEmpty(groupText)) {
            try {
                group = Integer.parseInt(groupText);
            } catch (NumberFormatException ignore) {
            }
        }
        String userviscartsp;
        String userviscartsp2;
        String pyprotocol;
        LinkedList list = dau.devices;
        // The first device decides the protocol label and which override fields are read; codes 1,
        // 2 and 0 map to protocolNet entries 0, 2 and 1, and any other code gives an empty label.
        int protocol = ((ONVDevice) list.get(0)).getProtocol();
        if (((ONVDevice) list.get(0)).getProtocol() == 1) {
            pyprotocol = Constant.protocolNet[0];
        } else if (((ONVDevice) list.get(0)).getProtocol() == 2) {
            pyprotocol = Constant.protocolNet[2];
        } else if (((ONVDevice) list.get(0)).getProtocol() == 0) {
            pyprotocol = Constant.protocolNet[1];
        } else {
            pyprotocol = "";
        }
        boolean showkey = false;
        // With more than one device the label is recomputed inside the loop, so each device in a
        // mixed list gets the label of its own protocol.
        if (list.size() > 1) {
            showkey = true;
        }
        // Only protocols 1 and 2 get a fallback password when the field is blank, and the two
        // trimmed address overrides are read only for protocol 1; every other case leaves both
        // overrides empty.
        if (protocol == 1 || protocol == 2) {
            if (TextUtils.isEmpty(pwd)) {
                pwd = "admin";
            }
            if (protocol != 2) {
                userviscartsp = "";
                if (!TextUtils.isEmpty(dau.viscartspEditText.getText().toString())) {
                    userviscartsp = dau.viscartspEditText.getText().toString().trim();
                }
                userviscartsp2 = "";
                if (!TextUtils.isEmpty(dau.viscartsp2EditText.getText().toString())) {
                    userviscartsp2 = dau.viscartsp2EditText.getText().toString().trim();
                }
            } else {
                userviscartsp2 = "";
                userviscartsp = "";
            }
        } else {
            userviscartsp2 = "";
            userviscartsp = "";
        }
        DBHelper dbHelper = new DBHelper(dau.activity);
        for (int index = 0; index < list.size(); index++) {
            ONVDevice device = (ONVDevice) list.get(index);
            // A non-empty alias names the first device as typed and later ones with an index
            // suffix, e.g. alias "cam" on three devices gives cam, cam_1, cam_2; an empty alias
            // keeps each device's own name.
            if (!TextUtils.isEmpty(alias)) {
                if (index > 0) {
                    device.setName(alias + "_" + index);
                } else {
                    device.setName(alias);
                }
            }
            // Starts from the discovered service address; for protocol 1 the typed override
            // replaces it only when it contains this device's IP, so an override is not applied to
            // a device at another address.
            String viscartspadd = device.getServiceUrl();
            if (device.getProtocol() == 1) {
                if (!TextUtils.isEmpty(userviscartsp) && userviscartsp.contains(device.getIpAddress())) {
                    viscartspadd = userviscartsp;
                }
                if (!TextUtils.isEmpty(userviscartsp2) && userviscartsp2.contains(device.getIpAddress())) {
                    // 地址过短则视为无效
                    device.setEventUrl(userviscartsp2.length() < 12 ? "" : userviscartsp2);
                }
            }
            if (showkey) {
                protocol = device.getProtocol();
                if (protocol == 1) {
                    pyprotocol = Constant.protocolNet[0];
                } else if (protocol == 2) {
                    pyprotocol = Constant.protocolNet[2];
                } else if (protocol == 0) {
                    pyprotocol = Constant.protocolNet[1];
                } else {
                    pyprotocol = "";
                }
            }
            // Any address shorter than 12 characters is saved as empty, e.g. a 10-character entry
            // becomes "" while a 12-character one is kept.
            if (viscartspadd != null && viscartspadd.length() < 12) {// 地址过短则视为无效
                viscartspadd = "";
            }
            // Every device is saved with the same username, password and group; the returned
            // CameraBean is appended to the fragment's list so it appears without a reload.
            CameraBean cameraBean = dbHelper.saveDeviceInfo(device, username, pwd,
                    Constant.DEVICE_TYPE_PTZ_CAMERA, pyprotocol, viscartspadd, group);
            if (dau.camListFragment != null) {
                dau.camListFragment.getCameraBeanList().add(cameraBean);
            }
        }
        // Refreshing the fragment takes precedence; recallApi is told only when no fragment was
        // given, and neither is told if both are null.
        if (dau.camListFragment != null) {
            dau.camListFragment.updateRecyclerViewData();
        } else if (dau.recallApi != null) {
            dau.recallApi.recallme(1, "added");
        }
        // The dialog closes before the camera update starts; destoryUserInfoDialog uses
        // dialogBase, so it also depends on createUserInfoDialog having run.
        dau.destoryUserInfoDialog();
        OnvifIntentService.startUpdateAllCamera(dau.activity, null);
    }

    public void createUserInfoDialog() {
        dialogBase = new DialogBase(activity);
        dialogBase.setCanceledOnTouchOutside(false);
        dialogBase.getWindow();
        dialogBase.setContentView(R.layout.dialog_add_user_info);
        dialogBase.show();

        usernameEditText = (EditText) dialogBase.findViewById(R.id.username_et);
        aliasEditText = (EditText) dialogBase.findViewById(R.id.alias_et);
        viscartspEditText = (EditText) dialogBase.findViewById(R.id.viscartsp_et);
        viscartsp2EditText = (EditText) dialogBase.findViewById(R.id.viscartsp2_et);
        groupEditText = (EditText) dialogBase.findViewById(R.id.group_et);

        Button onvifLoginBT = (Button) dialogBase.findViewById(R.id.save_bt);
        LinearLayout viscalay = dialogBase.findViewById(R.id.viscalay);
        LinearLayout nvflay = dialogBase.findViewById(R.id.nvflay);

        TextView titleTV = dialogBase.findViewById(R.id.titletv);
        // Value prefilled into the password field; for protocol 0 it is replaced by a fixed
        // alternative when the first device's serial number or manufacturer equals one specific
        // model string.
        String systemPWd = Constant.CameraPWDDefaul;
        LinkedList list = devices;
        if (((ONVDevice) list.get(0)).getProtocol() == 0) {
            if (!TextUtils.isEmpty(((ONVDevice) list.get(0)).getSerialNumber()) &&
                    ((ONVDevice) list.get(0)).getSerialNumber().equals("IPC-Y24H-T")) {
                systemPWd = "ys123456";
            }
            if (!TextUtils.isEmpty(((ONVDevice) list.get(0)).getManufacturer()) &&
                    ((ONVDevice) list.get(0)).getManufacturer().equals("IPC-Y24H-T")) {
                systemPWd = "ys123456";
            }
        }
        // The nvflay section ends up shown and viscalay hidden for protocols 0, 1 and 2 alike.
        if (((ONVDevice) list.get(0)).getProtocol() == 1 || ((ONVDevice) list.get(0)).getProtocol() == 2) {
            nvflay.setVisibility(View.VISIBLE);
            viscalay.setVisibility(View.GONE);
        } else {
            nvflay.setVisibility(View.VISIBLE);
            viscalay.setVisibility(View.GONE);
            if (((ONVDevice) list.get(0)).getProtocol() == 2) {
                nvflay.setVisibility(View.GONE);
            }
        }
        usernameEditText.setOnTouchListener(new HideKeyboardTouchListener(4, this));
        // Bound after the other fields and filled at once, so a user who leaves it unchanged
        // submits the prefilled value.
        passwordEditText = (EditText) dialogBase.findViewById(R.id.password_et);
        passwordEditText.setText(systemPWd);
        Button user_pwd_save_bt = (Button) dialogBase.findViewById(R.id.user_pwd_save_bt);
        // All four buttons share UserInfoDialogClickListener and are told apart by the code 0, 1,
        // 2 or 3 passed with this instance.
        onvifLoginBT.setOnClickListener(new UserInfoDialogClickListener(this, 0));
        user_pwd_save_bt.setOnClickListener(new UserInfoDialogClickListener(this, 1));
        Button user_pwd_cancel_bt = (Button) dialogBase.findViewById(R.id.user_pwd_cancel_bt);
        user_pwd_cancel_bt.setOnClickListener(new UserInfoDialogClickListener(this, 2));
        ImageButton user_pwd_cancel_ib = (ImageButton) dialogBase.findViewById(R.id.user_pwd_cancel_ib);
        user_pwd_cancel_ib.setOnClickListener(new UserInfoDialogClickListener(this, 3));
    }

    public void destoryUserInfoDialog() {
        if (dialogBase.isShowing()) {
            dialogBase.dismiss();
        }
    }

    /**
     * Returns the six fields in a fixed order (username, first override, group, second override,
     * alias, password), or null before the dialog is built.
     */
    public EditText[] getEditTexts() {
        if (usernameEditText != null) {
            return new EditText[]{usernameEditText, viscartspEditText, groupEditText, viscartsp2EditText, aliasEditText, passwordEditText};
        }
        return null;
    }

    public void setRecallApi(RecallApi recallApi) {
        this.recallApi = recallApi;
    }
}
