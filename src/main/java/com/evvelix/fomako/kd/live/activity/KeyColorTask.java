/*
 * Lights one key on the keyboard and, in primary mode, also sends a tally command for it. Primary
 * mode colours key 25 and the pressed key with layoutMode. With useSecondary it colours only the
 * pressed key with getLedColor() and stops there.
 */
package com.evvelix.fomako.kd.live.activity;

import android_serialport_api.protocol.InputKeyTools;

import java.util.List;

/**
 * Runnable that lights up a key and, unless useSecondary is set,
 * sends the tally command for that key.
 */
public final class KeyColorTask implements Runnable {

    public final MainPTZActivity activity;
    public final int keyCode;
    public final boolean useSecondary;

    public KeyColorTask(int keyCode, MainPTZActivity activity, boolean useSecondary) {
        this.activity = activity;
        this.keyCode = keyCode;
        this.useSecondary = useSecondary;
    }

    @Override
    public void run() {
        // Codes of 100 or more lose the 100 offset, and smaller codes are used as given. So 125
        // gives {25, 25} and 7 gives {25, 7}.
        int[] numData = new int[]{25, this.keyCode - 100};
        if (this.keyCode < 100) {
            numData = new int[]{25, this.keyCode};
        }
        if (this.useSecondary) {
            numData = new int[]{this.keyCode - 100};
            if (this.keyCode < 100) {
                numData = new int[]{this.keyCode};
            }
        }
        int addColor = this.activity.layoutMode;
        if (this.useSecondary) {
            addColor = this.activity.getLedColor();
        }
        List<InputKeyTools.KeyColorBean> keyColorList = InputKeyTools.setKeysColorType(addColor, numData);
        if (keyColorList != null && !keyColorList.isEmpty()) {
            for (int i = 0; i < keyColorList.size(); i++) {
                try {
                    // The sleep comes before each send, so an interrupt drops only that command
                    // and the loop goes on.
                    Thread.sleep(20);
                    this.activity.application.sendXlongTTL(keyColorList.get(i).getCmdData());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (this.useSecondary) {
            return;
        }
        // A tally number below 1 means nothing more is sent.
        int addNum = InputKeyTools.getNumFromKey(this.keyCode);
        if (addNum >= 1) {
            try {
                Thread.sleep(20);
                // The tally command goes out only while pendingRefresh is set and the application
                // exists.
                if (this.activity.pendingRefresh && this.activity.application != null && addNum >= 1) {
                    byte[] addData = InputKeyTools.getSetTallyIO(addNum);
                    this.activity.application.sendXlongTTL(addData);
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
