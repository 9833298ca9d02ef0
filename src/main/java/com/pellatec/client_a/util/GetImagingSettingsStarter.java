/*
 * A Runnable that captures a device, context and callback, and when executed calls run() on a new
 * GetImagingSettingsThread. The work therefore happens on whatever thread executes this task,
 * without starting another thread.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.GetImagingSettingsThread;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class GetImagingSettingsStarter implements Runnable {
    public final Context context;
    public final GetImagingSettingsThread.GetImagingSettingsCallBack callBack;
    public final ONVDevice device;

    public GetImagingSettingsStarter(ONVDevice device, Context context, GetImagingSettingsThread.GetImagingSettingsCallBack callBack) {
        this.device = device;
        this.context = context;
        this.callBack = callBack;
    }

    @Override // java.lang.Runnable
    public final void run() {
        new GetImagingSettingsThread(this.device, this.context, this.callBack).run();
    }
}
