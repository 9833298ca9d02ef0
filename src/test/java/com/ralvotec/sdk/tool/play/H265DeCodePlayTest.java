/*
 * Checks that two H265DeCodePlay instances, each reading its own small file from a temporary
 * folder, keep separate frame lists, so frames from one player's file never show up in the
 * other's.
 */
package com.ralvotec.sdk.tool.play;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class H265DeCodePlayTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A VPS, then one IDR unit per given byte, each after a 4-byte start code. */
    private String clip(String name, int... idrBytes) throws Exception {
        // Eight bytes hold the VPS unit (start code, two header bytes, two zero bytes) and seven
        // bytes hold each IDR unit. With the two IDR bytes 7 and 8 the file is 22 bytes, with the
        // units at offsets 8 and 15.
        byte[] data = new byte[8 + 7 * idrBytes.length];
        data[3] = 1;
        data[4] = 0x40; // VPS
        data[5] = 0x01;
        for (int i = 0; i < idrBytes.length; i++) {
            int at = 8 + 7 * i;
            data[at + 3] = 1;
            data[at + 4] = 0x26; // IDR
            data[at + 5] = 0x01;
            data[at + 6] = (byte) idrBytes[i];
        }
        File file = folder.newFile(name);
        Files.write(file.toPath(), data);
        return file.getPath();
    }

    @Test
    public void eachPlayerKeepsTheFramesOfItsOwnFile() throws Exception {
        H265DeCodePlay first = new H265DeCodePlay(null, 640, 360, clip("a.h265", 7, 8));
        first.h265_get_vps_sps_pps();
        H265DeCodePlay second = new H265DeCodePlay(null, 640, 360, clip("b.h265", 9));
        second.h265_get_vps_sps_pps();

        // The VPS is not counted as a frame, and each frame keeps its 4-byte start code.
        assertEquals(2, first.frames.size());
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x26, 0x01, 7}, first.frames.get(0).bytes);
        // One frame, not three: b.h265 holds only one unit, and none of a.h265's units carry over.
        assertEquals(1, second.frames.size());
    }
}
