/*
 * Dialog for renaming or clearing one preset. It shows the preset number and name and watches the
 * name field through TextChangeDetector and ChangedCallback. On submit or delete it sets an
 * operation code on the PresetBean and hands it to the caller's OnClickListener. Submit is refused
 * while nameValid is false, so a name is accepted only after that flag becomes true.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.listener.TextChangeDetector;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.evvelix.fomako.kd.live.R;

import callback.ChangedCallback;

public class EditPresetDialog extends Dialog implements View.OnClickListener {
    public interface OnClickListener {
        void onClickSubmit(PresetBean presetBean);
    }

    /**
     * Receives the preset after delete (code 4) or a valid submit (code 2); when null, both
     * buttons only close the dialog.
     */
    public OnClickListener listener;
    public PresetBean presetBean;
    public TextView titleView;
    public EditText nameEditText;
    public Context context;
    public boolean onvif = false;
    /**
     * Starts false, so submit is blocked until something sets it true.
     */
    public volatile boolean nameValid = false;

    public EditPresetDialog(Context context) {
        super(context);
        this.context = context;
    }

    public EditPresetDialog(Context context, OnClickListener listener, PresetBean presetBean) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.listener = listener;
        this.presetBean = presetBean;
    }

    public EditText[] getEditTexts() {
        if (nameEditText != null) {
            return new EditText[]{nameEditText};
        }
        return null;
    }

    /**
     * Takes effect only if called before the dialog is shown, since onCreate reads the flag once
     * to label the delete button.
     */
    public void setOnvif(boolean onvif) {
        this.onvif = onvif;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_dialog_editpreset);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        titleView = findViewById(R.id.et_dialog_mm);
        nameEditText = findViewById(R.id.et_name);

        Button submitBt = findViewById(R.id.bt_submit);
        submitBt.setOnClickListener(this);
        ImageView exitImg = findViewById(R.id.bt_cancel);
        exitImg.setOnClickListener(this);
        Button deleteBt = findViewById(R.id.bt_delete);
        deleteBt.setOnClickListener(this);
        // Outside ONVIF mode the delete button is relabeled as Clear; the same handler runs either
        // way.
        if (!onvif) {
            deleteBt.setText(context.getString(R.string.Clear));
        }

        if (presetBean != null) {
            nameEditText.setText(presetBean.getName());
            // The title shows time when ID equals time minus one (e.g. ID 4, time 5 shows 5) or
            // when time lies between 1 and 999999; otherwise it shows the ID, e.g. time 0 and ID 3
            // shows 3.
            if (presetBean.getID() == presetBean.getTime() - 1) {
                titleView.setText(presetBean.getTime() + "");
            } else if (presetBean.getTime() > 0 && presetBean.getTime() < 1000000) {
                titleView.setText(presetBean.getTime() + "");
            } else {
                titleView.setText(presetBean.getID() + ""); // 设置预置点ID
            }
        }
        // 设置名称观察者
        nameEditText.addTextChangedListener(new TextChangeDetector(nameEditText, new ChangedCallback(2, this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                cancel();
                break;
            // Delete sends the preset with operation code 4 and closes the dialog even when no
            // listener or preset is set.
            case R.id.bt_delete: {
                if (listener != null && presetBean != null) {
                    presetBean.setOpt(4);
                    listener.onClickSubmit(presetBean);
                }
                dismiss();
                break;
            }
            case R.id.bt_submit: {
                if (listener != null && presetBean != null) {
                    // An empty name or a false nameValid keeps the dialog open and shows a toast
                    // instead of submitting.
                    if (TextUtils.isEmpty(nameEditText.getText()) || !nameValid) {
                        ToastUtils.showShort(R.string.provide_valid_name);
                        return;
                    }
                    if (!TextUtils.isEmpty(nameEditText.getText())) {
                        presetBean.setName(nameEditText.getText().toString());
                    } else {
                        presetBean.setName(presetBean.getID() + "");
                    }
                    // The accepted name is stored, then the preset is sent with operation code 2
                    // before the dialog closes.
                    presetBean.setOpt(2);
                    listener.onClickSubmit(presetBean);
                }
                dismiss();
                break;
            }
            default:
                break;
        }
    }
}
