/*
 * Background Runnable that deletes the preset identified by token through OnvifSdk's static delete
 * request. The OnvifSdk instance passed to the constructor is not kept, and any exception is
 * logged.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvifBean.ONVDevice;

public final class DeviceStringTask implements Runnable {
    public final Context context;

    public final ONVDevice device;

    public final String token;

    public DeviceStringTask(OnvifSdk onvifSdk, Context context, ONVDevice device, String token) {
        this.context = context;
        this.device = device;
        this.token = token;
    }

    @Override
    public final void run() {
        try {
            OnvifSdk.deletePreset(context, device, token);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
