/*
 * Background Runnable that posts an imaging-stop request from setImagingStop.xml for the given
 * token to the device's imaging URL. An IOException raised while building or posting is logged.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;

import java.io.IOException;

public final class ImagingStopTask implements Runnable {
    public final ONVDevice device;

    public final String token;

    public final Context context;

    public ImagingStopTask(String token, ONVDevice device, Context context) {
        this.device = device;
        this.token = token;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            HttpUtil.postRequest(device.getImageUrl(), OnvifUtils.getPostString("setImagingStop.xml", context, device, true, token));
        } catch (IOException e) {
            LogClientUtils.printErro(e);
        }
    }
}
