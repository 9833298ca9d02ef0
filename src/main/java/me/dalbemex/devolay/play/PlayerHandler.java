/*
 * Dispatches video player messages on the given Looper. Message 1 starts a VideoReceiveLoop on a
 * new dedicated thread, message 3 queues a PlayerRestartTask on the executor, and anything else is
 * dropped.
 */
package me.dalbemex.devolay.play;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PlayerHandler extends Handler {
    public final MyNdiPlayer player;

    public PlayerHandler(MyNdiPlayer myNdiPlayer, Looper looper) {
        super(looper);
        this.player = myNdiPlayer;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            if (what != 3) {
                return;
            }
            this.player.executor.execute(new PlayerRestartTask(this));
            return;
        }
        new Thread(new VideoReceiveLoop(this)).start();
    }
}
