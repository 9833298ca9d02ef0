/*
 * Sends one backlight-compensation change to an ONVIF device's imaging service when run. The
 * constructor captures the request in final fields; run settles the level, fills the
 * setImagingSettingsBacklight.xml template through OnvifUtils.getPostString and posts it to the
 * device's image URL.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class SetBacklightTask implements Runnable {

    public final boolean off;
    public final float level;
    public final ONVDevice device;
    public final Context context;
    public final String sourceToken;

    public SetBacklightTask(boolean off, float level, ONVDevice device, Context context, String sourceToken) {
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
            // A negative request means keep the device's current backlight level, used only when
            // that level is above zero.
            double level = this.level;
            if (level < 0.0f && null!=device.getImageSetting() && device.getImageSetting().getBacklightLevel()>0.0f )
                level = device.getImageSetting().getBacklightLevel();
            // Clamps only when the device reports a range with max above zero; with range 0–100, a
            // request of 150 becomes 100 and -1 becomes 0.
            if (null!=device.getImageOption() && null!=device.getImageOption().getBacklightCompensation() && device.getImageOption().getBacklightCompensation().getMax()>0.0){
                if (level > device.getImageOption().getBacklightCompensation().getMax())
                    level = device.getImageOption().getBacklightCompensation().getMax();
                if (level < device.getImageOption().getBacklightCompensation().getMin())
                    level = device.getImageOption().getBacklightCompensation().getMin();
            }


            // Fallback for a level still negative, such as when no current level or usable range
            // exists.
            if (level<0) level=50;
            String postString = OnvifUtils.getPostString("setImagingSettingsBacklight.xml", context,device, true,sourceToken, action,OnvifSdk.formatVel(level));
            String resultRest = HttpUtil.postRequest(device.getImageUrl(), postString);
            LogClientUtils.d("DevDebug", "setBacklight   postString= " + postString+" \nurl "+device.getImageUrl());
            LogClientUtils.d("DevDebug", "setBacklight rest= " + resultRest);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
