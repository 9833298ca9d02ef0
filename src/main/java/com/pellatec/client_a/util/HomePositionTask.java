/*
 * Background Runnable that either stores the current PTZ position as home or moves the camera to
 * its home position, chosen by setHome, using the current profile token. Both requests go to the
 * PTZ URL; the reply is logged and errors are swallowed.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class HomePositionTask implements Runnable {
    public final ONVDevice device;

    public final boolean setHome;

    public final Context context;

    public HomePositionTask(Context context, ONVDevice device, boolean setHome) {
        this.device = device;
        this.setHome = setHome;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            String profileToken = device.getCurProfileToken();
            String postString;
            // true selects SetHomePosition.xml and false selects gotoHome.xml; both templates take
            // only the profile token.
            if (setHome) {
                postString = OnvifUtils.getPostString("SetHomePosition.xml", context, device, true, profileToken);
            } else {
                postString = OnvifUtils.getPostString("gotoHome.xml", context, device, true, profileToken);
            }
            String response = HttpUtil.postRequest(device.getPtzUrl(), postString);
            // The log tag reads gotoHome for both branches.
            LogClientUtils.d("DevDebug", "gotoHome   postString= " + postString + " \nurl " + device.getPtzUrl());
            LogClientUtils.d("DevDebug", "gotoHome rest= " + response);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
