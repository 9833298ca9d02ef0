/*
 * Receives an NDI stream on a background executor and passes its H.264/HEVC video and audio frames
 * on. They go to an RtspClientCallback when one is set, and otherwise to a SurfaceNdiPlayerClient.
 * startPlay stores the surface, address and quality, then submits an NdiPlayerStartTask to a
 * single-thread executor. receiveLoop creates a DevolayReceiver, polls it, and routes each
 * captured frame through handleVideoFrame or handleAudioFrame, which strip a header from the frame
 * buffer and wrap the payload in a PacketInfo. Volatile flags such as playing, stopReqeust and
 * autoRePlay let stopPlay, state callbacks and the main-looper handler end the loop from other
 * threads.
 */
package me.dalbemex.devolay.play;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.dalbemex.devolay.DevolayAudioFrame;
import me.dalbemex.devolay.DevolayFrameFourCCType;
import me.dalbemex.devolay.DevolayMetadataFrame;
import me.dalbemex.devolay.DevolayReceiver;
import me.dalbemex.devolay.DevolayVideoFrame;
import me.dalbemex.devolay.NdiResourBean;
import me.dalbemex.devolay.PacketInfo;

public class MyNdiPlayer {
    /**
     * Audio codec ids stored in PacketInfo and copied to RtspFrameInfo.audioCodec.
     * handleAudioFrame picks AAC, OPUS or, for any other FourCC, ADPCM.
     */
    public static final int MY_AUDIO_CODEC_AAC = 512;
    public static final int MY_AUDIO_CODEC_ADPCM = 515;
    public static final int MY_AUDIO_CODEC_OPUS = 516;

    public Surface surface;
    public final Context context;
    public String ipAddress;
    /**
     * Defaults to the port NdiResourBean reports. setPort must be called before startPlay, because
     * createReceiver reads it when building the address.
     */
    public int port = NdiResourBean.getNdiPort();
    /**
     * Any value above zero makes startPlay switch the static DevolayReceiver.MeColorFormat to
     * H264HEVCCVA. With the default of 2 this always happens unless setHXType(0) is called first.
     */
    public int hxType = HX_H264;
    public boolean isHD = false;

    /**
     * When true, receiveLoop posts MSG_RUN near the five-minute mark and leaves the client running
     * when it exits after that. startPlay clears it for signature receivers.
     */
    public volatile boolean autoRePlay = false;
    public volatile boolean started = false;

    public void setAutoRePlay(boolean rePlay) {
        this.autoRePlay = rePlay;
    }

    /**
     * Fixed at construction and passed as the index argument of every RtspClientCallback call, so
     * all frames of one player share the same index.
     */
    public final long startTime = System.currentTimeMillis();
    public SurfaceNdiPlayerClient client;
    public ExecutorService executor;
    /**
     * Read by receiveLoop on every pass and by both frame handlers. Setting it false from
     * stopPlay, a state callback or the empty-capture counter ends the receive loop.
     */
    public volatile boolean playing = true;
    private final static int MSG_RUN = 1;
    private final static int MSG_STOP_RECORD = 3;
    public CallbackNdiState callbackNdiState;
    /**
     * Reset at the start of receiveLoop. The no-video timeouts and the auto-replay deadline are
     * measured from it.
     */
    public long connectTime = System.currentTimeMillis();

    public void setCallbackNdiState(CallbackNdiState callback) {
        this.callbackNdiState = callback;
    }

    public MyNdiPlayer(Context context) {
        this.context = context;
    }

    /**
     * Bound to the main looper, so MSG_RUN posted from the receive thread is handled on the main
     * thread.
     */
    public final PlayerHandler handler = new PlayerHandler(this, Looper.getMainLooper());

    public boolean isRecording() {
        if (client != null) {
            return client.isRecording();
        }
        return false;
    }

    public void setUsLoaclAudioTime(boolean bool) {
        if (client != null) {
            client.setUsLoaclAudioTime(bool);
        }
    }

    public void startPlay(Surface surface, String ipAddress, boolean isHD) {
        startPlay(surface, ipAddress, isHD, 0);
    }

    /**
     * Returns an empty string when no client exists, that is before playback has started or after
     * stopPlay.
     */
    public String startRecord(String path) {
        if (client == null) return "";

        return client.startRecord(path);
    }

    /**
     * Clears playing first so receiveLoop stops at its next check, drops any pending reconnect or
     * stop-record message, then stops the client. shutdown() does not interrupt a running receive
     * task; receiveLoop also breaks once it sees the executor shut down.
     */
    public void stopPlay() {
        playing = false;
        handler.removeMessages(MSG_RUN);
        handler.removeMessages(MSG_STOP_RECORD);

        try {
            if (client != null) {
                client.stop();
                client = null;
            }

            if (executor != null) {
                executor.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopRecord() {
        if (client != null)
            client.stopRecord();
    }


    private final static int HX_H264 = 2;

    public void setHXType(int isHx) {
        this.hxType = isHx;
    }

    public void setPort(int port) {
        this.port = port;
    }


    /**
     * Set false when receiveLoop starts. Once true, the video case skips frames and an auto-replay
     * countdown ends the loop early.
     */
    public volatile boolean stopReqeust = false;
    public volatile boolean isFirstVideo = false;
    /**
     * Counts received video frames up to 100. While below 3 it drives the no-video timeouts in
     * receiveLoop.
     */
    public volatile long videoIndex = 0;
    /**
     * Makes handleVideoFrame log the format of the first video frame only.
     */
    public boolean isFirstVide0Def = true;

    public interface RtspClientCallback {
        void onRtspClientCallback(long index, RtspFrameInfo pakcet);
    }

    /**
     * When set, takes precedence over client: frames are converted with buildFrameInfo and never
     * reach client.recvData.
     */
    public RtspClientCallback rtspClientCallback;

    public void setRtspClientCallback(RtspClientCallback rtspClientCallback) {
        this.rtspClientCallback = rtspClientCallback;
    }

    /**
     * Off by default, so handleAudioFrame drops every audio frame until setAudioEnble(true) is
     * called.
     */
    public boolean isAudioEnble = false;


    /**
     * Does nothing when HPCTool reports the platform unsupported. A new single-thread executor is
     * created when none exists or the last one was shut down, so startPlay after stopPlay gets a
     * fresh thread. delay is passed to NdiPlayerStartTask unchanged.
     */
    public void startPlay(Surface surface, String ipAddress, boolean isHD, int delay) {

        RonyLog.print("NDI startPlay IP " + ipAddress + " isHD " + isHD + " PORT " + port);

        if (DevolayReceiver.isSignature()) {
            autoRePlay = false;
        }
        if (HPCTool.getInstance().isPlatformSupported()) {
            this.surface = surface;
            this.ipAddress = ipAddress;

            if (hxType > 0) {  //开启265模式
                DevolayReceiver.MeColorFormat = DevolayReceiver.ColorFormat.H264HEVCCVA;
            }
            this.isHD = isHD;
            if (!started) {
                if (executor == null || executor.isShutdown()) {
                    executor = Executors.newSingleThreadExecutor();
                }
                executor.execute(new NdiPlayerStartTask(this, delay));
            }
        }
    }


    /**
     * Skips headLen bytes, copies the rest and leaves the buffer at its limit. Returns null when
     * the buffer holds no more than the header. For example, 100 bytes remaining with headLen 44
     * returns 56 bytes, while 44 remaining returns null.
     */
    public static byte[] extractPayload(ByteBuffer byteBuffer, int headLen) {
        if ((byteBuffer.remaining()) <= headLen) return null;
        if (headLen > 0) {
            byteBuffer.position(byteBuffer.position() + headLen);
        }
        byte[] rawData = new byte[byteBuffer.remaining()];
        byteBuffer.get(rawData);
        return rawData;
    }


    /**
     * Synchronized with handleAudioFrame, so the two never build packets at the same time. Only
     * frames whose FourCC name is h264 or hevc are processed; every other video type is ignored.
     */
    public final synchronized void handleVideoFrame(DevolayVideoFrame videoFrame) {
        if (playing) {
            if (isFirstVide0Def) {
                RonyLog.print("LogDebug", "Video data received (" + videoFrame.getXResolution() + "x" + videoFrame.getYResolution() +
                        ", " + videoFrame.getFrameRateN() + "/" + videoFrame.getFrameRateD() +
                        "/ FourCCType " + videoFrame.getFourCCType().name() + "). capacity " + videoFrame.getData().capacity() + " id " + videoFrame.getFourCCType().id);
                isFirstVide0Def = false;
            }

            if (videoFrame.getFourCCType().name().toLowerCase().equals("h264") ||
                    videoFrame.getFourCCType().name().toLowerCase().equals("hevc")) {

                boolean byhand = videoFrame.getFourCCType().name().toLowerCase().equals("h264");
                boolean byhand0 = videoFrame.getFourCCType().name().toLowerCase().equals("hevc");

                PacketInfo packetInfo = new PacketInfo();
                packetInfo.setFps(videoFrame.getFrameRateN());
                packetInfo.setVideoWidth(videoFrame.getXResolution());
                packetInfo.setVideoHeight(videoFrame.getYResolution());

                ByteBuffer byteBuffer = videoFrame.getData();
                if (byteBuffer == null) return;
                if (!byteBuffer.hasRemaining()) {
                    return;
                }

                // Default header length to strip. It is replaced by the metadata header size when
                // the metadata parses and reports less than 60.
                int dstSize = 44;
                boolean isCheck = false;
                int length;
                try {
                    length = byteBuffer.remaining();
                    int position = byteBuffer.position();
                    int limit = byteBuffer.limit();

                    if (!byteBuffer.hasRemaining() || position >= limit) {
                        byteBuffer.clear();
                        return;
                    }
                    // Frames of 60 bytes or less are dropped, so any accepted frame is longer than
                    // the largest header that can be stripped.
                    if (length <= 60) {
                        RonyLog.print("LogDebug", "Video data received length is null or < 10 ");
                        byteBuffer.clear();
                        return;
                    }

                    // Example: a 1000-byte frame whose metadata gives a head size of 32 yields a
                    // 968-byte payload. If the metadata does not parse, 44 bytes are skipped and
                    // 956 remain.
                    isCheck = packetInfo.resetFromMeta(videoFrame.getMetadata());
                    if (isCheck && packetInfo.getHeadSize() < 60) {
                        dstSize = packetInfo.getHeadSize();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    byteBuffer.clear();
                    return;
                }
                try {
                    if (rtspClientCallback != null) {
                        if (byhand || byhand0) {
                            byte[] rawData = extractPayload(byteBuffer, dstSize);
                            if (rawData != null) {
                                packetInfo.setData(rawData);
                                rtspClientCallback.onRtspClientCallback(startTime, buildFrameInfo(packetInfo, 1));
                            }
                        } else {
                            byte[] rawData = extractPayload(byteBuffer, 0);
                            packetInfo.setData(rawData);
                            rtspClientCallback.onRtspClientCallback(startTime, buildFrameInfo(packetInfo, 1));
                        }
                    } else {
                        if (client != null) {
                            if (byhand || byhand0) {
                                byte[] rawData = extractPayload(byteBuffer, dstSize);
                                if (rawData != null) {
                                    packetInfo.setData(rawData);
                                    client.recvData(packetInfo, 1);
                                }
                            } else {
                                byte[] rawData = extractPayload(byteBuffer, 0);
                                packetInfo.setData(rawData);
                                client.recvData(packetInfo, 1);

                            }
                        }
                    }
                } catch (Exception ev) {
                    ev.printStackTrace();
                } finally {
                    // clear() resets position and limit, whatever this method read, before the
                    // next capture fills the frame again.
                    byteBuffer.clear();
                }
            }
        }
    }

    public volatile boolean isFirstAudio = true;


    /**
     * Drops all audio while audio is disabled or playback has stopped, and also drops frames
     * reporting zero channels.
     */
    public final synchronized void handleAudioFrame(DevolayAudioFrame audioFrame) {
        if (!isAudioEnble || !playing) {
            return;
        }
        audioFrame.getData().capacity();
        if (audioFrame.getChannels() > 0) {
            PacketInfo packetInfo = new PacketInfo();
            packetInfo.setOlnyAudio(true);
            packetInfo.setAudioChannels(audioFrame.getChannels());

            // The codec is first chosen from the FourCC; a parsed metadata block can override it
            // below.
            if (audioFrame.getAudioFourCCType() == 255 || audioFrame.getAudioFourCCType() == 255) {
                packetInfo.setAudioCodec(MY_AUDIO_CODEC_AAC);
            } else if (audioFrame.getAudioFourCCType() == DevolayAudioFrame.FourCC_type_OPUS) {
                packetInfo.setAudioCodec(MY_AUDIO_CODEC_OPUS);
            } else {
                packetInfo.setAudioCodec(MY_AUDIO_CODEC_ADPCM);

            }
            packetInfo.setAudioSampleRate(audioFrame.getSampleRate());
            long dts = audioFrame.getTimestamp();
            packetInfo.setDts(dts);
            byte[] rawData = null;

            try {
                ByteBuffer byteBuffer = audioFrame.getData();
                if (byteBuffer == null) return;
                if (!byteBuffer.hasRemaining()) return;
                int length1 = byteBuffer.remaining();
                int position = byteBuffer.position();
                int limit = byteBuffer.limit();

                if (byteBuffer.hasRemaining() && position < limit) {
                    boolean isCheck = packetInfo.resetFromMeta(audioFrame.getMetadata());
                    if (isCheck) {
                        // Metadata codetype 256 forces OPUS and 255 forces AAC; any other value
                        // keeps the FourCC choice.
                        if (packetInfo.getCodetype() == 256) {
                            packetInfo.setAudioCodec(MY_AUDIO_CODEC_OPUS);
                        } else if (packetInfo.getCodetype() == 255) {
                            packetInfo.setAudioCodec(MY_AUDIO_CODEC_AAC);
                        }
                    }

                    boolean isAAC = packetInfo.getAudioCodec() == MY_AUDIO_CODEC_AAC;
                    if (isFirstAudio) {
                        String msg = "Audio data received (" + audioFrame.getSamples() + ", " + audioFrame.getChannelStride() + ").";
                        RonyLog.print("LogDebug", msg + " capacity " + audioFrame.getData().capacity() +
                                " FC Type " + audioFrame.getAudioFourCCType() + " ");
                        RonyLog.print("LogDebug", "getCodetype " + packetInfo.getCodetype() + " isCheck " + isCheck + " isAAC " + isAAC);
                        isFirstAudio = false;
                    }
                    // AAC frames carry a header, which is skipped by absolute position. The
                    // metadata data size is copied only when header plus data fit. Example: 500
                    // bytes remaining, head 40 and data 400 read 400 bytes from offset 40; without
                    // usable metadata, 456 bytes are read from offset 44.
                    if (isAAC) {
                        int dstSize = isCheck ? packetInfo.getHeadSize() : 44;
                        if (isCheck && dstSize + packetInfo.getDataSize() <= length1) {
                            length1 = packetInfo.getDataSize();

                        } else {
                            length1 = length1 - dstSize;
                        }
                        rawData = new byte[length1];
                        byteBuffer.position(dstSize);
                        byteBuffer.get(rawData, 0, length1);
                    } else {
                        rawData = new byte[length1];
                        byteBuffer.get(rawData);
                    }
                }
                // rawData stays null on an exception or an empty buffer, and then nothing is
                // delivered.
                byteBuffer.clear();
            } catch (Exception ev) {
                ev.printStackTrace();
            }

            if (rawData != null) {
                // The callback path stores the bytes as data, the client path as the audio buffer.
                // Both set the audio length to the payload size.
                if (rtspClientCallback != null) {
                    packetInfo.setData(rawData);
                    packetInfo.setAudioLength(rawData.length);
                    rtspClientCallback.onRtspClientCallback(startTime, buildFrameInfo(packetInfo, 2));
                } else if (client != null) {
                    packetInfo.setAudioBuffer(rawData);
                    packetInfo.setAudioLength(rawData.length);
                    client.recvData(packetInfo, 2);
                }
            }
        }
    }

    /**
     * Converts a packet for RtspClientCallback: message type 768 for video (what 1) and 769 for
     * audio (what 2). Video codec is 256 by default and 257 when the packet codetype is 265. Flag
     * 1 sets video type 1024.
     */
    public final RtspFrameInfo buildFrameInfo(PacketInfo packetInfo, int what) {
        RtspFrameInfo frameInfo = new RtspFrameInfo();
        frameInfo.messageType = 768;
        frameInfo.videoCodec = 256;
        if (what == 2) {
            frameInfo.messageType = 769;
        }
        frameInfo.audioCodec = packetInfo.getAudioCodec();
        if (packetInfo.getCodetype() == 265) {
            frameInfo.videoCodec = 257;
        }
        if (packetInfo.getFlag() == 1) {
            frameInfo.videoType = 1024;
        }
        // Runs before dts is read, so the frame carries the rechecked timestamp.
        packetInfo.recheckTime();
        frameInfo.videoLength = packetInfo.getDataSize();
        frameInfo.dts = packetInfo.getDts();
        frameInfo.videoWidth = packetInfo.getVideoWidth();
        frameInfo.videoHeight = packetInfo.getVideoHeight();
        frameInfo.videoFps = packetInfo.getFps();
        frameInfo.videoBuffer = packetInfo.getData();
        // For H.264 video, SPS and PPS are looked up in the payload and their lengths taken from
        // VSPRtmpTool's static buffers; for other codecs the VPS length is used. Because
        // needsParamSets stays true, this lookup runs on every video frame.
        if (needsParamSets && frameInfo.messageType == 768) {
            if (frameInfo.videoCodec == 256) {
                if (VSPRtmpTool.getH264mSPSmPPS(packetInfo.getData())) {
                    frameInfo.spsLength = VSPRtmpTool.mSPS.capacity();
                    frameInfo.ppsLength = VSPRtmpTool.mPPS.capacity();
                }
            } else {
                VSPRtmpTool.getH265mVPS(packetInfo.getData());
                if (VSPRtmpTool.mVPS != null) {
                    frameInfo.spsLength = VSPRtmpTool.mVPS.capacity();
                    frameInfo.vpsLength = VSPRtmpTool.mVPS.capacity();
                }
            }
            needsParamSets = true;
        }
        return frameInfo;
    }

    public long getVideoIndex() {
        return videoIndex;
    }

    public boolean isIsplay() {
        return playing;
    }

    public void setAudioEnble(boolean audioEnble) {
        isAudioEnble = audioEnble;
    }

    public boolean needsParamSets = true;

    /**
     * Runs on the executor thread until playing is cleared or a break condition is met, then
     * closes all frames and the receiver. Each capture blocks for up to 500 ms, so every timer
     * check below is accurate only to roughly that step.
     */
    public final void receiveLoop() {
        long time;
        DevolayVideoFrame videoFrame = new DevolayVideoFrame();
        videoFrame.setFourCCType(DevolayFrameFourCCType.H264);
        DevolayAudioFrame audioFrame = new DevolayAudioFrame();
        DevolayMetadataFrame metadataFrame = new DevolayMetadataFrame();
        time = 0;
        this.connectTime = System.currentTimeMillis();
        DevolayReceiver devolayReceiver = createReceiver();
        long lostIndex = 0;
        stopReqeust = false;

        while (playing) {
            // With auto replay on, schedule a reconnect shortly before five minutes of connection
            if (autoRePlay && (System.currentTimeMillis() - connectTime) > (5 * 60 - 5) * 1000 && time == 0) {
                handler.sendEmptyMessageDelayed(MSG_RUN, 100);
                time = System.currentTimeMillis();
            }
            // Once the reconnect is posted, the loop keeps receiving for 1.5 s, or until
            // stopReqeust is set, then exits so a new session can start.
            if (autoRePlay && time > 0 && ((System.currentTimeMillis() - time) > 1500 || stopReqeust)) {
                break;
            }
            // A null receiver means createReceiver found no source IP; a shut-down executor means
            // stopPlay was called.
            if (devolayReceiver == null || executor.isShutdown()) {
                break;
            }
            // While fewer than 3 video frames have arrived, states escalate with time since
            // connecting. After 3 s (code 103) or 5 s (code 106), playback stops only if the
            // callback returns true. After 7 s, code 109 always stops it.
            if (videoIndex < 3) {
                if ((System.currentTimeMillis() - connectTime) > 7000) {
                    RonyLog.print("The video data is empty videoIndex " + videoIndex + " time out " + (System.currentTimeMillis() - connectTime));
                    if (callbackNdiState != null) {
                        callbackNdiState.callNdiState(109, "The video data is empty!", null, null);
                    }
                    playing = false;
                    break;
                } else if ((System.currentTimeMillis() - connectTime) > 5000) {
                    if (callbackNdiState != null && callbackNdiState.callNdiState(106, "The video data is empty!", null, null)) {
                        playing = false;
                        break;
                    }
                } else if ((System.currentTimeMillis() - connectTime) > 3000) {
                    if (callbackNdiState != null && callbackNdiState.callNdiState(103, "The video data is empty!", null, null)) {
                        playing = false;
                        break;
                    }
                }
            }
            try {
                switch (devolayReceiver.receiveCapture(
                        videoFrame, audioFrame, metadataFrame, 500)) {
                    // lostIndex counts consecutive empty captures and only video frames reset it.
                    // The check runs before the increment, so the seventh empty capture in a row,
                    // about 3.5 s at 500 ms each, clears playing.
                    case NONE:
                        RonyLog.print("No data received.");
                        if (lostIndex > 5) {
                            playing = false;
                        }
                        lostIndex++;
                        break;
                    case VIDEO:
                        if (!playing || stopReqeust) break;
                        // time is nonzero only during an auto-replay countdown, so isFirstVideo is
                        // not set while a reconnect is pending.
                        if (!isFirstVideo && time == 0) {
                            isFirstVideo = true;
                        }
                        // Capped at 100 to stay bounded; only the comparison with 3 above depends
                        // on its value.
                        if (videoIndex < 100) {
                            videoIndex++;
                            if (videoIndex == 1) {
                                if (client != null) RonyLog.print("videoIndex " + videoIndex);
                            }
                        }
                        handleVideoFrame(videoFrame);
                        lostIndex = 0;
                        break;
                    case AUDIO:
                        if (!playing) break;
                        handleAudioFrame(audioFrame);

                        break;
                    case METADATA:
                        System.out.println("Metadata received (" + metadataFrame.getData() + ").");
                        break;

                    case ERROR:
                        System.out.println("ERROR received");
                        break;
                    default:
                        break;
                }


            } catch (Exception exception) {
                exception.printStackTrace();
                break;
            }
            // Ends the session as soon as the receiver reports no connected sources.
            if (devolayReceiver.getConnectionCount() < 1) {
                RonyLog.print("Lost connection.");
                break;
            }
        }

        // Frames are closed before the receiver they were captured from.
        videoFrame.close();
        audioFrame.close();
        metadataFrame.close();
        RonyLog.print("videoFrame close");
        if (devolayReceiver != null) {
            devolayReceiver.close();
        }

        // With auto replay on, playback still active and a reconnect posted, the client is kept so
        // the next session can reuse it; otherwise it is stopped here.
        if (client != null) {
            if (!autoRePlay || !playing || time == 0) {
                client.stop();
            }
        }
    }

    /**
     * Builds ip:port from the current fields and names the receiver AndroidNdi_ plus
     * VSPTool.getNonce(3). After a 500 ms pause it reads the resource bean and returns null when
     * its IP is empty. An interrupt during the pause skips that check, and the receiver is still
     * returned.
     */
    public final DevolayReceiver createReceiver() {
        String NDI_ADDRESS = ipAddress + ":" + port;
        String deviceName = "AndroidNdi_" + VSPTool.getNonce(3);

        DevolayReceiver devolayReceiver = new DevolayReceiver(deviceName,
                -1, NDI_ADDRESS, isHD, false);
        try {
            Thread.sleep(500);
            NdiResourBean Ndi = devolayReceiver.getNdiResourBean();
            RonyLog.print("LogDebug", " getNdiResourBean " + Ndi.toString());
            if (TextUtils.isEmpty(Ndi.getIp())) {
                devolayReceiver.close();
                return null;
            }
            devolayReceiver.getPtzisSupported();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return devolayReceiver;
    }

}
