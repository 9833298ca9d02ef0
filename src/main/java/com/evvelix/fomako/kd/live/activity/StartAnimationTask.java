/*
 * Drives the start screen for a StartActivity, with the job chosen by taskId. Job 0 plays a frame
 * loop: it fills pendingInts with six mipmap ids if the array is still null. It then makes eight
 * passes over them, posting a DelayedTask to the UI thread for each frame and sleeping 30 ms
 * between frames. Any other id finishes the activity.
 */
package com.evvelix.fomako.kd.live.activity;

import com.evvelix.fomako.kd.live.R;
import serial.keys.DelayedTask;

public final class StartAnimationTask implements Runnable {
    public final int taskId;
    public final StartActivity activity;

    public StartAnimationTask(StartActivity startActivity, int taskId) {
        this.taskId = taskId;
        this.activity = startActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                if (this.activity.pendingInts == null) {
                    this.activity.pendingInts = new int[]{R.mipmap.s00000, R.mipmap.s00001, R.mipmap.s00002, R.mipmap.s00003, R.mipmap.s00004, R.mipmap.s00005};
                }
                // Eight passes over six frames give 48 posts and at least 1.44 s of sleep in
                // total.
                for (int pass = 0; pass < 8; pass++) {
                    for (int frame = 0; frame < this.activity.pendingInts.length; frame++) {
                        // Checked before every frame, so nothing more is posted once the activity
                        // is destroyed or finishing.
                        if (this.activity.destroyed || this.activity.isFinishing()) {
                            return;
                        }
                        try {
                            this.activity.runOnUiThread(new DelayedTask(frame, 5, this));
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
