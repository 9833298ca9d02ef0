/*
 * Answers the add-camera dialog of the main screen: once a camera is added (type 1), the camera
 * list is read again without restarting playback.
 */
package com.evvelix.fomako.kd.live.activity;

import com.evvelix.fomako.kd.live.interfaces.RecallApi;

public final class RecallRefreshListener implements RecallApi {
    public final MainPTZActivity activity;

    public RecallRefreshListener(MainPTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void recallme(int type, String id) {
        if (type == 1) {
            activity.loadCameras(false);
        }
    }
}
