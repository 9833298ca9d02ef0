/*
 * Background Runnable that deletes the preset named by token, then sets one with code and value,
 * giving a replace in a single task.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvifBean.ONVDevice;

public final class DeviceStringIntTask implements Runnable {
    public final Context context;

    public final ONVDevice device;

    public final String token;

    public final int code;

    public final String value;

    public DeviceStringIntTask(OnvifSdk onvifSdk, Context context, ONVDevice device, String token, int code, String value) {
        this.context = context;
        this.device = device;
        this.token = token;
        this.code = code;
        this.value = value;
    }

    @Override
    public final void run() {
        try {
            // Delete runs first. If it throws, the set is skipped because both calls share one try
            // block.
            OnvifSdk.deletePreset(context, device, token);
            OnvifSdk.setPreset(context, device, code, value);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
