/*
 * Mirrors one joystick key event from a SerialKeyBean onto JoyCheckFragment's joystick and zoom
 * views. The raw Direction ordinal picks the action. Start keys set a direction code or zoom
 * direction, with a level from convertSpeedToLevel. Stop keys post a ClearViewTask 500 ms later,
 * and all other ordinals are ignored.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.SerialKeyBean;

public final class JoyUpdateTask implements Runnable {
    public final JoyCheckFragment fragment;
    public final SerialKeyBean key;

    public JoyUpdateTask(JoyCheckFragment fragment, SerialKeyBean key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void run() {
        SerialKeyBean key = this.key;
        // The zoom flag is true only when the description text contains "true"; only the zoom
        // cases use it.
        boolean zoomFlag = key.getDes() != null && key.getDes().contains("true");
        LogUtils.d("updateRockUI Direction " + key.getDirection().name() + " speed " + key.getRotaFor());
        int ordinal = key.getDirection().ordinal();
        JoyCheckFragment fragment = this.fragment;
        // The cases rely on the enum's declaration order, so reordering or inserting Direction
        // constants changes which view reacts. Ordinals 0, 6, 11 and 13 map to joystick codes 2,
        // 3, 0 and 1.
        switch (ordinal) {
            case 0: 
                fragment.binding.joystickView.setDirectionAndLevel(2, JoyCheckFragment.convertSpeedToLevel(key.getRotaFor()));
                break;
            case 1: 
                fragment.binding.joystickView.postDelayed(new ClearViewTask(this, 0), 500L);
                break;
            case 6: 
                fragment.binding.joystickView.setDirectionAndLevel(3, JoyCheckFragment.convertSpeedToLevel(key.getRotaFor()));
                break;
            case 11: 
                fragment.binding.joystickView.setDirectionAndLevel(0, JoyCheckFragment.convertSpeedToLevel(key.getRotaFor()));
                break;
            case 13: 
                fragment.binding.joystickView.setDirectionAndLevel(1, JoyCheckFragment.convertSpeedToLevel(key.getRotaFor()));
                break;
            case 15: 
                fragment.binding.zoomView.setZoom(1, JoyCheckFragment.convertSpeedToLevel(key.getRotaFor()), zoomFlag);
                break;
            case 16: 
                fragment.binding.zoomView.setZoom(0, JoyCheckFragment.convertSpeedToLevel(key.getRotaFor()), zoomFlag);
                break;
            case 17: 
                fragment.binding.zoomView.postDelayed(new ClearViewTask(this, 1), 500L);
                break;
        }
    }
}
