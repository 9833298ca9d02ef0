/*
 * Posts an infrared imaging setting to an ONVIF device when run, filling the
 * setImagingSettingsIR.xml template with mode and value through OnvifUtils.getPostString. Unlike
 * the backlight and wide-range tasks, no source token or level adjustment is involved.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class SetIrTask implements Runnable {

    public final Context context;
    public final ONVDevice device;
    public final String mode;
    public final String value;

    public SetIrTask(Context context, ONVDevice device, String mode, String value) {
        this.context = context;
        this.device = device;
        this.mode = mode;
        this.value = value;
    }

    @Override
    public void run() {

        try {
            String postString = OnvifUtils.getPostString("setImagingSettingsIR.xml", context,device, true,mode, value);
            String resultRest = HttpUtil.postRequest(device.getImageUrl(), postString);

            LogClientUtils.d("DevDebug", "setImagingSettingsIR   postString= " + postString+" \nurl "+device.getImageUrl());
            LogClientUtils.d("DevDebug", "setImagingSettingsIR rest= " + resultRest);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
