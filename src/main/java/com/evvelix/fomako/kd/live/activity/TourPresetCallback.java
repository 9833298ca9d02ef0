/*
 * Receives tour actions from the tour list adapter for the activity's selected camera. Code 2
 * opens the tour dialog for the scene, and code 3 starts or stops the tour according to the
 * scene's opt value. Onvif and visca_ip cameras start through a second PTZControl kept on the
 * activity, which is rebuilt when the camera changes. Other cameras start through the main
 * ptzControl.
 */
package com.evvelix.fomako.kd.live.activity;

import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.SceneBean;
import com.evvelix.fomako.kd.live.adapter.TourListAdapter;
import com.evvelix.fomako.kd.live.tool.PTZControl;

import java.util.List;

public class TourPresetCallback implements TourListAdapter.PresetCallBack {
    public final MainPTZActivity activity;

    public TourPresetCallback(MainPTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackMsg(long presetId, SceneBean sceneBean) {
        // Any other presetId value is ignored.
        if (presetId == 2) {
            MainPTZActivity.showTourDialog(this.activity, this.activity.selectedCamera, sceneBean);
        } else if (presetId == 3) {
            // opt 1 starts the tour and opt 5 stops it. Other opt values do nothing.
            if (sceneBean.getOpt() == 1) {
                List presetList = this.activity.selectedCamera.getPresetList();
                // When the protocol differs from Constant.protocolNet[1] and the camera has no
                // presets, presets from createDefaultPresets are used instead.
                if (!this.activity.selectedCamera.getProtocol().equals(Constant.protocolNet[1]) && (presetList == null || presetList.isEmpty())) {
                    presetList = MainPTZActivity.createDefaultPresets();
                }
                PTZControl useControl = null;
                CameraBean camera = this.activity.selectedCamera;
                if (camera != null) {
                    boolean isOnvif = camera.getProtocol().equals(PTZControl.Protocols.onvif.name());
                    boolean isViscaIp = camera.getProtocol().equals(PTZControl.Protocols.visca_ip.name());
                    if (isOnvif || isViscaIp) {
                        // ptzControl2 is created on first use, reinitialised when it holds no
                        // camera or a different uid, and reused as is for the same camera.
                        if (this.activity.ptzControl2 == null) {
                            this.activity.ptzControl2 = new PTZControl(this.activity);
                            this.activity.ptzControl2.setCameraBean(camera);
                            this.activity.ptzControl2.initDevice(true);
                            useControl = this.activity.ptzControl2;
                        } else if (this.activity.ptzControl2.getCameraBean() == null || !this.activity.ptzControl2.getCameraBean().getUid().equals(camera.getUid())) {
                            this.activity.ptzControl2.closeAll();
                            this.activity.ptzControl2.clearCameraBean();
                            this.activity.ptzControl2.setCameraBean(camera);
                            this.activity.ptzControl2.initDevice(true);
                            useControl = this.activity.ptzControl2;
                        } else {
                            useControl = this.activity.ptzControl2;
                        }
                    }
                }
                // Other protocols use the main controller's two-argument call. The second
                // controller gets the extra argument 2.
                if (useControl == null) {
                    this.activity.ptzControl.callTourFromKd(sceneBean, presetList);
                } else {
                    useControl.callTourFromKd(sceneBean, presetList, 2);
                }
            } else if (sceneBean.getOpt() == 5) {
                // Stop reaches ptzControl2 only when it holds tour info and belongs to the
                // selected camera. The main controller is always told to stop.
                if (this.activity.ptzControl2 != null && this.activity.ptzControl2.getTourInfo() != null && this.activity.ptzControl2.getCameraBean() != null && this.activity.ptzControl2.getCameraBean().getUid().equals(this.activity.selectedCamera.getUid())) {
                    this.activity.ptzControl2.stopTourFromKd();
                }
                this.activity.ptzControl.stopTourFromKd();
            }
        }
    }
}
