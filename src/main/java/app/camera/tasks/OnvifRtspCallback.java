/*
 * ONVIF reply handler for ONVRtspTool. A successful getDeviceInfo with profiles marks the tool
 * ready. For a camera with no RTSP URL that passes checkCamera, it stores the profile URLs, saves
 * the camera and forwards the reply to the tool's own onvifCallBack. A successful getPresets reply
 * copies presets onto the tool's device and rewrites the camera's preset JSON. Failures are only
 * logged.
 */
package app.camera.tasks;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.OnvifClientTool;
import com.evvelix.fomako.kd.live.tool.ONVRtspTool;
import com.evvelix.fomako.kd.live.tool.PTZControl;

public final class OnvifRtspCallback implements OnvifClientTool.OnvifCallBack {
    public final ONVRtspTool rtspCallback;

    public OnvifRtspCallback(final ONVRtspTool rtspCallback) {
        this.rtspCallback = rtspCallback;
    }

    @Override
    public final void requestResult(final String action, final boolean success, final ONVDevice onvDevice, final String[] results) {
        if (!success) {
            // Only a failed getDeviceInfo with a non-empty first message is reported, and other
            // failures return silently.
            if (action.equals("getDeviceInfo") && results != null && results.length > 0 && !TextUtils.isEmpty(results[0])) {
                String message = results[0] + "";
                String readable;
                if (message.contains("unknown user name or a bad password")) {
                    // Example: "... unknown user name or a bad password" becomes "...
                    // authentication failure", and other messages pass through as they are.
                    readable = message.replace("unknown user name or a bad password", "authentication failure");
                } else {
                    readable = message;
                }
                // The error is written only when LogUtils file logging is switched on.
                if (LogUtils.getConfig().isLog2FileSwitch()) {
                    StringBuilder stringBuilder = new StringBuilder("OnvifClient getDeviceInfo erro: ");
                    stringBuilder.append(readable);
                    LogUtils.e(stringBuilder.toString());
                }
            }
            return;
        }
        if (action.equals("getDeviceInfo")) {
            if (onvDevice.getProfiles() != null && !onvDevice.getProfiles().isEmpty()) {
                // connecting is set as soon as any profile exists, even when the URL below is not
                // taken.
                this.rtspCallback.connecting = true;
                // A stored URL is never replaced here, and checkCamera must match the reply to
                // this camera before anything is written.
                if (!TextUtils.isEmpty(onvDevice.getProfiles().get(0).getRtspUrl()) && this.rtspCallback.cameraBean != null && TextUtils.isEmpty(this.rtspCallback.cameraBean.getRstpUrl()) && ONVRtspTool.checkCamera(this.rtspCallback.cameraBean, onvDevice)) {
                    if (!TextUtils.isEmpty(onvDevice.getProfiles().get(0).getRtspUrl())) {
                        StringBuilder stringBuilder2 = new StringBuilder("OnvifCallback getRtspUrl ");
                        stringBuilder2.append(onvDevice.getProfiles().get(0).getRtspUrl());
                        LogUtils.d(stringBuilder2.toString());
                        this.rtspCallback.cameraBean.setRstpUrl(onvDevice.getProfiles().get(0).getRtspUrl());
                        if (onvDevice.getProfiles().size() > 1) {
                            this.rtspCallback.cameraBean.setRstpSubUrl(onvDevice.getProfiles().get(1).getRtspUrl());
                        }
                    }
                    if (this.rtspCallback.cameraDao != null) {
                        // Persists the new URLs, and with no DAO they stay on the in-memory bean
                        // only.
                        this.rtspCallback.cameraDao.updateBbOnly(this.rtspCallback.cameraBean);
                    }
                    if (this.rtspCallback.onvifCallBack != null) {
                        // The outer callback hears about getDeviceInfo only when URLs were just
                        // filled in, not on every success.
                        this.rtspCallback.onvifCallBack.requestResult(action, success, onvDevice, results);
                    }
                }
            }
        } else if (!action.equals("getImageSetting") && action.equals("getPresets") && onvDevice != null && onvDevice.getPresetBeanList() != null) {
            ONVDevice device;
            if ((device = this.rtspCallback.device) != null) {
                device.setPresetBeanList(onvDevice.getPresetBeanList());
            }
            StringBuilder stringBuilder3 = new StringBuilder("OnvifCallback getPresetBeanList ");
            stringBuilder3.append(onvDevice.getPresetBeanList().size());
            LogUtils.d(stringBuilder3.toString());
            // The device's preset list is updated before this check, so it changes even for a
            // reply that checkCamera rejects.
            if (ONVRtspTool.checkCamera(this.rtspCallback.cameraBean, onvDevice)) {
                this.rtspCallback.cameraBean.resetPresetListJson(PTZControl.getPresetFromOnvif(onvDevice.getPresetBeanList()));
            }
        }
    }
}
