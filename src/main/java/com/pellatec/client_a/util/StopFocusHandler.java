/*
 * Handler bound to a given looper. It reacts to message code 1 that carries an ONVDevice by
 * queuing an ImagingStopTask on the SDK's media executor, using the device's uuid as the imaging
 * token. Other codes, and code 1 without a device object, are ignored.
 */
package com.pellatec.client_a.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pellatec.client_a.onvifBean.ONVDevice;

public final class StopFocusHandler extends Handler {
    public final OnvifSdk sdk;

    public final Context context;

    public StopFocusHandler(OnvifSdk onvifSdk, Looper looper, Context context) {
        super(looper);
        sdk = onvifSdk;
        this.context = context;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            Object object = message.obj;
            if (object instanceof ONVDevice) {
                ONVDevice device = (ONVDevice) object;
                String token = device.getUuid();
                sdk.mediaExecutor.execute(new ImagingStopTask(token, device, context));
            }
        }
    }
}
