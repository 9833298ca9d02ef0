/*
 * Receives the results of an NDI discovery run and writes back the port of any known camera whose
 * IP matches a discovered device but whose stored port differs. The camera list, DAO and service
 * come from the constructor. Each corrected camera is saved through the service's saveCamera with
 * that DAO. Single service hits and discovery failures are ignored.
 */
package com.evvelix.fomako.kd.live.server;

import android.net.nsd.NsdServiceInfo;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;

import java.util.ArrayList;
import java.util.List;

import me.dalbemex.devolay.find.NDIDevice;
import me.dalbemex.devolay.find.NdiDiscoverer;

/**
 * Corrects stored camera ports from NDI discovery results.
 */
public final class CameraPortUpdater implements NdiDiscoverer.DiscoveryCallback {
    public final OnvifIntentService service;
    /**
     * Raw list of CameraBean entries that the owner passes as an ArrayList; matching beans are
     * changed in place.
     */
    public final List cameras;
    public final OrmCameraDao cameraDao;

    public CameraPortUpdater(OnvifIntentService service, ArrayList cameras, OrmCameraDao cameraDao) {
        this.service = service;
        this.cameras = cameras;
        this.cameraDao = cameraDao;
    }

    @Override
    public final void onServiceFound(NsdServiceInfo nsdServiceInfo) {

    }

    @Override
    public final void onDiscoveryFinish(List list) {

        if (null != list) {

            for (int i = 0; i < list.size(); i++) {

                NDIDevice ndiDevice = (NDIDevice) list.get(i);
                for (int j = 0; j < cameras.size(); j++) {
                    if (((CameraBean) cameras.get(j)).getIp().equals(ndiDevice.getIpAddress())) {

                        // A discovered port of zero or below is ignored. For example, stored 5961
                        // and found 5962 saves 5962, while found 0 keeps 5961.
                        if (((CameraBean) cameras.get(j)).getPort() != ndiDevice.getPort() &&
                                ndiDevice.getPort() > 0) {
                            CameraBean cameraBean = (CameraBean) cameras.get(j);
                            cameraBean.setPort(ndiDevice.getPort());
                            service.saveCamera(cameraDao, cameraBean);

                            // Logged after setPort, so the db port shown already equals the
                            // discovered one.
                            LogUtils.d("Update IP " + ndiDevice.getIpAddress() + " getPort " + ndiDevice.getPort() + " db port " + ((CameraBean) cameras.get(j)).getPort() + " pro " + ((CameraBean) cameras.get(j)).getProtocol());
                        }
                        // only the first camera with a matching IP is considered
                        break;
                    }
                }


            }
        }

    }

    @Override
    public final void onDiscoveryFailed(int errorCode) {

    }
}
