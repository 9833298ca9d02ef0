/*
 * Decodes one ADTS AAC packet per run on a shared AACDecoderUtil: the packet slice goes into a
 * free MediaCodec input buffer, then every decoded output buffer already waiting is written as
 * 16-bit samples to the decoder's AudioTrack when playback is on. Both dequeue calls use a zero
 * timeout, so a busy codec drops the packet and a run never waits; missed outputs add to count.
 */
package me.dalbemex.devolay.play.aac;

import android.media.MediaCodec;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public final class DecodeTask implements Runnable {
    public final AACDecoderUtil decoder;
    public final byte[] data;
    public final int offset;
    public final int length;

    public DecodeTask(AACDecoderUtil decoder, byte[] data, int offset, int length) {
        this.decoder = decoder;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void run() {
        try {
            MediaCodec codec = decoder.codec;
            if (codec == null) return;
            int inputIndex = codec.dequeueInputBuffer(0);
            if (inputIndex >= 0) {
                ByteBuffer buffer = codec.getInputBuffer(inputIndex);
                buffer.clear();
                buffer.put(data, offset, length);
                codec.queueInputBuffer(inputIndex, 0, length, 0, 0);
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int outputIndex = codec.dequeueOutputBuffer(info, 0);
            if (outputIndex < 0) decoder.count++;
            while (outputIndex >= 0) {
                ShortBuffer samples = codec.getOutputBuffer(outputIndex).asShortBuffer();
                short[] pcm = new short[samples.remaining()];
                samples.get(pcm);
                if (decoder.playAudio && decoder.audioTrack != null) {
                    decoder.audioTrack.write(pcm, 0, pcm.length);
                }
                codec.releaseOutputBuffer(outputIndex, false);
                outputIndex = codec.dequeueOutputBuffer(info, 0);
            }
        } catch (Exception e) {
            Log.e("AACDecoderUtil", e.toString());
        }
    }
}
