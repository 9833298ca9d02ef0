/*
 * Decodes fixed A-law and mu-law bytes and compares the results with expected PCM samples, then
 * checks one mu-law encode table entry by decoding it.
 */
package com.lansator.audio.converter.pcm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class G711CodecTest {

    @Test
    public void aLawDecodesKnownSamples() {
        // 0xD5 and 0x55 differ only in the top bit and decode to 8 and -8, as 0xAA and 0x2A do to
        // 32256 and -32256.
        byte[] alaw = {(byte) 0xD5, 0x55, (byte) 0xAA, 0x2A, (byte) 0xC5};
        short[] pcm = new short[alaw.length];

        G711ACodec.G711aDecoder(pcm, alaw, alaw.length);

        assertArrayEquals(new short[]{8, -8, 32256, -32256, 264}, pcm);
    }

    @Test
    public void muLawDecodesKnownSamples() {
        // In mu-law both 0xFF and 0x7F decode to 0, while 0x80 and 0x00 give the largest
        // magnitudes, 32124 and -32124.
        byte[] ulaw = {(byte) 0xFF, 0x7F, (byte) 0x80, 0x00, (byte) 0xEF};
        short[] pcm = new short[ulaw.length];

        G711UCodec.G711uDecoder(pcm, ulaw, ulaw.length);

        assertArrayEquals(new short[]{0, 0, 32124, -32124, 132}, pcm);
    }

    @Test
    public void muLawEncodesMinusOneAsTheSmallestNegativeStep() {
        // the encode table is indexed by the sample's 16-bit pattern; -1 is its last entry
        byte[] ulaw = {G711UCodec.encodeTable[-1 & 0xFFFF]};
        short[] pcm = new short[1];

        // Decoding the encoded byte gives -8 rather than -1, the step the encoder maps -1 onto.
        G711UCodec.G711uDecoder(pcm, ulaw, 1);

        assertEquals(-8, pcm[0]);
    }
}
