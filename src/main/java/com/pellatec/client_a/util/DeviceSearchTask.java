/*
 * A Runnable that replaces the tool's shared findDevicesTool with a new instance, runs
 * WS-discovery through it with two empty strings and the tool's context, then logs the size and
 * every entry of the resulting device list. Other code reading tool.findDevicesTool sees the
 * newest instance, and any exception is only logged.
 */
package com.pellatec.client_a.util;

import com.pellatec.client_a.onvif.FindDevicesTool;
import com.pellatec.client_a.onvifBean.ONVDevice;

import java.util.List;

public final class DeviceSearchTask implements Runnable {
    public final OnvifClientTool tool;

    public DeviceSearchTask(OnvifClientTool onvifClientTool) {
        this.tool = onvifClientTool;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.tool.findDevicesTool = new FindDevicesTool();
        try {
            this.tool.findDevicesTool.discoverWsDevicesAsUrls("", "", this.tool.context);
            List<ONVDevice> deviceList = this.tool.findDevicesTool.getDeviceList();
            if (deviceList != null && deviceList.size() > 0) {
                LogClientUtils.d("searchDHipc device size " + deviceList.size());
                for (int i = 0; i < deviceList.size(); i++) {
                    LogClientUtils.d("searchDHipc device " + deviceList.get(i).toString());
                }
            }
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
