/*
 * Background Runnable that sends a PTZ stop request, then resets the SDK's shared movement state.
 * The two stop flags are sent as "true"/"false" text in ptzStop.xml along with the current profile
 * token. The SDK fields are reset even when the request fails.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class PtzStopTask implements Runnable {
    public final OnvifSdk sdk;

    public final ONVDevice device;

    public final boolean panStop;

    public final boolean tiltStop;

    public final Context context;


    public PtzStopTask(OnvifSdk onvifSdk, ONVDevice device, boolean panStop, boolean tiltStop, Context context) {
        this.sdk = onvifSdk;
        this.device = device;
        this.panStop = panStop;
        this.tiltStop = tiltStop;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            String profileToken = device.getCurProfileToken();
            String panSTr = "" + panStop;
            String tiltStr = "" + tiltStop;
            String postString = OnvifUtils.getPostString("ptzStop.xml", context, device, true, profileToken, panSTr, tiltStr);
            String response = HttpUtil.postRequest(device.getPtzUrl(), postString);
            LogClientUtils.d("DevDebug", "ptzStop   postString= " + postString + " \nurl " + device.getPtzUrl());
            LogClientUtils.d("DevDebug", "ptzStop rest= " + response);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }

        // Runs after the try block, so this state is cleared whether or not the request succeeded.
        // panStop clears stopPanTilt and tiltStop clears stopZoom.
        if (panStop) {
            sdk.stopPanTilt = false;
        }
        if (tiltStop) {
            sdk.stopZoom = false;
        }
        // Zeroes every entry of the shared lastPtzParams array in place, regardless of which axes
        // were stopped.
        for (int i = 0; i < sdk.lastPtzParams.length; i++) {
            sdk.lastPtzParams[i] = 0;
        }
    }
}
