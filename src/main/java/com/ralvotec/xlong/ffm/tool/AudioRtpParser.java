/*
 * Collects RTP audio payloads in a native 4096-byte JNA buffer and hands back finished runs of
 * bytes as Java arrays. initBuffer must be called before processRtpPacketAndGetBytes, because
 * buffer starts out null. writeOffset counts the bytes held from offset 0, and lastSequenceNumber
 * keeps the previous packet's sequence number. Bytes come out in two cases: when the next payload
 * would overflow the buffer, the bytes held before it are returned; when a marker packet arrives
 * with a new sequence number, the whole group including that packet is returned.
 */
package com.ralvotec.xlong.ffm.tool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

/**
 * 音频rtp包解析
 */
public class AudioRtpParser implements AutoCloseable {

    /**
     * Native staging area, allocated by initBuffer with a size of 4 * 1024 bytes.
     */
    public Memory buffer = null;
    public Pointer pointer = null;
    public int lastSequenceNumber = -1;
    public volatile int writeOffset = 0;

    @Override
    public synchronized void close() {
        try {
            // 释放 pointer 的本地内存
            if (pointer != null) {
                Pointer.nativeValue(pointer, 0L); // 清理 pointer 的本地内存引用
                Native.free(Pointer.nativeValue(pointer)); // 释放本地内存
                pointer = null; // 移除引用
            }

            // 释放 buffer 的本地内存
            if (buffer != null) {
                buffer.clear();
                buffer.close();
                Pointer.nativeValue(buffer, 0L); // 清理 buffer 的本地内存引用
                Native.free(Pointer.nativeValue(buffer)); // 释放本地内存
                buffer = null; // 移除引用
            }
        } catch (Exception e) {
        }
    }

    public void initBuffer() {
        // Closing first drops any earlier buffer before a fresh one is allocated.
        close();
        if (buffer == null) {
            buffer = new Memory(1024 * 4L);
        }
    }

    // 处理每一个 RTP 数据包
    @Nullable
    public byte[] processRtpPacketAndGetBytes(@NonNull byte[] payload, RtpParser.RtpHeader rtpHeader) {
        int payloadLen = rtpHeader.payloadSize;
        int copyLen = 0;

        // 不带 marker 的包（多数音频流）在缓冲将满时先交出已收的数据
        if (writeOffset + payloadLen > buffer.size()) {
            byte[] ret = buffer.getByteArray(0, writeOffset);
            buffer.write(0, payload, 0, payloadLen);
            writeOffset = payloadLen;
            lastSequenceNumber = rtpHeader.sequenceNumber;
            return ret;
        }
        if(rtpHeader.marker == 1){
            // A marker with a changed sequence number closes the group: copyLen covers all bytes
            // from 0, and writeOffset goes back to 0. A repeated sequence number only appends.
            if(lastSequenceNumber != rtpHeader.sequenceNumber){
                buffer.write(writeOffset, payload, 0, payloadLen);
                pointer = buffer.share(0);
                copyLen = payloadLen + writeOffset;
                writeOffset = 0;
            }else{
                buffer.write(writeOffset, payload, 0, payloadLen);
                writeOffset += payloadLen;
            }
        }else{
            buffer.write(writeOffset, payload, 0, payloadLen);
            writeOffset += payloadLen;
        }
        lastSequenceNumber = rtpHeader.sequenceNumber;
        // copyLen is set only in the closing-marker branch, so every other packet returns null
        // here.
        if (copyLen > 0 && pointer != null) {
            byte[] ret = pointer.getByteArray(0, copyLen);
            Pointer.nativeValue(pointer, 0L);
            return ret;
        }
        return null;
    }

}
