/*
 * A single-method listener that receives a flag string together with a message string.
 */
package com.pellatec.client_a.onvifBean;

public interface OnvifCallback {
    void callbackMsg(String flag, String msg);
}
