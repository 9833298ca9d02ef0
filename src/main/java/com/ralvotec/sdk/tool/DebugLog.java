/*
 * Wraps Android logging behind one static switch, is, that every method checks before writing.
 * setIsDebug sets that switch and configures the LogUtils library, which also handles file output.
 */
package com.ralvotec.sdk.tool;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

public class DebugLog {

    public static boolean is = true;
    public  static final String TAG = "LogDebug";
    
    public static void setIsDebug(boolean debug, boolean toFile) {
        is = debug;

        // LogUtils gets the same switch, the LogDebug tag, one day of retention and an error-level
        // file filter; writing to file is on only when both arguments are true.
        LogUtils.getConfig()
                .setLogSwitch(is)
                .setGlobalTag(TAG)
                .setSaveDays(1)
                .setFileFilter(LogUtils.E)
                .setLog2FileSwitch(is && toFile);
        if (is && toFile) {
            LogUtils.e("init logcat file save");
        }
        Log.d("Debug", "LogUtils getDefaultDir= " + LogUtils.getConfig().getDefaultDir() + " getCurrentLogFilePath " +
                LogUtils.getConfig().getDefaultDir() + " isSave " + toFile);
    }

    public static boolean isIsDebug() {
        return is;
    }

    public static void e(String log) {
        if (is && !TextUtils.isEmpty(log))
            Log.e(TAG, log);
    }

    public static void d(String log) {
        if (is && !TextUtils.isEmpty(log)) {
            Log.d(TAG, log);
        }
    }

    /**
     * Unlike the other methods, this one goes through LogUtils and does not skip empty messages,
     * so its output also follows the LogUtils configuration.
     */
    public static void e(String tag, String log) {
        if (is)
            LogUtils.e(tag, log);
    }

    public static void d(String tag, String log) {
        if (is && !TextUtils.isEmpty(log))
            Log.d(tag, log);
    }

    public static void i(String log) {
        if (is && !TextUtils.isEmpty(log))
            Log.i(TAG, log);
    }

    public static void i(String tag, String log) {
        if (is && !TextUtils.isEmpty(log))
            Log.i(tag, log);
    }

    public static void info(String msg) {
        if (is && !TextUtils.isEmpty(msg)) {
            Log.d(TAG, msg);
        }
    }

    public static void print(String msg) {
        if (is && !TextUtils.isEmpty(msg)) {
            Log.d(TAG, msg);
        }
    }
}
