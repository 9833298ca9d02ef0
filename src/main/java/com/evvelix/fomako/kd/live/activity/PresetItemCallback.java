/*
 * Reacts to actions on preset list items. Type 3 calls the preset on the camera, writes its name
 * to the status line and logs the preset as JSON. Type 2 opens the preset editor, first moving the
 * camera to that preset only when the camera's protocol is the second entry of
 * Constant.protocolNet. Other types, a null ptzControl or a null preset do nothing.
 */
package com.evvelix.fomako.kd.live.activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.evvelix.fomako.kd.live.adapter.PresetListAdapter;

public final class PresetItemCallback implements PresetListAdapter.PresetCallBack{
    public final MainPTZActivity mainActivity;

    public PresetItemCallback(MainPTZActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void callbackMsg(long type, PresetBean presetBean) {
        if(mainActivity.ptzControl==null || presetBean==null) return;
        if(type== 3L){
            //调用预设
            mainActivity.ptzControl.callPreset(presetBean.getID(), presetBean.getToken());
            mainActivity.buildCameraInfo(mainActivity.selectedCamera, "Call Preset "+presetBean.getName(), -1, true, true);
            LogUtils.d("Call Preset "+ GsonUtils.toJson(presetBean));
        }else if(type==2L){
            //编辑预设，设置回原位
            if(mainActivity.selectedCamera.getProtocol().equals(Constant.protocolNet[1])){
                mainActivity.ptzControl.callPreset(presetBean.getID(), presetBean.getToken());
            }
            mainActivity.showEditPreset( presetBean);
        }
    }
}
