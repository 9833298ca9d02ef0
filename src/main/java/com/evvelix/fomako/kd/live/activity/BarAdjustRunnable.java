/*
 * Applies a rotation value through the bar list adapter of the holder's activity. When rotateSelet
 * returns false, it rebuilds the selected camera's info with the "Bar not available" text and -1,
 * then shows a bar-adjustment failure toast.
 */
package com.evvelix.fomako.kd.live.activity;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.Tools;

public final class BarAdjustRunnable implements Runnable {
    public final MainPTZCallback holder;
    public final float rotation;
    
    public BarAdjustRunnable(MainPTZCallback holder, float rotation) {
        this.holder = holder;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        if (!holder.activity.barListAdapter.rotateSelet(rotation)) {
            MainPTZActivity activity = holder.activity;
            activity.buildCameraInfo(activity.selectedCamera, "Bar not available", -1, true, true);
            Tools.showToast(R.string.bar_adjustment_failed);
        }
    }
}
