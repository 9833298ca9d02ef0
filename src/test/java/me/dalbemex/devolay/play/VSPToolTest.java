/*
 * Checks that extractHevcParameterSets, given a key frame whose units open with 3-byte start
 * codes, returns the VPS, SPS and PPS with their start codes and leaves out the IDR unit.
 */
package me.dalbemex.devolay.play;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

public class VSPToolTest {

    @Test
    public void hevcKeyFrameOpeningWithAThreeByteStartCodeGivesItsParameterSets() {
        byte[] frame = {
                0, 0, 1, 0x40, 0x01, 0x0C, 0x01,          // VPS
                0, 0, 1, 0x42, 0x01, 0x01, 0x60,          // SPS
                0, 0, 1, 0x44, 0x01, (byte) 0xC1, 0x73,   // PPS
                0, 0, 1, 0x26, 0x01, (byte) 0xAF, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, 0x11};

        // Three 7-byte units make up the first 21 bytes.
        assertArrayEquals(Arrays.copyOf(frame, 21), VSPTool.extractHevcParameterSets(frame));
    }
}
