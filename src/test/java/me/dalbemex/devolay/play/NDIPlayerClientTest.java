/*
 * Feeds NDIPlayerClient.recvData two H.264 key frames built as PacketInfo: first a bare IDR, then
 * SPS, PPS and the same IDR joined. It checks that the client stores both parameter sets and has
 * one frame in its video queue.
 */
package me.dalbemex.devolay.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;

import me.dalbemex.devolay.PacketInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NDIPlayerClientTest {

    private static PacketInfo h264KeyFrame(byte[] data) {
        PacketInfo info = new PacketInfo();
        info.setFlag(1);
        info.setCodetype(264);
        info.setData(data);
        info.setDataSize(data.length);
        return info;
    }

    /**
     * Concatenates the parts in order, growing the array with copyOf for each one.
     */
    private static byte[] join(byte[]... parts) {
        byte[] all = new byte[0];
        for (byte[] part : parts) {
            int at = all.length;
            all = Arrays.copyOf(all, at + part.length);
            System.arraycopy(part, 0, all, at, part.length);
        }
        return all;
    }

    @Test
    public void aKeyFrameWithoutParameterSetsLeavesTheNextKeyFrameToGiveThem() {
        byte[] sps = {0, 0, 0, 1, 0x67, 0x42, 0x00, 0x1F, (byte) 0x95, (byte) 0xA8};
        byte[] pps = {0, 0, 0, 1, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80};
        byte[] idr = {0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x21, 0x43, 0x65, 0x11, 0x22,
                0x33, 0x44, 0x55, 0x66, 0x77, 0x12, 0x34, 0x56, 0x78, 0x11, 0x22, 0x33};
        NDIPlayerClient client = new NDIPlayerClient(RuntimeEnvironment.getApplication(), null);

        // The first key frame carries no SPS or PPS.
        client.recvData(h264KeyFrame(idr), 1);
        client.recvData(h264KeyFrame(join(sps, pps, idr)), 1);

        assertNotNull(client.spsBuffer);
        assertNotNull(client.ppsBuffer);
        // Across both calls, only one frame is queued.
        assertEquals(1, client.videoQueue.size());
    }
}
