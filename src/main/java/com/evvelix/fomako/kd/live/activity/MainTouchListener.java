/*
 * Touch handler for the main PTZ view. Mode 0 consumes every event. Other modes forward the
 * position of each ACTION_DOWN to the selected camera through FmWebTools, then return false so the
 * view still gets the event.
 */
package com.evvelix.fomako.kd.live.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralvotec.sdk.keytool.control.tools.FmWebTools;

public final class MainTouchListener implements View.OnTouchListener {
    public final int mode;
    public final MainPTZActivity activity;

    public MainTouchListener(MainPTZActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                return true;
            default:
                float x1 = event.getX();
                float y1 = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int width = activity.binding.textureView.getWidth();
                    int height = activity.binding.textureView.getHeight();
                    if (activity.selectedCamera != null) {
                        // The touch is scaled from the texture view's size to a 1920×1080 grid; on
                        // a 960×540 view, a touch at (480, 270) becomes (960, 540).
                        double x = (x1 / width) * 1920.0;
                        double y = (y1 / height) * 1080.0;
                        // FmWebTools is rebuilt when it is absent or bound to a different IP than
                        // the selected camera's.
                        if (activity.fmWebTools == null || !activity.fmWebTools.getIP().equals(activity.selectedCamera.getIp())) {
                            activity.fmWebTools = new FmWebTools(activity.selectedCamera.getIp());
                        }
                        activity.fmWebTools.setMonostbXY((int) x, (int) y);
                    }
                }
                return false;
        }
    }
}
