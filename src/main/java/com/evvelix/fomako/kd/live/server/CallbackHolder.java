/*
 * Pairs a callback event with a timestamp in two public, mutable fields.
 */
package com.evvelix.fomako.kd.live.server;

import com.evvelix.fomako.kd.live.interfaces.CallBackEvent;

public final class CallbackHolder {
    public CallBackEvent callback;
    public long timestamp;
}
