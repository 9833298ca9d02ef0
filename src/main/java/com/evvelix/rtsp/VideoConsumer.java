/*
 * Runs the video decode loop on its own thread. It takes frames from the client's frameQueue in
 * dts order and creates a MediaCodec decoder lazily from the first usable frame. It then feeds
 * each frame in and renders at most one output buffer per frame to the client's surface, sometimes
 * sleeping briefly to pace output. The loop lasts while MyPlayerClient.isRunning is true, and
 * every exit, normal or by exception, ends in stopRunning and releaseDecoder.
 */
package com.evvelix.rtsp;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.evvelix.rtsp.play.MyPlayerClient;
import com.evvelix.rtsp.play.PlayCallback;
import com.evvelix.rtsp.play.RonyLog;
import com.evvelix.rtsp.play.bean.RtspFrameInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class VideoConsumer extends Thread {
    public final MyPlayerClient client;

    public VideoConsumer(MyPlayerClient myPlayerClient) {
        super("VIDEO_CONSUMER");
        this.client = myPlayerClient;
    }

    @Override
    public final void run() {
        // Negative Android thread priorities rank above the default, so decoding is scheduled
        // ahead of normal-priority work.
        android.os.Process.setThreadPriority(-16);
        // Presentation time of the last rendered frame, kept across frames
        long lastPresentationTimeUs = 0;
        try {
            while (MyPlayerClient.isRunning(this.client)) {
                Surface surface;
                // The decoder renders into this surface, so an interrupt or a missing or invalid
                // surface stops the client and leaves the loop; the finally block then releases
                // the decoder.
                if (Thread.currentThread().isInterrupted() || (surface = this.client.surface) == null || !surface.isValid()) {
                    RonyLog.print(MyPlayerClient.getLogTag(this.client), "Decoder thread interrupted ...");
                    MyPlayerClient.stopRunning(this.client);
                    break;
                }
                MediaCodec codec = MyPlayerClient.getCodec(this.client);
                FrameQueue frameQueue = this.client.frameQueue;
                RtspFrameInfo rtspFrameInfo;
                if (codec == null) {
                    // No decoder yet: wait for a frame and create the decoder for its codec
                    rtspFrameInfo = frameQueue.take();
                    if (rtspFrameInfo == null) {
                        continue;
                    }
                    int videoCodec = rtspFrameInfo.videoCodec;
                    // Code 256 needs both csd0 and a PPS before "video/avc" is configured, and 257
                    // needs only csd0 for "video/hevc"; until they exist each frame is dropped.
                    // Any other value creates no decoder, so the frame falls through and the inner
                    // loop exits at its first null-codec check.
                    if (videoCodec == 256) {
                        if (this.client.csd0 == null) {
                            continue;
                        } else if (MyPlayerClient.getCsd1(this.client) == null) {
                            continue;
                        } else {
                            MyPlayerClient.initDecoder(this.client, MediaFormat.MIMETYPE_VIDEO_AVC);
                        }
                    } else if (videoCodec == 257) {
                        if (this.client.csd0 == null) {
                            continue;
                        } else {
                            MyPlayerClient.initDecoder(this.client, MediaFormat.MIMETYPE_VIDEO_HEVC);
                        }
                    }
                } else {
                    // With a decoder running the wait is capped at 5 ms, so the surface and
                    // running checks are revisited often even when no frames arrive.
                    rtspFrameInfo = frameQueue.takeWithTimeout(5L);
                }
                if (rtspFrameInfo == null) {
                    continue;
                }
                byte[] videoBuffer = rtspFrameInfo.videoBuffer;
                if (videoBuffer == null) {
                    continue;
                }
                if (videoBuffer.length == 0) {
                    continue;
                }
                int dequeueRetries = 0;
                // Only a failed input dequeue or an exception before an input buffer is taken loops
                // again; every other path ends at a break, moving on to the next frame.
                while (true) {
                    boolean inputQueued = false;
                    int inputIndex = -1;
                    try {
                        byte[] frameData = rtspFrameInfo.videoBuffer;
                        // getCodec is read again before every use, and a null at any check drops
                        // the current frame instead of calling into a missing decoder.
                        if (MyPlayerClient.getCodec(this.client) == null) {
                            break;
                        }
                        // MediaCodec timeouts are in microseconds, so each attempt waits at most
                        // 10 µs and the frame is abandoned after 1600 failed attempts, reported as
                        // state 2.
                        int dequeueInputBuffer = MyPlayerClient.getCodec(this.client).dequeueInputBuffer(10L);
                        if (dequeueInputBuffer < 0) {
                            // No input buffer free: retry the same frame, give up after 1600 attempts
                            if (++dequeueRetries > 1600) {
                                if (MyPlayerClient.getPlayCallback(this.client) != null) {
                                    MyPlayerClient.getPlayCallback(this.client).palystate(PlayCallback.cmd_DecodFail, new int[]{dequeueRetries}, "dequeueInputBuffer erro:".concat(String.valueOf(dequeueRetries)));
                                }
                                break;
                            }
                            continue;
                        }
                        inputIndex = dequeueInputBuffer;
                        ByteBuffer inputBuffer = MyPlayerClient.getCodec(this.client).getInputBuffer(dequeueInputBuffer);
                        ((Buffer) inputBuffer).clear();
                        // The array is copied, with dts as its presentation time, only when it
                        // holds at least videoLength bytes; a shorter one is queued empty so the
                        // buffer returns to the codec, and still counts as consumed below.
                        if (frameData.length >= rtspFrameInfo.videoLength) {
                            inputBuffer.put(frameData, 0, frameData.length);
                        }
                        if (MyPlayerClient.getCodec(this.client) == null) {
                            break;
                        }
                        MyPlayerClient.getCodec(this.client).queueInputBuffer(dequeueInputBuffer, 0, inputBuffer.position(), rtspFrameInfo.dts, 0);
                        // After input is handed over the frame must not be fed twice: inputQueued
                        // makes a later generic exception leave the loop instead of retrying.
                        rtspFrameInfo.videoBuffer = null;
                        inputQueued = true;

                        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                        if (MyPlayerClient.getCodec(this.client) == null) {
                            break;
                        }
                        // One output buffer is requested per input frame, waiting up to 10 µs; any
                        // negative index, including the two notices logged here, moves on to the
                        // next frame.
                        int outputIndex = MyPlayerClient.getCodec(this.client).dequeueOutputBuffer(bufferInfo, 10L);
                        if (outputIndex < 0) {
                            if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                                RonyLog.print(MyPlayerClient.getLogTag(this.client), "outputBufferIndex:INFO_OUTPUT_BUFFERS_CHANGED");
                            } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                RonyLog.print(MyPlayerClient.getLogTag(this.client), "outputBufferIndex:INFO_OUTPUT_FORMAT_CHANGED");
                            }
                            break;
                        }
                        long renderDelayUs = 0;
                        // Nothing is computed for the first rendered frame. Example: previous
                        // 1,000,000 µs and current 1,040,000 µs give 40,000; a gap of 150,000
                        // becomes 100,000 and a negative one 0. adjustTimestamp also gets the
                        // client's last dts minus the previous presentation time.
                        if (lastPresentationTimeUs != 0) {
                            long interval = bufferInfo.presentationTimeUs - lastPresentationTimeUs;
                            // Clamp the frame interval to 0..100 ms
                            long clampedInterval;
                            if (interval > 100000) {
                                clampedInterval = 100000;
                            } else {
                                clampedInterval = Math.max(interval, 0L);
                            }
                            renderDelayUs = MyPlayerClient.adjustTimestamp(this.client, clampedInterval, MyPlayerClient.getLastDts(this.client) - lastPresentationTimeUs);
                        }
                        lastPresentationTimeUs = bufferInfo.presentationTimeUs;
                        if (MyPlayerClient.getCodec(this.client) == null) {
                            break;
                        }
                        // Report the decoded size once to the callback
                        if (this.client.reportWidth == 0 && MyPlayerClient.getPlayCallback(this.client) != null) {
                            this.client.reportWidth = MyPlayerClient.getCodec(this.client).getOutputFormat().getInteger(MediaFormat.KEY_WIDTH);
                            MyPlayerClient.setReportHeight(this.client, MyPlayerClient.getCodec(this.client).getOutputFormat().getInteger(MediaFormat.KEY_HEIGHT));
                            // A zero width is stored as 1 so the once-only check above stays false
                            // on later frames.
                            if (this.client.reportWidth == 0) {
                                this.client.reportWidth = 1;
                            }
                            // The report sends width, height and targetFps as state 1; values
                            // below 20 or exactly 31 are reset first, and a false return from the
                            // callback stops playback.
                            int targetFps = this.client.targetFps;
                            if (targetFps < 20 || targetFps == 31) {
                                MyPlayerClient.resetTargetFps(this.client);
                            }
                            PlayCallback playCallback = MyPlayerClient.getPlayCallback(this.client);
                            boolean keepPlaying = playCallback.palystate(PlayCallback.cmd_PlaySuccess, new int[]{this.client.reportWidth, this.client.reportHeight, this.client.targetFps}, "");
                            RonyLog.print(MyPlayerClient.getLogTag(this.client), "getOutputFormat width=" + this.client.reportWidth + " height=" + this.client.reportHeight + " mFPS " + this.client.targetFps);
                            if (!keepPlaying) {
                                MyPlayerClient.stopRunning(this.client);
                                RonyLog.print(MyPlayerClient.getLogTag(this.client), "is stop play - palystate isPlay " + keepPlaying);
                                break;
                            }
                        }
                        // Passing true renders the buffer to the codec's output surface and
                        // returns it to the codec.
                        MyPlayerClient.getCodec(this.client).releaseOutputBuffer(outputIndex, true);
                        // A 10 ms allowance is taken off the render delay, and the rest becomes a
                        // sleep only within 1..29 ms and at 30 fps or less: 35,000 µs sleeps 25
                        // ms, while 50,000 µs, or anything below 11,000 µs, does not sleep.
                        long sleepMs = renderDelayUs / 1000 - 10;
                        if (sleepMs > 0 && sleepMs < 30 && this.client.targetFps <= 30) {
                            try {
                                Thread.sleep(sleepMs);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                Thread.currentThread().interrupt();
                            }
                        }
                    } catch (MediaCodec.CryptoException | IllegalStateException e) {
                        e.printStackTrace();
                        // Stop playback after repeated codec failures
                        MyPlayerClient.incrementCodecErrorCount(this.client);
                        // The count lives on the client and is not reset in this loop, so failures
                        // add up across frames; once it passes 2 the client stops and state 2 is
                        // reported, otherwise only this frame is dropped.
                        if (MyPlayerClient.getCodecErrorCount(this.client) > 2) {
                            MyPlayerClient.stopRunning(this.client);
                            if (MyPlayerClient.getPlayCallback(this.client) != null) {
                                MyPlayerClient.getPlayCallback(this.client).palystate(PlayCallback.cmd_DecodFail, null, "Crypto_IllegalStateException:" + e.getMessage());
                            }
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Retry the frame if it was not queued to the decoder yet
                        if (!inputQueued) {
                            if (inputIndex >= 0 && MyPlayerClient.getCodec(this.client) != null) {
                                // A buffer already taken is handed back empty and the frame dropped
                                MyPlayerClient.getCodec(this.client).queueInputBuffer(inputIndex, 0, 0, rtspFrameInfo.dts, 0);
                                break;
                            }
                            continue;
                        }
                    }
                    break;
                }
                // Checked after every frame: a backlog above 15 is dropped entirely so playback
                // restarts from newly arriving frames instead of falling further behind.
                if (this.client.frameQueue.size() > 15) {
                    RonyLog.print(MyPlayerClient.getLogTag(this.client), "mQueue.size " + this.client.frameQueue.size());
                    this.client.frameQueue.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            RonyLog.print(MyPlayerClient.getLogTag(this.client), e.toString());
        } finally {
            MyPlayerClient.stopRunning(this.client);
            this.client.releaseDecoder();
        }
    }
}
