/*
 * Mutable holder for one media packet: payload bytes with their size and header size, timing,
 * frame rate, codec type, audio/video parameters and a free-form arg string. Callers fill it
 * through the setters, may call recheckTime to make the timestamps usable, then read it back
 * through the getters. The only state shared across instances is the static command list.
 */
package com.evvelix.rtsp.play.bean;

public class PacketInfo {
    /**
     * 数据包标识
     */
    private int flag;
    /**
     * 帧率
     */
    private int fps;
    /**
     * 解码时间
     */
    private long dts;
    /**
     * Presentation time. recheckTime fills it from the clock when both timestamps are missing, and
     * copies it into dts when only dts is missing.
     */
    private long pts;
    /**
     * 数据包长度
     */
    private int dataSize;
    /**
     * Stored by reference: setData keeps the caller's array, so later changes made by the caller
     * show through.
     */
    private byte[] data;
    /**
     * 包头大小
     */
    private int headSize;
    /**
     * 编码方式
     */
    private int codetype;

    /**
     * 数据参数
     */
    private int sampleRateHz, videoWidth, videoHeight, channels;
    private String arg;
    /**
     * Static, so one array is shared by every PacketInfo and every caller of the static accessors.
     * It starts as ten null entries, and setCommandList replaces the whole reference.
     */
    private static String[] CommandList = new String[10];

    /**
     *  检查时间
     */
    public void recheckTime(){
        // A value of zero or below counts as missing. When both are missing, both take the current
        // wall-clock time in milliseconds, so dts equals pts.
        if(dts<=0&&pts<=0){
            dts = pts = System.currentTimeMillis();
        }else if(dts<=0){
            // When only dts is missing it takes pts, e.g. dts=0 and pts=5000 gives dts=5000. When
            // pts alone is missing, nothing changes.
            dts = pts;
        }
    }

    @Override
    public String toString() {
        // Leaves out pts, the payload bytes and the audio/video parameters.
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

    public static String[] getCommandList() {
        return CommandList;
    }

    public static void setCommandList(String[] commandList) {
        CommandList = commandList;
    }

    public String getArg() {
        return arg;
    }

    public int getChannels() {
        return channels;
    }

    public int getCodetype() {
        return codetype;
    }

    public byte[] getData() {
        return data;
    }

    public int getDataSize() {
        return dataSize;
    }

    public long getDts() {
        return dts;
    }

    public int getFlag() {
        return flag;
    }

    public int getFps() {
        return fps;
    }

    public int getHeadSize() {
        return headSize;
    }

    public long getPts() {
        return pts;
    }

    public int getSampleRateHz() {
        return sampleRateHz;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setCodetype(int codetype) {
        this.codetype = codetype;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public void setDts(long dts) {
        this.dts = dts;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setHeadSize(int headSize) {
        this.headSize = headSize;
    }

    public void setPts(long pts) {
        this.pts = pts;
    }

    public void setSampleRateHz(int sampleRateHz) {
        this.sampleRateHz = sampleRateHz;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }


}
