/*
 * Collects ONVIF search results by appending dev.clone() for each reported device to the tail of
 * the OnvifDeviceQueue given at construction; the uuid argument is not used.
 */
package com.evvelix.fomako.kd.live.interfaces;

import com.pellatec.client_a.onvifBean.ONVDevice;
import com.evvelix.fomako.kd.live.data.OnvifDeviceQueue;

/**
 * onvif监听事件,将搜索到的设备放入队列
 **/
public class OnvifSearchCallbackData implements OnvifSearchCallback {
    public final  OnvifDeviceQueue onvifDeviceQueue;
    public static final String TAG = "OnvifSearchCallbackData";
    public OnvifSearchCallbackData(OnvifDeviceQueue onvifDevices){
        this.onvifDeviceQueue = onvifDevices;
    }
    @Override
    public void onOnvifSearchCallback(ONVDevice dev, long uuid) {
        onvifDeviceQueue.addLast(dev.clone());
    }
}
