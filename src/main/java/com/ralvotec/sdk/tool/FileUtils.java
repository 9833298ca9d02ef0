/*
 * File helpers for exports: the USB stick folder that records, logs and settings are copied to,
 * the external storage root, copying a file and writing a text file. The work is handed to
 * blankj's FileUtils, FileIOUtils and SDCardUtils.
 */
package com.ralvotec.sdk.tool;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SDCardUtils;

import java.io.File;

public class FileUtils {

    /**
     * Returns the folder's path on the first mounted removable volume (the USB stick), or "" when
     * none is mounted. The folder itself may not exist yet.
     */
    public static String getUSBSpecifyPath(Context context, String folder) {
        for (SDCardUtils.SDCardInfo info : SDCardUtils.getSDCardInfo()) {
            if (info.isRemovable() && Environment.MEDIA_MOUNTED.equals(info.getState())) {
                return info.getPath() + File.separator + folder;
            }
        }
        return "";
    }

    public static File getSDRootFile() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Copies src over dst, creating dst's folder; false when the copy fails.
     */
    public static boolean copyFile(String src, String dst) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dst);
    }

    public static boolean writeTxtFile(String text, String path, boolean append) {
        return FileIOUtils.writeFileFromString(path, text, append);
    }
}
