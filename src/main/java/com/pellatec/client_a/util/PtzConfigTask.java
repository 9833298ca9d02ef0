/*
 * Sends a SetPTZConfiguration request for the first media profile's PTZ configuration. The
 * template is filled with the current profile token, that configuration's name, user count and
 * node token, and the pan and tilt speeds as text. Runs as a background Runnable, and any failure
 * is logged and swallowed.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.MediaProfile;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class PtzConfigTask implements Runnable {
    public final ONVDevice device;

    public final Context context;
    public final float panSpeed;
    public final float tiltSpeed;

    public PtzConfigTask(ONVDevice device, float panSpeed, float tiltSpeed, Context context) {
        this.device = device;
        this.panSpeed = panSpeed;
        this.tiltSpeed = tiltSpeed;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            String curProfileToken = device.getCurProfileToken();
            // Skips the request when profile 0 or its PTZ configuration is missing, or when
            // neither speed is positive. For example, pan 0.0 with tilt -1.0 sends nothing, while
            // pan 0.0 with tilt 0.5 proceeds. An empty profile list throws here and ends in the
            // catch below.
            if (device.getProfiles().get(0) == null || device.getProfiles().get(0).getPtzConfiguration() == null || (panSpeed <= 0.0f && tiltSpeed <= 0.0f)) {
                return;
            }
            MediaProfile.PTZConfiguration ptzConfiguration = device.getProfiles().get(0).getPtzConfiguration();
            String sUseCount = ptzConfiguration.getName();
            String sToken = ptzConfiguration.getUserCount();
            String sMoveRamp = ptzConfiguration.getNodeToken();
            // Pan speed fills two template slots; float concatenation yields text such as "0.5".
            String sZoomRamp = panSpeed + "";
            String sPrt = panSpeed + "";
            String sPrtContrl = tiltSpeed + "";
            String postString = OnvifUtils.getPostString("setPTZConfiguration.xml", context, device, true, curProfileToken, sUseCount, sToken, sMoveRamp, sZoomRamp, sPrt, sPrtContrl);
            // The reply is only logged, not parsed.
            String response = HttpUtil.postRequest(device.getPtzUrl(), postString);
            LogClientUtils.d("DevDebug", "Set PTZConfiguration  " + postString + " postString= " + response + " \nurl " + device.getPtzUrl());
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
