/*
 * Feeds each captured PCM chunk straight into the encoder's MediaCodec. Each chunk is stamped with
 * a presentation time derived only from byte counts, and the recorder's timestamp argument is
 * ignored. Chunks that arrive while no encode thread is running, or while no input buffer is free,
 * are dropped.
 */
package com.lansator.audio.converter.aac;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import encoding.AacEncodeThread;

public final class AACRecordFeeder implements AudioRecorder.OnRecordLisener {
    public final AACTools tools;

    public AACRecordFeeder(AACTools tools) {
        this.tools = tools;
    }

    @Override
    public final void recordByte(byte[] data, int length, long timestamp) {

            AacEncodeThread encodeThread = this.tools.encodeThread;
            if (encodeThread != null && !encodeThread.stopped && data != null && length > 0) {

                int bufferIndex;
                try {
                    bufferIndex = this.tools.encoder.dequeueInputBuffer(0);
                    // Zero timeout: if the encoder has no free input buffer, this chunk is
                    // discarded rather than waited for.
                    if (bufferIndex < 0) return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    ByteBuffer buffer = this.tools.encoder.getInputBuffers()[bufferIndex];
                    ((Buffer) buffer).clear();
                    buffer.put(data);

                    // Calculate presentation time
                    int bytesPerSecond = AACTools.sampleRate * AACTools.channel * (this.tools.bitDepth / 8);
                    double durationSeconds = (double) length / (double) bytesPerSecond;
                    long presentationTimeUs = (long) (durationSeconds * 1000000.0);

                    // presentationTimeUs is the running total including this chunk. For example, 4096 bytes
                    // of 44100 Hz stereo 16-bit audio (176400 bytes/s) add 23219 µs.
                    this.tools.presentationTimeUs += presentationTimeUs;

                    this.tools.encoder.queueInputBuffer(bufferIndex, 0, length, this.tools.presentationTimeUs, 0);
                } catch (MediaCodec.CryptoException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

    }
}
