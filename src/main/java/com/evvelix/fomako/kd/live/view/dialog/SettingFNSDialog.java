/*
 * Edits a single function-key preset (a name and a hex command), working directly on an FNConfig
 * object passed in rather than on JSON. onCreate shows the name, shows the command grouped into
 * spaced pairs by formatHexString, sets the title to "F" plus the config id, and attaches an
 * upper-case watcher to the command field. Submit strips spaces and hyphens from the command,
 * checks it with getHexError, and writes the name and command into that same object before handing
 * it to listener.onClickSubmit. Because the caller's object is changed in place, the caller sees
 * edits even when validation then blocks the submit.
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
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.bean.FNConfig;
import com.evvelix.fomako.kd.live.tool.Tools;
import com.evvelix.fomako.kd.live.view.EnhancedUpperCaseSpaceWatcher;

import app.dialog.ExitClickListener;

public class SettingFNSDialog extends Dialog implements View.OnClickListener {
    public TextView titleView;
    public EditText f1NameEdit;
    public EditText f1CmdEdit;
    public Context context;
    public OnClickListener listener;
    public FNConfig config;  // 接收传进来的数据

    public SettingFNSDialog(Context context) {
        super(context);
    }


    /**
     * Example: "a1b2 c" loses its whitespace to become "a1b2c". A space is added after each full
     * pair to give "a1 b2 c", which is then trimmed and upper-cased to "A1 B2 C"; an odd last
     * character stands alone. Null or empty input gives "".
     */
    public static String formatHexString(String input) {
        if (input == null || input.isEmpty())
            return "";
        // Remove all whitespace, then group into uppercase pairs separated by spaces
        String cleaned = input.replaceAll("\\s+", "") // Removes all whitespace characters
                .replaceAll("(.{2})", "$1 ")
                .trim()
                .toUpperCase();
        return cleaned;

    }

    /**
     * Reports the problem instead of throwing: returns null for valid input and a message
     * otherwise. The two format messages come from context resources, so context must have been
     * set by the three-argument constructor.
     */
    public final String getHexError(String inputStr) {
        if (inputStr == null || inputStr.isEmpty()) {
            return "Input HEX string is null or empty";
        }

        // 1. Pre-cleaning: Remove whitespace
        String cleanedStr = inputStr.trim().toUpperCase()
                .replace(" ", "")
                .replaceAll("\\s", "") // Removes all whitespace (spaces, tabs, newlines)
                .replaceFirst("^0X", ""); // Removes a "0X" or "0x" prefix

        // 2. Validate the length of the cleaned string to check if it's a multiple of 2
        if (cleanedStr.length() % 2 != 0) {
            return context.getString(R.string.Invalid_HEX_string);
        }

        // 3. Verify that all remaining characters are valid HEX
        if (!cleanedStr.matches("^[0-9A-F]+$")) {
            return context.getString(R.string.Input_string_contains);
        }
        return null;
    }

    public SettingFNSDialog(Context context, OnClickListener onClickListener,
                            FNConfig g_config) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        listener = onClickListener;
        // A null g_config only shows a toast; config then stays null, onCreate leaves the fields
        // empty, and Submit creates a fresh FNConfig.
        if (g_config != null) {
            this.config = g_config;
        } else {
            ToastUtils.showShort("FNConfig is null!");
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_cancel) {
            cancel();
        } else if (id == R.id.bt_submit) {
            // Without a listener Submit only dismisses and nothing is written.
            if (listener != null) {
                if (config == null) {
                    config = new FNConfig();
                }
                String f1Hex = "";
                try {
                    if (!TextUtils.isEmpty(f1CmdEdit.getText())) {
                        // Hyphens are removed as well as spaces, and a leading "0x" or "0X", so
                        // "0xA1-B2" and "A1 B2" both store "A1B2", and that stored value is what
                        // getHexError checks.
                        f1Hex = f1CmdEdit.getText().toString().replace(" ", "").replace(
                                "-", "").replaceFirst("^0[xX]", "");
                        String result = getHexError(f1Hex);
                        // On an error the dialog stays open and the shared config is unchanged.
                        if (!TextUtils.isEmpty(result)) {
                            Tools.showToast(result);
                            return;
                        }
                    }

                } catch (IllegalArgumentException e) {
                    Tools.showToast(e.getMessage());
                    return;
                }
                if (!TextUtils.isEmpty(f1NameEdit.getText()))
                    config.setF1Name(f1NameEdit.getText().toString());
                else
                    config.setF1Name("");
                config.setF1Hex(f1Hex);
                // The listener receives the same object that was passed to the constructor, not a
                // copy.
                listener.onClickSubmit(config);
            }
            dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_setfn_list);
        setCanceledOnTouchOutside(false);
        f1NameEdit = findViewById(R.id.f1_name);
        f1CmdEdit = findViewById(R.id.f1_cmd);
        titleView = findViewById(R.id.fntitle);

        ((Button) findViewById(R.id.bt_submit)).setOnClickListener(this);
        ((Button) findViewById(R.id.bt_cancel)).setOnClickListener(this);

        if (config != null) {
            f1NameEdit.setText(config.getF1Name());
            String hexString = formatHexString(config.getF1Hex());
            f1CmdEdit.setText(hexString);
            // For example, an id of 2 shows the title "F2".
            titleView.setText("F" + config.getId());

            if (config.getId() == 1) {

            } else if (config.getId() == 2) {

            }
        }
        // The watcher is attached after setText, so it reacts only to later edits, not to the
        // initial fill.
        f1CmdEdit.addTextChangedListener(new EnhancedUpperCaseSpaceWatcher(f1CmdEdit));
        findViewById(R.id.tv_dialog_privacy_negative).setOnClickListener(new ExitClickListener(14, this));
    }

    public interface OnClickListener {
        void onClickSubmit(FNConfig preset);
    }

    /**
     * Returns null until onCreate has run; otherwise the name field comes first, then the command
     * field.
     */
    public EditText[] getEditList() {
        if (f1NameEdit != null) {
            return new EditText[]{f1NameEdit, f1CmdEdit};
        }
        return null;
    }
}
