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
        JSONObject config = null;
        try {
            config = new JSONObject();
            if (cameraDatas != null) {
                // For example, two cameras give "cameraList" 2 plus "camera0" and "camera1", each
                // holding a JSON string rather than a nested object. A null list writes neither
                // the count nor any items.
                config.put("cameraList", cameraDatas.size());
                for (int i = 0; i < cameraDatas.size(); i++) {
                    config.put("camera" + i, GsonUtils.toJson(cameraDatas.get(i)));
                }
            }

            if (sceneDatas != null) {
                config.put("sceneList", sceneDatas.size());
                for (int i = 0; i < sceneDatas.size(); i++) {
                    config.put("scene" + i, GsonUtils.toJson(sceneDatas.get(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // config is set by the first statement of the try, so the file step runs even when a later put
        // throws.
        if (config != null) {
            String filePath;
            String dateText = DateUtil.getFormatDate2(System.currentTimeMillis());
            filePath = dateText + ".ini";
            // The name joins "PTZVData-", the device serial from OkhttpTool.getAndroidSN, the
            // formatted date and ".ini".
            filePath = FileUtils.getSDRootFile() + File.separator + "PTZVData-" + OkhttpTool.getAndroidSN(fragment.mActivity) + "-" + filePath;
            File file = new File(filePath);
            try {
                // Any existing file with the same name is deleted and created anew.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            boolean isok = FileUtils.writeTxtFile(config.toString(), filePath, false);
            Log.d("LogDebug", "writeTxtFile path " + filePath + " \nisok " + isok);
            // The toast reports the write and the USB copy; a failed writeTxtFile skips the copy.
            boolean saved = isok && HardwareFragment.copyFileToUsb(fragment, file, file.getName());
            if (saved) {
                ToastUtils.showShort(R.string.save_success);
            } else {
                ToastUtils.showShort(R.string.fail);
            }
        }
    }
}
