/*
 * Drives a manual add-or-modify camera dialog. createDialog shows a DialogBase with the
 * dialog_add_manually layout and looks up all input views; refreshFields then fills them from the
 * CameraBean and binds click and focus listeners. The bean is shared state: refreshFields(true)
 * builds or updates it from the protocol text, and the listener classes receive this instance to
 * read the fields and the bean. Whether the dialog modifies a device is decided once in the
 * constructor, by comparing the title with the modify_device string, and that decision controls
 * whether the name row shows. Static helpers expose the private helpers and map the visca label
 * back onto a bean.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.DBHelper;
import com.evvelix.fomako.kd.live.fragment.CamListFragment;
import com.evvelix.fomako.kd.live.interfaces.CameraRtspBackNet;
import com.evvelix.fomako.kd.live.interfaces.RecallApi;
import com.evvelix.fomako.kd.live.view.DialogBase;

import app.dialog.listener.DeviceSaveClickListener;
import app.dialog.listener.MainRtspUrlFocusListener;
import app.dialog.listener.ProtocolMenuClickListener;
import app.dialog.listener.SubRtspUrlFocusListener;

/**
 * Add device dialog box
 */
public class DialogAddDevice {
    /**
     * Shown in the title view and compared with the modify_device string to set mIsModify.
     */
    public final String title;
    public DialogBase dialog;
    public EditText nameInput;
    public EditText ipInput;
    public EditText portInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText protocolInput;
    public EditText tcpPortInput;
    public EditText rtspInput;
    public EditText rtspSubInput;
    public RelativeLayout tcpLayout;
    public LinearLayout rtspUrlLayout;
    public LinearLayout rtspSubLayout;
    public LinearLayout onvifPortLayout;
    public EditText deviceSnInput;
    public EditText aliasInput;
    public RecallApi recallApi;

    /**
     * The bean the form reads from. It is null when a new device is added until
     * refreshFields(true) creates one.
     */
    public CameraBean cameraBean;
    public final Activity activity;
    /**
     * When non-null, its activity is used in place of the activity argument.
     */
    public final CamListFragment camListFragment;

    public ImageView selectImage;
    public LinearLayout namelay;
    public LinearLayout passlay;
    public TextView usernameTextView;
    public DBHelper dbhelper;
    public TextView addrtv, porttv;
    public ImageView manualipimg, rtuimg;

    public TextView transTypeTextView;
    public ImageView viscatypeimg;

    public DialogVisca dialogVisca;
    public DialogVisca dialogModbus;
    @Deprecated
    public static boolean isEditDevinfo = false;//是否是修改设备消息

    public boolean mIsModify;//是否是修改设备消息
    /**
     * this.activity must be non-null here, because the title comparison calls getString on it.
     */
    public DialogAddDevice(CamListFragment context, Activity activity, String title) {
        this.camListFragment = context;
        if (camListFragment != null) {
            this.activity = camListFragment.getActivity();
        } else {
            this.activity = activity;
        }
        this.title = title;
        if (!TextUtils.isEmpty(title) && title.equals(this.activity.getString(R.string.modify_device))) {
            mIsModify = true;
        }
    }


    /**
     * Created on first use; it stays null when there is no activity.
     */
    private DBHelper getDbhelper() {
        if (dbhelper == null && activity != null) {
            dbhelper = new DBHelper(activity);
        }
        return dbhelper;
    }

    private void textToEditText(String message, EditText editView) {
        editView.setText(message);
    }

    /**
     * Must run before refreshFields or getEditTexts, because it assigns every view field they use.
     */
    public Dialog createDialog(CameraBean camera) {
        cameraBean = camera;
        dialog = new DialogBase(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow();
        dialog.setContentView(R.layout.dialog_add_manually);
        // Shown before the views are looked up; findViewById works once setContentView has
        // installed the layout.
        dialog.show();
        TextView titleTextView = dialog.findViewById(R.id.title);
        titleTextView.setText(title);

        nameInput = dialog.findViewById(R.id.manual_device_name);
        deviceSnInput = dialog.findViewById(R.id.manual_device_sn);
        aliasInput = dialog.findViewById(R.id.manual_device_alias);
        ipInput = dialog.findViewById(R.id.manual_ip);
        portInput = dialog.findViewById(R.id.manual_port);
        usernameInput = dialog.findViewById(R.id.manual_username);
        passwordInput = dialog.findViewById(R.id.manual_password);
        protocolInput = dialog.findViewById(R.id.manual_protocol);
        tcpPortInput = dialog.findViewById(R.id.tcp_port);
        rtspInput = dialog.findViewById(R.id.rtsp);
        rtspSubInput = dialog.findViewById(R.id.rtspsub);


        tcpLayout = dialog.findViewById(R.id.tcp_layout);
        rtspUrlLayout = dialog.findViewById(R.id.rtsp_url_layout);
        rtspSubLayout = dialog.findViewById(R.id.rtsp_sub_layout);
        onvifPortLayout = dialog.findViewById(R.id.onvif_port_layout);

        selectImage = dialog.findViewById(R.id.selectimg);
        usernameTextView = dialog.findViewById(R.id.usernametv);
        namelay = dialog.findViewById(R.id.namelay);

        passlay = dialog.findViewById(R.id.passlay);
        porttv = dialog.findViewById(R.id.porttv);
        addrtv = dialog.findViewById(R.id.addrtv);
        manualipimg = dialog.findViewById(R.id.manualipimg);
        rtuimg = dialog.findViewById(R.id.modbusimg);
        transTypeTextView = dialog.findViewById(R.id.transtype);
        viscatypeimg = dialog.findViewById(R.id.viscatypeimg);

        // false fills the fields from the given camera without rebuilding it. With a null camera
        // the inputs stay empty, but the listeners are still bound.
        refreshFields(false);
        LogUtils.d("initDate createDialog ");
        return dialog;
    }

    public void setRecallApi(RecallApi recallApi) {
        this.recallApi = recallApi;
    }

    /**
     * Returns null until createDialog has found the views. tcpPortInput is not in the array, and
     * the order of the array is fixed.
     */
    public EditText[] getEditTexts() {
        EditText[] editTexts = null;
        if (ipInput != null) {
            editTexts = new EditText[]{deviceSnInput, aliasInput, nameInput, ipInput, portInput, usernameInput, passwordInput, protocolInput, rtspInput, rtspSubInput};
        }

        return editTexts;
    }

    /**
     * true means the protocol text has just changed: the bean is created or updated from that
     * text, and default serial values are written. false only mirrors the existing bean into the
     * form.
     */
    public final void refreshFields(boolean isProtocol) {
        if (isProtocol) {
            String info = protocolInput.getText().toString();
            if (!TextUtils.isEmpty(info)) {
                // A new bean starts with the default user, the default password and onvif port
                // 2000. The first net protocol also gets visca type 2 with the sony flag set.
                if (cameraBean == null) {
                    cameraBean = new CameraBean();
                    if (Constant.protocolNet[0].equals(info)) {
                        cameraBean.setViscaType(2);
                        cameraBean.setViscaSony(true);
                    }
                    cameraBean.setUser(Constant.UserAccountDefaul);
                    cameraBean.setPassword(Constant.CameraPWDDefaul);
                    cameraBean.setOnvifPort(2000);
                }

                cameraBean.setProtocol(info);
                // resetProtocol follows setProtocol, so the isUART check below sees the bean after
                // both calls.
                cameraBean.resetProtocol();
            }
        }
        if (cameraBean != null) {
            if (!TextUtils.isEmpty(cameraBean.getAlias()))
                textToEditText(cameraBean.getAlias(), aliasInput);
            // In serial mode the network fields are reused: the ip input shows the baud rate, the
            // port input the address and the username input the port name. The ip and username
            // inputs are disabled.
            if (cameraBean.isUART()) {//rs485
                namelay.setVisibility(View.GONE);
                passlay.setVisibility(View.GONE);
                addrtv.setText(activity.getResources().getText(R.string.Baudrate));
                porttv.setText(activity.getResources().getText(R.string.address));
                manualipimg.setVisibility(View.VISIBLE);
                rtuimg.setVisibility(View.VISIBLE);
                usernameTextView.setText(activity.getResources().getText(R.string.port_name));
                ipInput.setEnabled(false);
                usernameInput.setEnabled(false);

                tcpLayout.setVisibility(View.GONE);
                onvifPortLayout.setVisibility(View.VISIBLE);
                rtspUrlLayout.setVisibility(View.VISIBLE);
                rtspSubLayout.setVisibility(View.VISIBLE);
                // A protocol change writes defaults: address 1, baud rate 9600 and port name
                // RS485.
                if (isProtocol) {
                    portInput.setText("1");
                    ipInput.setText("9600");
                    usernameInput.setText("RS485");
                } else {
                    portInput.setText("" + cameraBean.getUARTAddr());
                    ipInput.setText("" + cameraBean.getUARTRate());
                    // For the first serial protocol, a sony bean shows the port name with a (sony)
                    // suffix; other protocols show the plain name.
                    if (cameraBean.getProtocol().equals(Constant.protocolUARTs[0])) {
                        if (cameraBean.isViscaSony()) {
                            usernameInput.setText(cameraBean.getUARTCom() + "(sony)");
                        } else {
                            usernameInput.setText(cameraBean.getUARTCom());
                        }
                    } else {
                        usernameInput.setText(cameraBean.getUARTCom());
                    }
                    rtspInput.setText(cameraBean.getRstpUrl());
                    rtspSubInput.setText(cameraBean.getRstpSubUrl());
                    String protocol = cameraBean.getProtocol();
                    protocolInput.setText(protocol);
                }

                LogUtils.d("edit camera mDevice= " + GsonUtils.toJson(cameraBean));
                // The two selector icons share one listener class, told apart by the indexes 0 and
                // 1.
                manualipimg.setOnClickListener(new ProtocolMenuClickListener(this, 0));
                rtuimg.setOnClickListener(new ProtocolMenuClickListener(this, 1));
            } else {
                namelay.setVisibility(View.VISIBLE);
                passlay.setVisibility(View.VISIBLE);
                ipInput.setEnabled(true);
                usernameInput.setEnabled(true);
                addrtv.setText(activity.getResources().getText(R.string.manual_ip));
                porttv.setText("Onvif Port");
                manualipimg.setVisibility(View.GONE);
                rtuimg.setVisibility(View.GONE);
                usernameTextView.setText(activity.getResources().getText(R.string.manual_username));
                deviceSnInput.setText(cameraBean.getHardware());
                // The name falls back to getAliasOrName when the bean has no name of its own.
                if (!TextUtils.isEmpty(cameraBean.getName())) {
                    textToEditText(cameraBean.getName(), nameInput);
                } else if (!TextUtils.isEmpty(cameraBean.getAliasOrName())) {
                    textToEditText(cameraBean.getAliasOrName(), nameInput);
                }
                ipInput.setText(cameraBean.getIp());
                portInput.setText(String.valueOf(cameraBean.getOnvifPort()));
                usernameInput.setText(cameraBean.getUser());
                passwordInput.setText(cameraBean.getPassword());
                // The TCP port is filled only when an existing bean is read and its port is
                // positive; a protocol change leaves the field as it was.
                if (!isProtocol && cameraBean.getPort() > 0) {
                    tcpPortInput.setText("" + cameraBean.getPort());
                }
                rtspInput.setText(cameraBean.getRstpUrl());
                rtspSubInput.setText(cameraBean.getRstpSubUrl());
                String protocol = cameraBean.getProtocol();
                protocolInput.setText(protocol);
                // The tag keeps the protocol string alongside the visible text.
                protocolInput.setTag(cameraBean.getProtocol());
                transTypeTextView.setText("TCP");
                // The first and third net protocols show the TCP port and both RTSP rows and hide
                // the onvif port row. Other protocols keep the layout's visibility.
                if (cameraBean.getProtocol().equals(Constant.protocolNet[0])) {
                    tcpLayout.setVisibility(View.VISIBLE);
                    rtspUrlLayout.setVisibility(View.VISIBLE);
                    rtspSubLayout.setVisibility(View.VISIBLE);
                    onvifPortLayout.setVisibility(View.GONE);

                    String viscaTypeStr = Constant.protocolNetVisca[1];

                    // Pick the visca transport label from the sony flag and the visca type
                    if (cameraBean.isViscaSony()) {
                        if (cameraBean.getViscaType() == 1) {
                            viscaTypeStr = Constant.protocolNetVisca[3];
                        } else {
                            viscaTypeStr = Constant.protocolNetVisca[2];
                        }
                    } else {
                        if (cameraBean.getViscaType() == 1) {
                            viscaTypeStr = Constant.protocolNetVisca[1];
                        } else {
                            viscaTypeStr = Constant.protocolNetVisca[0];
                        }
                    }

                    // Example: a sony bean with visca type 1 shows protocolNetVisca[3], and a
                    // non-sony bean with type 2 shows protocolNetVisca[0]. setViscaType maps these
                    // labels back to the same flags.
                    transTypeTextView.setText(viscaTypeStr);
                    // Holds the label computed during this refresh. It is passed as the initial
                    // choice each time the icon is clicked, even after the label has changed.
                    final String typeTextView = viscaTypeStr;
                    viscatypeimg.setOnClickListener(v -> {
                        // The visca picker is created once and reused on later clicks.
                        if (dialogVisca == null) dialogVisca = new DialogVisca(activity);
                        dialogVisca.showDialog(transTypeTextView, typeTextView, new CameraRtspBackNet() {
                            @Override
                            public void onBack(String ip, String name, int port, String user, String pwd, String type, int streamValue, String hardware) {
                            }

                            @Override
                            public void onBackTypeUard(boolean btnok, String com, int Bandrate, int adress, String protocol, String type, boolean isViscaSony) {
                            }

                            @Override
                            public void onBackTypeVisca(boolean btnok, int visctype, String sonyOrupd, boolean isViscaSony) {
                                // A confirmed choice with a valid type sets the label, the bean's
                                // sony flag and its visca type together. Cancelling, type -1 or an
                                // unmatched entry resets the label to TCP and leaves the bean
                                // unchanged.
                                if (btnok && visctype != -1) {
                                    if (sonyOrupd.equals(Constant.protocolSONYVISCA[0]) && isViscaSony) {
                                        transTypeTextView.setText(Constant.protocolNetVisca[0]);
                                        cameraBean.setViscaSony(false);
                                        cameraBean.setViscaType(2);
                                    } else if (sonyOrupd.equals(Constant.protocolSONYVISCA[0]) && !isViscaSony) {
                                        transTypeTextView.setText(Constant.protocolNetVisca[2]);
                                        cameraBean.setViscaSony(true);
                                        cameraBean.setViscaType(2);
                                    } else if (sonyOrupd.equals(Constant.protocolSONYVISCA[1]) && isViscaSony) {
                                        transTypeTextView.setText(Constant.protocolNetVisca[1]);
                                        cameraBean.setViscaSony(false);
                                        cameraBean.setViscaType(1);
                                    } else if (sonyOrupd.equals(Constant.protocolSONYVISCA[1]) && !isViscaSony) {
                                        transTypeTextView.setText(Constant.protocolNetVisca[3]);
                                        cameraBean.setViscaSony(true);
                                        cameraBean.setViscaType(1);
                                    } else {
                                        transTypeTextView.setText("TCP");
                                    }
                                } else {
                                    transTypeTextView.setText("TCP");
                                }
                            }
                        });
                    });
                } else if (cameraBean.getProtocol().equals(Constant.protocolNet[2])) {
                    tcpLayout.setVisibility(View.VISIBLE);
                    rtspUrlLayout.setVisibility(View.VISIBLE);
                    rtspSubLayout.setVisibility(View.VISIBLE);
                    onvifPortLayout.setVisibility(View.GONE);
                }
            }
        }
        // Runs after both branches, so when a device is added rather than modified, the name row
        // is always hidden.
        if (!mIsModify) namelay.setVisibility(View.GONE);
        ImageView imageView = dialog.findViewById(R.id.dialog_cancel_button);
        Button mBtnSave = dialog.findViewById(R.id.manual_save_bt);

        // Listeners are attached again on every refresh, replacing earlier ones; index 2 is for
        // the protocol field and 3 for the cancel icon.
        protocolInput.setOnClickListener(new ProtocolMenuClickListener(this, 2));
        imageView.setOnClickListener(new ProtocolMenuClickListener(this, 3));
        rtspInput.setOnFocusChangeListener(new MainRtspUrlFocusListener(this));
        rtspSubInput.setOnFocusChangeListener(new SubRtspUrlFocusListener(this));
        mBtnSave.setOnClickListener(new DeviceSaveClickListener(this));
    }


    /**
     * Static bridges let code outside this class reach the private text and database helpers.
     */
    public static void setEditText(DialogAddDevice dialogAdd, String message, EditText editView) {
        dialogAdd.textToEditText(message, editView);
    }

    public static DBHelper getDbHelper(DialogAddDevice dialogAdd) {
        return dialogAdd.getDbhelper();
    }

    /**
     * Reads the visca label shown in the form and sets the bean's sony flag and type from it. An
     * empty label gives non-sony type 2, and a label that matches no entry leaves the bean
     * unchanged.
     */
    public static void setViscaType(DialogAddDevice dialogAdd, CameraBean xCameraBean) {
        if (TextUtils.isEmpty(dialogAdd.transTypeTextView.getText())) {
            xCameraBean.setViscaSony(false);
            xCameraBean.setViscaType(2);
        } else {
            String protocol = dialogAdd.transTypeTextView.getText().toString();
            if (xCameraBean != null && !TextUtils.isEmpty(protocol)) {
                LogUtils.d("setViscaType name " + protocol);
                if (protocol.equals(Constant.protocolNetVisca[0])) {
                    xCameraBean.setViscaSony(false);
                    xCameraBean.setViscaType(2);
                } else if (protocol.equals(Constant.protocolNetVisca[1])) {
                    xCameraBean.setViscaSony(false);
                    xCameraBean.setViscaType(1);
                } else if (protocol.equals(Constant.protocolNetVisca[2])) {
                    xCameraBean.setViscaSony(true);
                    xCameraBean.setViscaType(2);
                } else if (protocol.equals(Constant.protocolNetVisca[3])) {
                    xCameraBean.setViscaSony(true);
                    xCameraBean.setViscaType(1);
                }
            }
        }
    }



}
