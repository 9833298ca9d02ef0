/*
 * The ONVIF client's log: debug and verbose lines and caught exceptions go to logcat under one
 * tag, and setIsDebug switches all of them off.
 */
package com.pellatec.client_a.util;

import android.util.Log;

public class LogClientUtils {
    public static final String TAG = "OnvifClient";
    public static volatile boolean isDebug = true;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        if (isDebug) Log.v(tag, String.valueOf(msg));
    }

    public static void printErro(Throwable e) {
        if (isDebug) Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
