/*
 * Tagged or untagged logging through LogUtils, all switched off because isDebug is a constant
 * false.
 */
package com.evvelix.rtsp.play;

import com.blankj.utilcode.util.LogUtils;

public class RonyLog {

    public static final boolean isDebug = false;

    public static void print(String msg){
        if(isDebug){
            LogUtils.v(msg);
        }
    }

    public static void print(String tag,String msg){
        if(isDebug){
            LogUtils.i(tag,msg);
        }
    }

}
