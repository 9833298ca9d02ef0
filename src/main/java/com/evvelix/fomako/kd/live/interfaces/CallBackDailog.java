/*
 * Callback taking a numeric message and a string id; CamBroadReceiver calls it.
 */
package com.evvelix.fomako.kd.live.interfaces;

public interface CallBackDailog {
    void callbackMsg(long msg,String id);
}
