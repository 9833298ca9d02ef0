/*
 * Wraps a native resampler reached through a long handle. The constructor creates it, init sets
 * the input rate, output rate and channel count, and resample converts 16-bit samples given either
 * as shorts or as bytes. The handle is freed by release, or by finalize if release was never
 * called. Because release zeroes the handle, whichever of the two runs second does nothing.
 */
package com.lansator.audio.converter.pcm;

public class AudioResampler {

    public AudioResampler() {
        nativeHandle = nativeCreateResampler();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        release();
    }

    /**
     * Nonzero while the native object exists. Every native call receives this value, including
     * calls made after release has set it to 0.
     */
    public long nativeHandle;

    public void release() {
        if (nativeHandle != 0) {

            nativeDeleteResampler(nativeHandle);
            nativeHandle = 0; // 防止重复释放
        }
    }

    /**
     * 根据当前的重采样器状态，获取指定输入帧数预期得到的输出帧数。
     *
     * @param inFrames 输入帧数。
     * @return 预测的输出帧数。
     */
    public int getOutputFrameCount(int inFrames) {
        return nativeGetOutputFrameCount(nativeHandle, inFrames);
    }

    /**
     * 根据音频帧数和通道数计算所需的字节数。
     *
     * @param frameCount  音频帧数。
     * @param channelCount 音频通道数。
     * @return 计算出的字节数。
     */
    public int getBytesFromFrameCount(int frameCount, int channelCount) {
        // Two bytes per sample: 480 stereo frames need 480 * 2 * 2 = 1920 bytes.
        return frameCount * channelCount * 2; // 每个样本2字节 (16-bit)
    }

    /**
     * 根据字节数和通道数计算音频帧数。
     *
     * @param byteCount    字节数。
     * @param channelCount 音频通道数。
     * @return 计算出的音频帧数。
     */
    public int getFrameCountFromBytes(int byteCount, int channelCount) {
        // Integer division drops a partial frame: 1922 bytes of stereo give 480 frames, and the
        // last 2 bytes are not counted.
        return byteCount / (channelCount * 2); // 每个样本2字节 (16-bit)
    }

    /**
     * 初始化重采样器。
     *
     * @param inputSampleRate   输入采样率。
     * @param outputSampleRate  输出采样率。
     * @param channelCount      通道数。
     * @return 如果初始化成功则返回true，否则返回false。
     */
    public boolean init(int inputSampleRate, int outputSampleRate, int channelCount) {
        return nativeInitResampler(nativeHandle, inputSampleRate, outputSampleRate, channelCount);
    }

    /**
     * 执行重采样操作，使用 byte[] 输入和输出。
     *
     * @param inputBuffer      输入缓冲区，byte[] 数组。
     * @param inputFrameCount  输入帧数。
     * @param outputBuffer     输出缓冲区，byte[] 数组。
     * @param outputCapacity   输出缓冲区容量。
     * @return 输出结果。
     */
    public int resample(byte[] inputBuffer, int inputFrameCount, byte[] outputBuffer, int outputCapacity) {
        // inputFrameCount is in frames, not bytes; getFrameCountFromBytes converts a byte length,
        // for example 1920 stereo bytes to 480 frames.
        return nativeResampleByte(nativeHandle, inputBuffer, inputFrameCount, outputBuffer, outputCapacity);
    }

    /**
     * 执行重采样操作，使用 short[] 输入和输出。
     *
     * @param inputBuffer      输入缓冲区，short[] 数组。
     * @param inputFrameCount  输入帧数。
     * @param outputBuffer     输出缓冲区，short[] 数组。
     * @param outputCapacity   输出缓冲区容量。
     * @return 输出结果。
     */
    public int resample(short[] inputBuffer, int inputFrameCount, short[] outputBuffer, int outputCapacity) {
        return nativeResample(nativeHandle, inputBuffer, inputFrameCount, outputBuffer, outputCapacity);
    }

    /**
     * 重置重采样器的内部状态。
     */
    public void reset() {
        nativeReset(nativeHandle);
    }

    // Native method declarations

    private native long nativeCreateResampler();

    private native void nativeDeleteResampler(long nativeResamplerHandle);

    private native boolean nativeInitResampler(long nativeResamplerHandle, int inputSampleRate, int outputSampleRate, int channelCount);

    private native int nativeResample(long nativeResamplerHandle, short[] inputBuffer, int inputFrameCount, short[] outputBuffer, int outputCapacity);

    private native int nativeResampleByte(long nativeResamplerHandle, byte[] inputBuffer, int inputFrameCount, byte[] outputBuffer, int outputCapacity);

    private native void nativeReset(long nativeResamplerHandle);

    private native int nativeGetOutputFrameCount(long nativeResamplerHandle, int inputFrameCount);

    static {
        // Loaded when the class initializes, so the native methods are bound before the
        // constructor makes its first native call.
        System.loadLibrary("faacd");
    }

}
