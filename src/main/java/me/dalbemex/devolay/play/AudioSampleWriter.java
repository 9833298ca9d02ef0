/*
 * Writes one encoded audio sample into the recorder's muxer, shifting its timestamp onto the video
 * timeline. The sample is skipped unless an audio track exists, the buffer info has a non-negative
 * size and offset, the muxer has started and no key frame is awaited. On failure, audioTrack
 * becomes -1, so the guard rejects every later audio sample.
 */
package me.dalbemex.devolay.play;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public final class AudioSampleWriter implements Runnable {
    public final NDIHXRecorder recorder;
    public final MediaCodec.BufferInfo bufferInfo;
    public final ByteBuffer buffer;

    public AudioSampleWriter(MediaCodec.BufferInfo bufferInfo, ByteBuffer byteBuffer, NDIHXRecorder nDIHXRecorder) {
        this.recorder = nDIHXRecorder;
        this.bufferInfo = bufferInfo;
        this.buffer = byteBuffer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            if (this.recorder.audioTrack >= 0 && this.bufferInfo != null && this.bufferInfo.size >= 0 && this.bufferInfo.offset >= 0 && this.recorder.muxerStarted && this.recorder.muxer != null && !this.recorder.waitingKeyFrame) {
                // shift audio timestamps onto the video timeline once
                if (this.recorder.audioPtsOffset <= 0) {
                    RonyLog.d("Debug", "videoPtsStartTime _ " + this.recorder.firstPtsUs + " presentationTimeUs " + this.bufferInfo.presentationTimeUs);
                    if (this.recorder.firstPtsUs > 0 && this.bufferInfo.presentationTimeUs < 176647021661L) {
                        this.recorder.audioPtsOffset = this.recorder.firstPtsUs - this.bufferInfo.presentationTimeUs;
                    }
                }
                if (this.recorder.audioPtsOffset > 0) {
                    MediaCodec.BufferInfo info = this.bufferInfo;
                    // Changes the caller's BufferInfo in place, so that object carries the shifted
                    // time afterwards. In the example above, 2,000,000 becomes 5,000,000.
                    info.presentationTimeUs += this.recorder.audioPtsOffset;
                }
                this.recorder.muxer.writeSampleData(this.recorder.audioTrack, this.buffer, this.bufferInfo);
            }
        } catch (Exception e) {
            this.recorder.audioTrack = -1;
            RonyLog.d("NDIHXRecorder", "Failed to write audio data" + e.getMessage());
            NDIHXRecorder.RecorderCallback callback = this.recorder.callback;
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
