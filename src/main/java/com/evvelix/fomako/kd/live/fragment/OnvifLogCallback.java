/*
 * Gives the ONVIF client an OnvifCallback receiver; each callbackMsg call reads the log-to-file
 * switch from the LogUtils configuration.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.blankj.utilcode.util.LogUtils;
import com.pellatec.client_a.onvifBean.OnvifCallback;

/**
 * ONVIF日志反馈
 */
public final class OnvifLogCallback implements OnvifCallback {
    
    /**
     * ONVIF日志反馈
     */
    public OnvifLogCallback() {
    }

    @Override
    public final void callbackMsg(final String tip, final String msg) {
        LogUtils.getConfig().isLog2FileSwitch();
    }
}
