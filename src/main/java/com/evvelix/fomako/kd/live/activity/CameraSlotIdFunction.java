/*
 * Reads a camera's slot number, the key that camera lists are sorted by.
 */
package com.evvelix.fomako.kd.live.activity;

import com.ralvotec.sdk.db.bean.CameraBean;

import java.util.function.ToIntFunction;

public final class CameraSlotIdFunction implements ToIntFunction<CameraBean> {
    public final int type;

    public CameraSlotIdFunction(int type) {
        this.type = type;
    }

    @Override
    public final int applyAsInt(CameraBean camera) {
        return camera.getSlotID();
    }
}
