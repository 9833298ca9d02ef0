/*
 * Serial key listener for the camera web page. When the key code is negative and the value is
 * 108, it passes a TaskRunner built with 17 and this listener to runOnUiThread (back); every other
 * key is ignored.
 */
package com.evvelix.fomako.kd.live.activity;

import android_serialport_api.protocol.InputKeyTools;

import app.tasks.TaskRunner;

public final class WebSerialKeyListener implements InputKeyTools.SerialInputKeyCall {
    public final WebActivity activity;

    public WebSerialKeyListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallKey(int keyCode, int value) {
        if (keyCode < 0 && value == 108) {
            activity.runOnUiThread(new TaskRunner(17, this));
        }
    }
}
