/*
 * Serial key listener for the preview screen. When the key code is negative and the value is 108,
 * it passes a TaskRunner built with 15 and this listener to runOnUiThread; every other key is
 * ignored.
 */
package com.evvelix.fomako.kd.live.activity;

import app.tasks.TaskRunner;
import android_serialport_api.protocol.InputKeyTools;

public final class PreviewKeyListener implements InputKeyTools.SerialInputKeyCall {
    public final PreviewActivity activity;

    public PreviewKeyListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallKey(int keyCode, int value) {
        if (keyCode < 0 && value > 0 && value == 108) {
            activity.runOnUiThread(new TaskRunner(15, this));
        }
    }
}
