/*
 * Routes each parsed RTP packet to the video or audio depacketizer whose SDP track payload type it
 * matches. Complete NAL units or audio samples go to the RTSP listener with timestamps scaled to
 * microseconds. build() shares the RtspUdpTool's sequence index and parsers, and may fill in
 * missing audio track fields of the SdpInfo in place. Every path returns the current running flag.
 */
package com.ralvotec.xlong.ffm;

import android.text.TextUtils;
import android.util.Log;

import com.ralvotec.xlong.ffm.rtsp.RtspClient;
import com.ralvotec.xlong.ffm.tool.ByteUtils;
import com.ralvotec.xlong.ffm.tool.RtpParser;
import com.ralvotec.xlong.ffm.udp.socket.IRtpDataPacket;
import com.ralvotec.xlong.ffm.udp.socket.RtspUdpTool;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RtpDataPacketHandler implements IRtpDataPacket {
  public final RtspUdpTool udpTool;
  public final AtomicBoolean running;
  public final RtspClient.SdpInfo sdpInfo;
  public final RtspClient.RtspClientListener listener;

  public RtpDataPacketHandler(RtspUdpTool udpTool, AtomicBoolean running, RtspClient.SdpInfo sdpInfo,
                              RtspClient.RtspClientListener listener) {
    this.udpTool = udpTool;
    this.running = running;
    this.sdpInfo = sdpInfo;
    this.listener = listener;
  }

  @Override
  public final boolean build(RtpParser.RtpHeader rtpHeader, byte[] nalBytes) {
    // Packets are handled only while running is false; when it is true, nothing is parsed and true
    // is returned.
    if (!running.get()) {
      if (sdpInfo.videoTrack != null && rtpHeader.payloadType == sdpInfo.videoTrack.payloadType) {
        // A sequence number lower than the previous one only logs a warning, and it is stored
        // anyway, e.g. 65535 followed by 0 warns and leaves index at 0.
        if (udpTool.index > rtpHeader.sequenceNumber) {
          Log.w("Debug", "Invalid video seq num " + udpTool.index + "/" + rtpHeader.sequenceNumber);
        }

        udpTool.index = rtpHeader.sequenceNumber;
        // videoCodec 1 selects the H.265 depacketizer and 0 the H.264 one; any other value falls
        // through to the final return.
        if (sdpInfo.videoTrack.videoCodec == 1) {
          byte[] nalUnit = udpTool.h265Parser.processRtpPacketAndGetNalUnit(nalBytes, nalBytes.length);
          // A null result means no complete NAL unit yet; units of 10 bytes or fewer are also
          // dropped.
          if (nalUnit != null && nalUnit.length > 10) {
            // Key frames are reported as 1 and all others as 2; the timestamp scale turns e.g.
            // 90000 ticks into 999999 after the long cast.
            int isKeyFrame = udpTool.h265Parser.isKeyFrame ? 1 : 2;
            // Convert RTP timestamp to microseconds (assuming 90kHz clock rate)
            listener.onRtspVideoNalUnitReceived(nalUnit, 0, nalUnit.length, (long) (rtpHeader.timeStamp * 11.111111), isKeyFrame);
          }

          return running.get();
        }

        if (sdpInfo.videoTrack.videoCodec == 0) {
          byte[] nalUnit = udpTool.h264Parser.processRtpPacketAndGetNalUnit(nalBytes, nalBytes.length);
          if (nalUnit != null && nalUnit.length > 10) {
            int isKeyFrame = udpTool.h264Parser.isKeyFrame ? 1 : 2;
            // Convert RTP timestamp to microseconds (assuming 90kHz clock rate)
            listener.onRtspVideoNalUnitReceived(nalUnit, 0, nalUnit.length, (long) (rtpHeader.timeStamp * 11.111111), isKeyFrame);
          }

          return running.get();
        }
      } else if (sdpInfo.audioTrack != null && rtpHeader.payloadType == sdpInfo.audioTrack.payloadType) {
        // A missing rate or codec is filled from the static payload-type table, whose entries give
        // name, sample rate and channel count; Integer.parseInt throws if either number is not
        // numeric.
        if (sdpInfo.audioTrack.sampleRateHz <= 0 || sdpInfo.audioTrack.audioCodec == -1) {
          String[] payloadFormat = ByteUtils.lookupPayloadFormat(sdpInfo.audioTrack.payloadType);
          if (!TextUtils.isEmpty(payloadFormat[0])) {
            Log.d("Debug", "AudioTrack code " + payloadFormat[0] + " payloadType " + sdpInfo.audioTrack.payloadType);
            sdpInfo.audioTrack.sampleRateHz = Integer.parseInt(payloadFormat[1]);
            sdpInfo.audioTrack.channels = Integer.parseInt(payloadFormat[2]);
            switch (payloadFormat[0].toLowerCase()) {
              case "pcmu":
                sdpInfo.audioTrack.audioCodec = 4;
                break;
              case "gsm":
                sdpInfo.audioTrack.audioCodec = 5;
                break;
              case "g722":
                sdpInfo.audioTrack.audioCodec = 6;
                break;
              case "pcma":
                sdpInfo.audioTrack.audioCodec = 3;
                break;
              case "opus":
                sdpInfo.audioTrack.audioCodec = 1;
                break;
              case "dvi4":
                sdpInfo.audioTrack.audioCodec = 2;
                break;
              case "mpeg4-generic":
                sdpInfo.audioTrack.audioCodec = 0;
                break;
              default:
                Log.w("Debug", "Unknown audio codec");
                sdpInfo.audioTrack.audioCodec = -1;
                break;
            }
          }

          // Update SDP info with audio track information
          listener.onRtspUpdateSdpInfo(sdpInfo, false, true);
        }

        // While the codec is still -1 the sample is dropped, and the next audio packet repeats the
        // lookup and the SdpInfo update.
        if (sdpInfo.audioTrack.audioCodec != -1) {
          byte[] bytes = udpTool.audioParser.processRtpPacketAndGetBytes(nalBytes, rtpHeader);
          if (bytes != null) {
            // Convert RTP timestamp to microseconds using the audio track clock rate
            long audioTimeUs = sdpInfo.audioTrack.sampleRateHz > 0
                ? (long) (rtpHeader.timeStamp * 1000000.0 / sdpInfo.audioTrack.sampleRateHz)
                : (long) (rtpHeader.timeStamp * 11.111111);
            listener.onRtspAudioSampleReceived(bytes, 0, bytes.length, audioTimeUs);
          }

          return running.get();
        }
      } else if (rtpHeader.payloadType >= 96 && rtpHeader.payloadType <= 127) {
        Log.w("Deubg", "Invalid RTP payload type " + rtpHeader.payloadType);
        return running.get();
      }
    }

    return running.get();
  }
}
