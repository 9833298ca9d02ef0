/*
 * Tracks the camera currently selected for PTZ control. For protocol Constant.protocolNet[1],
 * switchCamera starts a CameraSwitchTask thread that resolves an ONVIF handle and later sets
 * onvifClient, camera and isPTZenable. Other protocols record the camera id through OrmMapDao and
 * set camera at once. pending and isPTZenable are volatile because the task thread writes them
 * while callers read them.
 */
package com.ralvotec.sdk.tool;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.LibCallBack;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.ralvotec.sdk.tool.net.OnvifClient;

@Deprecated
public class PlayTools {

    public OrmCameraDao cameraDao;
    public LibCallBack libCallBack;
    public CameraBean camera;

    public volatile boolean pending = false;
    public volatile boolean isPTZenable = false;
    public OrmMapDao mapDao;

    /**
     * The array argument is not read; the result is the fixed prefix plus
     * Utils.makeRadomString(2). The two methods below work the same way.
     */
    public static String getRadomWallName(String[] wallNames) {
        String wallName = "Scene_";
        wallName += Utils.makeRadomString(2);
        return wallName;
    }

    public static String getRadomSceneName(String[] deviceNames) {
        String sceneName = "scene_";
        sceneName += Utils.makeRadomString(2);
        return sceneName;
    }

    public static String getRadomPresetName(String[] presetNames) {
        String presetName = "Preset_";
        presetName += Utils.makeRadomString(2);
        return presetName;
    }

    /**
     * Exact, case-sensitive match. A null array or an empty name returns false.
     */
    public static boolean getisSameName(String Name, String[] Names) {

        if (Names == null || TextUtils.isEmpty(Name)) {
            return false;
        }
        boolean flag = false;
        for (String name : Names) {

            if (Name.equals(name)) {

                flag = true;
                break;

            }
        }

        return flag;
    }

    /**
     * 切换摄像机
     *
     * @param CameraBean 被切换大显的摄像机
     * @return 开始切换时的时间戳
     */
    public long switchCamera(CameraBean CameraBean, Context context) {

        // Cleared first, so PTZ stays off until the branch below or the background task turns it
        // back on. A loop camera returns with it still false.
        isPTZenable = false;

        LogUtils.d("switchCamera ip " + CameraBean.getIp());

        if (mapDao == null) {
            mapDao = new OrmMapDao(context);
        }

        if (cameraDao == null) {
            cameraDao = new OrmCameraDao(context);
        }
        long timems = System.currentTimeMillis();

        if (CameraBean.getProtocol().equals(Constant.protocolNet[1])) {
            if (CameraBean.isLoop()) {

                return timems;
            }
            // Returns without waiting; camera and isPTZenable change later on the new thread.
            Thread t = new Thread(new CameraSwitchTask(this, CameraBean));
            t.start();
        } else {

            // The key is Constant.UserAccountDefaul + "OperationCamera" and the value is the
            // camera id as text.
            mapDao.inputCrashVel(Constant.UserAccountDefaul + "OperationCamera", CameraBean.get_id() + "", 1);
            isPTZenable = true;
            camera = CameraBean;

        }

        return timems;
    }

    /**
     * Only drops the reference; nothing is called on the client.
     */
    public void closeOnvif() {
        if (onvifClient != null) {
            onvifClient = null;
        }
    }

    public OnvifClient onvifClient;


    private class CameraSwitchTask implements Runnable {
        boolean flag = false;
        CameraBean CameraBean;
        PlayTools playTools;

        CameraSwitchTask(PlayTools playTools, CameraBean CameraBean) {
            this.CameraBean = CameraBean;
            this.playTools = playTools;
        }

        @Override
        public void run() {

            long initpss = System.currentTimeMillis();

            OnvifHandle onvifHandle = new OnvifHandle(CameraBean);

            flag = onvifHandle.resovlerOnvif();

            playTools.onvifClient = onvifHandle.getClient();
            LogUtils.d("flag " + flag + " playTools.pending " + playTools.pending);

            // The camera is adopted only if the ONVIF resolve succeeded and pending was true when
            // the task finished. Either way pending is cleared; PTZ is re-enabled only when the
            // camera is adopted, and onvifClient above is set even on failure.
            if (flag && playTools.pending) {
                playTools.pending = false;
                playTools.camera = CameraBean;
                playTools.isPTZenable = true;

            } else {
                playTools.pending = false;
                playTools.isPTZenable = false;

            }

            long complePss = System.currentTimeMillis();

            LogUtils.d("init costpss " + (complePss - initpss));
        }

    }

    public CameraBean getMcameraBean() {
        return camera;
    }

    public OnvifClient getMonvif() {
        return onvifClient;
    }


    public void setLibCallBack(LibCallBack mlibCallBack) {
        this.libCallBack = mlibCallBack;


    }
}
