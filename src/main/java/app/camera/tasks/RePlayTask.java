/*
 * Runs on the UI thread after an ONVIF reply has filled in stream URLs: it stores the updated
 * camera record, then closes the running stream and opens it again.
 */
package app.camera.tasks;

import com.ralvotec.sdk.db.dao.OrmCameraDao;

/**
 * Saves the updated camera and restarts playback on the UI thread.
 */
public final class RePlayTask implements Runnable {
    public final OnvifPlayCallback callback;

    public RePlayTask(final OnvifPlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        final OnvifPlayCallback callback = this.callback;
        new OrmCameraDao(callback.playTool.activity).updateBbOnly(callback.playTool.cameraBean);
        callback.playTool.closePlay();
        callback.playTool.rePlay();
    }
}
