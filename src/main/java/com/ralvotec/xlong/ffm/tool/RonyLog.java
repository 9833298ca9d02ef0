/*
 * Sends messages to Android's Log.d only while the static isDebug flag is true; d forwards to the
 * two-argument print, and the one-argument print always logs under the tag "Debug".
 */
package com.ralvotec.xlong.ffm.tool;

import android.util.Log;

public class RonyLog {

    /**
     * False by default, so nothing is logged until a caller sets it to true.
     */
    public static boolean isDebug = false;

    /**
     * 打印调试日志
     * @param TAG
     * @param msg
     */
    public static void d(String TAG,String msg)
    {
        if (isDebug) {
            print(TAG,msg);
        }
    }

    /**
     * 打印调试日志
     * @param msg
     */
    public static void print(String msg)
    {
        if (isDebug) {
            Log.d("Debug",msg);
        }
    }

    /**
     * 打印调试日志
     * @param TAG
     * @param msg
     */
    public static void print(String TAG,String msg)
    {
        if (isDebug) {
            Log.d(TAG,msg);
        }
        
    }
}
