/*
 * Handles two ONVIF results for one camera in order. A device-info reply fills the camera's main
 * and sub RTSP URLs and then requests presets. The presets reply copies the presets into the
 * camera and saves it through the service. The camera is persisted here only at the preset step,
 * so the URL changes are stored once the presets request answers. Other event names are ignored.
 */
package com.evvelix.fomako.kd.live.server;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.pellatec.client_a.onvifBean.MediaProfile;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.OnvifClientTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;

import java.util.ArrayList;
import java.util.List;

public final class CameraSetupCallback implements OnvifClientTool.OnvifCallBack {
    public final OnvifIntentService service;
    public final CameraBean camera;
    public final OrmCameraDao cameraDao;
    public final OnvifClientTool onvifClient;

    public CameraSetupCallback(OnvifIntentService service, CameraBean camera, OrmCameraDao cameraDao, OnvifClientTool onvifClient) {
        this.service = service;
        this.camera = camera;
        this.cameraDao = cameraDao;
        this.onvifClient = onvifClient;
    }

    @Override
    public final void requestResult(String event, boolean isSuccess, ONVDevice device, String[] ipData) {
        if (event.equals("getDeviceInfo")) {
            // The main stream is the RTSP URL of the first media profile, or empty when the device
            // has no media URL or no profiles.
            String mainstream = TextUtils.isEmpty(device.getMediaUrl()) ? "" : device.getProfiles() == null || device.getProfiles().isEmpty() ? "" : ((MediaProfile) device.getProfiles().get(0)).getRtspUrl();
            // The sub stream comes from the second profile and is empty when there is only one.
            // For example, one profile gives "rtsp-main#" as the combined value.
            String substream = TextUtils.isEmpty(device.getMediaUrl()) ? "" : device.getProfiles() == null || device.getProfiles().isEmpty() ? "" : device.getProfiles().size() > 1 ? ((MediaProfile) device.getProfiles().get(1)).getRtspUrl() : "";
            LogUtils.d("mainstream " + mainstream + " \nsubstream" + substream);
            camera.setRstpUrls(mainstream + "#" + substream);
            camera.setRstpUrl(mainstream);
            camera.setRstpSubUrl(substream);
            onvifClient.getPresets();
        } else {
            if (event.equals("getPresets")) {
                List<com.pellatec.client_a.onvifBean.PresetBean> presetBeanList = device.getPresetBeanList();
                if (presetBeanList != null) {

                    List<PresetBean> tempUsePresetList = new ArrayList<>();
                    for (int index = 0; index < presetBeanList.size(); index++) {
                        // Presets with a negative index are skipped.
                        if (presetBeanList.get(index).getIndex() >= 0) {
                            PresetBean bean = new PresetBean();
                            bean.initFromOnvif(presetBeanList.get(index));
                            tempUsePresetList.add(bean);
                        }
                    }

                    // Replaces the camera's preset list with the converted entries. When the
                    // device returns no list, the stored presets stay as they were, but the camera
                    // is still saved.
                    camera.resetPresetListJson(tempUsePresetList);

                }
                service.saveCamera(cameraDao, camera);
            }
        }
    }
}
