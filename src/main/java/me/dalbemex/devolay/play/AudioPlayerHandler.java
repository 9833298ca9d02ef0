/*
 * Dispatches messages on the given Looper: what 1 queues an AudioReceiveLoop, what 3 queues an
 * AudioPlayerRestartTask, and anything else is ignored. Both tasks run on the player's executor,
 * which keeps the blocking capture calls off the looper thread.
 */
package me.dalbemex.devolay.play;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class AudioPlayerHandler extends Handler {
    public final MyNdiAudioPlayer player;

    public AudioPlayerHandler(MyNdiAudioPlayer myNdiAudioPlayer, Looper looper) {
        super(looper);
        this.player = myNdiAudioPlayer;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            if (what != 3) {
                return;
            }
            this.player.executor.execute(new AudioPlayerRestartTask(this));
            return;
        }
        this.player.executor.execute(new AudioReceiveLoop(this));
    }
}
