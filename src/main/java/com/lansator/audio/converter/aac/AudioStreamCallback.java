/*
 * Receives encoded AAC data with its timestamp, audio format and channel count.
 */
package com.lansator.audio.converter.aac;

public interface AudioStreamCallback {


    /**
     * 回调Aac DataBack
     * @param timeStamp
     * @param datas
     */
    void audioDataBack(long timeStamp, byte[] datas, int audioFormat, int channelCount);
}
