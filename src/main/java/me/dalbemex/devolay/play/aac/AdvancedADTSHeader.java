/*
 * Prefixes a raw AAC frame with a 7-byte ADTS header (no CRC) built from the frame's sample rate,
 * channel count and audio object type, so a decoder set up for ADTS input can take it. mpeg4
 * picks the MPEG-4 id bit (0) over MPEG-2 (1). Rates outside the ADTS table and channel counts
 * outside 1..7 throw IllegalArgumentException.
 */
package me.dalbemex.devolay.play.aac;

public final class AdvancedADTSHeader {
    private static final int HEADER_SIZE = 7;
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000,
            22050, 16000, 12000, 11025, 8000, 7350};

    public enum AudioObjectType {
        AAC_LC(2);

        public final int id;

        AudioObjectType(int id) {
            this.id = id;
        }
    }

    private AdvancedADTSHeader() {
    }

    /**
     * For example 100 bytes of 48000 Hz stereo AAC-LC with mpeg4 give FF F1 4C 80 0D 7F FC and
     * then the 100 bytes.
     */
    public static byte[] addADTSHeader(byte[] raw, int sampleRate, int channels, AudioObjectType type, boolean mpeg4) {
        int freqIdx = -1;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) freqIdx = i;
        }
        if (freqIdx < 0) throw new IllegalArgumentException("Unsupported sample rate: " + sampleRate);
        if (channels < 1 || channels > 7) throw new IllegalArgumentException("Unsupported channels: " + channels);
        int frameLength = raw.length + HEADER_SIZE;
        byte[] packet = new byte[frameLength];
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) (mpeg4 ? 0xF1 : 0xF9);
        packet[2] = (byte) (((type.id - 1) << 6) | (freqIdx << 2) | (channels >> 2));
        packet[3] = (byte) (((channels & 3) << 6) | (frameLength >> 11));
        packet[4] = (byte) ((frameLength >> 3) & 0xFF);
        packet[5] = (byte) (((frameLength & 7) << 5) | 0x1F);
        packet[6] = (byte) 0xFC;
        System.arraycopy(raw, 0, packet, HEADER_SIZE, raw.length);
        return packet;
    }
}
