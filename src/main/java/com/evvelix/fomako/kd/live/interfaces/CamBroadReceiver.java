/*
 * Forwards camera-update broadcasts to a CallBackDailog. Every action is logged. The int extra
 * "type" is passed on only when a callback has been set and the action equals BroadCameraUpdate.
 */
package com.evvelix.fomako.kd.live.interfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;

import java.util.Objects;

public class CamBroadReceiver extends BroadcastReceiver {
    public static final String BroadCameraUpdate = "com.ralvotec.camera.update";
    public CallBackDailog callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d("onReceive getAction "+intent.getAction());
        if(callback!=null)
        {
             if (Objects.equals(intent.getAction(), BroadCameraUpdate)) {
                 // A missing "type" extra reads as 0; the int widens to long, and the id passed is
                 // always empty.
                 int type = intent.getIntExtra("type", 0);
                 callback.callbackMsg(type,"");
             }
        }
    }

    public void setCallBackDailog(CallBackDailog callBackDailog)
    {
        this.callback = callBackDailog;
    }
}
