package com.lansator.audio.converter.aac;

/**
 * 音频数据回调接口
 */

public interface AudioCallback {

    /**
     * 接收数据
     */
    void recvData(byte[] data, long nowTime);
}
