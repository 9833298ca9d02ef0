/*
 * Refreshes the preset key LEDs after a preset key is pressed, sending one command at a time
 * through the activity's application with short sleeps between them. It first resets every other
 * preset key, and the activity's currentKey, to the LED background colour, then lights the pressed
 * key. When the activity's preset state is 1, it lights key 27 with layoutMode and then a group of
 * keys from getPresetKeyNums, with a colour chosen by keyCode. Otherwise it sends presetBase for
 * the pressed key, and for some key codes it recolours a default group.
 */
package com.evvelix.fomako.kd.live.activity;

import android_serialport_api.protocol.InputKeyTools;

import java.util.List;

/**
 * Runnable that sends the key colour commands for the preset keys,
 * pausing between the commands.
 */
public final class PresetSendTask implements Runnable {

    public final MainPTZActivity activity;
    /**
     * Key codes carry an offset of 100. Null skips the reset pass.
     */
    public final int[] presetKeys;
    public final int keyCode;
    /**
     * Read only when the preset state is 1. True lights the fixed getPresetKeyNums(21) group in
     * pageSize.
     */
    public final boolean fullPreset;
    /**
     * Colour value sent for the pressed key when the preset state is not 1.
     */
    public final int presetBase;

    public PresetSendTask(MainPTZActivity activity, int[] presetKeys, int keyCode,
                          boolean fullPreset, int presetBase) {
        this.activity = activity;
        this.presetKeys = presetKeys;
        this.keyCode = keyCode;
        this.fullPreset = fullPreset;
        this.presetBase = presetBase;
    }

    @Override
    public void run() {
        if (this.presetKeys != null) {
            int backgroundColor = this.activity.getLedColor();
            try {
                Thread.sleep(10);
                // Skips the pressed key so it is not turned off just before being lit. Each key
                // index is keyCode - 100, so 123 becomes 23.
                for (int i = 0; i < this.presetKeys.length; i++) {
                    if (this.keyCode != this.presetKeys[i]) {
                        // The 20 ms pause follows only when sendXlongTTL returns true. A false
                        // return moves straight on.
                        if (this.activity.application.sendXlongTTL(InputKeyTools.setKeyColorType(backgroundColor, this.presetKeys[i] - 100))) {
                            Thread.sleep(20);
                        }
                    }
                }
                // A currentKey of 0 or less means there is no earlier key to reset.
                if (this.activity.currentKey > 0 && this.activity.application.sendXlongTTL(InputKeyTools.setKeyColorType(backgroundColor, this.activity.currentKey - 100))) {
                    Thread.sleep(20);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Light index of the pressed key, for example keyCode 122 gives 22.
        int lightIndex = this.keyCode - 100;
        if (this.activity.keyState.getState_PRESET() == 1) {
            if (this.fullPreset) {
                if (this.activity.application.sendXlongTTL(InputKeyTools.setKeyColorType(this.activity.layoutMode, 27))) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                int[] keys = InputKeyTools.getPresetKeyNums(21);
                List<InputKeyTools.KeyColorBean> keyColorList = InputKeyTools.setKeysColorType(this.activity.pageSize, keys);
                if (keyColorList != null && !keyColorList.isEmpty()) {
                    for (int i = 0; i < keyColorList.size(); i++) {
                        try {
                            if (this.activity.application.sendXlongTTL(keyColorList.get(i).getCmdData())) {
                                Thread.sleep(20);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                return;
            }
            int[] keys = InputKeyTools.getPresetKeyNums(lightIndex);
            if (this.activity.application.sendXlongTTL(InputKeyTools.setKeyColorType(this.activity.layoutMode, 27))) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The group colour depends on keyCode: 121 uses pageSize, 122 columnCount, 123 maxWins
            // and 124 defaultMode. Any other code keeps pageSize.
            int backgroundKey = this.activity.pageSize;
            switch (this.keyCode) {
                case 121:
                    backgroundKey = this.activity.pageSize;
                    break;
                case 122:
                    backgroundKey = this.activity.columnCount;
                    break;
                case 123:
                    backgroundKey = this.activity.maxWins;
                    break;
                case 124:
                    backgroundKey = this.activity.defaultMode;
                    break;
            }
            List<InputKeyTools.KeyColorBean> keyColorList = InputKeyTools.setKeysColorType(backgroundKey, keys);
            if (keyColorList != null && !keyColorList.isEmpty()) {
                for (int i = 0; i < keyColorList.size(); i++) {
                    try {
                        // Here the pause follows every send, whatever sendXlongTTL returns.
                        this.activity.application.sendXlongTTL(keyColorList.get(i).getCmdData());
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            return;
        } else if (this.activity.application.sendXlongTTL(InputKeyTools.setKeyColorType(this.presetBase, lightIndex))) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Only keys 125, 126 and 128 go on to recolour the getPresetKeyNums(-1) group in the LED
        // colour. Other codes stop here.
        switch (this.keyCode) {
            case 125:
            case 126:
            case 128:
                int[] keys = InputKeyTools.getPresetKeyNums(-1);
                List<InputKeyTools.KeyColorBean> keyColorList = InputKeyTools.setKeysColorType(this.activity.getLedColor(), keys);
                if (keyColorList != null && !keyColorList.isEmpty()) {
                    for (int i = 0; i < keyColorList.size(); i++) {
                        try {
                            this.activity.application.sendXlongTTL(keyColorList.get(i).getCmdData());
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
