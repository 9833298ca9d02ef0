/*
 * Writes live H.264/H.265 video and PCM audio into an MP4 file through EasyMuxer2, with video on
 * track 0 and audio on track 1. startRecordMp4 builds the header from SPS and PPS and creates the
 * muxer. The pump methods queue writes on an executor, and stopRecordMp4 shuts that executor and
 * closes the file. Nothing is written before the first I-frame after start, and each queued task
 * rereads outputPath, recordState and timeOffset, so a stop or pause also affects queued writes.
 */
package com.ralvotec.xlong.ffm.muxer;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralvotec.xlong.ffm.tool.HPCTool;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.easydarwin.video.EasyMuxer2;

public class FfmMuxerTool {

  public static final int MY_AUDIO_CODEC_AAC = 0x200;

  public static final boolean isMp4Code = true;
  public static final int RTSP_MY_SDK_VIDEO_FRAME_I = 0x0400;
  public volatile EasyMuxer2 muxer;
  // 0:默认(录像中), 1:恢复录像, -1:暂停录像
  public volatile int recordState;
  public volatile String outputPath;
  public ExecutorService executor;
  public long timeOffset = 0L;
  public int audioSampleRate = 0;
  public int audioChannels = 2;
  public volatile byte[] headerData = null;
  public volatile boolean stopping = false;
  public boolean awaitingKeyFrame;


  public synchronized void pauseRecordMp4() {
    // While recordState is -1, both pump methods drop their input and tasks already queued skip
    // their write.
    if (recordState != -1) {
      recordState = -1;
    }
  }

  public synchronized void pumpPCMSample(byte[] pcm, int pcmLength, long timestamp) {
    pumpPCMSample(pcm, pcmLength, timestamp, true);
  }

  public synchronized void pumpVideoSample(final MuxerFrameInfo frame) {
    final EasyMuxer2 muxer = this.muxer;
    if (isMp4Code && muxer != null && recordState >= 0 && !TextUtils.isEmpty(outputPath)) {
      // 等待关键帧
      if (awaitingKeyFrame) {
        // Only a frame whose type equals RTSP_MY_SDK_VIDEO_FRAME_I ends the wait; earlier frames
        // are discarded.
        if (frame.videoType == RTSP_MY_SDK_VIDEO_FRAME_I) {
          awaitingKeyFrame = false;
          // State 1 adds the current elapsedRealtime to timeOffset and returns to state 0 on that
          // key frame.
          if (recordState == 1) {
            timeOffset += SystemClock.elapsedRealtime();
            recordState = 0;
          }
        }
      }
      if (!awaitingKeyFrame) {
        final int videoType = frame.videoType;
        executor.execute(new Runnable() {
          @Override
          public void run() {
            // Source time in µs is seconds plus microseconds when dts is unset, else dts, e.g. 5 s
            // and 250000 µs with dts 0 give 5250000, then 5250 after /1000, minus timeOffset and
            // clamped at 0.
            final long mserver = frame.videoTimestampSec > 0 && frame.dts <= 0
                    ? (1000000L * frame.videoTimestampSec) + frame.videoTimestampUsec
                    : frame.dts;
            final long mtimestamp = Math.max(0, (mserver != 0 ? mserver : System.currentTimeMillis()) / 1000 - timeOffset);
            if (!TextUtils.isEmpty(outputPath) && recordState >= 0 && !executor.isShutdown()) {
              muxer.writeFrame(0, frame.videoBuffer, 0, frame.videoLength, mtimestamp);
            }
          }
        });
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  public synchronized void startRecordMp4(String mimeType, int videoWidth, int videoHeight, String path, ByteBuffer sps, ByteBuffer pps) {
    if (isMp4Code && videoWidth != 0 && videoHeight != 0 && sps != null && !TextUtils.isEmpty(mimeType)
            && !TextUtils.isEmpty(path)) {
      if (!HPCTool.getInstance().isPlatformSupported()) return;
      if (muxer != null) {
        stopRecordMp4();
      }
      if (executor == null || executor.isShutdown()) {
        executor = Executors.newSingleThreadExecutor();
      }
      stopping = false;
      // The field stays null until create succeeds, so any failure below leaves both pump methods
      // as no-ops.
      muxer = null;
      outputPath = path;
      EasyMuxer2 newMuxer = new EasyMuxer2();
      timeOffset = 0;
      recordState = 0;

      // The header is built only when none is held and is cleared by stopRecordMp4. Lengths come
      // from capacity, e.g. SPS 20 and PPS 8 give 28 bytes with PPS at offset 20; a buffer whose
      // position is not 0 underflows and aborts the start.
      if (headerData == null) {
        try {
          int pps_len = pps != null ? pps.capacity() : 0;
          int sps_len = sps.capacity();
          headerData = new byte[sps_len + pps_len];
          sps.get(headerData, 0, sps_len);
          if (pps != null) {
            pps.get(headerData, sps_len, pps_len);
          }
        } catch (BufferUnderflowException e) {
          e.printStackTrace();
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      }
      int audioSampleRate = this.audioSampleRate == 0 ? 44100 : this.audioSampleRate;
      int audioChannels = this.audioChannels;
      String outputPath = this.outputPath;
      try {
        // Format 0 is passed for video/avc and 1 for video/hevc; any other type, or a non-zero
        // create result, aborts.
        if (mimeType.equals("video/avc")) {
          int iformat = 0;
          if (newMuxer.create(outputPath, iformat, videoWidth, videoHeight,
                  headerData, audioSampleRate, audioChannels) != 0) {
            return;
          }
        } else if (mimeType.equals("video/hevc")) {
          int iformat = 1;
          if (newMuxer.create(outputPath, iformat, videoWidth, videoHeight,
                  headerData, audioSampleRate, audioChannels) != 0) {
            return;
          }
        } else {
          return;
        }
      } catch (Exception e) {
        e.printStackTrace();
        return;
      }
      awaitingKeyFrame = true;
      this.muxer = newMuxer;
    }

  }

  public synchronized void stopRecordMp4() {
    // stopping blocks re-entry; when no muxer exists it stays true until the next startRecordMp4
    // resets it.
    if (isMp4Code && !stopping) {
      stopping = true;
      outputPath = null;
      timeOffset = 0;
      recordState = 0;
      final EasyMuxer2 currentMuxer = muxer;
      if (currentMuxer != null) {
        final ExecutorService exec = executor;
        if (exec != null) {
          // shutdown lets already queued tasks run but rejects new ones, and outputPath is already
          // null, so those tasks skip their write; close follows a fixed 60 ms sleep.
          exec.shutdown();
        }
        try {
          Thread.sleep(60L);
          currentMuxer.close();
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          stopping = false;
          muxer = null;
          headerData = null;
        }
      }
    }
  }

  public synchronized void pumpPCMSample(final byte[] pcm, final int pcmLength, final long timestamp, final boolean useRelativeTime) {
    final EasyMuxer2 currentMuxer = muxer;
    if (isMp4Code && currentMuxer != null && recordState >= 0 && !TextUtils.isEmpty(outputPath)
            && !awaitingKeyFrame && pcm != null && pcm.length >= 60) {
      executor.execute(new Runnable() {
        @Override
        public void run() {
          // A negative timestamp becomes the wall clock; relative mode divides by 1000 and
          // subtracts timeOffset, e.g. 3000000 with offset 0 gives 3000.
          final long frameTime = timestamp < 0 ? System.currentTimeMillis() : timestamp;
          final long ms = useRelativeTime ? Math.max(0, (frameTime) / 1000 - timeOffset) : frameTime;
          if (!TextUtils.isEmpty(outputPath) && recordState >= 0 && !executor.isShutdown()) {
            currentMuxer.writeFrame(1, pcm, 0, pcmLength, ms);
          }
        }
      });
    }

  }

  public void setMP4AudioSC(int sampleRate, int channels) {
    // Once a positive rate is stored, later calls leave both fields unchanged; startRecordMp4
    // reads them, so they must be set before it.
    if (audioSampleRate <= 0) {
      audioSampleRate = sampleRate;
      audioChannels = channels;
    }
  }

  public class MuxerFrameInfo implements Cloneable {
    public int event;

    public int videoType;
    public int videoWidth;
    public int videoHeight;
    public int videoFps;
    public int videoBitrate;
    public int videoCodec;

    public int audioCodec;
    public long dts;

    public int videoLength;
    public int audioLength;
    public byte[] audioBuffer;
    public byte[] videoBuffer;
    public int audioChannels;
    public int audioBitsPerSample;
    public int audioSampleRate;


    public int vpsLength;
    public int spsLength;
    public int ppsLength;
    public int messageType;
    public int videoTimestampSec;
    public int videoTimestampUsec;

    @Override
    public MuxerFrameInfo clone() {
      MuxerFrameInfo o = null;
      try {
        o = (MuxerFrameInfo) super.clone();
      } catch (CloneNotSupportedException e) {
        e.printStackTrace();
      }
      return o;
    }
  }
}
