/*
 * Receives a text message tagged with the id of the camera it concerns.
 */
package com.ralvotec.sdk.db.bean;

public interface LibCallBack {
    void callbackMsg(long cameraId,String msg);
}
