/*
 * Callback that receives a packet of stream data and its channel number.
 */
package me.dalbemex.devolay.play;

import me.dalbemex.devolay.PacketInfo;

public interface CallbackH26X {

    void recvData(PacketInfo packetInfo,int channelId);
}
