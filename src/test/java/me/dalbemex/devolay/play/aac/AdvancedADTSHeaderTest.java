/*
 * Checks that addADTSHeader puts a 7-byte header in front of raw AAC data and copies the data
 * unchanged after it. It also checks that a sample rate outside the ADTS table is refused.
 */
package me.dalbemex.devolay.play.aac;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

public class AdvancedADTSHeaderTest {

    @Test
    public void headerCarriesRateChannelsAndFrameLength() {
        byte[] raw = new byte[100];
        Arrays.fill(raw, (byte) 0x21);

        byte[] packet = AdvancedADTSHeader.addADTSHeader(raw, 48000, 2, AdvancedADTSHeader.AudioObjectType.AAC_LC, true);

        // Expected header for 48000 Hz, 2 channels, AAC-LC and 100 raw bytes, so the whole packet
        // is 107 bytes.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x4C, (byte) 0x80, 0x0D, 0x7F, (byte) 0xFC},
                Arrays.copyOf(packet, 7));
        assertArrayEquals(raw, Arrays.copyOfRange(packet, 7, packet.length));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rateOutsideTheAdtsTableIsRefused() {
        // 44000 Hz is not one of the table's rates, so the call throws.
        AdvancedADTSHeader.addADTSHeader(new byte[10], 44000, 2, AdvancedADTSHeader.AudioObjectType.AAC_LC, true);
    }
}
