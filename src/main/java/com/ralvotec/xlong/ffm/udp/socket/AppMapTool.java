/*
 * Stores objects as JSON strings in the app's private "RokeData" SharedPreferences file and reads
 * them back. RtspUdpTool keeps its last RTP port here so that port rotation continues across
 * restarts.
 */
package com.ralvotec.xlong.ffm.udp.socket;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;

/**
 * SharedPreferences工具类
 */
public class AppMapTool {
    public SharedPreferences preferences;
    public static AppMapTool instance;

    public AppMapTool(Context context) {
        preferences = context.getSharedPreferences("RokeData", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new instance on every call and replaces the static instance, so callers never share
     * one object.
     */
    public static AppMapTool getInstance(Context context){
        instance = new AppMapTool(context);
        instance.preferences = context.getSharedPreferences("RokeData", Context.MODE_PRIVATE);

        return instance;
    }

    /**
     * 读取以JSON保存的对象
     */
    public synchronized <T> Object getObject(String key, Class<T> type) {
        String value = preferences.getString(key, "");

        try {
            // Any parse failure is printed and turned into a null result; the caller must cast the
            // returned Object.
            T obj = GsonUtils.fromJson(value, type);
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 以JSON保存对象
     */
    public synchronized void putOutObject(String key, Object data) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, GsonUtils.toJson(data));
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
    }

}
