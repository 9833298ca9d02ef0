/*
 * Serves as the main PTZ activity's callback for the camera list, playback state and dialogs.
 * Camera callbacks with callUuid 3 switch the selected camera and its key, and callUuid 4 opens
 * the modify-device dialog. String callbacks open the auto-search result dialog for type 2, and
 * restart or reload playback for other types.
 */
package com.evvelix.fomako.kd.live.activity;

import android.text.TextUtils;

import android_serialport_api.protocol.InputKeyTools;

import androidx.appcompat.widget.UiTask;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.interfaces.CallBackDailog;
import com.evvelix.fomako.kd.live.interfaces.CameraCallBack;
import com.evvelix.fomako.kd.live.view.DialogAutoSearchResultList;
import com.evvelix.fomako.kd.live.view.dialog.DialogAddDevice;
import com.evvelix.rtsp.play.PlayCallback;

public final class CameraEventCallback implements CameraCallBack, PlayCallback, CallBackDailog {
    public final int type;
    public final MainPTZActivity activity;

    public CameraEventCallback(MainPTZActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void callbackMsg(long callUuid, CameraBean bean) {
        if (callUuid == 3 && bean != null) {
            LogUtils.d("callbackMsg callUuid " + callUuid);
            activity.resetSelection();
            activity.stopMainPlay();
            // In multi-window mode with a camera already selected, a bean with index above 4
            // replaces that camera at its found position instead of becoming the new selection.
            if (bean.getIndex() > 4 && activity.isMultiWindow() && activity.selectedCamera != null) {
                int replaceIndex = activity.findCameraIndex(activity.selectedCamera, false);
                MainPTZActivity.onCameraChanged(activity, activity.selectedCamera, bean, replaceIndex);
            } else {
                // Picking index 4 in multi-window mode clears the second camera and resets
                // selectedIndex to -1 before the bean is selected.
                if (activity.isMultiWindow() && bean.getIndex() == 4 && activity.secondCamera != null) {
                    activity.secondCamera = null;
                    activity.selectedIndex = -1;
                }
                activity.selectedCamera = bean;
                activity.selectedCamera.setSelect(true);
                activity.initPtzForCamera(activity.selectedCamera, true);
                activity.refreshCameraView(activity.selectedCamera, false);

                activity.mapDao.inputCrashVel("userCameraBean", activity.selectedCamera.getUid(), 1);

                // Index 1 to 9 moves the key: if getKeyFromNum gives a positive key, the old
                // currentKey is sent with true and the new one with false. Index 10 and above
                // sends the old key with true and sets currentKey to -1. Index 0 or below leaves
                // the keys untouched.
                if (activity.selectedCamera.getIndex() > 0 && activity.selectedCamera.getIndex() < 10) {
                    int key = InputKeyTools.getKeyFromNum(activity.selectedCamera.getIndex());
                    if (key > 0) {
                        activity.sendKey(activity.currentKey, true);
                        activity.currentKey = key;
                        activity.sendKey(activity.currentKey, false);
                    }
                } else if (activity.selectedCamera.getIndex() >= 10) {
                    activity.sendKey(activity.currentKey, true);
                    activity.currentKey = -1;
                }
            }
        } else if (callUuid == 4 && bean != null) {
            // Any open tip dialog is dismissed first, so tipDialog only ever holds the new modify
            // dialog.
            if (activity.tipDialog != null && activity.tipDialog.isShowing()) {
                activity.tipDialog.dismiss();
            }
            DialogAddDevice dialog = new DialogAddDevice(null, activity, activity.getString(R.string.modify_device));
            dialog.setRecallApi(new RecallReloadListener(activity));
            activity.tipDialog = dialog.createDialog(bean);
            activity.setGlobalCall(dialog.getEditTexts());
        }
    }

    @Override
    public final boolean palystate(int state, int[] errorCode, final String msg) {
        // Returns false once the activity is finishing or destroyed, and true otherwise. Any state
        // other than 1 that carries a non-empty message is passed to runOnUiThread inside a UiTask
        // built with 24.
        if (activity.isDestroyed() || activity.isFinishing())
            return false;
        if (state != 1 && !TextUtils.isEmpty(msg)) {
            activity.runOnUiThread(new UiTask(24, this, msg));
        }
        return true;
    }

    @Override
    public final void callbackMsg(long callUuid, String msg) {
        switch (type) {
            case 2:
                if (callUuid == 1) {//auto search device
                    // The device queue is taken from autoFindTool, and any settings dialog still
                    // shown is replaced by the result list, which reports back through
                    // AutoSearchRecallListener.
                    activity.onvifQueue = activity.autoFindTool.getmDeviceQueue();
                    if (activity.dialogSet != null && activity.dialogSet.isShowing()) {
                        activity.dialogSet.dismiss();
                    }
                    DialogAutoSearchResultList resultList = new DialogAutoSearchResultList(null, activity.onvifQueue,
                            activity);
                    resultList.setRecallApi(new AutoSearchRecallListener(activity, resultList));
                    activity.dialogSet = resultList.createSearchResultDialog();
                    activity.setGlobalCall(null);
                }
                break;
            default:
                LogUtils.d("camBroadReceiver callbackMsg callUuid " + callUuid + " msg " + msg);
                if (callUuid == 1) {
                    // Without a selected camera or its RTSP URL, playback stops, window 0 closes
                    // and the cameras reload; otherwise uiHandler gets what 5 after 500 ms.
                    if (activity.selectedCamera == null || TextUtils.isEmpty(activity.selectedCamera.getRstpUrl())) {
                        activity.stopMainPlay();
                        activity.closeWindow(0);
                        activity.loadCameras(false);
                    } else {
                        activity.uiHandler.sendEmptyMessageDelayed(5, 500);
                    }
                }
                break;
        }
    }
}
