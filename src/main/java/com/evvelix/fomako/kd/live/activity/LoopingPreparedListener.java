/*
 * Turns on looping for each MediaPlayer once it is prepared, so playback repeats from the start.
 */
package com.evvelix.fomako.kd.live.activity;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
