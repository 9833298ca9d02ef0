/*
 * A Runnable that fetches the device's presets through the tool's SDK, passing -1 as the last
 * argument, and logs them as JSON. It stores the list on the device even when it is null or empty,
 * then always reports "getPresets" as successful through requestResult.
 */
package com.pellatec.client_a.util;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class PresetFetchTask implements Runnable {
    public final OnvifClientTool tool;

    public PresetFetchTask(OnvifClientTool onvifClientTool) {
        this.tool = onvifClientTool;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList devicePresets = this.tool.onvifSdk.getDevicePresets(this.tool.context, this.tool.myDevice, -1);
        if (devicePresets != null && !devicePresets.isEmpty()) {
            LogClientUtils.d("DevDebug", "getPrsets 01 list size " + devicePresets.size() + "\n presetBeans= " + new Gson().toJson(devicePresets));
        } else {
            LogClientUtils.d("DevDebug", "getPrsets 01 is null");
        }
        this.tool.myDevice.setPresetBeanList(devicePresets);
        this.tool.requestResult("getPresets", true, this.tool.myDevice, "");
    }
}
