/*
 * Runs one of two jobs for a MainPTZActivity, chosen by taskId. Job 0 pushes the current AE, AWB
 * and AF key colors to the hardware: it builds one byte array per key with
 * InputKeyTools.setKeyColorType and sends each through the application's sendXlongTTL. Any other
 * id toggles the activity menu. MainPTZCallback creates job 0 for event 4 and hands it to the
 * activity's executor, so the 20 ms sleeps between sends stay off the UI thread.
 */
package com.evvelix.fomako.kd.live.activity;

import android_serialport_api.protocol.InputKeyTools;

public final class MainPTZActivityTask implements Runnable {
    public final int taskId;
    public final MainPTZActivity activity;

    public MainPTZActivityTask(MainPTZActivity mainPTZActivity, int taskId) {
        this.taskId = taskId;
        this.activity = mainPTZActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte[] afBytes;
        switch (this.taskId) {
            case 0:
                // Keys whose state is neither 1 nor 2 fall back to this color, so they follow the
                // current LED color.
                int ledColor = this.activity.getLedColor();
                // Key state 1 and 2 map to the fixed colors 5 and 6, any other state uses the current LED color
                if (this.activity.ptzControl.getKeyStateBean().getState_AF() == 1) {
                    afBytes = InputKeyTools.setKeyColorType(5, 4);
                } else if (this.activity.ptzControl.getKeyStateBean().getState_AF() == 2) {
                    afBytes = InputKeyTools.setKeyColorType(6, 4);
                } else {
                    afBytes = InputKeyTools.setKeyColorType(ledColor, 4);
                }
                // AE and AWB follow the same state-to-color mapping as AF, using key index 2 for
                // AE and 3 for AWB, where AF uses 4.
                byte[] aeBytes = this.activity.ptzControl.getKeyStateBean().getState_AE() == 1 ? InputKeyTools.setKeyColorType(5, 2) : this.activity.ptzControl.getKeyStateBean().getState_AE() == 2 ? InputKeyTools.setKeyColorType(6, 2) : InputKeyTools.setKeyColorType(ledColor, 2);
                byte[] awbBytes = this.activity.ptzControl.getKeyStateBean().getState_AWB() == 1 ? InputKeyTools.setKeyColorType(5, 3) : this.activity.ptzControl.getKeyStateBean().getState_AWB() == 2 ? InputKeyTools.setKeyColorType(6, 3) : InputKeyTools.setKeyColorType(ledColor, 3);
                // Sends in the order AE, AWB, AF, with a 20 ms pause after each, and skips any
                // null array. If the thread is interrupted during a sleep, the remaining sends are
                // dropped.
                try {
                    if (aeBytes != null) {
                        this.activity.application.sendXlongTTL(aeBytes);
                        Thread.sleep(20);
                    }
                    if (awbBytes != null) {
                        this.activity.application.sendXlongTTL(awbBytes);
                        Thread.sleep(20);
                    }
                    if (afBytes != null) {
                        this.activity.application.sendXlongTTL(afBytes);
                        Thread.sleep(20);
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
                break;
            // Every id other than 0 lands here.
            default:
                this.activity.toggleMenu();
                break;
        }
    }
}
