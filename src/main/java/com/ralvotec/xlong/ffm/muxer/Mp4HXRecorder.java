/*
 * Writes encoded video and audio samples from MediaCodec into one MPEG-4 file through a
 * MediaMuxer. Calls go in this order: initialize, then setOnlyVideo, setVideoParams and
 * setCallback, then addVideoTrack and addAudioTrack. Whichever add call leaves both track indices
 * non-negative starts the muxer. Each write checks readiness on the caller's thread, then queues
 * writeSampleData on a single-thread executor, so samples reach the muxer one at a time in
 * submission order. Video is dropped until a key frame arrives, and that frame's PTS becomes the
 * anchor that audio timestamps are shifted onto.
 */
package com.ralvotec.xlong.ffm.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.ralvotec.xlong.ffm.tool.RonyLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Mp4HXRecorder {
    /**
     * Null until initialize and set back to null by stop; the add methods and every write check it
     * before use.
     */
    public volatile MediaMuxer muxer;
    public volatile int videoTrackIndex = -1;
    /**
     * -1 means no track; startMuxer needs both indices at 0 or above. In video-only mode this
     * holds a placeholder set by addVideoTrack rather than a real muxer track.
     */
    public volatile int audioTrackIndex = -1;
    /**
     * Set only after muxer.start succeeds and cleared by stop; it gates every write and is the
     * value isRecording reports.
     */
    public volatile boolean muxerStarted = false;
    /**
     * Chosen by setVideoParams and read back only by getVideoMimeType and isUsingH265; this class
     * never passes it to the muxer.
     */
    public String mimeType = "video/avc";
    public boolean onlyVideo = false;
    /**
     * Cleared by the first video buffer whose flags equal 1 and set again by stop; while it is
     * true, both video and audio samples are dropped.
     */
    public volatile boolean waitingForKeyFrame = true; // 等待关键帧
    /**
     * 第一帧视频的 PTS（微秒）
     */
    public volatile long firstVideoPts = 0;
    /**
     * A single worker thread, so queued writes never overlap and run in the order they were
     * submitted.
     */
    public ExecutorService executor;

    /**
     * PTS 调整偏移量（微秒）
     * 用于将音频时间戳对齐到视频
     */
    public volatile long ptsOffset = 0;

    public RecorderCallback callback;

    public interface RecorderCallback {
        void onMuxerStarted(); // 混合器启动回调

        void onMuxerStopped(); // 混合器停止回调

        void onError(Exception e); // 错误回调
    }

    public Mp4HXRecorder() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    // 设置是否只录制视频（不录制音频）
    public void setOnlyVideo(boolean value) {
        onlyVideo = value;
    }

    // 视频轨道和音频轨道都已添加时启动混合器
    public final void startMuxer() {
        // Runs after each add call and does nothing until both indices are set; muxerStarted makes
        // any later call a no-op. If start fails, muxerStarted stays false and every later write
        // is refused.
        if (videoTrackIndex >= 0 && audioTrackIndex >= 0 && !muxerStarted) {
            try {
                muxer.start();
                muxerStarted = true;
                RonyLog.d("Mp4HXRecorder", "MediaMuxer started");
                // 通知回调：混合器已启动
                if (callback != null) {
                    // Runs on whichever thread called the add method that completed the track
                    // pair.
                    callback.onMuxerStarted();
                }
            }catch (IllegalStateException e) {
                RonyLog.d("Mp4HXRecorder", "Failed to start MediaMuxer " + e.getMessage());
                if (callback != null) {
                    callback.onError(e);
                }
            } catch (Exception e) {
                RonyLog.d("Mp4HXRecorder", "Failed to start MediaMuxer " + e.getMessage());
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }
    }


    /**
     * 初始化 MediaMuxer
     *
     * @param outputPath 输出 MP4 文件路径
     * @throws IOException 如果文件创建失败
     */
    public void initialize(String outputPath) throws IOException {
        try {
            // firstVideoPts and ptsOffset are zeroed below, so timestamp alignment is worked out
            // again for each new file.
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (executor == null || executor.isShutdown()) {
                executor = Executors.newSingleThreadExecutor();
            }
            firstVideoPts = 0;
            ptsOffset = 0;
            RonyLog.d("Mp4HXRecorder", "MediaMuxer initialized with path: " + outputPath);
        }catch (IOException e) {
            RonyLog.d("Mp4HXRecorder", "Failed to initialize MediaMuxer " + e.getMessage());
            throw e;
        }
    }


    /**
     * 设置视频参数（只根据 isH265 选择视频 MIME 类型，其余参数未使用）
     *
     * @param videoWidth     视频宽度
     * @param videoHeight    视频高度
     * @param frameRate      帧率
     * @param bitRate        码率
     * @param iFrameInterval 关键帧间隔
     * @param isH265         是否使用 H.265
     */
    public void setVideoParams(int videoWidth, int videoHeight, int frameRate, int bitRate, int iFrameInterval, boolean isH265) {
        mimeType = isH265 ? "video/hevc" : "video/avc";

    }

    // 空实现，参数未使用
    public void setAudioParams(int sampleRate, int channelCount, int bitRate) {
    }

    /**
     * 设置回调接口
     *
     * @param callback 回调实例
     */
    public void setCallback(RecorderCallback callback) {
        this.callback = callback;
    }

    public String getVideoMimeType() {
        return mimeType;
    }

    public boolean isUsingH265() {
        return MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mimeType);
    }

    /**
     * 添加视频轨道
     *
     * @param videoFormat 视频编码格式
     * @return 视频轨道索引
     */
    public int addVideoTrack(MediaFormat videoFormat) {
        if (muxer == null) {
            throw new IllegalStateException("MediaMuxer not initialized");
        }
        // Tracks must be added before muxer.start, which is why the start attempt only happens
        // after an add.
        videoTrackIndex = muxer.addTrack(videoFormat);
        RonyLog.d("Mp4HXRecorder", "Video track added, index: " + videoTrackIndex + ", format: " + videoFormat.toString());
        // In video-only mode a fake audio index of video+1 (video 0 gives audio 1) passes
        // startMuxer's two-track check, so setOnlyVideo must be called before this method.
        if (onlyVideo)
            audioTrackIndex = videoTrackIndex + 1;
        startMuxer();
        return videoTrackIndex;
    }

    /**
     * 添加音频轨道
     *
     * @param audioFormat 音频编码格式
     * @return 音频轨道索引
     */
    public int addAudioTrack(MediaFormat audioFormat) {
        if (muxer == null) {
            throw new IllegalStateException("MediaMuxer not initialized");
        }
        // In video-only mode no track is added and 0 is returned.
        if (onlyVideo)
            return 0;
        audioTrackIndex = muxer.addTrack(audioFormat);
        RonyLog.d("Mp4HXRecorder", "Audio track added, index: " + audioTrackIndex + ", format: " + audioFormat.toString());
        startMuxer();
        return audioTrackIndex;
    }

    /**
     * 写入视频帧
     *
     * @param muxerInput 视频帧数据
     * @param bufferInfo 视频帧元数据
     */
    public void writeVideoData(final ByteBuffer muxerInput, final MediaCodec.BufferInfo bufferInfo) {
        // Readiness is checked here and again inside the task, because stop may run between
        // queuing a sample and writing it.
        if (!muxerStarted || videoTrackIndex < 0 || muxer == null) {
            Log.w("Mp4HXRecorder", "Muxer not ready for video data");
            return;
        }

        // 等待关键帧时丢弃非关键帧（H.264: BUFFER_FLAG_KEY_FRAME = 1）
        if (waitingForKeyFrame && bufferInfo.flags != 1) {
            return;
        }

        // The key-frame test compares flags to 1 by equality, not as a bit mask. While waiting, a
        // buffer with flags 0 is discarded and one with flags exactly 1 is kept.
        if (bufferInfo.flags == 1) {
            // 收到关键帧，退出等待状态，开始写入数据
            waitingForKeyFrame = false;
            // 记录第一帧视频的时间戳（用于时间戳对齐）
            if (firstVideoPts <= 0) {
                // Set once per initialize, since 0 means unset. If the first key frame has PTS 0,
                // the value stays 0 and the next key frame sets it.
                firstVideoPts = bufferInfo.presentationTimeUs;
            }
        }

        // 使用线程安全的方式写入视频数据
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The task keeps the caller's ByteBuffer and BufferInfo objects themselves, so
                    // their contents when the task runs are what gets written.
                    synchronized (Mp4HXRecorder.this) {
                        if (muxerStarted && videoTrackIndex >= 0 && muxer != null) {
                            muxer.writeSampleData(videoTrackIndex, muxerInput, bufferInfo);
                        }
                    }
                } catch (Exception e) {
                    RonyLog.d("Mp4HXRecorder", "Failed to write video data " + e.getMessage());
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            }
        });
    }

    /**
     * 写入音频帧
     *
     * @param muxerInput 音频帧数据
     * @param bufferInfo 音频帧元数据
     */
    public void writeAudioData(final ByteBuffer muxerInput, final MediaCodec.BufferInfo bufferInfo) {
        // The null muxer check for audio happens inside the task instead.
        if (!muxerStarted || audioTrackIndex < 0) {
            RonyLog.d("Mp4HXRecorder", "Muxer not ready for audio data");
            return;
        }
        if (onlyVideo)
            return;
        // 使用线程安全的方式写入音频数据
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (audioTrackIndex < 0) {
                        return;
                    }
                    // A missing BufferInfo, or one with a negative size or offset, is dropped
                    // silently and never reaches writeSampleData.
                    if (bufferInfo == null || bufferInfo.size < 0 || bufferInfo.offset < 0) {
                        return;
                    }
                    if (!muxerStarted || muxer == null) {
                        return;
                    }
                    // Audio that arrives before the first video key frame is dropped, so the file
                    // starts with video.
                    if (waitingForKeyFrame) { // 等待关键帧时不写入音频
                        return;
                    }

                    // 计算 PTS 偏移量（尚未计算且已有视频首帧时间戳时）
                    if (ptsOffset <= 0 && firstVideoPts > 0) {
                        // 只在音频时间戳小于该阈值时计算偏移量
                        if (bufferInfo.presentationTimeUs < 176647021661l) {
                            // While ptsOffset is 0 or less, each audio frame retries this step.
                            // Example: firstVideoPts 5,000,000 and audio PTS 1,200,000 give an
                            // offset of 3,800,000, so the frame is written at 5,000,000. If the
                            // audio PTS is above the video anchor, the result is negative and is
                            // not applied.
                            ptsOffset = firstVideoPts - bufferInfo.presentationTimeUs;
                        }
                    }
                    if (ptsOffset > 0) {
                        // Changes the caller's BufferInfo in place, so the shifted PTS is visible
                        // to the caller afterwards.
                        bufferInfo.presentationTimeUs += ptsOffset;
                    }

                    synchronized (Mp4HXRecorder.this) {
                        if (muxerStarted && audioTrackIndex >= 0 && muxer != null) {
                            muxer.writeSampleData(audioTrackIndex, muxerInput, bufferInfo);
                        }
                    }
                } catch (Exception e) {
                    // After any write failure, audio stays off for the rest of the recording:
                    // later writeAudioData calls fail the track-index check while video continues.
                    audioTrackIndex = -1;
                    RonyLog.d("Mp4HXRecorder", "Failed to write audio data" + e.getMessage());
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            }
        });
    }

    /**
     * 停止 MediaMuxer
     */
    public synchronized void stop() {
        // These resets happen before the started check, so they apply even to a muxer that never
        // started.
        waitingForKeyFrame = true; // 重置关键帧等待状态
        videoTrackIndex = -1;
        audioTrackIndex = -1;

        if (muxer != null && muxerStarted) {
            // Cleared before stopping, so an in-flight write task fails its own check and adds no
            // more samples.
            muxerStarted = false;
            try {
                if (executor != null) {
                    // shutdownNow discards queued writes that have not run and interrupts the
                    // running one, so samples still pending at stop are never written.
                    executor.shutdownNow();
                }
                muxer.stop();
                RonyLog.d("Mp4HXRecorder", "MediaMuxer stopped");
            } catch (IllegalStateException e) {
                RonyLog.d("Mp4HXRecorder", "Failed to stop MediaMuxer " + e.getMessage());
                // 检查结果未被使用
                if (e.getMessage() != null) {
                    e.getMessage().contains("muxer would have stopped already");
                }
            } catch (Exception e) {
                RonyLog.d("Mp4HXRecorder", "Failed to stop MediaMuxer " + e.getMessage());
            } finally {
                try {
                    // Runs in finally, so the muxer is released even when stop threw.
                    muxer.release();
                } catch (Exception e) {
                    RonyLog.d("Mp4HXRecorder", e.getMessage());
                }
                // With the reference null and muxerStarted false, a second stop does nothing.
                muxer = null;
                videoTrackIndex = -1;
                audioTrackIndex = -1;
                // 通知回调：混合器已停止
                if (callback != null) {
                    // Fires only for a muxer that had started, after it has been released.
                    callback.onMuxerStopped();
                }
            }
        } else if (muxer != null) {
            try {
                muxer.release();
            } catch (Exception e) {
                RonyLog.d("Mp4HXRecorder", e.getMessage());
            }
            muxer = null;
        }
    }

    /**
     * 检查是否正在录制
     *
     * @return 如果正在录制返回 true
     */
    public boolean isRecording() {
        return muxerStarted;
    }

}
