/*
 * Decodes ADTS-framed AAC audio with an Android MediaCodec decoder set up for the sample rate and
 * channel count given at construction. prepare or start must run first: it creates, configures and
 * starts the codec, and stop stops and releases it. decode passes each buffer, together with this
 * instance, to a single-thread executor as a DecodeTask, so buffers are handled one at a time, in
 * submission order, off the caller's thread. audioTrack is volatile so that a track set from one
 * thread is seen by another.
 */
package me.dalbemex.devolay.play.aac;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AACDecoderUtil {
    public static final String MIMETYPE_AUDIO_AAC = "audio/mp4a-latm";
    public int channelCount = 2;
    public int sampleRate = 48000;
    public MediaCodec codec;
    public ExecutorService decodeExecutor;
    public int count = 0;
    public boolean playAudio = false;
    public volatile AudioTrack audioTrack;

    public AACDecoderUtil(int sampleRate, int channelCount) {
        new BufferSlice(960);
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    /**
     * Checks the 12-bit ADTS sync word, which needs a first byte of 0xFF and a high nibble of 0xF
     * in the second byte; for example, FF F1 passes and FF E1 fails.
     */
    public static boolean hasAdtsHeader(byte[] aac) {
        if (aac == null) {
            return false;
        }
        if (aac.length < 2) {
            return false;
        }
        if ((aac[0] & 0xff) != 0xff) {
            return false;
        }
        if ((aac[1] & 0xf0) != 0xf0) {
            return false;
        }
        return true;
    }

    public void decode(byte[] data, int offset, int len) {
        // The executor is created on first use and again after any shutdown, so decode keeps
        // working after an executor has been shut down.
        if (decodeExecutor == null || decodeExecutor.isShutdown()) {
            decodeExecutor = Executors.newSingleThreadExecutor();
        }
        decodeExecutor.execute(new DecodeTask(this, data, offset, len));
    }


    /**
     * Returns false when no AAC decoder can be created; configure gets no surface, no crypto and
     * flag 0, which makes the codec a decoder.
     */
    public boolean prepare() {
        try {
            codec = MediaCodec.createDecoderByType(MIMETYPE_AUDIO_AAC);
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, MIMETYPE_AUDIO_AAC);
            format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
            format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
            // Declares that every input buffer starts with an ADTS header, the same form
            // hasAdtsHeader checks for.
            format.setInteger(MediaFormat.KEY_IS_ADTS, 1);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            // AudioSpecificConfig: AAC LC, 48 kHz, stereo
            byte[] header = new byte[]{17, -112};
            format.setByteBuffer("csd-0", ByteBuffer.wrap(header));
            codec.configure(format, null, null, 0);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (codec == null) {
            return false;
        }
        codec.start();
        return true;
    }

    /**
     * Same as prepare, but the success result is discarded.
     */
    public void start() {
        prepare();
    }

    /**
     * Errors from stopping or releasing are logged, not rethrown; the codec field still holds the
     * released instance afterwards, so prepare must run again before any more decoding.
     */
    public void stop() {
        try {
            if (codec != null) {
                codec.stop();
                codec.release();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception inner) {
                inner.printStackTrace();
            }
        }
    }

    public int getCount() {
        return this.count;
    }

    public void setPlayAudio(boolean playAudio) {
        this.playAudio = playAudio;
    }

    public void setmAudioTrack(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
