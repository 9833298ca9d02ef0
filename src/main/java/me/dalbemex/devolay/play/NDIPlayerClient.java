/*
 * Turns incoming PacketInfo packets into RtspFrameInfo frames and puts them on a video queue and
 * an audio queue, which the consumer threads built by startNotIp receive along with this object.
 * recvData holds video back until the first keyframe and takes the H.264 SPS/PPS or the H.265
 * parameter-set block from it. initDecoder then uses those bytes to configure a MediaCodec that
 * renders to the Surface. Recording reuses the same parameter sets, and prepareRecorder refuses to
 * run until mimeType is set and videoFormat is non-null. stop releases threads, queues, the
 * decoder, audio and the recording in that order, then resets the first-frame state so the next
 * stream waits for a keyframe again.
 */
package me.dalbemex.devolay.play;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.dalbemex.devolay.PacketInfo;
import me.dalbemex.devolay.play.aac.AACDecoderUtil;

public class NDIPlayerClient implements CallbackH26X {

    private static final String TAG = "NDIPlayerClient";

    /**
     * Audio codec ids compared with RtspFrameInfo.audioCodec; only the AAC id gets an audio track
     * in a recording.
     */
    public static final int MY_AUDIO_CODEC_AAC = 512;
    public static final int MY_AUDIO_CODEC_G711U = 513;
    public static final int MY_AUDIO_CODEC_G711A = 514;
    public static final int MY_AUDIO_CODEC_ADPCM = 515;

    /**
     * Values for RtspFrameInfo.messageType; recvData branches on them to choose the video queue,
     * the audio queue or a log line.
     */
    public static final int RTSP_MY_SDK_VIDEO_FRAME_FLAG = 0x0300;
    public static final int RTSP_MY_SDK_AUDIO_FRAME_FLAG = 0x0301;
    public static final int RTSP_MY_SDK_EVENT_FLAG = 0x0302;

    public static final int RTSP_MY_SDK_VIDEO_FRAME_I = 0x0400;
    public static final int RTSP_MY_SDK_VIDEO_FRAME_P = 0x0401;
    public static final int RTSP_MY_SDK_VIDEO_FRAME_B = 0x0402;

    /**
     * Values for RtspFrameInfo.videoCodec; H.264 is the default, and only a keyframe packet with
     * code type 265 switches a frame to H.265.
     */
    public static final int STREAM_TYPE_H264 = 0x100;
    public static final int STREAM_TYPE_H265 = 0x101;

    public Context mContext;

    /**
     * While true, video frames are dropped until a keyframe arrives, and audio is held back unless
     * onlyAudio is set; stop sets it back to true.
     */
    public boolean firstFrame;
    public boolean videoRunning;
    /**
     * Defaults used until the first keyframe reports a width above 100; prepareRecorder can also
     * overwrite them from videoFormat.
     */
    public int videoWidth = 1280, videoHeight = 720;
    public float volume = 0.0f;
    public boolean uacModel = false;//usb audio class model
    public int retryCount = 0;
    public String mimeType = "", recordPath = "";
    public boolean onlyAudio = false;

    public CallbackNdiState callbackState;
    public volatile boolean running = false;
    public volatile boolean successNotified = false;
    public volatile long audioFrameCount = 0;

    /**
     * Counts cached returns and the disk queries that succeeded; getFreeSpaceMb compares it against
     * multiples of 30 to decide whether to query again.
     */
    public long freeSpaceChecks = 0;
    public double freeSpaceMb = 0.0;

    /**
     * lastDts tracks the newest queued video packet, and startDts holds the dts of the first
     * accepted keyframe.
     */
    public volatile long lastDts;
    public volatile long startDts;
    public volatile long lastDtsValue = 0L;

    /**
     * Filled by recvData on the producer thread; stop clears them and sets them to null, so
     * startNotIp on the same instance then returns -7.
     */
    public FrameQueue videoQueue;
    public FrameQueue audioQueue;

    public MediaCodec decoder;
    /**
     * Codec-specific data taken from the first keyframe: for H.264 the SPS and PPS, for H.265 a
     * single block in spsBuffer with ppsBuffer left null.
     */
    public ByteBuffer spsBuffer, ppsBuffer;
    public VideoConsumerThread videoThread;
    public final Surface surface;
    public volatile long audioStartTime = -1L;
    public volatile boolean useLocalAudioTime = false;

    /**
     * Chosen by matching Build.DEVICE; calculateSendDelay subtracts 3 instead of 5 when it is set.
     */
    public final boolean specialDevice = Build.DEVICE.equals("ceres-aw3");
    /**
     * Set once any packet reports 60 fps or more, and never cleared in this class; it turns
     * sleepByTimestamp into a no-op and raises the base in calculateSendDelay from 30 to 60.
     */
    public boolean highFrameRate = false;
    public int frameRate = 0;
    public boolean audioEnabled = false;
    public volatile MediaFormat audioFormat;
    public volatile AudioConsumerThread audioThread;
    public String lastError;
    public volatile boolean decoderReady = false;

    public final VSPTool vspTool = new VSPTool();

    public RtspFrameInfo currentFrame;
    public volatile NDIHXRecorder recorder;
    /**
     * Clone of the first audio frame accepted by recvData; stop does not clear it, and
     * prepareRecorder reads its codec, sample rate and channel count.
     */
    public RtspFrameInfo audioInfo;
    /**
     * Reset to null by initDecoder; prepareRecorder needs it non-null and updateVideoSize reads
     * its width and height.
     */
    public volatile MediaFormat videoFormat = null;

    public volatile AudioTrack audioTrack;
    public AudioManager audioManager;
    public AudioDeviceInfo preferredDevice;
    public volatile AACDecoderUtil aacDecoder;

    public File storageFile;

    /**
     * Only stores state and creates empty queues; no threads or codecs start until startNotIp and
     * initDecoder are called.
     */
    public NDIPlayerClient(@NonNull Context context, Surface surface) {

        mContext = context;

        this.surface = surface;
        firstFrame = true;
        videoRunning = true;
        lastDts = 0L;
        decoder = null;
        spsBuffer = null;
        ppsBuffer = null;

        videoQueue = new FrameQueue();
        audioQueue = new FrameQueue();
    }

    /**
     * Devolay specific
     */
    @Override
    public void recvData(PacketInfo packetInfo, int streamType) {
        // Renames whichever thread delivers packets, so the producer thread can be told apart from
        // the consumer threads.
        Thread.currentThread().setName("PRODUCER_THREAD");
        // A fresh frame object is made on every call, even when packetInfo turns out to be null,
        // because queued frames must not be shared with later packets.
        currentFrame = new RtspFrameInfo();
        if (packetInfo == null) {
            return;
        }

        // Every frame starts out as H.264 video; streamType 2 marks an audio frame.
        currentFrame.messageType = RTSP_MY_SDK_VIDEO_FRAME_FLAG;//messageType
        currentFrame.videoCodec = STREAM_TYPE_H264;//videoCodec

        if (streamType == 2) {
            currentFrame.messageType = RTSP_MY_SDK_AUDIO_FRAME_FLAG;
        }

        packetInfo.recheckTime();
        // A flag of 1 marks a keyframe, and only keyframes look at the code type, so a
        // non-keyframe packet of an H.265 stream stays marked as H.264.
        if (packetInfo.getFlag() == 1) {
            currentFrame.videoType = RTSP_MY_SDK_VIDEO_FRAME_I;

            switch (packetInfo.getCodetype()) {
                case 264:
                    break;

                case 265:
                    currentFrame.videoCodec = STREAM_TYPE_H265;
                    break;

                default:
                    break;
            }
        }

        currentFrame.dts = packetInfo.getDts();

        boolean isOlnyAudio = packetInfo.isOlnyAudio();

        if (isOlnyAudio) {
            currentFrame.messageType = RTSP_MY_SDK_AUDIO_FRAME_FLAG;
        } else {
            currentFrame.videoLength = packetInfo.getDataSize();
            currentFrame.videoWidth = packetInfo.getVideoWidth();
            currentFrame.videoHeight = packetInfo.getVideoHeight();
            currentFrame.videoFps = packetInfo.getFps();

            // Once highFrameRate is set by a single 60 fps packet it stays set; frameRate records
            // the fps of the first packet that reports a positive value.
            if (packetInfo.getFps() >= 60) {
                highFrameRate = true;
            }

            if (frameRate <= 0) {
                frameRate = packetInfo.getFps();
            }

            currentFrame.videoBuffer = packetInfo.getData();
        }

        if (currentFrame.messageType == RTSP_MY_SDK_VIDEO_FRAME_FLAG) {
            if (currentFrame.videoCodec != STREAM_TYPE_H264 && currentFrame.videoCodec != STREAM_TYPE_H265) {
                RonyLog.print(TAG, "Unsupported video format");
                return;
            }

            lastDts = packetInfo.getDts();

            // Video before the first keyframe is dropped, because the decoder cannot start from a
            // P or B frame and the parameter sets are taken from this keyframe.
            if (firstFrame) {
                if (currentFrame.videoType != RTSP_MY_SDK_VIDEO_FRAME_I) {
                    RonyLog.print(TAG, "discard I frame. video type=" + currentFrame.videoType);
                    return;
                }

                firstFrame = false;
                startDts = packetInfo.getDts();

                // Widths of 100 or less are treated as missing; otherwise the size is capped, for
                // example 3840x2160 becomes 1920x1088.
                if (currentFrame.videoWidth > 100) {
                    videoWidth = Math.min(currentFrame.videoWidth, 1920);
                    videoHeight = Math.min(currentFrame.videoHeight, 1088);
                }

                RonyLog.print(TAG, "video width:" + currentFrame.videoWidth +
                        ", height:" + currentFrame.videoHeight + " \npacketInfo= " + packetInfo.toString());

                // For H.264 both buffers are replaced only when SPS and PPS are both found; H.265
                // puts the whole VPS-to-PPS block into spsBuffer.
                if (currentFrame.videoCodec == STREAM_TYPE_H264) {
                    if (vspTool.getH264mSPSmPPS(currentFrame.videoBuffer)) {
                        spsBuffer = vspTool.mSPS;
                        ppsBuffer = vspTool.mPPS;
                    }
                } else if (currentFrame.videoCodec == STREAM_TYPE_H265) {
                    spsBuffer = vspTool.getH265mVPS(currentFrame.videoBuffer);
                }

                // Without parameter sets the keyframe is not queued.
                if (spsBuffer == null) {
                    firstFrame = true;
                    return;
                }
            }
            try {
                videoQueue.put(currentFrame);
            } catch (InterruptedException e) {
                RonyLog.print(TAG, e.getMessage());
            }
        } else if (currentFrame.messageType == RTSP_MY_SDK_AUDIO_FRAME_FLAG) {
             // Audio is ignored entirely unless setmAudioEnable(true) was called; stopAudio clears
             // the flag again.
             if (!audioEnabled) {
                 return;
             }

             // A missing or zero bit depth falls back to 16.
             currentFrame.audioBitsPerSample = packetInfo.getAudioBitsPerSample() > 0 ? packetInfo.getAudioBitsPerSample() : 16; //default
             currentFrame.audioCodec = packetInfo.getAudioCodec();
             currentFrame.audioBuffer = packetInfo.getAudioBuffer();
             currentFrame.audioChannels = packetInfo.getAudioChannels();
             currentFrame.audioLength = packetInfo.getAudioLength();
             currentFrame.audioSampleRate = packetInfo.getAudioSampleRate();
             if (audioInfo == null) {
                 audioInfo = currentFrame.clone();
             }

             // audioInfo is captured above before this check, so recording can know the audio
             // format even while audio waits for the first video keyframe.
             if (!onlyAudio && firstFrame) {
                 return;
             }

             try {
                 audioQueue.put(currentFrame);
             } catch (InterruptedException e) {
                 RonyLog.print(TAG, e.getMessage());
             }

        } else if (currentFrame.messageType == RTSP_MY_SDK_EVENT_FLAG) {
            RonyLog.print(TAG, "event code=" + currentFrame.event);
        } else {
            RonyLog.print(TAG, "Unknown type:" + currentFrame.event);
        }

    }

    public void setCameraInfo(String cameraInfo) {
        // Do nothing
    }

    /**
     * Clears both queues and starts a video consumer (unless onlyAudio) and an audio consumer (if
     * audio is enabled); returns 0, or -7 when a queue or a video client's surface is missing.
     */
    public int startNotIp() {
        int res = 0;
        if (videoQueue == null || audioQueue == null) {
            return -7;
        } else if (surface == null && !onlyAudio) {
            return -7;
        }
        running = true;
        videoQueue.clear();
        audioQueue.clear();
        if (onlyAudio == false) {
            videoThread = new VideoConsumerThread(this);
            videoThread.start();
        }
        if (audioEnabled == true) {
            // Reset before the audio thread starts, so it begins from an unset start time.
            audioStartTime = -1;
            audioThread = new AudioConsumerThread(this);
            audioThread.start();
        }
        return res;
    }

    /**
     * Paces playback by sleeping for a timestamp gap, divided by 1000 to give milliseconds and
     * capped at 15 ms. For example, 8000 sleeps 8 ms and 40000 sleeps 15 ms; gaps of zero or less,
     * or a high frame rate, skip the sleep.
     */
    public final void sleepByTimestamp(long timestamp) {
        if (timestamp <= 0 || highFrameRate) {
            return;
        }

        try {
            if (timestamp / 1000L > 15) {
                Thread.sleep(15);
            } else {
                Thread.sleep(timestamp / 1000L);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * mimeType is stored even when this returns early, because startRecord checks it. The decoder
     * is created only once parameter sets exist and a surface was given.
     */
    public final void initDecoder(String mime) {
        mimeType = mime;
        if (spsBuffer == null || surface == null) {
            return;
        }
        decoderReady = false;
        videoFormat = null;

        MediaFormat format = MediaFormat.createVideoFormat(mimeType, videoWidth, videoHeight);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
        format.setInteger(MediaFormat.KEY_PUSH_BLANK_BUFFERS_ON_STOP, 1);
        try {
            // H.264 needs SPS and PPS as two csd entries; for H.265 the single spsBuffer block
            // already holds VPS, SPS and PPS.
            if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                format.setByteBuffer("csd-0", spsBuffer);
                format.setByteBuffer("csd-1", ppsBuffer);
            } else {
                format.setByteBuffer("csd-0", spsBuffer);
            }
            decoder = MediaCodec.createDecoderByType(mimeType);
            decoder.configure(format, surface, null, 0);
            decoder.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            decoder.start();
            // Set only after start() succeeds; any failure leaves it false and stores the message
            // in lastError.
            decoderReady = true;
        } catch (Exception e) {
            decoderReady = false;
            e.printStackTrace();
            lastError = e.getMessage();
            RonyLog.print("initDecoder Exception " + lastError);
        }
    }

    /**
     * Copies the width and height from videoFormat into videoWidth/videoHeight, ignoring values
     * that are zero or less.
     */
    public final void updateVideoSize() {
        if (videoFormat == null) {
            return;
        }

        int outW = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
        int outH = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);
        if (outW > 0 && videoWidth != outW) {
            videoWidth = outW;
        }

        if (outH > 0 && videoHeight != outH) {
            videoHeight = outH;
        }
    }

    /**
     * recordPath doubles as the recording flag: a non-empty path means recording.
     */
    public boolean isRecording() {
        return !TextUtils.isEmpty(recordPath);
    }

    /**
     * Builds "<path>/<yyMMddHHmmss>WH_<w>x<h>.mp4" by removing the spaces from the formatted time,
     * for example ending in WH_1280x720.mp4. It returns the current path if already recording, ""
     * if no decoder mime type is known yet, and null if prepareRecorder fails.
     */
    public synchronized String startRecord(String path) {
        if (isRecording()) {
            return recordPath;
        }

         if (TextUtils.isEmpty(mimeType)) {
         return "";
         }

        SimpleDateFormat sdf = new SimpleDateFormat("yy MM dd HH mm ss");
        String currentDateandTime = sdf.format(new Date());
        currentDateandTime = currentDateandTime + "WH_" + videoWidth + "x" + videoHeight;
        currentDateandTime = currentDateandTime.replace(" ", "");
        path = path + File.separator + currentDateandTime + ".mp4";

        if (!TextUtils.isEmpty(path)) {
            recordPath = path;
        }
        File recordFile = new File(recordPath);

        // Any file already at this path is replaced, and missing parent directories are created.
        if (recordFile.exists()) {
            recordFile.delete();
        }
        if (!recordFile.getParentFile().exists()) {
            recordFile.getParentFile().mkdirs();
        }

        recordPath = path;
        try {
            recordFile.createNewFile();
            // The container track is HEVC only when the decoder mime type is HEVC; otherwise it is
            // treated as AVC.
            if (!prepareRecorder(recordFile, mimeType.equals(MediaFormat.MIMETYPE_VIDEO_HEVC))) {
                recordPath = "";
                recordFile.delete();
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            recordPath = "";
            return null;
        }
        return path;
    }


    /**
     * Order matters: the video thread is interrupted before its queue becomes null and the decoder
     * is released, and audio is stopped only if it was enabled. The recording is stopped last.
     */
    public void stop() {
        try {
            if (videoThread != null) {
                videoRunning = false;
                videoThread.interrupt();
                videoThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (videoQueue != null) {
            videoQueue.clear();
            videoQueue = null;
        }
        if (audioQueue != null) {
            audioQueue.clear();
            audioQueue = null;
        }
        releaseDecoder();

        if (audioEnabled) {
            stopAudio();
        }

        currentFrame = null;

        spsBuffer = null;
        ppsBuffer = null;
        lastDts = 0L;
        firstFrame = true;
        stopRecord();
    }

    /**
     * Replaces any running recorder, then sets video parameters, a fixed audio setup of 48000 Hz,
     * 2 channels and 96000, and the output file. It adds a video track built from the stored
     * parameter sets, plus an AAC track when possible. Returns false if videoFormat or mimeType is
     * missing or an IOException occurs.
     */
    public final boolean prepareRecorder(File recordFile, boolean isHEVC) {
        if (videoFormat == null || TextUtils.isEmpty(mimeType)) {
            return false;
        }

        try {
            if (recorder != null && recorder.isRecording()) {
                recorder.stop();
                recorder = null;
            }

            recorder = new NDIHXRecorder();

            // Cleared so the audio format is rebuilt from the current audioInfo each time.
            audioFormat = null;

            // Rates of zero or less, or above 65, fall back to 30.
            int frameRate = this.frameRate;
            if (frameRate <= 0 || frameRate > 65) {
                frameRate = 30;
            }

            updateVideoSize();
            int videoWidth = this.videoWidth, videoHeight = this.videoHeight;
            // The sizes come from videoFormat when it carries them, so the recorder matches the
            // decoded output; see calculateBitrate for the numbers.
            int bitRate = calculateBitrate(videoWidth, videoHeight, frameRate, 0.1);

            recorder.setVideoParams(videoWidth, videoHeight, bitRate, frameRate, 1, isHEVC);
            recorder.setAudioParams(48000, 2, 96000);
            recorder.initialize(recordFile.getAbsolutePath());
            RonyLog.print("start Recording MimeType: " + mimeType + " width " + videoWidth + " height " + videoHeight);

            final MediaFormat format = MediaFormat.createVideoFormat(mimeType, videoWidth, videoHeight);

            // Buffers are rewound to position 0 so the format receives the parameter bytes from
            // the start.
            if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                if (spsBuffer != null && ppsBuffer != null) {
                    spsBuffer.position(0);
                    ppsBuffer.position(0);
                    format.setByteBuffer("csd-0", spsBuffer);
                    format.setByteBuffer("csd-1", ppsBuffer);
                }
            } else if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                if (spsBuffer != null) {
                    spsBuffer.position(0);
                    format.setByteBuffer("csd-0", spsBuffer);
                }
            }

            // Audio is recorded only when it is enabled, a sample frame was seen, and the codec is
            // AAC; any other case makes a video-only file.
            boolean addAudio = audioEnabled && audioInfo != null;

            if (!addAudio) {
                recorder.setOnlyVideo(true);
            } else if (audioInfo.audioCodec != MY_AUDIO_CODEC_AAC) {
                recorder.setOnlyVideo(true);

                // only AAC audio is added to the recording
                addAudio = false;
            }

            recorder.addVideoTrack(format);

            if (addAudio) {
                if (audioFormat == null) {
                    audioFormat = recorder.creatAacMediaFormat(this.audioInfo.audioSampleRate, this.audioInfo.audioChannels);
                }

                recorder.addAudioTrack(audioFormat);
            }
            return true;
        } catch (IOException e) {
            if (recorder != null && recorder.isRecording()) {
                recorder.stop();
                recorder = null;
            }
            RonyLog.print("startJRecording IOException " + e.getMessage());
        }
        return false;
    }

    /**
     * recordPath is cleared first, so isRecording reports false even when no recorder exists.
     * Synchronized with startRecord so a stop cannot interleave with a start.
     */
    public synchronized void stopRecord() {
        recordPath = "";
        if (recorder == null || !recorder.isRecording()) {
            return;
        }

        recorder.stop();
        recorder = null;
    }

    /**
     * Locks the same monitor as startRecord and stopRecord.
     */
    public final void releaseDecoder() {
        synchronized (this) {
            if (decoder != null) {
                try {
                    decoder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // release runs in finally, so the codec is freed even if stop throws; decoder
                    // is then set to null, so later calls only log.
                    try {
                        decoder.release();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                decoder = null;
                RonyLog.print(TAG, "Decoder stop");
            } else {
                RonyLog.print(TAG, "Decoder == null");
            }
        }
    }

    /**
     * Returns free space in MiB, or 0 for an empty path, a missing directory or an error. The
     * first path given is kept in storageFile and later paths are ignored. A cached value above
     * 250 is returned whenever the counter is not a multiple of 30; each such return also advances
     * the counter, so the disk is queried again periodically.
     */
    public final double getFreeSpaceMb(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        if (storageFile == null) {
            storageFile = new File(path);
        }
        if (freeSpaceMb > 250 && (freeSpaceChecks++ % 30) != 0) {
            return freeSpaceMb;
        }

        try {
            // For a file path, the space is measured on its parent directory. For example,
            // 2147483648 usable bytes gives 2048.0.
            File dir = storageFile.isDirectory() ? storageFile : storageFile.getParentFile();
            if (dir == null) {
                return 0;
            }
            long size = dir.getUsableSpace();
            if (size > 0) {
                freeSpaceChecks++;
                freeSpaceMb = ((double)size) / (1024 * 1024);
                return freeSpaceMb;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Computes a delay as frameRate * base^((100000 - diff) / 1e6) + 0.5, minus 5 (or 3 on the
     * special device), where base is 30 or 60. Results of 3 or less become 0. Examples at 30 fps,
     * base 30: a diff of 100000 gives 30.5 - 5 = 25; a diff of 0 gives 42.65 - 5 = 37; a diff of
     * 1100000 gives 1.5 - 5, so 0.
     */
    public final long calculateSendDelay(long frameRate, long totalTimestampDifferUs) {
        if (totalTimestampDifferUs < 0) {
            RonyLog.print(TAG, String.format("totalTimestampDifferUs is:%d, this should not be happen.", totalTimestampDifferUs));
            totalTimestampDifferUs = 0;
        }
        double multiplier = Math.pow(highFrameRate ? 60 : 30, ((long)1e5 - totalTimestampDifferUs) / 1e6);

        double total = frameRate * multiplier + 0.5;

        double delay = specialDevice ? total - 3 : total - 5;

        if (delay <= 3) {
            return 0;
        }

        return (long) delay;
    }

    public float getVolume() {
        return this.volume;
    }

    public void setCallbackNdiState(CallbackNdiState callbackNdiState) {
        this.callbackState = callbackNdiState;
    }

    public void setmAudioEnable(boolean audioEnable) {
        this.audioEnabled = audioEnable;
    }

    public void setUACModel(boolean UACModel) {
        this.uacModel = UACModel;
    }

    public void setUsLoaclAudioTime(boolean use) {
        this.useLocalAudioTime = use;
    }

    public void setOnlyAudio(boolean onlyAudio) {
        this.onlyAudio = onlyAudio;
    }

    public final void stopAudio() {
        try {
            // Clearing the flag makes recvData drop audio from now on; stop only calls this while
            // the flag is set.
            audioEnabled = false;

            if (aacDecoder != null) {
                aacDecoder.stop();
            }
            // The track is stopped and released only when getState() returns 1; the aacDecoder and
            // audioTrack references are kept.
            if (audioTrack != null && audioTrack.getState() == 1) {
                audioTrack.stop();
                audioTrack.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs both audioManager and audioTrack. If volume is 0, it is set to half the music stream
     * maximum. Routing is set only on API 28 and above.
     */
    public final void setPreferredAudioDevice() {
        if (audioManager == null || audioTrack == null) {
            return;
        }

        if (volume==0.0F) volume = (float) this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2.0F;
        if (Build.VERSION.SDK_INT >= 28) {
            // The first call scans the outputs and keeps the first match. With UAC on, that is the
            // first USB device or USB headset; otherwise a device of type 4 or 2 is taken,
            // whichever comes first in list order.
            if (this.preferredDevice == null) {
                AudioDeviceInfo[] devices = this.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);

                for (int i = 0; i < devices.length; ++i) {
                    if (this.uacModel) {
                        if(devices[i].getType() == AudioDeviceInfo.TYPE_USB_DEVICE || devices[i].getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                            this.preferredDevice = devices[i];
                            this.audioTrack.setPreferredDevice(this.preferredDevice);
                            break;
                        }
                    } else {
                        if (devices[i].getType() == 4) {
                            this.preferredDevice = devices[i];
                            this.audioTrack.setPreferredDevice(this.preferredDevice);
                            break;
                        }

                        if (devices[i].getType() == 2) {
                            this.preferredDevice = devices[i];
                            this.audioTrack.setPreferredDevice(this.preferredDevice);
                            break;
                        }
                    }
                }

            } else {
                // Later calls reuse the cached device, so a new AudioTrack is routed the same way.
                this.audioTrack.setPreferredDevice(this.preferredDevice);
            }
        }

    }

    /**
     * Bits per second as pixels × fps × multiplier. For example, 1280x720 at 30 fps with 0.1 gives
     * 2764800, and 1920x1088 at 60 fps gives 12533760.
     */
    public static int calculateBitrate(int width, int height, int fps, double bitrateMultiplier) {
        return (int) (width * height * fps * bitrateMultiplier);
    }

}
