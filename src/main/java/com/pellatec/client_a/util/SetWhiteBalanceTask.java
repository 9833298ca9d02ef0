/*
 * Posts a white-balance change to an ONVIF device when run, filling the setImagingWhiteBalance.xml
 * template with mode, both gain strings and the source token in that order.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class SetWhiteBalanceTask implements Runnable {

    public final Context context;
    public final ONVDevice device;
    public final String mode;
    /**
     * Gains are kept as strings and passed to the template without parsing or range checks.
     */
    public final String crGain;
    public final String cbGain;
    public final String sourceToken;


    public SetWhiteBalanceTask(Context context, ONVDevice device, String mode, String crGain, String cbGain,String sourceToken) {
        this.context = context;
        this.device = device;
        this.mode = mode;
        this.crGain = crGain;
        this.cbGain = cbGain;
        this.sourceToken = sourceToken;
    }

    @Override
    public void run() {

        try {
            String postString = OnvifUtils.getPostString("setImagingWhiteBalance.xml", context,device, true,mode, crGain, cbGain,sourceToken);
            // The server's reply is not kept; only the request is logged, and errors are caught
            // below.
            HttpUtil.postToServerRestString( device.getImageUrl(),postString);
            LogClientUtils.d("DevDebug", "setImagingWhiteBalance   postString= " + postString+" \nurl "+device.getImageUrl());
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }

    }
}
