/*
 * Plays a preloaded list of H.265 frames through a MediaCodec decoder that renders onto the given
 * Surface, and reports progress to the player's handler. run() reads the VPS/SPS/PPS header from
 * the player, then configures and starts the decoder. It then feeds player.frames one at a
 * time, drains at most one output per input, and sleeps between renders to pace playback. The
 * player's isRun, isPause and PlaySpeed fields are read on every pass, so changing them from
 * another thread stops, pauses or speeds up playback.
 */
package com.ralvotec.sdk.tool.play;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Message;
import android.view.Surface;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.tool.DebugLog;

import util.StringHelper;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class H265DecodeThread extends Thread {
  public MediaCodec codec;
  public final H265DeCodePlay player;
  public final Surface surface;

  public H265DecodeThread(H265DeCodePlay player, Surface surface) {
    this.player = player;
    this.surface = surface;
  }

  @Override
  public final void run() {
    byte[] header_vps_sps_pps;
    try {
      header_vps_sps_pps = player.h265_get_vps_sps_pps();
      codec = MediaCodec.createDecoderByType("video/hevc");
    } catch (IOException e) {
      DebugLog.d("Codec", "open fail+++++++++++++++++++");
      e.printStackTrace();
      return;
    }
    // Without the header the decoder cannot be given csd-0, so playback ends before configure.
    if (header_vps_sps_pps == null) {
      codec.release();
      return;
    }
    final MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/hevc", player.MediaCodecWidth, player.MediaCodecHeight);
    DebugLog.d("Codec", "header_vps_sps_pps.length=" + header_vps_sps_pps.length);
    mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(header_vps_sps_pps));
    try {
      codec.configure(mediaFormat, surface, null, 0);
      if (codec == null) {
        DebugLog.d("Codec", "Can't find video info!");
        return;
      }
      codec.start();
    } catch (RuntimeException e) {
      e.printStackTrace();
      codec.release();
      surface.release();
      return;
    }
    final ByteBuffer[] inputBuffers = codec.getInputBuffers();
    // Progress percentage that must be passed before the single TextureView snapshot is taken;
    // short clips wait longer, e.g. 500 frames gives 10, so the grab happens at count 53, where
    // round(10.6) = 11.
    int update_freq;
    if (player.frames.size() < 1000) {
      update_freq = 10;
    } else if (player.frames.size() < 1800) {
      update_freq = 5;
    } else {
      update_freq = 1;
    }
    int progress_last = -1;
    int count = 0;
    while (player.isRun && count < player.frames.size()) {
      // While paused, the loop repeats without advancing count until isPause clears or isRun goes
      // false.
      if (player.isPause) continue;
      // Rounded share of frames already queued, e.g. count 250 of 1000 gives 25.
      int progress = (int) (Math.round(((double) count / player.frames.size()) * 100));
      LogUtils.d(StringHelper.concat("H265 PLAY progress %", progress));
      // Message 7 carries the percentage in arg1 and is sent only when that value changes; arg2 =
      // 1 marks the one pass that fills getBitmap, which happens once because getBitmap must still
      // be null.
      if (progress_last != progress && player.mhandler != null) {
        Message message = new Message();
        message.what = 7;
        message.arg1 = progress;
        if (player.getBitmap == null && progress > update_freq
            && player.mTextureView.isAvailable()) {
          message.arg2 = 1;
          player.getBitmap = player.mTextureView.getBitmap();
          LogUtils.d("getBitmap");
        }
        player.mhandler.sendMessage(message);
      }
      progress_last = progress;
      int len = player.frames.get(count).bytes.length;
      byte[] len_bytes = new byte[len];
      System.arraycopy(player.frames.get(count).bytes, 0, len_bytes, 0, player.frames.get(count).bytes.length);
      int inputBufferIndex = -1;
      try {
        // Spin until the decoder hands out a free input buffer, rendering any ready output
        // meanwhile, or until playback stops
        while (inputBufferIndex < 0 && player.isRun) {
          inputBufferIndex = codec.dequeueInputBuffer(1);
          if (inputBufferIndex < 0) {
            final MediaCodec.BufferInfo pendingInfo = new MediaCodec.BufferInfo();
            int pendingIndex = codec.dequeueOutputBuffer(pendingInfo, 10000);
            if (pendingIndex >= 0) {
              codec.releaseOutputBuffer(pendingIndex, true);
            }
          }
        }
        if (inputBufferIndex >= 0) {
          final ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
          inputBuffer.clear();
          if (len < 0) {
            codec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            break;
          } else {
            inputBuffer.clear();
            inputBuffer.put(len_bytes);
            codec.queueInputBuffer(inputBufferIndex, 0, len, 0, 0);
          }
          final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
          // Waits up to 100 ms for one decoded frame, so only one output is drained per queued
          // input.
          int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 100000);
          switch (outputBufferIndex) {
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
              DebugLog.d("testCodec", "INFO_OUTPUT_BUFFERS_CHANGED");
              break;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
              break;
            // No frame is ready yet: sleep 100 ms, but the input still counts as consumed.
            case MediaCodec.INFO_TRY_AGAIN_LATER:
              try {
                if (Thread.currentThread().isInterrupted()) {
                  break;
                }
                Thread.sleep(100);
              } catch (InterruptedException ee) {
                ee.printStackTrace();
              }
              break;
            default:
              try {
                // Delay in ms is 33 by default, 66 when PlaySpeed is -1, and otherwise 1000 / (33
                // * PlaySpeed) in integer division, e.g. PlaySpeed 2 gives 15 and PlaySpeed 1
                // gives 30.
                int speed = 33;
                if (player.PlaySpeed == -1) {
                  speed = 66;
                } else if (player.PlaySpeed > 0) {
                  speed = 1000 / (33 * player.PlaySpeed);
                }
                Thread.sleep(speed);
                if (Thread.currentThread().isInterrupted()) {
                  break;
                }
                codec.releaseOutputBuffer(outputBufferIndex, true);
              } catch (InterruptedException e) {
                e.printStackTrace();
              }
              break;
          }
          // count advances only when the try body reaches this point; a codec exception ends
          // playback.
          count += 1;
        }
      } catch (MediaCodec.CryptoException | IllegalStateException e) {
        e.printStackTrace();
        break;
      }
    }
    codec.release();
    LogUtils.d("H265 PLAY progress end");
    // Message 7 with 100 completes the progress display; message 8 follows only if isRun is still
    // set, as after playing every frame.
    if (player.mhandler != null) {
      Message message = new Message();
      message.what = 7;
      message.arg1 = 100;
      player.mhandler.sendMessage(message);
      if (player.isRun) {
        player.mhandler.sendEmptyMessage(8);
      }
    }
  }
}
