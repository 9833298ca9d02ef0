/*
 * Handles ONVIF replies for a playing camera. A successful device-info reply can supply a missing
 * RTSP address, and playback is then restarted through RePlayTask on the UI thread. A failed reply
 * of any action only changes the camera's brightness value.
 */
package app.camera.tasks;

import android.text.TextUtils;

import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.OnvifClientTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.evvelix.fomako.kd.live.tool.APlayTool;

public final class OnvifPlayCallback implements OnvifClientTool.OnvifCallBack {
    public final APlayTool playTool;

    public OnvifPlayCallback(final APlayTool playTool) {
        this.playTool = playTool;
    }

    /**
     * 获取信息反馈,用于设置RstpUrl
     */
    @Override
    public final void requestResult(final String action, final boolean success, final ONVDevice onvDevice, final String[] results) {
        final APlayTool playTool = this.playTool;
        if (success && action.equals("getDeviceInfo")) {
            if (onvDevice.getProfiles() != null && !onvDevice.getProfiles().isEmpty() && !TextUtils.isEmpty(onvDevice.getProfiles().get(0).getRtspUrl())) {
                final CameraBean cameraBean = playTool.cameraBean;
                // An existing URL is kept unless it is empty or does not start with "rtsp".
                if (cameraBean != null && (TextUtils.isEmpty(cameraBean.getRstpUrl()) || !cameraBean.getRstpUrl().startsWith("rtsp"))) {
                    // The reply must come from the stored camera's IP, so a reply from another
                    // device cannot overwrite this camera.
                    if (cameraBean.getIp().equals(onvDevice.getIpAddress()) && !TextUtils.isEmpty(onvDevice.getProfiles().get(0).getRtspUrl())) {
                        cameraBean.setRstpUrl(onvDevice.getProfiles().get(0).getRtspUrl());
                        if (onvDevice.getProfiles().size() > 1) {
                            // The second profile, when present, gives the sub-stream URL, which is
                            // copied without an emptiness check.
                            cameraBean.setRstpSubUrl(onvDevice.getProfiles().get(1).getRtspUrl());
                        }
                        cameraBean.setRG_Tuning(3);
                        playTool.activity.runOnUiThread(new RePlayTask(this));
                    }
                }
            }
        } else {
            if (!success) {
                playTool.cameraBean.setBrightness(2.0f);
            }
        }
    }
}
