/*
 * Checks the exact bytes that the Visca, PelcoD and PelcoP builders give for moves, presets and
 * focus. Each builder keeps its address and mode in static fields, so every test sets them before
 * it builds a frame, and the IP test puts serial VISCA back when it is done.
 */
package android_serialport_api.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolBuildersTest {

    /**
     * Casts each int to a byte, so 0xFF becomes -1 and frames can be written as hex;
     * InputKeyToolsTest imports it.
     */
    public static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    @Test
    public void viscaMovesAndCallsPresetOnCameraOne() {
        Visca.setIsSonyVisca(false, "Visca_SY");
        Visca.setAddrV(1);
        // 0x81 addresses camera 1, pan speed 5 and tilt speed 6 follow 01 06 01, and 01 01 is
        // up-left.
        assertArrayEquals(bytes(0x81, 0x01, 0x06, 0x01, 0x05, 0x06, 0x01, 0x01, 0xFF), Visca.leftUp(5, 6));
        assertArrayEquals(bytes(0x81, 0x01, 0x04, 0x3F, 0x02, 0x03, 0xFF), Visca.callPreset(3));
    }

    @Test
    public void viscaOverIpHeaderCarriesThePayloadLength() {
        Visca.setIsSonyVisca(true, "Visca_SY");
        Visca.setAddrV(1);
        // The eight-byte VISCA over IP header: payload type 01 00, payload length 00 09 for the
        // nine command bytes, then sequence number 1.
        assertArrayEquals(bytes(0x01, 0x00, 0x00, 0x09, 0x00, 0x00, 0x00, 0x01,
                0x81, 0x01, 0x06, 0x01, 0x00, 0x04, 0x03, 0x01, 0xFF), Visca.up(4));
        Visca.setIsSonyVisca(false, "Visca_SY");
    }

    @Test
    public void viscaTrackingWithoutCustomBytesGivesNothingToSend() {
        Visca.setIsSonyVisca(false, "Visca_SY");
        Visca.setF1Bytes(null);
        // Null means there is nothing to send.
        assertNull(Visca.trackON());
    }

    @Test
    public void pelcoDFramesEndWithTheSumModulo256() {
        PelcoD.setAddrD(1);
        // Pelco-D sums the bytes after 0xFF: 0x01 + 0x00 + 0x02 + 0x20 + 0x00 = 0x23.
        assertArrayEquals(bytes(0xFF, 0x01, 0x00, 0x02, 0x20, 0x00, 0x23), PelcoD.right(0x20));
        assertArrayEquals(bytes(0xFF, 0x01, 0x00, 0x07, 0x00, 0x05, 0x0D), PelcoD.callPreset(5));
        // turbo speed 0xFF: 1 + 2 + 255 = 258 wraps to 0x02
        assertArrayEquals(bytes(0xFF, 0x01, 0x00, 0x02, 0xFF, 0x00, 0x02), PelcoD.right(0xFF));
        PelcoD.setAddrD(0x7F);
        // 0x7F + 0x0C + 0x7F + 0x7F = 393 = 0x189, which keeps 0x89.
        assertArrayEquals(bytes(0xFF, 0x7F, 0x00, 0x0C, 0x7F, 0x7F, 0x89), PelcoD.leftUp(0x7F, 0x7F));
    }

    @Test
    public void pelcoPFramesEndWithTheXorOfAllBytes() {
        PelcoP.setAddrP(1);
        // Camera 1 takes address 0 between STX 0xA0 and ETX 0xAF, and A0 ^ 04 ^ 20 ^ AF = 0x2B.
        assertArrayEquals(bytes(0xA0, 0x00, 0x00, 0x04, 0x20, 0x00, 0xAF, 0x2B), PelcoP.left(0x20));
        assertArrayEquals(bytes(0xA0, 0x00, 0x00, 0x07, 0x00, 0x05, 0xAF, 0x0D), PelcoP.callPreset(5));
        assertArrayEquals(bytes(0xA0, 0x00, 0x00, 0x04, 0xFF, 0x00, 0xAF, 0xF4), PelcoP.left(0xFF));
    }

    @Test
    public void pelcoPAutoFocusEndsWithTheXorOnCameraTwo() {
        PelcoP.setAddrP(2);
        // Address 2 is sent as 0x01, and A0 ^ 01 ^ 2B ^ 01 ^ AF = 0x24.
        assertArrayEquals(bytes(0xA0, 0x01, 0x00, 0x2B, 0x00, 0x01, 0xAF, 0x24), PelcoP.autoFocus());
    }
}
