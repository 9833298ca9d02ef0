/*
 * Keeps one ONVIF client in step with the current camera for ONVIF and VISCA-IP cameras. The
 * client is rebuilt only when none exists or the camera's IP, user or password no longer match the
 * cached ONVDevice. setCameraBean clears that cached device, so the next initDevice always
 * rebuilds. When initDevice gets need=true, it attaches OnvifRtspCallback and starts a thread
 * running a TaskRunner over this tool.
 */
package com.evvelix.fomako.kd.live.tool;

import android.content.Context;
import android.text.TextUtils;

import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.OnvifClientTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.evvelix.fomako.kd.live.data.FMConstant;

import app.camera.tasks.OnvifRtspCallback;

import app.tasks.TaskRunner;

public class ONVRtspTool {
    public final Context context;
    public volatile OnvifClientTool onvifClient;
    public OnvifClientTool.OnvifCallBack onvifCallBack;
    public volatile CameraBean cameraBean;
    public volatile OrmCameraDao cameraDao;
    public volatile boolean connecting = false;
    public ONVDevice device;

    public ONVRtspTool(Context context) {
        this.context = context;
    }

    /**
     * A null camera or device counts as a mismatch; otherwise IP, user name and password must all
     * be equal.
     */
    public static boolean checkCamera(CameraBean camera, ONVDevice onvDevice) {
        return camera != null && onvDevice != null && onvDevice.getIpAddress()
                .equals(camera.getIp()) && onvDevice.getUserName().equals(camera.getUser()) && onvDevice.getPsw()
                .equals(camera.getPassword());
    }

    public void initDevice(boolean need) {

        // The field is read once before locking, so the whole call works on a single camera even
        // if setCameraBean runs meanwhile.
        CameraBean camera = this.cameraBean;

        synchronized (this) {
            if (camera == null) return;
            PTZControl.Protocols protocol = PTZControl.Protocols.Unknown;
            String saveProtocol = camera.getProtocol();

            if (!TextUtils.isEmpty(saveProtocol)) {
                // An empty or unknown protocol string stays Unknown, and only onvif and visca_ip
                // go further.
                for (PTZControl.Protocols p : PTZControl.Protocols.values()) {
                    if (p.name().equals(saveProtocol)) {
                        protocol = p;
                        break;
                    }
                }
            }

            if (protocol == PTZControl.Protocols.onvif || protocol == PTZControl.Protocols.visca_ip) {

                // A VISCA-IP camera with an ONVIF port below 100 is changed to 2000 on the bean
                // itself, before the device is built from it.
                if (protocol == PTZControl.Protocols.visca_ip && camera.getOnvifPort() < 100) {
                    camera.setOnvifPort(2000);
                }

                if (onvifClient == null || !checkCamera(camera, device)) {
                    if (onvifClient != null) {
                        onvifClient.setOnvifCallBack(null);
                    }
                    onvifClient = new OnvifClientTool(context);
                    connecting = false;
                    device = FMConstant.getONVFromCamera(camera);
                    if (protocol == PTZControl.Protocols.visca_ip) {
                        // For VISCA-IP the camera's domain is overwritten with the new device's
                        // service URL.
                        camera.setDomain(device.getServiceUrl());
                    }
                    // With need=false the client and device are replaced but no connection is
                    // started.
                    if (need) {
                        onvifClient.setOnvifCallBack(new OnvifRtspCallback(this));
                        new Thread(new TaskRunner(20, this)).start();
                    }
                } else {
                    if (connecting) {
                        return;
                    }
                }
            }
        }
    }

    public void setOnvifCallBack(OnvifClientTool.OnvifCallBack onvifCallBack) {
        this.onvifCallBack = onvifCallBack;
    }

    public void setOrmCameraDao(OrmCameraDao cameraDao) {
        this.cameraDao = cameraDao;
    }

    /**
     * A null camera is ignored, keeping the previous camera and its cached device.
     */
    public void setCameraBean(CameraBean camera) {
        if (camera != null) {
            this.cameraBean = camera;
            this.device = null;
        }
    }
}
