/*
 * Starts an audio-only NDI session for a MyNdiAudioPlayer, then runs the player's receive loop on
 * the calling thread. skipPlayTask stays true for the whole run and is cleared once receiveLoop
 * returns.
 */
package me.dalbemex.devolay.play;

public final class NdiAudioStarter implements Runnable {
    public final MyNdiAudioPlayer player;

    public NdiAudioStarter(MyNdiAudioPlayer myNdiAudioPlayer) {
        this.player = myNdiAudioPlayer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.player.skipPlayTask = true;
        MyNdiAudioPlayer myNdiAudioPlayer = this.player;
        // The client gets no surface and is set to audio-only and started only when playSound is
        // set.
        myNdiAudioPlayer.client = new NDIPlayerClient(myNdiAudioPlayer.context, null);
        myNdiAudioPlayer.client.setmAudioEnable(myNdiAudioPlayer.playSound);
        if (myNdiAudioPlayer.playSound) {
            myNdiAudioPlayer.client.setOnlyAudio(true);
            myNdiAudioPlayer.client.startNotIp();
        }
        this.player.receiveLoop();
        this.player.skipPlayTask = false;
    }
}
