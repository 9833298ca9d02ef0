/*
 * Sends one wide-dynamic-range change to an ONVIF device when run. The level is settled from the
 * request, the device's current image setting and its advertised range, then the
 * setImagingSettingsWide.xml template is filled through OnvifUtils.getPostString and posted to the
 * device's image URL.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class SetWideDynamicRangeTask implements Runnable {

    public final boolean off;
    public final float level;
    public final ONVDevice device;
    public final Context context;
    public final String sourceToken;

    public SetWideDynamicRangeTask(boolean off, float level, ONVDevice device, Context context, String sourceToken) {
        this.off = off;
        this.level = level;
        this.device = device;
        this.context = context;
        this.sourceToken = sourceToken;
    }

    @Override
    public void run() {
        try {
            String action = off ? "OFF" : "ON";
            double level = this.level;

            // A negative request reuses the device's current wide level, but only when that level
            // is above zero.
            if (level < 0.0f && null != device.getImageSetting() && device.getImageSetting().getWideLevel() > 0.0f)
                level = device.getImageSetting().getWideLevel();

            // The range is applied only when max is above zero; with range 0–255, 300 becomes 255
            // and -1 becomes 0.
            if (null != device.getImageOption() && null != device.getImageOption().getWideDynamicRange() && device.getImageOption().getWideDynamicRange().getMax() > 0.0) {
                if (level > device.getImageOption().getWideDynamicRange().getMax())
                    level = device.getImageOption().getWideDynamicRange().getMax();
                if (level < device.getImageOption().getWideDynamicRange().getMin())
                    level = device.getImageOption().getWideDynamicRange().getMin();
            }

            // Reached with a negative value only when no current level or range lifted it.
            if (level<0) level=50;

            String postString = OnvifUtils.getPostString("setImagingSettingsWide.xml", context,device, true,sourceToken, action,OnvifSdk.formatVel(level));
            String resultRest = HttpUtil.postRequest(device.getImageUrl(), postString);
            LogClientUtils.d("DevDebug", "setBacklight   postString= " + postString+" \nurl "+device.getImageUrl());
            LogClientUtils.d("DevDebug", "setBacklight rest= " + resultRest);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
