/*
 * Writes H.264 or HEVC video and AAC audio samples into an MP4 file through MediaMuxer. The caller
 * runs initialize with a path, then adds tracks; the muxer starts only once both a video and an
 * audio track index exist, and onlyVideo fakes the audio index so video alone is enough. Sample
 * writes go to a single-thread executor as AudioSampleWriter and VideoSampleWriter tasks, so they
 * reach the muxer in submission order. Video is held back until a key frame, and stop tears
 * everything down and reports through RecorderCallback.
 */
package me.dalbemex.devolay.play;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NDIHXRecorder {

    public interface RecorderCallback {
        void onMuxerStarted();
        void onMuxerStopped();
        void onError(Exception e);
    }

    /**
     * Changed only through setVideoParams; isUsingH265 compares against it.
     */
    public String mimeType = "video/avc";
    public volatile MediaMuxer muxer;
    public volatile int videoTrack = -1;
    public volatile int audioTrack = -1;
    public volatile boolean muxerStarted = false;
    public RecorderCallback callback;
    public boolean onlyVideo = false;
    /**
     * Created in the constructor; stop shuts it down, and initialize creates a new one if needed.
     */
    public ExecutorService executor;
    /**
     * True until the first key frame passes writeVideoData; stop sets it back.
     */
    public volatile boolean waitingKeyFrame = true;

    public void setOnlyVideo(boolean onlyVideo){
        this.onlyVideo = onlyVideo;
    }

    public void setCallback(RecorderCallback callback) {
        this.callback = callback;
    }

    /**
     * Only use265 is read; it chooses between the HEVC and AVC MIME types.
     */
    public void setVideoParams(int width, int height, int bitrate, int frameRate, int keyFrameRate, boolean use265) {
        mimeType = use265 ? MediaFormat.MIMETYPE_VIDEO_HEVC : MediaFormat.MIMETYPE_VIDEO_AVC;
    }

    public void setAudioParams(int sampleRate, int channelCount, int bitrate) {
    }

    public boolean isUsingH265() {
        return MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mimeType);
    }

    public String getVideoMimeType() {
        return mimeType;
    }

    public NDIHXRecorder() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Resets the timestamp baseline for the new file. The IOException is logged and rethrown, so
     * the caller learns that no muxer exists.
     */
    public void initialize(String outputFilePath) throws IOException {
        try {
            muxer = new MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (executor == null || executor.isShutdown()) {
                executor = Executors.newSingleThreadExecutor();
            }
            firstPtsUs = 0;
            audioPtsOffset = 0;
            RonyLog.print("NDIHXRecorder", "MediaMuxer initialized with path: " + outputFilePath);
        } catch (IOException e) {
            RonyLog.d("NDIHXRecorder", "Failed to initialize MediaMuxer " + e.getMessage());
            throw e;
        }
    }
    /**
     * Builds an AAC-LC format at a fixed 96 kbit/s and marks the input as ADTS-framed.
     */
    public MediaFormat creatAacMediaFormat(int sampleRate, int channelCount) {
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, channelCount);
        int aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
        int bitrate = 96000;
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1024 * 4);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, aacProfile);
        if (!format.containsKey("csd-0")) {
            int[] sampleRates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
                    16000, 12000, 11025, 8000, 7350};
            int sampleRateIndex = -1;
            for (int i = 0; i < sampleRates.length; i++) {
                if (sampleRates[i] == sampleRate) {
                    sampleRateIndex = i;
                    break;
                }
            }
            byte[] audioSpecificConfig = null;
            // Sample rates missing from the table, or more than two channels, leave csd-0 unset.
            if (sampleRateIndex != -1 && (channelCount == 1 || channelCount == 2)) {
                int audioObjectType = aacProfile; // AAC LC
                int frequencyIndex = sampleRateIndex;
                int channelConfig = channelCount;

                // AudioSpecificConfig packs 5 bits of object type, 4 bits of frequency index and 4
                // bits of channel configuration. Example: AAC LC (2), 48000 Hz (index 3) and
                // stereo give (2<<11)|(3<<7)|(2<<3) = 0x1190, stored as bytes 0x11 and 0x90.
                int csd0 = (audioObjectType << 11) | (frequencyIndex << 7) | (channelConfig << 3);
                audioSpecificConfig = new byte[2];
                audioSpecificConfig[0] = (byte) ((csd0 >> 8) & 0xFF);
                audioSpecificConfig[1] = (byte) (csd0 & 0xFF);

            }

            if (audioSpecificConfig != null) {
                format.setByteBuffer("csd-0", ByteBuffer.wrap(audioSpecificConfig));
            }
        }

        format.setInteger(MediaFormat.KEY_IS_ADTS, 1);
        return format;
    }
    /**
     * Requires initialize first. With onlyVideo, no track is added and 0 is returned without
     * touching audioTrack.
     */
    public int addAudioTrack(MediaFormat format) {
        if(muxer == null){
            throw new IllegalStateException("MediaMuxer not initialized");
        }
        if(onlyVideo){
            return 0;
        }
        audioTrack = muxer.addTrack(format);
        RonyLog.print("NDIHXRecorder", "Audio track added, index: " + audioTrack + ", format: " + format.toString());
        startMuxerIfReady();
        return audioTrack;
    }

    public int addVideoTrack(MediaFormat format) {
        if(muxer == null){
            throw new IllegalStateException("MediaMuxer not initialized");
        }
        videoTrack = muxer.addTrack(format);
        RonyLog.d("NDIHXRecorder", "Video track added, index: " + videoTrack + ", format: " + format.toString());
        if(onlyVideo){
             // A placeholder index so startMuxerIfReady sees both tracks. writeAudioData returns
             // early in this mode, so nothing is written to it.
             audioTrack = videoTrack + 1;
        }
        startMuxerIfReady();
        return videoTrack;

    }

    /**
     * MediaMuxer needs all tracks added before start(). This runs after each add and starts once
     * both indexes are set. A failed start is reported through onError and leaves muxerStarted
     * false, so writes keep being ignored.
     */
    public final void startMuxerIfReady() {
        if (videoTrack >= 0 && audioTrack >= 0 && !muxerStarted) {
            try {
                muxer.start();
                muxerStarted = true;
                RonyLog.d("NDIHXRecorder", "MediaMuxer started");
                if (callback != null) {
                    callback.onMuxerStarted();
                }
            } catch (IllegalStateException e) {
                RonyLog.d("NDIHXRecorder", "Failed to start MediaMuxer " + e.getMessage());
                if(callback != null){
                    callback.onError(e);
                }
            } catch (Exception e) {
                RonyLog.d("NDIHXRecorder", "Failed to start MediaMuxer " + e.getMessage());
                if(callback != null){
                    callback.onError(e);
                }
            }
        }
    }

    public boolean isRecording() {
        return muxerStarted;
    }

    public volatile long firstPtsUs = 0; // 记录起始时间戳
    public volatile long audioPtsOffset = 0;    // 记录时间戳偏移

    /**
     * Order matters here. muxerStarted is cleared before the executor stops, so new write calls
     * return early, and shutdownNow drops queued samples before muxer.stop(). release runs in
     * finally even when stop throws, and onMuxerStopped fires whenever a muxer existed.
     */
    public void stop() {
        synchronized (this){
            waitingKeyFrame = true;
            videoTrack = -1;
            audioTrack = -1;
            if (muxer != null) {
                synchronized (this) {
                    muxerStarted = false;
                    try {
                        if (executor != null) {
                            executor.shutdownNow();
                        }
                        muxer.stop();
                        RonyLog.d("NDIHXRecorder", "MediaMuxer stopped");
                    } catch (IllegalStateException e) {
                        RonyLog.d("NDIHXRecorder", "Failed to stop MediaMuxer " + e.getMessage());
                        if (e.getMessage() != null && e.getMessage().contains("muxer would have stopped already")) {
                        }
                    } catch (Exception e) {
                        RonyLog.d("NDIHXRecorder", "Failed to stop MediaMuxer " + e.getMessage());
                    } finally {
                        try {
                            muxer.release();
                        } catch (Exception e) {
                            RonyLog.d("NDIHXRecorder", e.getMessage());
                        }
                        muxer = null;
                        videoTrack = -1;
                        audioTrack = -1;
                        if (callback != null) {
                            callback.onMuxerStopped();
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignored until the muxer has started. In onlyVideo mode audio is dropped even though
     * audioTrack holds a valid-looking index.
     */
    public void writeAudioData(ByteBuffer data, MediaCodec.BufferInfo bufferInfo) {
        if (!muxerStarted || audioTrack < 0) {
            RonyLog.d("NDIHXRecorder", "Muxer not ready for audio data");
            return;
        }

        if(onlyVideo){
            return;
        }

        executor.execute(new AudioSampleWriter(bufferInfo, data, this));
    }

    /**
     * A key frame is detected when flags include BUFFER_FLAG_KEY_FRAME, even alongside other
     * flags. firstPtsUs is taken from the first key frame
     * and kept until initialize resets it.
     */
    public void writeVideoData(ByteBuffer data, MediaCodec.BufferInfo bufferInfo) {
        if (!muxerStarted || videoTrack < 0 || muxer == null) {
            Log.w("NDIHXRecorder", "Muxer not ready for video data");
            return;
        }

        // Frames are dropped until the first key frame arrives
        if (waitingKeyFrame) {
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == 0) {
                return;
            }
            waitingKeyFrame = false;
            if (firstPtsUs <= 0) {
                firstPtsUs = bufferInfo.presentationTimeUs;
            }
        } else {
            if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                if (firstPtsUs <= 0) {
                    firstPtsUs = bufferInfo.presentationTimeUs;
                }
            }
        }
        executor.execute(new VideoSampleWriter(bufferInfo, data, this));

    }
}
