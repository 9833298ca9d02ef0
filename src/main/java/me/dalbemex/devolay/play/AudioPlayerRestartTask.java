/*
 * Re-enters the audio player's receiveLoop on the executor; AudioPlayerHandler queues it for
 * message 3 so a new receiver starts while the old loop winds down.
 */
package me.dalbemex.devolay.play;

public final class AudioPlayerRestartTask implements Runnable {
    public final AudioPlayerHandler handler;

    public AudioPlayerRestartTask(AudioPlayerHandler audioPlayerHandler) {
        this.handler = audioPlayerHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.handler.player.receiveLoop();
    }
}
