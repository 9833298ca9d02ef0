/*
 * Builds a JSON snapshot of cameras and scenes from the fragment's cameraDao and sceneDao and
 * writes it to an ".ini" file in the storage root. It then copies that file to USB through
 * HardwareFragment.copyFileToUsb and toasts the outcome. Each list is flattened into a count key
 * plus one key per item that holds the item's Gson JSON.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.tool.DateUtil;
import com.ralvotec.sdk.tool.FileUtils;
import com.ralvotec.sdk.tool.net.OkhttpTool;
import com.evvelix.fomako.kd.live.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导出配置到U盘
 */
public final class ExportConfigRunnable implements Runnable {

    public final HardwareFragment fragment;

    public ExportConfigRunnable(HardwareFragment f) {
        fragment = f;
    }

    @Override
    public final void run() {
        List cameraDatas = fragment.cameraDao.getBeanFromAuther();
        List sceneDatas = fragment.sceneDao.getBeanFromAuther();
        JSONObject j = null;
        try {
            j = new JSONObject();
            if (cameraDatas != null) {
                // For example, two cameras give "cameraList" 2 plus "camera0" and "camera1", each
                // holding a JSON string rather than a nested object. A null list writes neither
                // the count nor any items.
                j.put("cameraList", cameraDatas.size());
                for (int i = 0; i < cameraDatas.size(); i++) {
                    j.put("camera" + i, GsonUtils.toJson(cameraDatas.get(i)));
                }
            }

            if (sceneDatas != null) {
                j.put("sceneList", sceneDatas.size());
                for (int i = 0; i < sceneDatas.size(); i++) {
                    j.put("scene" + i, GsonUtils.toJson(sceneDatas.get(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // j is set by the first statement of the try, so the file step runs even when a later put
        // throws.
        if (j != null) {
            String path2;
            String p = DateUtil.getFormatDate2(System.currentTimeMillis());
            path2 = p + ".ini";
            // The name joins "PTZVData-", the device serial from OkhttpTool.getAndroidSN, the
            // formatted date and ".ini".
            path2 = FileUtils.getSDRootFile() + File.separator + "PTZVData-" + OkhttpTool.getAndroidSN(fragment.mActivity) + "-" + path2;
            File file = new File(path2);
            try {
                // Any existing file with the same name is deleted and created anew.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            boolean isok = FileUtils.writeTxtFile(j.toString(), path2, false);
            Log.d("LogDebug", "writeTxtFile path " + path2 + " \nisok " + isok);
            // The toast reports the write and the USB copy; a failed writeTxtFile skips the copy.
            boolean o = isok && HardwareFragment.copyFileToUsb(fragment, file, file.getName());
            if (o) {
                ToastUtils.showShort(R.string.save_success);
            } else {
                ToastUtils.showShort(R.string.fail);
            }
        }
    }
}
