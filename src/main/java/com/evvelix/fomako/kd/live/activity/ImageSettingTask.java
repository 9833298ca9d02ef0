/*
 * Runs on the UI thread with a device's image settings and turns them into display text and key
 * states. Focus becomes "auto" or "MANUAL"; exposure and white balance take the device's mode
 * string, or empty when that block is missing. The three texts go to updateFocusExpWb, then each
 * mode sets its key state to 1 when it equals "auto" ignoring case and 2 otherwise.
 */
package com.evvelix.fomako.kd.live.activity;

import com.pellatec.client_a.onvifBean.ONVDevice;

public final class ImageSettingTask implements Runnable {

    public final OnvifResultCallback owner;
    public final ONVDevice device;

    public ImageSettingTask(OnvifResultCallback owner, ONVDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void run() {
        String focusMode;
        // A missing focus block counts as manual.
        if (device.getImageSetting().getFocus() == null) {
            focusMode = "MANUAL";
        } else if (device.getImageSetting().getFocus().isAutoFocusMode()) {
            focusMode = "auto";
        } else {
            focusMode = "MANUAL";
        }

        String exposureMode;
        // An empty string instead of a missing block keeps the later equalsIgnoreCase calls
        // working.
        if (device.getImageSetting().getExposure() != null) {
            exposureMode = device.getImageSetting().getExposure().getMode();
        } else {
            exposureMode = "";
        }

        String whiteBalanceMode;
        if (device.getImageSetting().getWhiteBalance() != null) {
            whiteBalanceMode = device.getImageSetting().getWhiteBalance().getMode();
        } else {
            whiteBalanceMode =  "";
        }
        owner.mainActivity.updateFocusExpWb(focusMode, exposureMode, whiteBalanceMode);
        // For example exposure mode "AUTO" gives AE state 1, while "MANUAL" or "" gives 2.
        if (focusMode.equalsIgnoreCase("auto")) {
            owner.mainActivity.ptzControl.getKeyStateBean().setState_AF(1);
        } else {
            owner.mainActivity.ptzControl.getKeyStateBean().setState_AF(2);
        }
        if (exposureMode.equalsIgnoreCase("auto")) {
            owner.mainActivity.ptzControl.getKeyStateBean().setState_AE(1);
        } else {
            owner.mainActivity.ptzControl.getKeyStateBean().setState_AE(2);
        }
        if (whiteBalanceMode.equalsIgnoreCase("auto")) {
            owner.mainActivity.ptzControl.getKeyStateBean().setState_AWB(1);
        } else {
            owner.mainActivity.ptzControl.getKeyStateBean().setState_AWB(2);
        }
        // Queued only after all three key states are set, so the MainPTZActivityTask runs with the
        // updated states.
        owner.mainActivity.executor.execute(new MainPTZActivityTask(owner.mainActivity, 0));
    }
}
