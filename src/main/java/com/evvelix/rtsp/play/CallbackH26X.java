/*
 * Delivers a received packet plus a flag; MyPlayerClient treats flag 2 as audio.
 */
package com.evvelix.rtsp.play;

import com.evvelix.rtsp.play.bean.PacketInfo;

public interface CallbackH26X {
    void recvData(PacketInfo packetInfo, int flag);
}
