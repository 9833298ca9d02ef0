/*
 * Background Runnable that fetches device information. It builds a GetDeviceInfoThread with the
 * given device, context and callback and calls its run() directly, so the request and the callback
 * execute synchronously on the thread running this task.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.GetDeviceInfoThread;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class DeviceInfoTask implements Runnable {
    public final ONVDevice device;

    public final Context context;

    public final GetDeviceInfoThread.GetDeviceInfoCallBack callback;

    public DeviceInfoTask(ONVDevice device, Context context, GetDeviceInfoThread.GetDeviceInfoCallBack callback) {
        this.device = device;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        GetDeviceInfoThread thread = new GetDeviceInfoThread(device, context, callback);
        thread.run();
    }
}
