/*
 * Checks PacketInfo.resetFromMeta, which reads underscore-separated key=value metadata into the
 * packet's fields and sets isFormat. It also covers recheckTime filling a zero dts from pts, and
 * the refusal of short, null or malformed input.
 */
package me.dalbemex.devolay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PacketInfoTest {

    @Test
    public void parsesThePtzCameraFrameMetadata() {
        PacketInfo info = new PacketInfo();

        assertTrue(info.resetFromMeta("flag=1_pts=3600000_dts=3596400_size=48213_HeaderLen=32_codetype=h265"));

        assertTrue(info.isFormat());
        assertEquals(1, info.getFlag());
        assertEquals(3600000L, info.getPts());
        assertEquals(3596400L, info.getDts());
        assertEquals(48213, info.getDataSize());
        assertEquals(32, info.getHeadSize());
        // codetype=h265 is stored as the number 265.
        assertEquals(265, info.getCodetype());
    }

    @Test
    public void audioMetadataWithoutDtsTakesItFromPts() {
        PacketInfo info = new PacketInfo();

        // Here codetype is already a number, and dts is 0.
        assertTrue(info.resetFromMeta("flag=0_pts=512000_dts=0_size=371_HeaderLen=44_codetype=255"));
        info.recheckTime();

        assertEquals(255, info.getCodetype());
        // dts was 0, so recheckTime copied pts into it.
        assertEquals(512000L, info.getDts());
    }

    @Test
    public void rejectsShortOrMalformedMetadata() {
        PacketInfo info = new PacketInfo();

        // Only three of the six fields are present.
        assertFalse(info.resetFromMeta("flag=1_pts=100_dts=90"));
        assertFalse(info.resetFromMeta(null));
        // Fields parsed before the bad one keep their new values.
        assertFalse(info.resetFromMeta("flag=1_pts=100_dts=x_size=5_HeaderLen=7_codetype=h264"));
        // isFormat stays false after a failed parse.
        assertFalse(info.isFormat());
        assertEquals(1, info.getFlag());
        assertEquals(100L, info.getPts());
        // HeaderLen comes after the failing dts, so it was never read and keeps its default of 0.
        assertEquals(0, info.getHeadSize());
    }
}
