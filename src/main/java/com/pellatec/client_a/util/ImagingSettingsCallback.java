/*
 * A callback that forwards imaging-settings results to the tool's requestResult under the
 * "getImageSetting" key. On failure it reports false at once with the message. On success it first
 * logs the device's image setting and image option when they are present, then reports true.
 */
package com.pellatec.client_a.util;

import com.pellatec.client_a.onvif.GetImagingSettingsThread;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class ImagingSettingsCallback implements GetImagingSettingsThread.GetImagingSettingsCallBack {
    public final OnvifClientTool tool;

    public ImagingSettingsCallback(OnvifClientTool onvifClientTool) {
        this.tool = onvifClientTool;
    }

    @Override // com.pellatec.client_a.onvif.GetImagingSettingsThread.GetImagingSettingsCallBack
    public final void getImagingSettingsThreadResult(boolean success, ONVDevice device, String message) {
        if (!success) {
            this.tool.requestResult("getImageSetting", false, device, message);
            return;
        }
        if (device.getImageSetting() != null) {
            LogClientUtils.d("getImageSetting obj= " + device.getImageSetting().toString());
        }
        if (device.getImageOption() != null) {
            LogClientUtils.d("getImageOption obj= " + device.getImageOption().toString());
        }
        this.tool.requestResult("getImageSetting", true, device, message);
    }
}
