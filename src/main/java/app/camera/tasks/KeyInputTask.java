/*
 * Applies one on-screen key press to an EditText when run as a Runnable. The constructor chosen
 * sets the mode. The order (tool, editText, keyCode) inserts the key code as text, while (tool,
 * keyCode, editText) treats it as a control key.
 */
package app.camera.tasks;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import android_serialport_api.protocol.InputKeyTools;

import com.ralvotec.sdk.tool.Utils;
import com.evvelix.fomako.kd.live.tool.KeyInputTool;

public final class KeyInputTask implements Runnable {
    // 0: insert the key code as a digit, 1: handle a control key
    public final int mode;
    public final KeyInputTool keyInputTool;
    public final int keyCode;
    public final EditText editText;

    public KeyInputTask(final KeyInputTool keyInputTool, final EditText editText, final int keyCode) {
        this.mode = 0;
        this.keyInputTool = keyInputTool;
        this.editText = editText;
        this.keyCode = keyCode;
    }

    /**
     * 键盘输入点击事件
     */
    public KeyInputTask(final KeyInputTool keyInputTool, final int keyCode, final EditText editText) {
        this.mode = 1;
        this.keyInputTool = keyInputTool;
        this.keyCode = keyCode;
        this.editText = editText;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Control codes other than 108, 107, 136 and 144 do nothing.
            default: {
                if (this.keyCode == InputKeyTools.KeyBT_S8_BACK) {
                    Utils.hideKeyboard(this.keyInputTool.activity, this.editText);
                } else if (this.keyCode == InputKeyTools.KeyBT_S7_NEXT) {
                    // Sends Enter (key code 66) as a press then release (actions 0 and 1) through
                    // a fresh input connection, so the field gets it as typed input. Nothing is
                    // sent when the view gives no connection.
                    final InputConnection onCreateInputConnection = this.editText.onCreateInputConnection(new EditorInfo());
                    if (onCreateInputConnection != null) {
                        onCreateInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                        onCreateInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                    }
                } else if (this.keyCode == InputKeyTools.KeyBT_S36_NUM_P) {
                    // The dot goes in at the selection start, and selected text is left in place.
                    this.editText.getText().insert(this.editText.getSelectionStart(), ".");
                } else if (this.keyCode == InputKeyTools.KeyBT_S44_NUM_CLEAR) {
                    final Editable text = this.editText.getText();
                    final int length = text.length();
                    if (length > 0) {
                        // Deletes the last character of the whole text, not the one before the
                        // cursor, and leaves an empty field unchanged.
                        text.delete(length - 1, length);
                    }
                }
                break;
            }
            case 0: {
                // The key code is inserted as its decimal digits, e.g. 7 becomes "7".
                this.editText.getText().insert(this.editText.getSelectionStart(), String.valueOf(this.keyCode));
                break;
            }
        }
    }
}
