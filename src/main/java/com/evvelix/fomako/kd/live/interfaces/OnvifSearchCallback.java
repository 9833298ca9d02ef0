/*
 * Callback invoked with an ONVIF device and a uuid.
 */
package com.evvelix.fomako.kd.live.interfaces;

import com.pellatec.client_a.onvifBean.ONVDevice;

/**
 * onvif监听事件
 **/
public interface OnvifSearchCallback {
    void onOnvifSearchCallback(ONVDevice dev, long uuid);
}
