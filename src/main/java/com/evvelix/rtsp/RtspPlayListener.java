/*
 * Receives RtspClient events for one session and turns them into state on the shared JPlayTool and
 * packets for its MyPlayerClient. On connect it reads codec, size and frame rate from the SDP,
 * keeps the audio track, and creates the player once a Surface exists, with PlayStateRelay as its
 * callback. Each video NAL unit and each audio sample is then wrapped in a PacketInfo and passed
 * to the player, video as type 1 and audio as type 2. Disconnects release the session unless it is
 * already stopped, and failures go to JPlayTool.handleRtspFailure.
 */
package com.evvelix.rtsp;

import com.ralvotec.xlong.ffm.rtsp.RtspClient;
import com.evvelix.rtsp.play.JPlayTool;
import com.evvelix.rtsp.play.MyPlayerClient;
import com.evvelix.rtsp.play.RonyLog;
import com.evvelix.rtsp.play.bean.PacketInfo;

public final class RtspPlayListener implements RtspClient.RtspClientListener {
    public final JPlayTool playTool;

    public RtspPlayListener(JPlayTool player) {
        this.playTool = player;
    }

    @Override
    public final void onRtspAudioSampleReceived(byte[] data, int offset, int bufferSize, long presentationTime) {
        // Samples that arrive before a player exists, or before an audio track is stored, are
        // dropped.
        if (this.playTool.audioTrack != null && this.playTool.player != null) {
            PacketInfo audioPacket = new PacketInfo();
            audioPacket.setDataSize(bufferSize);
            audioPacket.setFlag(0);
            // audioCodeType caches the audio codec type. While it is negative, the type is derived
            // from audioCodec and stored; after that, the stored value is reused. For example,
            // audioCodec 2 gives 515 on the first sample, and every later sample sends 515 without
            // reading audioCodec again.
            if (this.playTool.audioCodeType < 0) {
                if (this.playTool.audioTrack.audioCodec == 0) {
                    audioPacket.setCodetype(512);
                } else if (this.playTool.audioTrack.audioCodec == 2) {
                    audioPacket.setCodetype(515);
                } else if (this.playTool.audioTrack.audioCodec == 3) {
                    audioPacket.setCodetype(514);
                } else if (this.playTool.audioTrack.audioCodec == 4) {
                    audioPacket.setCodetype(513);
                }

                this.playTool.audioCodeType = audioPacket.getCodetype();
            } else {
                audioPacket.setCodetype(this.playTool.audioCodeType);
            }
            audioPacket.setDts(presentationTime);
            audioPacket.setPts(presentationTime);
            audioPacket.setChannels(this.playTool.audioTrack.channels);
            audioPacket.setSampleRateHz(this.playTool.audioTrack.sampleRateHz);
            audioPacket.setFps(16);
            audioPacket.setData(data);
            this.playTool.player.recvData(audioPacket, 2);
        }
    }

    @Override
    public final void onRtspConnected(RtspClient.SdpInfo sdpInfo) {
        // A successful connect resets retryTimes, the count that onRtspDisconnected logs.
        this.playTool.retryTimes = 0;
        RonyLog.print("onRtspConnected " + this.playTool.streamUrl);
        String mime = "H26X";
        if (sdpInfo.videoTrack != null) {
            if (sdpInfo.videoTrack.videoCodec == 0) {
                // Codec 0 maps to 264 and codec 1 to 265. Any other value leaves codecType
                // unchanged and logs H26X.
                this.playTool.codecType = 264;
                mime = "H264";
            } else if (sdpInfo.videoTrack.videoCodec == 1) {
                this.playTool.codecType = 265;
                mime = "H265";
            }
            if (sdpInfo.videoTrack.Width > 0) {
                // videoWidth and videoHeight hold the picture width and height, which the video
                // packets send as their size. Both are updated only when the SDP gives a positive
                // width.
                this.playTool.videoWidth = sdpInfo.videoTrack.Width;
                this.playTool.videoHeight = sdpInfo.videoTrack.Hight;
            }

            // Without an SDP frame rate, fps keeps its earlier value, so the estimate in
            // onRtspVideoNalUnitReceived can still adjust it.
            if (sdpInfo.videoTrack.FPS > 0) {
                this.playTool.fps = sdpInfo.videoTrack.FPS;
            }

            RonyLog.print("sdpInfo request " + sdpInfo.videoTrack.request +
                    " videoCodec= " + sdpInfo.videoTrack.videoCodec +
                    " " + mime +
                    " mSurface is null= " + (this.playTool.surface == null) +
                    " Width " + sdpInfo.videoTrack.Width +
                    " Hight " + sdpInfo.videoTrack.Hight +
                    " fps " + sdpInfo.videoTrack.FPS);
            if (sdpInfo.audioTrack != null) {
                RonyLog.print("sdpInfo request audioCodec " + sdpInfo.audioTrack.audioCodec
                        + " mode " + sdpInfo.audioTrack.mode
                        + " sampleRateHz " + sdpInfo.audioTrack.sampleRateHz +
                        " channels " + sdpInfo.audioTrack.channels);
                this.playTool.audioTrack = sdpInfo.audioTrack;
            }
            // The player is created only while none exists and a Surface is ready. Without one,
            // every packet is dropped, because both sample handlers check player. Audio output is
            // enabled only if it was requested and the SDP offers an audio track.
            if (this.playTool.player == null && this.playTool.surface != null) {
                this.playTool.player = new MyPlayerClient(this.playTool.context, this.playTool.surface);
                this.playTool.player.setPlayCallback(new PlayStateRelay(this));
                this.playTool.player.setmAudioEnable(this.playTool.audioEnabled && sdpInfo.audioTrack != null);
                this.playTool.player.startNotIp();
                this.playTool.player.setLogIp(this.playTool.streamUrl);
            }
        }

        // This runs even when there is no video track, but it only logs. The audio track is stored
        // only in the video branch above.
        if (sdpInfo.audioTrack != null) {
            RonyLog.print("sdpInfo request audioCodec " + sdpInfo.audioTrack.audioCodec
                    + " mode " + sdpInfo.audioTrack.mode
                    + " sampleRateHz " + sdpInfo.audioTrack.sampleRateHz +
                    " channels " + sdpInfo.audioTrack.channels);
        }

    }

    @Override
    public final void onRtspConnecting() {
        RonyLog.print("onRtspConnecting");
    }

    @Override
    public final void onRtspDisconnected() {
        RonyLog.print("onRtspDisconnected is stopped " + this.playTool.stopped.get()
                + " linkTimes " + this.playTool.retryTimes);
        // stopped is the flag created for this attempt, so a session that is already stopped is
        // not released twice.
        if (!this.playTool.stopped.get()) {
            this.playTool.release(false);
        }
    }

    @Override
    public final void onRtspDisconnecting() {
        RonyLog.print("onRtspDisconnecting");
    }

    @Override
    public final void onRtspFailed(String message) {
        JPlayTool.handleRtspFailure(this.playTool, message);
    }

    @Override
    public final void onRtspFailedUnauthorized() {
        RonyLog.print("onRtspFailedUnauthorized");
    }

    @Override
    public final void onRtspUpdateSdpInfo(RtspClient.SdpInfo sdpInfo, boolean videoChanged, boolean audioChanged) {
        // Audio updates are applied only when audio is enabled. The codec type cached in audioCodeType
        // is cleared, so the next sample derives it from the new track.
        if (this.playTool.audioEnabled && audioChanged && sdpInfo.audioTrack != null) {
            RonyLog.print("sdpInfo request audioCodec3 " + sdpInfo.audioTrack.audioCodec
                    + " mode " + sdpInfo.audioTrack.mode
                    + " sampleRateHz " + sdpInfo.audioTrack.sampleRateHz +
                    " channels " + sdpInfo.audioTrack.channels);
            this.playTool.audioTrack = sdpInfo.audioTrack;
            this.playTool.audioCodeType = -1;
        }
    }

    @Override
    public final void onRtspVideoNalUnitReceived(byte[] data, int offset, int length, long presentationTime, int nalType) {
        // statFrameCount counts the first 120 NAL units. The first unit stamps the start time. At 30
        // units, the elapsed seconds can replace an fps of 31: 1.2 s gives 30, 0.5 s gives 60, and
        // 0.75 s leaves 31.
        if (this.playTool.statFrameCount < 120L) {
            if (this.playTool.statFrameCount == 0L) {
                this.playTool.statStartTime = System.currentTimeMillis();
            }

            // Estimate the frame rate from the time taken by the first 30 frames
            if (this.playTool.statFrameCount == 30L) {
                long currentTime = System.currentTimeMillis();
                float mtime = (float) (currentTime - this.playTool.statStartTime) / 1000.0F;
                if (this.playTool.fps == 31) {
                    if (mtime >= 0.9D) {
                        this.playTool.fps = 30;
                    } else if (mtime <= 0.6D) {
                        this.playTool.fps = 60;
                    }
                }

                RonyLog.print("onRtspVideoNalUnitReceived mtime " + mtime + " FPS= " + this.playTool.fps);
            }

            this.playTool.statFrameCount = this.playTool.statFrameCount + 1L;
        }
        if (this.playTool.player != null) {
            // A new PacketInfo is built for each unit and kept in lastPacket. It carries the
            // codec, size and fps set on connect.
            this.playTool.lastPacket = new PacketInfo();
            this.playTool.lastPacket.setCodetype(this.playTool.codecType);
            this.playTool.lastPacket.setVideoWidth(this.playTool.videoWidth);
            this.playTool.lastPacket.setVideoHeight(this.playTool.videoHeight);
            this.playTool.lastPacket.setFps(this.playTool.fps);
            this.playTool.lastPacket.setFlag(0);
            // NAL types 1 and 3 mark the packet with flag 1, and every other type sends flag 0.
            if (nalType == 1 || nalType == 3) {
                this.playTool.lastPacket.setFlag(1);
            }

            this.playTool.lastPacket.setDts(presentationTime);
            this.playTool.lastPacket.setPts(presentationTime);
            this.playTool.lastPacket.setDataSize(length);
            this.playTool.lastPacket.setData(data);
            this.playTool.player.recvData(this.playTool.lastPacket, 1);
        }
    }
}
