/*
 * Background Runnable that sends one preset-tour operation to the PTZ service. The current profile
 * token, the preset tour token and the operation's enum constant name fill
 * SetOperatePresetTour.xml. The reply is logged and exceptions are swallowed.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class PresetTourTask implements Runnable {
    public final ONVDevice device;

    public final Context context;

    public final OnvifSdk.PresetToursOperate operation;
    public final String presetToken;

    public PresetTourTask(Context context, ONVDevice device, String presetToken, OnvifSdk.PresetToursOperate presetToursOperate) {
        this.device = device;
        this.context = context;
        this.presetToken = presetToken;
        this.operation = presetToursOperate;
    }

    @Override
    public final void run() {
        try {
            String curProfileToken = device.getCurProfileToken();
            // operation.name() sends the constant exactly as declared in PresetToursOperate, so
            // renaming a constant changes the text sent to the device.
            String postString = OnvifUtils.getPostString("SetOperatePresetTour.xml", context, device, true, curProfileToken, presetToken, operation.name());
            String response = HttpUtil.postRequest(device.getPtzUrl(), postString);
            LogClientUtils.d("DevDebug", "setPresetTours   postString= " + postString + " \nurl " + device.getPtzUrl());
            LogClientUtils.d("DevDebug", "setPresetTours rest= " + response);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
