/*
 * Handles ONVIF request results for the selected camera, keyed by tag. A failed getDeviceInfo
 * becomes a readable error on the status line and a toast. A getPresets reply is turned into the
 * app's preset list, stored on the camera, persisted and shown. getDeviceInfo fills in missing
 * RTSP URLs and restarts playback, and getImageSetting hands the settings to ImageSettingTask.
 * PTZControl.checkCamera limits changes to replies from the selected camera, and UI work is posted
 * through runOnUiThread.
 */
package com.evvelix.fomako.kd.live.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.pellatec.client_a.onvifBean.MediaProfile;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.OnvifClientTool;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.evvelix.fomako.kd.live.tool.PTZControl;
import com.evvelix.fomako.kd.live.tool.Tools;

import java.util.ArrayList;
import java.util.List;

public final class OnvifResultCallback implements OnvifClientTool.OnvifCallBack {
    public final MainPTZActivity mainActivity;

    public OnvifResultCallback(MainPTZActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void requestResult(String tag, boolean state, ONVDevice device, String[] args) {
        // Failures are reported only for getDeviceInfo with a non-empty first argument; all other
        // failures are dropped silently.
        if(!state){
            if(tag.equals("getDeviceInfo") && args!=null && args.length>0 && !TextUtils.isEmpty(args[0])){
                String errStr = args[0]+"";
                // Known error texts are rewritten: the bad password phrase is replaced inside the
                // message, while a connection failure replaces the whole message.
                if(errStr.contains("unknown user name or a bad password")){
                    errStr = errStr.replace("unknown user name or a bad password", "authentication failure");
                }else if(errStr.contains("connection failed")){
                    errStr = "Connection failed!";
                }
                // The error is shown only when the failing device is the selected camera.
                if(PTZControl.checkCamera(mainActivity.selectedCamera, device)){
                    mainActivity.buildCameraInfo(mainActivity.selectedCamera, errStr, -1, true, false);
                    Tools.showToast(errStr);
                }
            }
            return;
        }
        // A first argument of "VISCAIP" makes every tag except getDeviceInfo return without
        // action.
        if(args!=null&& args.length>0 && !TextUtils.isEmpty(args[0]) && args[0].equals("VISCAIP") && !tag.equals("getDeviceInfo")){
            return;
        }
        if (tag.equals("getPresets")) {
            if (device != null && device.getPresetBeanList() != null) {
                if(PTZControl.checkCamera(mainActivity.selectedCamera, device)){
                    // Each device preset becomes a PresetBean with ID, name and token; an empty
                    // list stores null rather than an empty list.
                    List onvifPresets = device.getPresetBeanList();
                    ArrayList<PresetBean> presets;
                    if (onvifPresets != null && !onvifPresets.isEmpty()) {
                        presets = new ArrayList<>();
                        // An index of 0 or below falls back to position + 1: three presets with
                        // indexes 0, 4, 0 get IDs 1, 4, 3.
                        for (int i = 0; i < onvifPresets.size(); i++) {
                            com.pellatec.client_a.onvifBean.PresetBean onvifPreset = (com.pellatec.client_a.onvifBean.PresetBean) onvifPresets.get(i);
                            PresetBean preset = new PresetBean();
                            // use the device's preset index when it has one, else the list position
                            if (onvifPreset.getIndex() > 0) {
                                preset.setID(onvifPreset.getIndex());
                            } else {
                                preset.setID(i + 1);
                            }
                            preset.setName(onvifPreset.getName());
                            preset.setToken(onvifPreset.getToken());
                            presets.add(preset);
                        }
                    } else {
                        presets = null;
                    }
                    mainActivity.selectedCamera.resetPresetListJson(presets);
                    mainActivity.cameraDao.updateBbOnly(mainActivity.selectedCamera);
                }else {
                    return;
                }
                // With listMode 2 and an adapter, the list refreshes in place. Otherwise, if the
                // last action text mentions "preset", the preset tab opens.
                if (mainActivity.listMode == 2 && mainActivity.presetAdapter!=null) {
                    mainActivity.runOnUiThread(new PresetUiTask(this, 0));
                }else if(!TextUtils.isEmpty(mainActivity.lastActionText) && mainActivity.lastActionText.toLowerCase().contains("preset")){
                    mainActivity.runOnUiThread(new PresetUiTask(this, 1));
                }
            }
        }else if(tag.equals("getDeviceInfo")){
            // URLs are filled only when the selected camera has no main URL yet and the device
            // matches. Profile 0 gives the main stream and profile 1, if present, the sub stream;
            // PresetUiTask action 2 then restarts playback.
            if(device.getProfiles() != null && !device.getProfiles().isEmpty()
                    && !TextUtils.isEmpty(((MediaProfile) device.getProfiles().get(0)).getRtspUrl())
                    && mainActivity.selectedCamera != null && TextUtils.isEmpty(mainActivity.selectedCamera.getRstpUrl())
                    && PTZControl.checkCamera(mainActivity.selectedCamera, device) && !TextUtils.isEmpty(((MediaProfile) device.getProfiles().get(0)).getRtspUrl())){
                mainActivity.selectedCamera.setRstpUrl(((MediaProfile) device.getProfiles().get(0)).getRtspUrl());
                if(device.getProfiles().size()>1){
                    mainActivity.selectedCamera.setRstpSubUrl(((MediaProfile) device.getProfiles().get(1)).getRtspUrl());
                }
                LogUtils.d("OnvifCallback getRtspUrl2 "+mainActivity.selectedCamera.getRstpUrl());
                mainActivity.runOnUiThread(new PresetUiTask(this, 2));
            }
        }else if(tag.equals("getImageSetting")){
            if(device!=null && device.getImageSetting()!=null){
                //更新画面对焦信息
                mainActivity.runOnUiThread(new ImageSettingTask(this, device));
            }
        }
    }
}
