/*
 * Receives a device-info result. It stores the returned device on the tool and marks it ready only
 * on success, then forwards the outcome to the tool under the "getDeviceInfo" key.
 */
package com.pellatec.client_a.util;

import com.pellatec.client_a.onvif.GetDeviceInfoThread;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class DeviceInfoCallback implements GetDeviceInfoThread.GetDeviceInfoCallBack {
    public final OnvifClientTool tool;

    public DeviceInfoCallback(OnvifClientTool tool) {
        this.tool = tool;
    }

    @Override
    public final void getDeviceInfoResult(boolean isSuccess, ONVDevice device, String message) {
        LogClientUtils.d("getDeviceInfoResult isSuccess " + isSuccess + " device " + device.toString());
        if (isSuccess) {
            tool.myDevice = device;
            tool.deviceReady = true;
        }
        // Runs for failures too, so the tool hears every outcome.
        tool.requestResult("getDeviceInfo", isSuccess, device, message);
    }

}
