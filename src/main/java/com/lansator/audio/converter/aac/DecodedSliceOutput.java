/*
 * Turns each full slice from a DecoderTask into little-endian 16-bit bytes and passes them to the
 * decoder's AudioCallback, stamped with the shared TickerTool start time plus the slice offset.
 */
package com.lansator.audio.converter.aac;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 解码器输出到 BufferSlice 的输出类
 */

public final class DecodedSliceOutput implements BufferSlice.ISliceOutput {

    /**
     * 所属的解码任务
     */
    public final DecoderTask decodeTask;

    public DecodedSliceOutput(DecoderTask task) {
        this.decodeTask = task;
    }

    @Override
    public void onOutput(short[] buffer, int timeOffset) {

        if(decodeTask.decoder.audioCallback != null) {
            long tick = TickerTool.Instance().getmStartTime() + timeOffset;

            AACDecoderUtil mDecoder = decodeTask.decoder;

            AudioCallback audioCallback = mDecoder.audioCallback;

            // short 样本按小端序转成字节
            ByteBuffer byteBuffer = ByteBuffer.allocate(buffer.length * 2);
            // The order must be set before asShortBuffer, because the view takes the order in
            // force when it is created; 960 samples become 1920 bytes.
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.asShortBuffer().put(buffer);

            audioCallback.recvData(byteBuffer.array(),tick);
        }
    }
}
