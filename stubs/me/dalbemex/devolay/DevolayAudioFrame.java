/*
 * Stand-in for the NDI runtime's audio frame: the buffer a receiver fills on an AUDIO capture. Its
 * FourCC is 255 for AAC and FourCC_type_OPUS for Opus, the codec types the metadata also names.
 * The stand-in receiver yields no frames, so a frame keeps its empty state until closed.
 */
package me.dalbemex.devolay;

import java.nio.ByteBuffer;

public class DevolayAudioFrame {
    public static final int FourCC_type_OPUS = 256;

    private ByteBuffer data;
    private String metadata;
    private int audioFourCCType;
    private int channels;
    private int sampleRate;
    private int samples;
    private int channelStride;
    private long timestamp;

    public ByteBuffer getData() {
        return data;
    }

    public String getMetadata() {
        return metadata;
    }

    public int getAudioFourCCType() {
        return audioFourCCType;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamples() {
        return samples;
    }

    public int getChannelStride() {
        return channelStride;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void close() {
        data = null;
        metadata = null;
    }
}
