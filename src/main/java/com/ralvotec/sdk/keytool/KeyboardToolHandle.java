/*
 * Shared holder for a lazily created instance, a cross-thread flag and two callback shapes: one
 * delivers a code, text and parsed bean, and one delivers raw bytes.
 */
package com.ralvotec.sdk.keytool;

import com.ralvotec.sdk.db.bean.SerialKeyBean;

@Deprecated
public class KeyboardToolHandle {

    public static KeyboardToolHandle instance = null;

    public static KeyboardToolHandle getInstance() {
        if (instance == null) {
            instance = new KeyboardToolHandle();
        }
        return instance;
    }

    public static volatile boolean isShowToast;

    public interface SerialPortCallback {
        void onCallback(int code, String arg, SerialKeyBean bean);
    }

    public interface DirectLinkCallback {
        void onPush(byte[] data);
    }

}
