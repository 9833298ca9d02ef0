/*
 * Bridges an imaging-settings read to an exposure write. When the read reports success, the
 * exposure values captured at construction are applied through the tool's SDK to the tool's
 * current device and context.
 */
package com.pellatec.client_a.util;

import com.pellatec.client_a.onvif.GetImagingSettingsThread;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class ExposureCallback implements GetImagingSettingsThread.GetImagingSettingsCallBack {
    public final OnvifClientTool tool;

    public final boolean enabled;

    public final OnvifSdk.ExposureItem exposureItem;

    public final float value;
    public final boolean flag;

    public ExposureCallback(OnvifClientTool tool, boolean enabled, boolean flag, OnvifSdk.ExposureItem exposureItem, float value) {
        this.tool = tool;
        this.enabled = enabled;
        this.flag = flag;
        this.exposureItem = exposureItem;
        this.value = value;
    }

    @Override
    public final void getImagingSettingsThreadResult(boolean success, ONVDevice device, String message) {
        // A failed read drops the write with no report. The device and message passed in are
        // ignored either way.
        if (success) {
            tool.onvifSdk.setDeviceImagingExposure(tool.context, tool.myDevice, enabled, flag, exposureItem, value);
        }
    }
}
