/*
 * Edits the time value of one PresetBean and shows the preset's name and id alongside it. The bean
 * keeps the time as an integer in tenths, and the field displays it as a decimal. On Submit the
 * text is parsed, range-checked, rounded to one decimal and stored back as tenths in the same
 * bean, which listener.onClickSubmit then receives.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.Tools;

import app.dialog.ExitClickListener;

public class TourTimeSDialog extends Dialog implements View.OnClickListener {
    public TextView nameView;
    public TextView idView;
    public EditText timeEdit;
    public OnClickListener listener;
    public PresetBean preset;

    public TourTimeSDialog(Context context) {
        super(context);
    }

    public TourTimeSDialog(Context context, OnClickListener onClickListener,
                           PresetBean preset) {
        super(context, R.style.CustomDialogStyle);
        this.listener = onClickListener;
        // A null preset only shows a toast; the views then stay unfilled, and Submit creates a new
        // PresetBean.
        if (preset != null) {
            this.preset = preset;
        } else {
            ToastUtils.showShort(R.string.data_is_empty);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_cancel) {
            cancel();
        } else if (id == R.id.bt_submit) {
            if (listener != null) {
                if (preset == null) {
                    preset = new PresetBean();
                }
                try {
                    // An empty field leaves the stored time unchanged, and the preset is still
                    // submitted.
                    if (!TextUtils.isEmpty(timeEdit.getText())) {
                        String text = timeEdit.getText().toString();
                        if (!TextUtils.isEmpty(text)) {
                            // Non-numeric text throws NumberFormatException, which the catch below
                            // turns into a toast while keeping the dialog open.
                            float time = Float.parseFloat(text);
                            // Both bounds are accepted. Example: "2.34" becomes Math.round(23.4) =
                            // 23, then 2.3, and is stored as 23; "999" is stored as 9990.
                            if (time < 0.1 || time > 999) {
                                Tools.showToast(R.string.minimum_pause_duration);
                                return;
                            }
                            // 保留一位小数
                            time = (float) Math.round(time * 10) / 10;
                            // 放大10倍，转成整数
                            preset.setTime((int) (time * 10));
                        }
                    }
                } catch (Exception e) {
                    Tools.showToast(e.getMessage());
                    return;
                }
                listener.onClickSubmit(preset);
            }
            dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_tour_time);
        setCanceledOnTouchOutside(false);
        nameView = findViewById(R.id.pnametv);
        timeEdit = findViewById(R.id.f1_cmd);
        idView = findViewById(R.id.fntitle);

        ((Button) findViewById(R.id.bt_submit)).setOnClickListener(this);
        ((Button) findViewById(R.id.bt_cancel)).setOnClickListener(this);

        if (preset != null) {
            nameView.setText("name: " + preset.getName());
            // Reverses the storage format: a stored 23 is shown as "2.3", and a stored 50 as
            // "5.0".
            float time = (float) Math.round(((preset.getTime() / 10.0f) * 10)) / 10;
            timeEdit.setText(time + "");
            idView.setText("ID: " + preset.getID());
        }
        findViewById(R.id.tv_dialog_privacy_negative).setOnClickListener(
                new ExitClickListener(15,this));
    }

    public interface OnClickListener {
        void onClickSubmit(PresetBean preset);
    }

    /**
     * Returns null until onCreate has found the time field.
     */
    public EditText[] getEditList() {
        if (timeEdit != null) {
            return new EditText[]{timeEdit};
        }
        return null;
    }
}
