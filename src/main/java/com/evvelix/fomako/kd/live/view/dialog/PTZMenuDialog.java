/*
 * Centered menu that shows the app version and the local web address, and routes each button to an
 * action. Settings and reboot first send "stopAll" through CallBackDailog. Help and logout send
 * their own messages. Every button closes the dialog afterwards.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvotec.sdk.tool.AppUpateTool;
import com.ralvotec.sdk.tool.net.OkhttpTool;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.SystemSettingActivity;
import com.evvelix.fomako.kd.live.interfaces.CallBackDailog;
import com.evvelix.fomako.kd.live.view.DialogBase;

import java.io.IOException;

public class PTZMenuDialog extends DialogBase implements View.OnClickListener {
    public CallBackDailog callback;
    public TextView versionView, ipInfoView;

    public PTZMenuDialog(Context context) {
        super(context, R.style.CommDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_ptzmenu);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        findViewById(R.id.tv_dialog_privacy_negative).setOnClickListener(this);
        findViewById(R.id.systemset).setOnClickListener(this);
        findViewById(R.id.helpbt).setOnClickListener(this);
        findViewById(R.id.rebootbt).setOnClickListener(this);
        findViewById(R.id.logoutbt).setOnClickListener(this);

        versionView = findViewById(R.id.vertv);
        ipInfoView = findViewById(R.id.ipinfo);
        // Centers the dialog window on screen by rewriting its gravity attribute.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        versionView.setText("Ver: " + AppUpateTool.getVersionName(context));
        // The address is built from the local IP as reported by OkhttpTool, with port 8080
        // appended.
        ipInfoView.setText("WEB: http://" + OkhttpTool.getLocalIp() + ":8080");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.systemset) {
            if (callback != null) {
                // Each message carries the current time in milliseconds; nothing is sent when no
                // callback is set.
                callback.callbackMsg(System.currentTimeMillis(), "stopAll");
            }
            context.startActivity(new Intent(context, SystemSettingActivity.class));
            dismiss();
        } else if (id == R.id.helpbt) {
            if (callback != null) {
                callback.callbackMsg(System.currentTimeMillis(), "HELP");
            }
            dismiss();
        } else if (id == R.id.rebootbt) {
            if (callback != null) {
                callback.callbackMsg(System.currentTimeMillis(), "stopAll");
            }
            try {
                // A failure to run the command is ignored, so the dialog still closes.
                Runtime.getRuntime().exec("reboot");
            } catch (IOException ignored) {
            }
            dismiss();
        } else if (id == R.id.logoutbt) {
            if (callback != null) {
                callback.callbackMsg(System.currentTimeMillis(), "EXIT");
            }
            dismiss();
        } else if (id == R.id.tv_dialog_privacy_negative) {
            dismiss();
        }
    }

    /**
     * Must be set before a button is pressed for any message to be delivered.
     */
    public void setCallBackDailog(CallBackDailog callback) {
        this.callback = callback;
    }
}
