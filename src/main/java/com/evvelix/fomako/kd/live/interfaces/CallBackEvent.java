/*
 * Event callback with a typed message, plus callUuid giving the caller's key.
 */
package com.evvelix.fomako.kd.live.interfaces;

public interface CallBackEvent {

    void callbackMsg(long type, String message);
    long callUuid();
}
