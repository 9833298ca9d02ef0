/*
 * Background Runnable that applies encoder settings by running a SetMediaEncoderSettingsThread
 * inside this task. A no-op callback means the outcome is not reported. The OnvifSdk constructor
 * argument is not kept.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.SetMediaEncoderSettingsThread;
import com.pellatec.client_a.onvif.bean.EncoderSetVideo;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class EncoderSetTask implements Runnable {
    public final Context context;

    public final ONVDevice device;

    public final EncoderSetVideo video;

    public EncoderSetTask(OnvifSdk onvifSdk, Context context, ONVDevice device, EncoderSetVideo video) {
        this.context = context;
        this.device = device;
        this.video = video;
    }

    @Override
    public final void run() {
        try {
            SetMediaEncoderSettingsThread thread = new SetMediaEncoderSettingsThread(device, context, new EmptyImagingCallback());
            // The video settings are handed over before run(), so they are in place when the
            // request executes.
            thread.SetMediaEncoder(video);
            // Calling run() directly executes the request synchronously within this task.
            thread.run();
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
