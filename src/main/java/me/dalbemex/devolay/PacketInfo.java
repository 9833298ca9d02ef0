/*
 * Holds one media packet's timing, size, codec type and payload, along with audio format and video
 * dimensions, as plain mutable fields. resetFromMeta fills the flag, timing, size and codec fields
 * by parsing an underscore-separated metadata string, and recheckTime then fills in missing
 * timestamps. The setters do no copying or validation, so any array passed in is stored by
 * reference and stays shared with the caller.
 */
package me.dalbemex.devolay;

import android.text.TextUtils;

public class PacketInfo {
    private int flag;
    private int fps;        //帧率
    private long dts;        //时间戳
    private long pts;
    private int dataSize;    //数据大小内容
    private int headSize;    //头大小
    private int codetype;    //编码类型  264,265,255,256
    private String arg;

    private byte[] data;    //数据内容

    /**
     * Becomes true only after resetFromMeta has parsed flag, pts, dts and codec type. Every call
     * to resetFromMeta clears it first.
     */
    private boolean isFormat = false;

    private boolean isOlnyAudio;
    private int audioLength;
    //音频格式
    private int audioCodec;
    private int audioChannels;
    private int audioSampleRate;
    private int audioBitsPerSample;

    private byte[] audioBuffer;
    private int[] audioReserved;

    private int videoHeight;
    private int videoWidth;

    public PacketInfo() {
    }

    public int getAudioCodec() {
        return this.audioCodec;
    }

    public void setAudioCodec(int audioCodec) {
        this.audioCodec = audioCodec;
    }

    public void setOlnyAudio(boolean olnyAudio) {
        isOlnyAudio = olnyAudio;
    }

    public void setFormat(boolean format) {
        isFormat = format;
    }

    public int getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public void setAudioChannels(int audioChannels) {
        this.audioChannels = audioChannels;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public void setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public int getAudioBitsPerSample() {
        return audioBitsPerSample;
    }

    public void setAudioBitsPerSample(int audioBitsPerSample) {
        this.audioBitsPerSample = audioBitsPerSample;
    }

    public byte[] getAudioBuffer() {
        return audioBuffer;
    }

    public void setAudioBuffer(byte[] audioBuffer) {
        this.audioBuffer = audioBuffer;
    }

    public int[] getAudioReserved() {
        return audioReserved;
    }

    public void setAudioReserved(int[] audioReserved) {
        this.audioReserved = audioReserved;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public boolean isOlnyAudio() {
        return isOlnyAudio;
    }

    public boolean isFormat() {
        return isFormat;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public long getDts() {
        return dts;
    }

    public void setDts(long dts) {
        this.dts = dts;
    }

    public long getPts() {
        return pts;
    }

    public void setPts(long pts) {
        this.pts = pts;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public int getHeadSize() {
        return headSize;
    }

    public void setHeadSize(int headSize) {
        this.headSize = headSize;
    }

    public int getCodetype() {
        return codetype;
    }

    public void setCodetype(int codetype) {
        this.codetype = codetype;
    }

    public String getArg() {
        return arg;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Treats zero or negative timestamps as missing. If both are missing, both become the current
     * wall-clock time in milliseconds. If only dts is missing, it copies pts, so pts=100, dts=0
     * gives dts=100. A missing pts with a valid dts is left unchanged.
     */
    public void recheckTime() {
        if (this.dts <= 0 && this.pts <= 0) {
            this.pts = this.dts = System.currentTimeMillis();
        } else if (this.dts <= 0) {
            this.dts = this.pts;
        }
    }

    /**
     * Parses a string whose first six underscore-separated parts hold flag, pts, dts, size, header
     * length and codec type, each optionally carrying its label. For example,
     * flag=1_pts=100_dts=90_size=500_HeaderLen=20_codetype=h265 sets flag 1, pts 100, dts 90,
     * codetype 265, dataSize 500 and headSize 20, then returns true. Parts past the sixth are
     * ignored.
     */
    public boolean resetFromMeta(String ar) {
        isFormat = false;
        if (TextUtils.isEmpty(ar)) {
            return false;
        }
        // The raw string is kept even when parsing later fails, so toString shows the last string
        // attempted.
        this.arg = ar;
        String[] arr = ar.split("_");
        // A string with fewer than six parts is rejected before any parsed field is touched.
        if (arr.length <= 5) {
            return false;
        }
        // replace removes the label wherever it occurs, not only at the start. A part without its
        // label still parses if it is plain digits.
        String flagStr = arr[0].replace("flag=", "");
        String ptsStr = arr[1].replace("pts=", "");
        String dtsStr = arr[2].replace("dts=", "");
        String dataSizeStr = arr[3].replace("size=", "");
        String headSizeStr = arr[4].replace("HeaderLen=", "");
        String codeStr = arr[5].replace("codetype=", "");
        // Fields are assigned one at a time. A NumberFormatException part-way through leaves the
        // earlier fields updated and the later ones at their old values.
        try {


            this.flag = Integer.parseInt(flagStr);

            this.pts = Long.parseLong(ptsStr);

            this.dts = Long.parseLong(dtsStr);
            // Matching is by substring, in this order. A value containing both 264 and 265
            // therefore yields 264, and any unrecognised codec also falls back to 264.
            if (codeStr.contains("264")) {
                this.codetype = 264;
            } else if (codeStr.contains("265")) {
                this.codetype = 265;
            } else if (codeStr.contains("255")) {
                this.codetype = 255;
            } else if (codeStr.contains("256")) {
                this.codetype = 256;
            } else {
                this.codetype = 264;
            }
            isFormat = true;

            this.dataSize = Integer.parseInt(dataSizeStr);

            this.headSize = Integer.parseInt(headSizeStr);

            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Leaves out pts and all audio, video and payload fields.
     */
    @Override
    public String toString() {
        return "PacketInfo{" +
                "flag=" + flag +
                ", fps=" + fps +
                ", dts=" + dts +
                ", dataSize=" + dataSize +
                ", headSize=" + headSize +
                ", codetype=" + codetype +
                ", arg='" + arg + '\'' +
                '}';
    }
}
