/*
 * Sends one request to the device's service endpoint asking for its date and time, on a background
 * thread, and only logs the reply; any failure while building or posting is caught and logged, so
 * the thread never throws.
 */
package com.pellatec.client_a.onvif;

import android.content.Context;

import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.HttpUtil;
import com.pellatec.client_a.util.LogClientUtils;

public class GetSystemDateAndTimeThread extends Thread {
    public final Context context;
    public final ONVDevice device;

    public GetSystemDateAndTimeThread(ONVDevice device, Context context) {
        this.device =device;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        try {
            final String xml = "getSystemDateAndTime.xml";
            // Passing true fills user name, password, nonce and creation time into the template;
            // no extra format arguments are given.
            String req = OnvifUtils.getPostString(xml, context, device, true );
            String rtp = HttpUtil.postRequest(device.getServiceUrl(), req);
            LogClientUtils.v("OnvifSdk", rtp);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
