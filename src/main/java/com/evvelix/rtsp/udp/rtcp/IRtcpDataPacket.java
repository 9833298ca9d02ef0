/*
 * Contract for building an RTCP packet's raw bytes from a string key.
 */
package com.evvelix.rtsp.udp.rtcp;

public interface IRtcpDataPacket {
    /**
     * 构建数据包
     * @param key 参数
     * @return 返回实体
     */
    byte[] build(String key);

}
