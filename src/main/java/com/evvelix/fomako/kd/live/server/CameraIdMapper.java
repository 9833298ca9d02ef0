package com.evvelix.fomako.kd.live.server;

import com.ralvotec.sdk.db.bean.CameraBean;

import java.util.function.ToLongFunction;

/**
 * Maps a camera to its database id.
 */
public final class CameraIdMapper implements ToLongFunction {

    @Override
    public final long applyAsLong(Object camera) {
        return ((CameraBean) camera).get_id();
    }
}
