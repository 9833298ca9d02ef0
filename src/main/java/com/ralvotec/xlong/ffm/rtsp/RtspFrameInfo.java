/*
 * Data holder for one RTSP frame: raw video or audio bytes with their lengths, a timestamp split
 * into seconds and microseconds, codec, size and parameter-set lengths. FrameInfoQueue orders
 * these frames and passes them between threads. clone makes a shallow copy, so a copy shares
 * videoBuffer and audioBuffer with the original, and a write to either array shows in both.
 */
package com.ralvotec.xlong.ffm.rtsp;

/**
 * 视频帧信息类，存储RTSP帧数据及相关信息。
 */
public class RtspFrameInfo implements Cloneable {
    /**
     * 视频帧数据缓冲区
     */
    public byte[] videoBuffer;

    /**
     * 帧数据长度
     */
    public int videoLength;

    /**
     * 帧解码时间戳（DTS）
     */
    public long dts;
    public int videoCodec;              // 视频编码格式标识
    public int videoType;          // 视频帧类型
    public int videoWidth;             // 视频宽度
    public int videoHeight;             // 视频高度
    public int messageType;        // 消息类型
    public int videoTimestampSec;     // 时间戳（秒部分）
    public int videoTimestampUsec;    // 时间戳（微秒部分）
    public int audioSampleRate;        // 音频采样率
    public int audioChannels;          // 音频通道数
    public int spsLength, ppsLength, vpsLength; // SPS/PPS/VPS长度（H.265中含VPS）
    public int audioLength;        // 音频帧长度
    public int audioBitsPerSample;         // 音频采样位数

    public int videoFps;                // 视频帧率
    public int videoBitrate;            // 视频码率
    public int audioCodec;             // 音频编码格式标识

    public int event;             // 事件标志
    public byte[] audioBuffer;     // 音频帧缓冲区	//存储音频数据

    /**
     * 创建并返回当前对象的副本。
     *
     * @return 当前对象的副本，若克隆失败返回null
     */
    @Override
    public RtspFrameInfo clone() {
        RtspFrameInfo cloned = null;
        try {
            // 调用父类Object的clone方法实现浅拷贝
            cloned = (RtspFrameInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace(); // 打印异常堆栈
        }
        // The class implements Cloneable, so Object.clone does not throw here and null is not
        // returned.
        return cloned;
    }
}
