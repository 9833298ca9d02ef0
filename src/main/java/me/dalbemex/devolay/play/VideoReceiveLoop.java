/*
 * Runs the video player's receive cycle with a 500 ms capture timeout. Video frames go to
 * handleVideoFrame only while isFirstVideo is false, and audio frames go to
 * handleAudioFrame. It exits on an exception, a lost connection or playing turning false. With
 * autoRePlay set, after 295 s it posts message 3 to start a fresh loop, then leaves once that flag
 * turns true or 1.5 s pass. Frames and the receiver are closed on every exit.
 */
package me.dalbemex.devolay.play;

import me.dalbemex.devolay.DevolayAudioFrame;
import me.dalbemex.devolay.DevolayFrameFourCCType;
import me.dalbemex.devolay.DevolayMetadataFrame;
import me.dalbemex.devolay.DevolayReceiver;
import me.dalbemex.devolay.DevolayVideoFrame;

public final class VideoReceiveLoop implements Runnable {
    public final PlayerHandler handler;

    public VideoReceiveLoop(PlayerHandler playerHandler) {
        this.handler = playerHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MyNdiPlayer myNdiPlayer = this.handler.player;
        DevolayVideoFrame devolayVideoFrame = new DevolayVideoFrame();
        devolayVideoFrame.setFourCCType(DevolayFrameFourCCType.UYVY);
        DevolayAudioFrame devolayAudioFrame = new DevolayAudioFrame();
        DevolayMetadataFrame devolayMetadataFrame = new DevolayMetadataFrame();
        long currentTimeMillis = System.currentTimeMillis();
        DevolayReceiver createReceiver = myNdiPlayer.createReceiver();
        // The flag lives on the player and is shared with any older loop still running. That older
        // loop, after requesting a restart, exits as soon as the flag becomes true.
        myNdiPlayer.isFirstVideo = false;
        long restartRequestedAt = 0;
        long noDataCount = 0;
        while (myNdiPlayer.playing) {
            // after about five minutes ask the handler to restart the receiver
            if (myNdiPlayer.autoRePlay && System.currentTimeMillis() - currentTimeMillis > 295000 && restartRequestedAt == 0) {
                myNdiPlayer.handler.sendEmptyMessageDelayed(3, 100L);
                restartRequestedAt = System.currentTimeMillis();
            }
            // Leaves once a restart was requested and either 1.5 s have passed or
            // isFirstVideo is true; a null receiver also leaves.
            if ((myNdiPlayer.autoRePlay && restartRequestedAt > 0 && (System.currentTimeMillis() - restartRequestedAt > 1500 || myNdiPlayer.isFirstVideo)) || createReceiver == null) {
                break;
            }
            try {
                switch (createReceiver.receiveCapture(devolayVideoFrame, devolayAudioFrame, devolayMetadataFrame, 500)) {
                    case NONE:
                        System.out.println("No data received.");
                        // Video frames reset the counter, so playback stops after seven empty
                        // captures with no video between them (about 3.5 s).
                        if (noDataCount > 5) {
                            myNdiPlayer.playing = false;
                        }
                        noDataCount++;
                        break;
                    case VIDEO:
                        if (!myNdiPlayer.playing) {
                            break;
                        }
                        // stopReqeust is set only when this loop has not asked for a restart.
                        if (!myNdiPlayer.isFirstVideo) {
                            if (restartRequestedAt == 0) {
                                myNdiPlayer.stopReqeust = true;
                            }
                            myNdiPlayer.handleVideoFrame(devolayVideoFrame);
                        }
                        noDataCount = 0;
                        break;
                    case AUDIO:
                        if (!myNdiPlayer.playing) {
                            break;
                        }
                        myNdiPlayer.handleAudioFrame(devolayAudioFrame);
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
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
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
        NDIPlayerClient client = myNdiPlayer.client;
        // While a restart is pending and playing is still true, the client is kept for the new
        // loop.
        if (client != null && (!myNdiPlayer.autoRePlay || !myNdiPlayer.playing || restartRequestedAt == 0)) {
            client.stop();
        }
    }
}
