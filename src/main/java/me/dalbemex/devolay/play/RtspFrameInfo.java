/*
 * Plain holder for one video or audio frame: its type flags, dts, video size, fps, codec ids,
 * audio format fields and the payload arrays.
 */
package me.dalbemex.devolay.play;

public class RtspFrameInfo implements Cloneable {
    public int messageType; //video, audio or else
    public int spsLength;
    public int ppsLength;
    public int vpsLength;
    public long dts;
    public int videoType; //I frame ,P frame, or B frame
    public int videoBitrate;
    public int videoFps;
    public int videoCodec; //h264 or h265
    public int videoWidth;
    public int videoHeight;
    public int videoLength;
    public byte[] videoBuffer;
    public int audioCodec;
    public int audioBitsPerSample;
    public int audioChannels;
    public int audioLength;
    public int audioSampleRate;
    public byte[] audioBuffer;

    /**
     * for device event
     */
    public int event;//Video/Audio frame/ Some other event


    /**
     * reserved
     */
    public int videoReserved[];
    public int audioReserved[];

    /**
     * Shallow copy via Object.clone: the byte and int arrays are shared with the original, not
     * copied.
     */
    @Override public RtspFrameInfo clone() {

        try {
            return (RtspFrameInfo)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }


}
