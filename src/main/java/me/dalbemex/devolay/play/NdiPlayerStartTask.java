/*
 * Starts video playback: it marks the player as started and optionally sleeps first. When a
 * surface exists, it builds a SurfaceNdiPlayerClient with the audio flag, camera address and state
 * callback, and starts it. It then runs receiveLoop on this thread and clears started when that
 * returns. Without a surface, no client is made but the loop still runs.
 */
package me.dalbemex.devolay.play;

import android.view.Surface;

public final class NdiPlayerStartTask implements Runnable {
    public final MyNdiPlayer player;
    public final int sleepMillis;

    public NdiPlayerStartTask(MyNdiPlayer myNdiPlayer, int sleepMillis) {
        this.player = myNdiPlayer;
        this.sleepMillis = sleepMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.player.started = true;
        // An interrupted sleep is only printed; startup carries on.
        if (this.sleepMillis > 0) {
            try {
                Thread.sleep(this.sleepMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        MyNdiPlayer myNdiPlayer = this.player;
        Surface surface = myNdiPlayer.surface;
        if (surface != null) {
            myNdiPlayer.client = new SurfaceNdiPlayerClient(myNdiPlayer.context, surface);
            myNdiPlayer.client.setmAudioEnable(myNdiPlayer.isAudioEnble);
            myNdiPlayer.client.setCameraInfo(myNdiPlayer.ipAddress);
            myNdiPlayer.client.setCallbackNdiState(myNdiPlayer.callbackNdiState);
            myNdiPlayer.client.startNotIp();
        }
        this.player.receiveLoop();
        this.player.started = false;
    }
}
