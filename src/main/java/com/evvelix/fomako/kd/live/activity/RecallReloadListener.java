/*
 * Answers the edit-camera dialog of the main screen: once a camera is saved (type 1), playback
 * stops and the cameras are read again and played, so the changed address or stream is used.
 */
package com.evvelix.fomako.kd.live.activity;

import com.evvelix.fomako.kd.live.interfaces.RecallApi;

public final class RecallReloadListener implements RecallApi {
    public final MainPTZActivity activity;

    public RecallReloadListener(MainPTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void recallme(int type, String id) {
        if (type == 1) {
            activity.stopMainPlay();
            activity.closeWindow(0);
            activity.loadCameras(true);
        }
    }
}
