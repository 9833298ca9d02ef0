/*
 * ONVIF reply handler for PTZControl. Every reply is first passed to the control's own
 * onvifCallBack and then handled here. A successful getDeviceInfo stores stream URLs and then
 * starts getPresets and getImageSetting. A getPresets reply updates the device and camera preset
 * lists. A failed getDeviceInfo leaves a readable error in pendingText.
 */
package app.camera.tasks;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.OnvifClientTool;
import com.evvelix.fomako.kd.live.tool.PTZControl;

public final class PtzOnvifCallback implements OnvifClientTool.OnvifCallBack {
    public final PTZControl onvifCallback;

    public PtzOnvifCallback(final PTZControl onvifCallback) {
        this.onvifCallback = onvifCallback;
    }

    @Override
    public final void requestResult(final String action, final boolean success, final ONVDevice onvDevice, final String[] results) {
        if (this.onvifCallback.onvifCallBack != null) {
            // Forwarding comes before local handling, so the outer callback sees each reply before
            // the camera bean is changed.
            this.onvifCallback.onvifCallBack.requestResult(action, success, onvDevice, results);
        }
        if (success) {
            // getImageSetting replies get nothing here beyond the forwarding above.
            if (!action.equals("getImageSetting")) {
                if (action.equals("getPresets")) {
                    if (onvDevice != null && onvDevice.getPresetBeanList() != null) {
                        if (this.onvifCallback.onvDevice != null) {
                            this.onvifCallback.onvDevice.setPresetBeanList(onvDevice.getPresetBeanList());
                        }
                        LogUtils.d("OnvifCallback getPresetBeanList " + onvDevice.getPresetBeanList().size());
                        // The device's preset list has already been replaced even if checkCamera
                        // rejects the reply for this camera's preset JSON.
                        if (PTZControl.checkCamera(this.onvifCallback.cameraBean, onvDevice)) {
                            this.onvifCallback.cameraBean.resetPresetListJson(PTZControl.getPresetFromOnvif(onvDevice.getPresetBeanList()));
                        }
                    }
                } else if (action.equals("getDeviceInfo")) {
                    // Clears any error left by an earlier failed getDeviceInfo.
                    this.onvifCallback.pendingText = "";
                    if (onvDevice.getProfiles() != null && !onvDevice.getProfiles().isEmpty()) {
                        // Set whenever the reply has a profile, whether or not a URL is taken
                        // below.
                        this.onvifCallback.onvifReady = true;
                        // The URL is filled only while the camera has none and checkCamera
                        // matches, so a stored URL is kept.
                        if (!TextUtils.isEmpty(onvDevice.getProfiles().get(0).getRtspUrl()) && this.onvifCallback.cameraBean != null && TextUtils.isEmpty(this.onvifCallback.cameraBean.getRstpUrl()) && PTZControl.checkCamera(this.onvifCallback.cameraBean, onvDevice)) {
                            if (!TextUtils.isEmpty(onvDevice.getProfiles().get(0).getRtspUrl())) {
                                LogUtils.d("OnvifCallback getRtspUrl " + onvDevice.getProfiles().get(0).getRtspUrl());
                                this.onvifCallback.cameraBean.setRstpUrl(onvDevice.getProfiles().get(0).getRtspUrl());
                                if (onvDevice.getProfiles().size() > 1) {
                                    this.onvifCallback.cameraBean.setRstpSubUrl(onvDevice.getProfiles().get(1).getRtspUrl());
                                }
                            }
                            if (this.onvifCallback.ormCameraDao != null) {
                                this.onvifCallback.ormCameraDao.updateBbOnly(this.onvifCallback.cameraBean);
                            }
                        }
                    }
                    // Both follow-up requests are sent after every successful getDeviceInfo, even
                    // one without profiles.
                    this.onvifCallback.getPresets();
                    this.onvifCallback.getImageSetting();
                }
            }
        } else {
            if (action.equals("getDeviceInfo") && results != null && results.length > 0 && !TextUtils.isEmpty(results[0])) {
                String message = results[0] + "";
                if (message.contains("unknown user name or a bad password")) {
                    // Example: "... unknown user name or a bad password" is stored as "...
                    // authentication failure".
                    message = message.replace("unknown user name or a bad password", "authentication failure");
                }
                // pendingText keeps the message even when file logging is off.
                this.onvifCallback.pendingText = message;
                if (LogUtils.getConfig().isLog2FileSwitch()) {
                    LogUtils.e("OnvifClient getDeviceInfo erro: " + message);
                }
            }
        }
    }
}
