/*
 * Runnable that stops HD playback on the activity of a play-state callback and tells the user why,
 * lowering the resolution first when HD mode is on.
 */
package com.evvelix.fomako.kd.live.activity;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.Tools;

public final class DecodeLimitRunnable implements Runnable {
    public final PlayStateCallback holder;
    public DecodeLimitRunnable(PlayStateCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.activity.stopHdPlay(false);
        // The resolution is toggled only in HD mode, and each branch shows a different toast.
        if (holder.activity.hdMode){
            holder.activity.toggleResolution();
            Tools.showToast(
                    R.string.decoding_limit_mode);
        }else{
            Tools.showToast(
                    R.string.decoding_limit_resolution);
        }

    }
}
