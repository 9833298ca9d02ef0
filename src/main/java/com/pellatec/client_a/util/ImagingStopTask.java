/*
 * Background Runnable that builds an imaging-stop request from setImagingStop.xml for the given
 * token and device, passing a null context. An IOException raised while building is logged.
 */
package com.pellatec.client_a.util;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;

import java.io.IOException;

public final class ImagingStopTask implements Runnable {
    public final ONVDevice device;

    public final String token;

    public ImagingStopTask(String token, ONVDevice device) {
        this.device = device;
        this.token = token;
    }

    @Override
    public final void run() {
        try {
            OnvifUtils.getPostString("setImagingStop.xml", null, device, true, token);
        } catch (IOException e) {
            LogClientUtils.printErro(e);
        }
    }
}
