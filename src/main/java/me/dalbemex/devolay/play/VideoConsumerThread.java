/*
 * Pulls compressed video frames from the client's videoQueue, creates the decoder from the first
 * usable frame's codec, feeds each frame into the MediaCodec input, and renders the decoded output
 * to the client's surface with a computed sleep between frames. When recording is active and more
 * than 200 MB are free, each frame is also written to the recorder. The thread shares
 * NDIPlayerClient state without locking: running, decoder, surface, the SPS/PPS buffers,
 * videoFormat and retryCount. The decoder can be released concurrently, so it is null-checked
 * before each use. The finally block always clears running and releases the decoder, whatever ends
 * the loop.
 */
package me.dalbemex.devolay.play;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Process;
import android.text.TextUtils;

import java.nio.ByteBuffer;

// Thread handling video decoding and rendering from NDI
// Consumes frames from the videoQueue and sends them to the MediaCodec decoder
public final class VideoConsumerThread extends Thread
{
    /**
     * Shared player state; this thread both reads and writes its fields.
     */
    public final NDIPlayerClient client;

    public VideoConsumerThread(NDIPlayerClient client)
    {
        super("VIDEO_CONSUMER");
        this.client = client;
    }

    @Override
    public final void run()
    {
        try
        {
            // Runs at the platform's audio thread priority, the same as the audio consumer.
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);

            // Presentation time of the last rendered output; 0 means nothing has been rendered
            // yet, so the first output frame gets no pacing delay.
            long previousTimestamp  = 0;

            // Kept across passes of the inner loop; it is set to null only once its data has been
            // handed to the decoder, and a non-null value means the same frame is tried again.
            RtspFrameInfo frameInfo = null;

            while(client.running)
            {
                // Clearing running on interrupt lets other code that polls the flag see the stop
                // as well.
                if (Thread.currentThread().isInterrupted())
                {
                    RonyLog.print("NDIPlayerClient","Decoder thread interrupted ...");
                    client.running = false;
                    break;
                }

                int inIndex;

                try
                {
                    // With no decoder yet, the codec is taken from the first frame, and that same
                    // frame is then decoded normally.
                    if (client.decoder == null)
                    {
                        try
                        {

                            // Wait for first frame to setup decoder

                            frameInfo = client.videoQueue.take(0);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                            frameInfo = null;
                        }

                        // A null result (nothing taken, or interrupted) restarts the outer loop,
                        // which rechecks running and the interrupt flag.
                        if (frameInfo == null)
                            continue;

                        // Only codec values 256 and 257 create a decoder; any other value leaves
                        // the decoder null and falls through to the decoderReady check.
                        switch (frameInfo.videoCodec)
                        {
                            case 256: // h264

                                // H.264 needs both SPS and PPS before the decoder is built; until
                                // both are present, each frame is discarded and the loop waits for
                                // the next one.
                                if (client.spsBuffer == null || client.ppsBuffer == null)
                                    continue;

                                client.initDecoder(MediaFormat.MIMETYPE_VIDEO_AVC);
                                break;

                            case 257: // hevc

                                // HEVC checks only spsBuffer before building the decoder.
                                if (client.spsBuffer == null)
                                    continue;

                                client.initDecoder(MediaFormat.MIMETYPE_VIDEO_HEVC);
                                break;
                        }
                    }
                    else
                    {
                        try
                        {
                            frameInfo = client.videoQueue.take(5); // wait for next frame
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                            frameInfo = null;
                        }

                        if (frameInfo == null)
                            continue;
                    }

                    // If decoder setup did not set decoderReady, playback stops: running is
                    // cleared, state 112 is reported with lastError, and continue then exits the
                    // outer loop.
                    if (!client.decoderReady)
                    {
                        client.running = false;

                        if(client.callbackState != null)
                            client.callbackState.callNdiState(112, client.lastError, null, null);

                        continue;
                    }

                    // Each pass queues the frame if an input buffer is free and drains at most one
                    // output buffer; it repeats while the frame is still pending and ends once it
                    // has been consumed.
                    boolean recorded = false;

                    while(true)
                    {
                        byte[] videoData = frameInfo.videoBuffer;
                        // The frame's stated length, or the whole array when none is stated (0)
                        // or the array is shorter.
                        int videoLength = frameInfo.videoLength > 0 && frameInfo.videoLength < videoData.length ? frameInfo.videoLength : videoData.length;

                        if (!recorded && !TextUtils.isEmpty(client.recordPath) && client.recorder != null)
                        {
                            double size = client.getFreeSpaceMb(client.recordPath);

                            // Frames are written only while getFreeSpaceMb reports more than 200
                            // and the recorder says it is recording.
                            if(size > 200 && client.recorder.isRecording())
                            {
                                MediaCodec.BufferInfo infoV = new MediaCodec.BufferInfo();

                                long dts = frameInfo.dts;

                                // Once startDts is positive, timestamps are rebased and divided by
                                // 10, e.g. dts 1,500,000 with startDts 1,000,000 gives 50,000;
                                // otherwise the raw dts is used.
                                if (client.startDts > 0)
                                    dts = (frameInfo.dts - client.startDts) / 10;

                                // Only frames with videoType 1024 carry BUFFER_FLAG_KEY_FRAME; all
                                // others are written with flags 0.
                                if(frameInfo.videoType == 1024) // key frame
                                    infoV.set(0, videoLength, dts, MediaCodec.BUFFER_FLAG_KEY_FRAME);
                                else
                                    infoV.set(0, videoLength, dts, 0);

                                client.recorder.writeVideoData(ByteBuffer.wrap(frameInfo.videoBuffer), infoV);
                                recorded = true;
                            }
                        }

                        try
                        {
                            // If either the decoder or the surface is gone, the inner loop breaks
                            // and the current frame is dropped.
                            if(client.decoder != null && client.surface != null)
                            {
                                // The timeout is 10 microseconds; a negative index means no input
                                // slot is free, so the frame stays pending and output is drained
                                // before the retry.
                                inIndex = client.decoder.dequeueInputBuffer(10);

                                if (inIndex >= 0)
                                {
                                    ByteBuffer buffer = client.decoder.getInputBuffer(inIndex);

                                    // Clearing resets the position to 0, so after put the position
                                    // equals the bytes copied, which becomes the queued size.
                                    if (buffer != null)
                                        buffer.clear();

                                    // Data is copied only if the array holds at least videoLength
                                    // bytes and the input buffer has room for them; otherwise the
                                    // slot is queued back empty, and the frame is still released
                                    // below.
                                    if (buffer != null && videoData.length >= frameInfo.videoLength && buffer.remaining() >= videoLength)
                                    {
                                        buffer.put(videoData, 0, videoLength);

                                        if (client.decoder != null)
                                        {   // Nullcheck since decoder can be released concurrently to this thread
                                            long ts = frameInfo.dts;

                                            if (client.startDts > 0)
                                            {
                                                ts = (frameInfo.dts - client.startDts) / 10;
                                            }

                                            // Uses the same startDts rebasing as the recording
                                            // path, with no flags.
                                            client.decoder.queueInputBuffer(inIndex, 0, buffer.position(), ts, 0);
                                        }
                                    }
                                    else if (client.decoder != null)
                                    {
                                        client.decoder.queueInputBuffer(inIndex, 0, 0, 0, 0);
                                    }

                                    // Marks the frame consumed, which ends the inner loop after
                                    // this pass; dropping the array reference lets it be
                                    // collected.
                                    frameInfo.videoBuffer = null;
                                    frameInfo = null;
                                }

                                // Output is drained on every pass, even when no input slot was
                                // free, because output buffers must be released before the decoder
                                // can accept more input.
                                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

                                if(client.decoder != null && client.surface != null)
                                {
                                    int outputBufferIndex = client.decoder.dequeueOutputBuffer(info, 10);

                                    if (outputBufferIndex >= 0)
                                    {
                                        long sleepTime = 0;

                                        // The gap between presentation times is clamped to
                                        // 0..100000 µs, e.g. 150000 becomes 100000 and a negative
                                        // gap becomes 0. It is passed with lastDts minus the
                                        // previous timestamp to calculateSendDelay, and the result
                                        // is slept after rendering.
                                        if(previousTimestamp != 0)
                                        {
                                            long adiff = info.presentationTimeUs - previousTimestamp;

                                            if (adiff > 100000)
                                                adiff = 100000;
                                            else if (adiff < 0)
                                                adiff = 0;

                                            long vdiff = client.lastDts - previousTimestamp;

                                            sleepTime = client.calculateSendDelay(adiff, vdiff);
                                        }

                                        previousTimestamp = info.presentationTimeUs;

                                        //send frame to display
                                        if(client.decoder != null && client.surface != null)
                                        {
                                            // On the first render, the output format is read and
                                            // the size updated before the success callback reads
                                            // videoWidth and videoHeight.
                                            if (client.videoFormat == null)
                                            {
                                                client.videoFormat = client.decoder.getOutputFormat();
                                                client.updateVideoSize();
                                            }

                                            // The successNotified flag on the client makes state 1
                                            // fire only once.
                                            if (!client.successNotified)
                                            {
                                                client.successNotified = true;

                                                if (client.callbackState != null)
                                                    client.callbackState.callNdiState(1, "SuccessPlay", new int[]{client.videoWidth, client.videoHeight, client.frameRate}, null);
                                            }

                                            // Passing true renders the buffer to the surface; the
                                            // pacing sleep follows the render.
                                            client.decoder.releaseOutputBuffer(outputBufferIndex, true);

                                            client.sleepByTimestamp(sleepTime);
                                        }
                                        else
                                        {
                                            // The decoder or surface vanished between the checks,
                                            // so the inner loop stops.
                                            break;
                                        }
                                    }
                                    else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
                                    {
                                        RonyLog.print("NDIPlayerClient", "outputBufferIndex:INFO_OUTPUT_BUFFERS_CHANGED");
                                    }
                                    else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
                                    {
                                        // A format change refreshes videoFormat and the video
                                        // size, then keeps looping.
                                        if (client.decoder != null)
                                        {
                                            client.videoFormat = client.decoder.getOutputFormat();
                                            client.updateVideoSize();
                                        }

                                        RonyLog.print("NDIPlayerClient", "outputBufferIndex:INFO_OUTPUT_FORMAT_CHANGED");
                                    }
                                }
                                else
                                {
                                    break;
                                }
                            }
                            else
                            {
                                break;
                            }
                        }
                        catch (MediaCodec.CryptoException | IllegalStateException e)
                        {
                            e.printStackTrace();

                            // Codec errors add to retryCount, which this thread never resets, so
                            // the third error across the session stops playback with state 110.
                            // The break always drops the current frame.
                            client.retryCount++;

                            if (client.retryCount > 2)
                            {
                                client.running = false;

                                if(client.callbackState != null)
                                    client.callbackState.callNdiState(110, "ErrorDecoding", null, null);
                            }

                            break;
                        }
                        catch (Exception e)
                        {
                            // Other exceptions leave frameInfo untouched, so an unqueued frame is
                            // retried on the next pass.
                            e.printStackTrace();
                        }

                        if (frameInfo != null)
                            continue;

                        break;
                    }

                    // After each frame, any backlog above 15 video frames is discarded in full;
                    // the audio queue is also cleared from here once it exceeds 25 entries.
                    if (client.videoQueue.size() > 15)
                    {
                        RonyLog.print("NDIPlayerClient", "mQueue.size " + client.videoQueue.size());
                        client.videoQueue.clear();
                    }

                    if (client.audioQueue.size() > 25)
                    {
                        client.audioQueue.clear();
                    }
                }
                catch (Exception e)
                {
                    // Any other error ends the outer loop, and the finally block then stops
                    // playback.
                    e.printStackTrace();
                    RonyLog.print("NDIPlayerClient", e.toString());

                    break;
                }
            }
        }
        finally
        {
            client.running = false;
            client.releaseDecoder();
        }
    }
}
