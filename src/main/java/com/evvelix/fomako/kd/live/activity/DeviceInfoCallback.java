/*
 * Listens for ONVIF device info results in multi-window mode. On a successful "getDeviceInfo"
 * reply, it compares each camera slot with the reporting device through ONVRtspTool.checkCamera.
 * On the first match it posts TaskRunner action 12 to the UI thread, only once per reply.
 * Failures, other tags and single-window mode are ignored.
 */
package com.evvelix.fomako.kd.live.activity;

import android.text.TextUtils;

import app.tasks.TaskRunner;

import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.OnvifClientTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.evvelix.fomako.kd.live.tool.ONVRtspTool;

public final class DeviceInfoCallback implements OnvifClientTool.OnvifCallBack {
    public final CameraBean camera;
    public final MainPTZActivity mainActivity;

    public DeviceInfoCallback(MainPTZActivity mainActivity, CameraBean camera) {
        this.mainActivity = mainActivity;
        this.camera = camera;
    }
    @Override
    public void requestResult(String tag, boolean state, ONVDevice device, String[] args) {
        if(state && !TextUtils.isEmpty(tag) && tag.equals("getDeviceInfo")){
            if (mainActivity.isMultiWindow()) {
                for (int i = 0; i < mainActivity.cameraSlots.length; i++){
                    if (ONVRtspTool.checkCamera(mainActivity.cameraSlots[i],device)) {
                        mainActivity.runOnUiThread(new TaskRunner(12, this));
                        break;
                    }
                }
            }
        }
    }
}
