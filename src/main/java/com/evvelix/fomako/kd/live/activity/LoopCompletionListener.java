/*
 * On completion, restarts the activity's videoView from position 0 while playingResource is true;
 * otherwise playback stays stopped at the end. It acts on videoView, not on the MediaPlayer passed
 * in.
 */
package com.evvelix.fomako.kd.live.activity;

import android.media.MediaPlayer;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PreviewActivity activity;

    public LoopCompletionListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer playerMedis) {
        if (activity.playingResource) {
            activity.videoView.seekTo(0);
            activity.videoView.start();
        }
    }
}
