/*
 * Stand-in for the NDI runtime's video frame: the buffer a receiver fills on a VIDEO capture. The
 * stand-in receiver yields no frames, so a frame keeps its empty state until closed.
 */
package me.dalbemex.devolay;

import java.nio.ByteBuffer;

public class DevolayVideoFrame {
    private DevolayFrameFourCCType fourCCType;
    private int xResolution;
    private int yResolution;
    private int frameRateN;
    private int frameRateD;
    private ByteBuffer data;
    private String metadata;

    public void setFourCCType(DevolayFrameFourCCType fourCCType) {
        this.fourCCType = fourCCType;
    }

    public DevolayFrameFourCCType getFourCCType() {
        return fourCCType;
    }

    public int getXResolution() {
        return xResolution;
    }

    public int getYResolution() {
        return yResolution;
    }

    public int getFrameRateN() {
        return frameRateN;
    }

    public int getFrameRateD() {
        return frameRateD;
    }

    public ByteBuffer getData() {
        return data;
    }

    public String getMetadata() {
        return metadata;
    }

    public void close() {
        data = null;
        metadata = null;
    }
}
