/*
 * Edits the name and id held in an NdiConfig, taking and returning the settings as JSON text. The
 * constructor parses the JSON, and onCreate fills the two fields and makes the dialog ignore back
 * presses and outside touches. Submit writes both fields back into config, passes the name and id
 * to DevolayReceiver.setSignature, then reports the serialized config to the listener and
 * dismisses.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import android_serialport_api.protocol.InputKeyTools;

import com.blankj.utilcode.util.GsonUtils;
import com.evvelix.fomako.kd.live.R;

import me.dalbemex.devolay.DevolayReceiver;
import me.dalbemex.devolay.example.NdiConfig;

public class SettingNdiDialog extends Dialog implements View.OnClickListener {
    /**
     * etdialogmm edits the config id, while et_name edits the name.
     */
    public EditText etdialogmm;
    public EditText et_name;
    public OnClickListener listener;
    public NdiConfig config;  // 接收传进来的数据

    public SettingNdiDialog(Context context) {
        super(context);
    }

    public SettingNdiDialog(Context context, OnClickListener onClickListener,
                            String g_config) {
        super(context, R.style.CustomDialogStyle);

        listener = onClickListener;
        config = new NdiConfig();
        // A null or empty g_config keeps the blank NdiConfig; otherwise the parsed object replaces
        // it.
        if (!TextUtils.isEmpty(g_config)) {
            config = GsonUtils.fromJson(g_config, NdiConfig.class);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_cancel) {
            cancel();
        } else if (id == R.id.bt_submit) {
            if (listener != null) {
                if (config == null) {
                    config = new NdiConfig();
                }
                // Empty fields are stored as "", so clearing a field clears that value.
                if (!TextUtils.isEmpty(etdialogmm.getText()))
                    config.setId(etdialogmm.getText().toString());
                else
                    config.setId("");
                if (!TextUtils.isEmpty(et_name.getText()))
                    config.setName(et_name.getText().toString());
                else
                    config.setName("");
                // The signature is set with the new values on every submit, even if they are
                // unchanged; without a listener neither this call nor the callback happens.
                DevolayReceiver.setSignature(true, config.getName(), config.getId());
                listener.onClickSubmit(GsonUtils.toJson(config));
            }
            dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_setndi);
        setCanceledOnTouchOutside(false);
        // With this flag, only the Submit and Cancel buttons close the dialog.
        setCancelable(false);
        etdialogmm = findViewById(R.id.et_dialog_mm);
        et_name = findViewById(R.id.et_name);
        ((Button) findViewById(R.id.bt_submit)).setOnClickListener(this);
        ((Button) findViewById(R.id.bt_cancel)).setOnClickListener(this);

        if (config != null) {
            et_name.setText(config.getName());
            etdialogmm.setText(config.getId());
        }
        InputKeyTools.setKeyListen(etdialogmm, null);
        InputKeyTools.setKeyListen(et_name, null);
    }

    public interface OnClickListener {
        void onClickSubmit(String preset);
    }
}
