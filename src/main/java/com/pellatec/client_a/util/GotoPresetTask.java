/*
 * Background Runnable that asks the device's PTZ service to move to a preset under the current
 * profile. It fills the gotoPreset.xml template and posts it to the PTZ URL. The reply is only
 * logged, and any exception is logged and swallowed.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class GotoPresetTask implements Runnable {
    public final ONVDevice device;

    public final Context context;
    public final String presetToken;

    public GotoPresetTask(Context context, ONVDevice device, String presetToken) {
        this.device = device;
        this.context = context;
        this.presetToken = presetToken;
    }

    @Override
    public final void run() {
        try {
            String curProfileToken = device.getCurProfileToken();
            // Arguments after the flag fill the template's placeholders in order: the profile
            // token first, then the preset token.
            String postString = OnvifUtils.getPostString("gotoPreset.xml", context, device, true, curProfileToken, presetToken);
            String response = HttpUtil.postRequest(device.getPtzUrl(), postString);
            LogClientUtils.d("DevDebug", "gotoPreset   postString= " + postString + " \nurl " + device.getPtzUrl());
            LogClientUtils.d("DevDebug", "gotoPreset rest= " + response);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
