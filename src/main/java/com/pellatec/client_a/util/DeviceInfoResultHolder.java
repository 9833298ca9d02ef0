/*
 * Callback that records a device-info outcome into a caller-supplied array: slot 0 gets "true" or
 * "false" and slot 1 gets the message. The array must have at least two slots, and the device
 * argument is ignored.
 */
package com.pellatec.client_a.util;

import com.pellatec.client_a.onvif.GetDeviceInfoThread;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class DeviceInfoResultHolder implements GetDeviceInfoThread.GetDeviceInfoCallBack {
    public final String[] result;

    public DeviceInfoResultHolder(String[] result) {
        this.result = result;
    }

    @Override
    public final void getDeviceInfoResult(boolean flag, ONVDevice device, String message) {
        result[0] = flag + "";
        result[1] = message;
    }

}
