/*
 * Background Runnable that writes a full exposure configuration to the imaging service. It sends
 * the mode, exposure time, gain and iris, plus min/max bounds for each, filled into
 * setImagingCumExposure.xml with the profile token. The priority slot always carries the literal
 * "LowNoise". The request goes to the image URL and its reply is discarded; exceptions are logged.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class ExposureSetTask implements Runnable {
    public final Context context;

    public final ONVDevice device;

    /**
     * Token for the imaging target; it fills the template's first slot.
     */
    public final String profileToken;

    /**
     * Mode text passed through unchanged into the template, so it must already be in the form the
     * device expects.
     */
    public final String exposureMode;

    public final double exposureTime;

    public final double gain;

    public final double iris;

    public final double minExposure;

    public final double maxExposure;

    public final double minGain;

    public final double maxGain;

    public final double minIris;

    public final double maxIris;


    public ExposureSetTask(Context context, ONVDevice device, String profileToken, String exposureMode, double exposureTime, double gain, double iris, double minExposure, double maxExposure, double minGain, double maxGain, double minIris, double maxIris) {
        this.context = context;
        this.device = device;
        this.profileToken = profileToken;
        this.exposureMode = exposureMode;
        this.exposureTime = exposureTime;
        this.gain = gain;
        this.iris = iris;
        this.minExposure = minExposure;
        this.maxExposure = maxExposure;
        this.minGain = minGain;
        this.maxGain = maxGain;
        this.minIris = minIris;
        this.maxIris = maxIris;
    }

    @Override
    public final void run() {
        try {
            // All nine numbers go through the same OnvifSdk.formatNonNegativeVel formatter, so the
            // template receives uniformly formatted text for current values and bounds alike.
            String exposureTimeStr = OnvifSdk.formatNonNegativeVel(exposureTime);
            String gainStr = OnvifSdk.formatNonNegativeVel(gain);
            String irisStr = OnvifSdk.formatNonNegativeVel(iris);
            String minExposureStr = OnvifSdk.formatNonNegativeVel(minExposure);
            String maxExposureStr = OnvifSdk.formatNonNegativeVel(maxExposure);
            String minGainStr = OnvifSdk.formatNonNegativeVel(minGain);
            String maxGainStr = OnvifSdk.formatNonNegativeVel(maxGain);
            String minIrisStr = OnvifSdk.formatNonNegativeVel(minIris);
            String maxIrisStr = OnvifSdk.formatNonNegativeVel(maxIris);
            // Argument order fixes placement in the template: token, mode, LowNoise, the three
            // current values, then the min/max pairs for exposure, gain and iris.
            String postString = OnvifUtils.getPostString("setImagingCumExposure.xml", context, device, true, profileToken, exposureMode, "LowNoise", exposureTimeStr, gainStr, irisStr, minExposureStr, maxExposureStr, minGainStr, maxGainStr, minIrisStr, maxIrisStr);
            // Posts through postToServerRestString rather than postRequest as the other tasks do,
            // and its result is not read.
            HttpUtil.postToServerRestString(device.getImageUrl(), postString);
            LogClientUtils.d("DevDebug", "setImagingExposure   postString= " + postString + " \nurl " + device.getPtzUrl());
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
