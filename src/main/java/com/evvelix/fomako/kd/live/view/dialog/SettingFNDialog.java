/*
 * Edits two function-key presets, each a display name plus a hex command, and hands the result
 * back as JSON text. The constructor parses the JSON into config, and onCreate copies its four
 * values into the edit fields. On Submit, the fields are read back, spaces are stripped from the
 * commands, and validateHex checks them. config is then serialized and passed to
 * listener.onClickSubmit before the dialog is dismissed. A validation failure shows a toast and
 * leaves the dialog open, and Cancel discards all edits.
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
import com.evvelix.fomako.kd.live.data.bean.FNConfig;
import com.evvelix.fomako.kd.live.tool.Tools;

import app.dialog.ExitClickListener;

public class SettingFNDialog extends Dialog implements View.OnClickListener {
    public EditText f1NameEdit;
    public EditText f1CmdEdit;
    public EditText f2NameEdit;
    public EditText f2CmdEdit;
    /**
     * Only the three-argument constructor sets context; with the one-argument constructor it stays
     * null and validateHex falls back to its built-in English messages.
     */
    public Context context;
    public OnClickListener listener;
    public FNConfig config;  // 接收传进来的数据

    public SettingFNDialog(Context context) {
        super(context);
    }

    /**
     * Signals failure by throwing IllegalArgumentException, so callers must catch it; it returns
     * normally for an even-length run of hex digits. Example: " 0x1a 2B " is trimmed, upper-cased,
     * stripped of whitespace and the leading "0X" to give "1A2B", which passes, while "ABC" has
     * odd length and fails. The cleaning affects only this check; the caller's string is left as
     * it was.
     */
    public final void validateHex(String inputStr) {
        if (inputStr == null || inputStr.isEmpty()) {
            throw new IllegalArgumentException("Input HEX string is null or empty");
        }

        // 1. Pre-cleaning: Remove whitespace
        String cleanedStr = inputStr.trim().toUpperCase()
                .replace(" ", "")
                .replaceAll("\\s", "") // Removes all whitespace (spaces, tabs, newlines)
                .replaceFirst("^0X", ""); // Removes a "0X" or "0x" prefix

        // 2. Validate the length of the cleaned string to check if it's a multiple of 2
        if (cleanedStr.length() % 2 != 0) {
            // The localized resource text is used whenever a context exists, so the toast shown by
            // onClick is translated.
            if (context != null) {
                throw new IllegalArgumentException(context.getString(R.string.Invalid_HEX_string));
            } else {
                throw new IllegalArgumentException("Invalid HEX string length. Must have an" +
                        " even number of characters.");
            }
        }

        // 3. Verify that all remaining characters are valid HEX
        if (!cleanedStr.matches("^[0-9A-F]+$")) {
            if (context != null) {
                throw new IllegalArgumentException(context.getString(R.string.Input_string_contains));
            } else {
                throw new IllegalArgumentException("Input string contains invalid HEX characters. " +
                        "Only 0-9, A-F are allowed.");
            }
        }
    }

    public SettingFNDialog(Context context, OnClickListener onClickListener,
                           String g_config) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        listener = onClickListener;
        config = new FNConfig();
        // A null or empty g_config keeps the blank FNConfig; otherwise the parsed object replaces
        // it entirely.
        if (!TextUtils.isEmpty(g_config)) {
            config = GsonUtils.fromJson(g_config, FNConfig.class);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_cancel) {
            cancel();
        } else if (id == R.id.bt_submit) {
            // Without a listener Submit only dismisses; config is neither updated nor reported.
            if (listener != null) {
                // Rebuilt here so Submit never dereferences a null config, whatever the
                // constructor's parsing left.
                if (config == null) {
                    config = new FNConfig();
                }
                // An empty field is stored as "" rather than keeping the old value, so clearing a
                // field clears that part of the preset.
                if (!TextUtils.isEmpty(f1NameEdit.getText()))
                    config.setF1Name(f1NameEdit.getText().toString());
                else
                    config.setF1Name("");
                if (!TextUtils.isEmpty(f2NameEdit.getText()))
                    config.setF2Name(f2NameEdit.getText().toString());
                else
                    config.setF2Name("");
                // F2 is checked before F1, so when both commands are bad only the F2 message
                // appears; by then the names and F2 command are already written into config, but
                // nothing is submitted.
                try {
                    if (!TextUtils.isEmpty(f2CmdEdit.getText())) {
                        config.setF2Hex(f2CmdEdit.getText().toString());
                        // All whitespace and a leading "0x" or "0X" are removed before storing, so
                        // the stored value matches what validateHex checks.
                        config.setF2Hex((config.getF2Hex().replaceAll("\\s", "")
                                .replaceFirst("^0[xX]", "")));
                        validateHex(config.getF2Hex());
                    } else {
                        config.setF2Hex("");
                    }

                    if (!TextUtils.isEmpty(f1CmdEdit.getText())) {
                        config.setF1Hex(f1CmdEdit.getText().toString());
                        config.setF1Hex((config.getF1Hex().replaceAll("\\s", "")
                                .replaceFirst("^0[xX]", "")));
                        validateHex(config.getF1Hex());
                    } else {
                        config.setF1Hex("");
                    }

                } catch (IllegalArgumentException e) {
                    Tools.showToast(e.getMessage());
                    return;
                }
                listener.onClickSubmit(GsonUtils.toJson(config));
            }
            dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_setfn);
        setCanceledOnTouchOutside(false);
        f1NameEdit = findViewById(R.id.f1_name);
        f1CmdEdit = findViewById(R.id.f1_cmd);
        f2NameEdit = findViewById(R.id.f2_name);
        f2CmdEdit = findViewById(R.id.f2_cmd);

        ((Button) findViewById(R.id.bt_submit)).setOnClickListener(this);
        ((Button) findViewById(R.id.bt_cancel)).setOnClickListener(this);

        // config may be null only if the JSON parsed to null, in which case the fields start
        // empty.
        if (config != null) {
            f1NameEdit.setText(config.getF1Name());
            f1CmdEdit.setText(config.getF1Hex());
            f2NameEdit.setText(config.getF2Name());
            f2CmdEdit.setText(config.getF2Hex());
        }
        InputKeyTools.setKeyListen(f1NameEdit, null);
        InputKeyTools.setKeyListen(f1CmdEdit, null);
        InputKeyTools.setKeyListen(f2NameEdit, null);
        InputKeyTools.setKeyListen(f2CmdEdit, null);
        findViewById(R.id.tv_dialog_privacy_negative).setOnClickListener(
                new ExitClickListener(13,this));
    }

    public interface OnClickListener {
        void onClickSubmit(String preset);
    }

    /**
     * Returns null until onCreate has looked up the views; otherwise the order is F1 name, F1
     * command, F2 name, F2 command.
     */
    public EditText[] getEditList() {
        if (f1NameEdit != null) {
            return new EditText[]{f1NameEdit, f1CmdEdit, f2NameEdit, f2CmdEdit};
        }
        return null;
    }
}
