/*
 * Resolves one camera's ONVIF service for PlayTools: resovlerOnvif probes the camera's ONVIF
 * address (its domain) and sets up the client, which getClient hands back even when the probe
 * failed.
 */
package com.ralvotec.sdk.tool;

import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.tool.net.OnvifClient;

class OnvifHandle {
    private final CameraBean cameraBean;
    private OnvifClient client;

    OnvifHandle(CameraBean cameraBean) {
        this.cameraBean = cameraBean;
    }

    /**
     * True when the camera answers at its ONVIF address.
     */
    boolean resovlerOnvif() {
        client = new OnvifClient();
        return Utils.isConnect(cameraBean.getDomain());
    }

    OnvifClient getClient() {
        return client;
    }
}
