/*
 * Routes key events from a serial input source to the registered EditText that really holds focus,
 * posting the edit to the UI thread. With no such field, keymod 108 posts a TaskRunner unless
 * setUsableBack(false) was called; any other unmatched event is dropped. setInputEdits must be
 * called first for any text input to land.
 */
package com.evvelix.fomako.kd.live.tool;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import android_serialport_api.protocol.InputKeyTools;

import app.camera.tasks.KeyInputTask;

import app.tasks.TaskRunner;

public class KeyInputTool implements InputKeyTools.SerialInputKeyCall {
    public final Activity activity;
    public EditText[] editTexts;
    public boolean usableBack=true;

    public KeyInputTool(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onCallKey(int keycode, int keymod) {
        // Returns early once the activity is finishing or destroyed, so nothing is posted to a
        // dead UI.
        if(activity==null||activity.isFinishing()||activity.isDestroyed()) return;
        EditText editText = null;
        if (editTexts != null) {
            for (int index = 0; index < editTexts.length; index++) {
                // A field must be visible, report isFocused and also be the root view's focused
                // view; the first such field wins.
                if (editTexts[index] != null && editTexts[index].getVisibility() == View.VISIBLE
                        && editTexts[index].isFocused()) {
                    View findView = editTexts[index].getRootView().findFocus();
                    if (findView != null && findView.equals(editTexts[index])) {
                        editText = editTexts[index];
                        break;
                    }
                }
            }
        }
        if (editText != null) {
            // A non-negative keycode takes priority; keymod is used only when keycode is negative
            // and keymod is positive, and anything else is ignored.
            if (keycode >= 0) {
                activity.runOnUiThread(new KeyInputTask(this, editText, keycode));
            }else if (keymod > 0) {
                activity.runOnUiThread(new KeyInputTask(this, keymod, editText));
            }
        }else if(keymod== InputKeyTools.KeyBT_S8_BACK){
            if(!usableBack){
                return;
            }
            activity.runOnUiThread(new TaskRunner(19,this));
        }
    }
    public void setInputEdits(EditText[] editTexts){
        this.editTexts=editTexts;
    }
    public void setUsableBack(boolean usableBack) {
        this.usableBack = usableBack;
    }
}
