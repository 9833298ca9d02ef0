/*
 * Feeds RtspPlayListener an SDP and a short run of video units by hand, then waits for JPlayTool
 * to report playback. The callback with cmd 1 completes a future with the window array, which must
 * hold the width, height and frame rate from the SDP. The tool is released in a finally block so
 * the decoder is freed whatever the outcome.
 */
package com.evvelix.rtsp;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.evvelix.rtsp.play.JPlayTool;
import com.ralvotec.xlong.ffm.rtsp.RtspClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RtspPlayListenerTest {

    @Test
    public void decodesTheClientsUnitsAndReportsThePicture() throws Exception {
        JPlayTool tool = new JPlayTool(RuntimeEnvironment.getApplication());
        // Gives the decoder an output surface backed by a SurfaceTexture, as the test has no view.
        tool.surface = new Surface(new SurfaceTexture(0));
        CompletableFuture<int[]> playing = new CompletableFuture<>();
        tool.setmPlayCallback((cmd, window, msg) -> {
            // Only cmd 1 completes the future; other states pass through, and the callback returns
            // true for all of them.
            if (cmd == 1) {
                playing.complete(window);
            }
            return true;
        });
        RtspPlayListener listener = new RtspPlayListener(tool);
        RtspClient.SdpInfo sdp = new RtspClient.SdpInfo();
        sdp.videoTrack = new RtspClient.VideoTrack();
        sdp.videoTrack.videoCodec = 0;
        sdp.videoTrack.Width = 640;
        sdp.videoTrack.Hight = 480;
        sdp.videoTrack.FPS = 25;
        try {
            listener.onRtspConnected(sdp);
            byte[] key = {0, 0, 0, 1, 0x67, 0x42, 0x00, 0x1E, (byte) 0x95, (byte) 0xA8, 0x28,
                    0, 0, 0, 1, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80,
                    0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x00, 0x33};
            byte[] next = {0, 0, 0, 1, 0x41, (byte) 0x9A, 0x02, 0x04, 0x05};
            // The first unit goes in with flag 1 at timestamp 40000; the loop then sends the other
            // unit six times with flag 2, at 80000 up to 280000 in steps of 40000.
            listener.onRtspVideoNalUnitReceived(key, 0, key.length, 40000, 1);
            for (int i = 2; i < 8; i++) {
                listener.onRtspVideoNalUnitReceived(next, 0, next.length, 40000L * i, 2);
            }

            // the decoder took the SPS/PPS of the key frame; the size is the SDP's
            assertArrayEquals(new int[]{640, 480, 25}, playing.get(5, TimeUnit.SECONDS));
        } finally {
            tool.release(true);
        }
    }
}
