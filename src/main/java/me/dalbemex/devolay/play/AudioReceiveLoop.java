/*
 * Runs the audio player's receive cycle: it creates a receiver, captures with a 3-second timeout
 * and passes audio frames to onAudioFrame. It stops when running turns false, the connection drops
 * or a restart is due. With signatureAbsent set, after 295 s it posts message 3, which makes the
 * handler start a fresh receive loop. This loop then leaves 1.5 s later and closes its frames and
 * receiver.
 */
package me.dalbemex.devolay.play;

import me.dalbemex.devolay.DevolayAudioFrame;
import me.dalbemex.devolay.DevolayFrameFourCCType;
import me.dalbemex.devolay.DevolayMetadataFrame;
import me.dalbemex.devolay.DevolayReceiver;
import me.dalbemex.devolay.DevolayVideoFrame;

public final class AudioReceiveLoop implements Runnable {
    public final AudioPlayerHandler handler;

    public AudioReceiveLoop(AudioPlayerHandler audioPlayerHandler) {
        this.handler = audioPlayerHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MyNdiAudioPlayer myNdiAudioPlayer = this.handler.player;
        DevolayVideoFrame devolayVideoFrame = new DevolayVideoFrame();
        devolayVideoFrame.setFourCCType(DevolayFrameFourCCType.UYVY);
        DevolayAudioFrame devolayAudioFrame = new DevolayAudioFrame();
        DevolayMetadataFrame devolayMetadataFrame = new DevolayMetadataFrame();
        long currentTimeMillis = System.currentTimeMillis();
        DevolayReceiver createReceiver = myNdiAudioPlayer.createReceiver();
        // Zero means no restart has been requested yet, which limits message 3 to once per loop.
        long restartRequestedAt = 0;
        long noDataCount = 0;
        while (myNdiAudioPlayer.running) {
            // after about five minutes ask the handler to restart the receiver
            if (myNdiAudioPlayer.signatureAbsent && System.currentTimeMillis() - currentTimeMillis > 295000 && restartRequestedAt == 0) {
                myNdiAudioPlayer.handler.sendEmptyMessageDelayed(3, 100L);
                restartRequestedAt = System.currentTimeMillis();
            }
            // A null receiver skips capture entirely and goes straight to cleanup.
            if ((myNdiAudioPlayer.signatureAbsent && restartRequestedAt > 0 && System.currentTimeMillis() - restartRequestedAt > 1500) || createReceiver == null) {
                break;
            }
            switch (createReceiver.receiveCapture(devolayVideoFrame, devolayAudioFrame, devolayMetadataFrame, 3000)) {
                case NONE:
                    System.out.println("No data received.");
                    // The counter is never reset in this loop, so the seventh empty capture (about
                    // 21 s of 3-second timeouts) clears running.
                    if (noDataCount > 5) {
                        myNdiAudioPlayer.running = false;
                    }
                    noDataCount++;
                    break;
                case AUDIO:
                    myNdiAudioPlayer.onAudioFrame(devolayAudioFrame);
                    break;
                case METADATA:
                    System.out.println("Metadata received (" + devolayMetadataFrame.getData() + ").");
                    break;
                case ERROR:
                    System.out.println("ERROR received");
                    break;
                default:
                    break;
            }
            // Checked after every capture, so a lost sender ends the loop within one timeout.
            if (createReceiver.getConnectionCount() < 1) {
                System.out.println("Lost connection.");
                break;
            }
        }
        devolayVideoFrame.close();
        devolayAudioFrame.close();
        devolayMetadataFrame.close();
        if (createReceiver != null) {
            createReceiver.close();
        }
        NDIPlayerClient client = myNdiAudioPlayer.client;
        // During a pending restart (signatureAbsent while still running), the client is left alone
        // for the new loop. Otherwise it is stopped.
        if (client != null && (!myNdiAudioPlayer.signatureAbsent || !myNdiAudioPlayer.running)) {
            client.stop();
        }
    }
}
