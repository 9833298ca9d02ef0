/*
 * Re-enters the video player's receiveLoop on the executor; PlayerHandler queues it for message 3
 * so a new receiver starts while the old loop winds down.
 */
package me.dalbemex.devolay.play;

public final class PlayerRestartTask implements Runnable {
    public final PlayerHandler handler;

    public PlayerRestartTask(PlayerHandler playerHandler) {
        this.handler = playerHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.handler.player.receiveLoop();
    }
}
