/*
 * Writes one encoded video sample into the recorder's muxer as a queued task. The write happens
 * only when the muxer has started, a video track exists and the muxer is non-null; otherwise the
 * sample is dropped without notice. A failed write is logged and passed to the callback if one is
 * set, and the video track is kept.
 */
package me.dalbemex.devolay.play;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public final class VideoSampleWriter implements Runnable {
    public final NDIHXRecorder recorder;
    public final ByteBuffer buffer;
    public final MediaCodec.BufferInfo bufferInfo;

    public VideoSampleWriter(MediaCodec.BufferInfo bufferInfo, ByteBuffer byteBuffer, NDIHXRecorder nDIHXRecorder) {
        this.recorder = nDIHXRecorder;
        this.buffer = byteBuffer;
        this.bufferInfo = bufferInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            if (this.recorder.muxerStarted && this.recorder.videoTrack >= 0 && this.recorder.muxer != null) {
                this.recorder.muxer.writeSampleData(this.recorder.videoTrack, this.buffer, this.bufferInfo);
            }
        } catch (Exception e) {
            RonyLog.d("NDIHXRecorder", "Failed to write video data " + e.getMessage());
            NDIHXRecorder.RecorderCallback callback = this.recorder.callback;
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
