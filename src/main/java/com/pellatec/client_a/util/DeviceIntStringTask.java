/*
 * Background Runnable that issues OnvifSdk's static set-preset request, passing the integer code
 * and the string token unchanged. The OnvifSdk argument is not stored, and any exception is
 * logged.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvifBean.ONVDevice;

public final class DeviceIntStringTask implements Runnable {
    public final Context context;

    public final ONVDevice device;

    public final int code;

    public final String token;

    public DeviceIntStringTask(OnvifSdk onvifSdk, Context context, ONVDevice device, int code, String token) {
        this.context = context;
        this.device = device;
        this.code = code;
        this.token = token;
    }

    @Override
    public final void run() {
        try {
            OnvifSdk.setPreset(context, device, code, token);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
