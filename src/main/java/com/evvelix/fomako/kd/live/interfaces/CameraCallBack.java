/*
 * Callback delivering a numeric type together with a CameraBean.
 */
package com.evvelix.fomako.kd.live.interfaces;

import com.ralvotec.sdk.db.bean.CameraBean;

public interface CameraCallBack {
    void callbackMsg(long type, CameraBean msg);
}
