/*
 * Switches PlayTools to another camera when run. It raises playTools.pending for the duration,
 * records the operation through mapDao, probes the camera's domain with Utils.isConnect, and
 * installs a new OnvifClient and the CameraBean on playTools. The probe result only picks a log
 * line. pending is cleared and libCallBack notified with "switchCameraID=" plus the id even when a
 * step threw, in which case the earlier camera and client stay.
 */
package com.ralvotec.sdk.tool;

import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.LibCallBack;
import com.ralvotec.sdk.tool.net.OnvifClient;

public final class CameraSwitchTask implements Runnable {
    public final PlayTools playTools;
    public final CameraBean cameraBean;

    public CameraSwitchTask(PlayTools playTools, CameraBean cameraBean) {
        this.playTools = playTools;
        this.cameraBean = cameraBean;
    }

    @Override
    public final void run() {
        this.playTools.pending = true;
        DebugLog.print("switchCamera 01 isSwitching " + this.playTools.pending + " name " + this.cameraBean.getName());
        try {
            DebugLog.print("switchCamera run getIp " + this.cameraBean.getIp());
            this.playTools.mapDao.inputCrashVel(Constant.UserAccountDefaul + "OperationCamera", "" + this.cameraBean.get_id(), 1);
            String url = this.cameraBean.getRstpUrl();
            OnvifClient tempOnvifClient = new OnvifClient();
            DebugLog.print("switchCamera OnvifClient inited ");
            if (!Utils.isConnect(this.cameraBean.getDomain())) {
                DebugLog.print("isConnect url is null");
            } else {
                DebugLog.print("isConnect url is ok");
                DebugLog.print("onvif connectOnvifClient start getPassword *** IP " + this.cameraBean.getIp() + " Port " + this.cameraBean.getOnvifPort() + " user " + this.cameraBean.getUser());
                DebugLog.print("onvif connectOnvifClient end rest -1");
            }
            // Client and camera are replaced together after the probe, so both change even when
            // isConnect failed.
            this.playTools.onvifClient = tempOnvifClient;
            this.playTools.camera = this.cameraBean;
            DebugLog.print("switchCamera get url: " + url + " ip: " + this.cameraBean.getIp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // pending is cleared before the callback, so a listener reacting to it sees the switch as
        // finished.
        this.playTools.pending = false;
        LibCallBack libCallBack = this.playTools.libCallBack;
        if (libCallBack != null) {
            libCallBack.callbackMsg(System.currentTimeMillis(), "switchCameraID=" + this.cameraBean.get_id());
        }
        DebugLog.print("switchCamera 02 isSwitching " + this.playTools.pending + " name " + this.cameraBean.getName());
    }
}
