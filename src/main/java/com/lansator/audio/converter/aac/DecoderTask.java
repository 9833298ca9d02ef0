/*
 * Decodes one compressed audio packet per run on a shared AACDecoderUtil. The packet slice is
 * copied into a free MediaCodec input buffer, then every decoded output buffer already waiting is
 * drained as 16-bit samples. Each drained chunk goes to the decoder's AudioTrack when playback is
 * on, and to its bufferSlice when an audio callback is set. Both dequeue calls use a zero timeout,
 * so a run never waits on the codec.
 */
package com.lansator.audio.converter.aac;

import android.media.MediaCodec;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public final class DecoderTask implements Runnable {
    public final AACDecoderUtil decoder;
    public final byte[] data;
    public final int offset;
    public final int length;


    public DecoderTask(AACDecoderUtil decoder, byte[] data, int offset, int length) {
        this.decoder = decoder;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }



    @Override
    public final void run() {
        try {

                if (decoder.codec == null) return;

                ByteBuffer[] inputBuffers = decoder.codec.getInputBuffers();
                ByteBuffer[] outputBuffers = decoder.codec.getOutputBuffers();

                // With a zero timeout a busy codec returns a negative index, and this packet is
                // dropped, but output already decoded is still drained below.
                int inputIndex = decoder.codec.dequeueInputBuffer(0);
                if (inputIndex >= 0) {
                    ByteBuffer buffer = inputBuffers[inputIndex];
                    ((Buffer) buffer).clear();
                    buffer.put(data, offset, length);
                    decoder.codec.queueInputBuffer(inputIndex, 0, length, 0, 0);
                }

                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                int size;

                try {
                    size = decoder.codec.dequeueOutputBuffer(info, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // Any negative MediaCodec result, including no output ready yet, is counted in
                // decoder.count and skips the loop.
                if (size < 0) decoder.count++;

                while (size >= 0) {
                    if (decoder.codec == null) return;

                    ByteBuffer outputBuffer = outputBuffers[size];
                    ShortBuffer shortBuffer = outputBuffer.asShortBuffer();
                    int shortCount = shortBuffer.remaining();
                    short[] shortData = new short[shortCount];
                    shortBuffer.get(shortData);

                    if (decoder.playAudio && decoder.audioTrack != null) {
                        decoder.audioTrack.write(shortData, 0, shortCount);
                    }

                    ((Buffer) outputBuffer).clear();
                    decoder.codec.releaseOutputBuffer(size, false);
                    // The next index is fetched before the callback step, so the continue below
                    // still moves on instead of revisiting the released buffer.
                    size = decoder.codec.dequeueOutputBuffer(info, 0);

                    if(decoder.audioCallback == null)continue;
                    // The slice duration is shortCount * 1000 / sampleRate in whole milliseconds;
                    // for example, 2048 samples at 44100 Hz give 46 ms.
                    decoder.bufferSlice.input(shortData, shortCount,  (int) TickerTool.Instance().elapsedTime(), shortCount * 1000/decoder.sampleRate, new DecodedSliceOutput(this));
                }


        } catch (Exception e) {
            Log.e("AACDecoderUtil", e.toString());
            e.printStackTrace();
        }
    }
}
