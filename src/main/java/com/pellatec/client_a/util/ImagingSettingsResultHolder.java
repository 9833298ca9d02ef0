/*
 * A callback that records the imaging-settings outcome in a caller-supplied array. Index 0 gets
 * "true" or "false", index 1 the message, and the device is ignored. The array must have at least
 * two slots.
 */
package com.pellatec.client_a.util;

import com.pellatec.client_a.onvif.GetImagingSettingsThread;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class ImagingSettingsResultHolder implements GetImagingSettingsThread.GetImagingSettingsCallBack {
    public final String[] results;

    public ImagingSettingsResultHolder(String[] results) {
        this.results = results;
    }

    @Override // com.pellatec.client_a.onvif.GetImagingSettingsThread.GetImagingSettingsCallBack
    public final void getImagingSettingsThreadResult(boolean success, ONVDevice device, String message) {
        this.results[0] = "" + success;
        this.results[1] = message;
    }
}
