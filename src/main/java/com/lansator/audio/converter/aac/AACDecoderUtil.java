/*
 * Wraps a MediaCodec AAC decoder configured from the sample rate and channel count given to the
 * constructor. A single-thread executor runs one DecoderTask per decode call, in submission order.
 * bufferSlice, audioCallback, playAudio and audioTrack are public so the tasks can use them, and
 * DecodedSliceOutput reads audioCallback through a task. stop tears these down and releases the
 * codec.
 */
package com.lansator.audio.converter.aac;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * AAC音频解码
 */
public class AACDecoderUtil {
    public static final String MIMETYPE_AUDIO_AAC = "audio/mp4a-latm";  //AAC 音频

    public  MediaCodec codec;


    public ExecutorService executor;

    public int channelCount = 2; //双声道
    public int sampleRate = 48000 ;
    final int adts = 1;

    final int bitrate = 128000;






    public AACDecoderUtil(int freq ,int channelCount) {

        this.sampleRate = freq;
        this.channelCount = channelCount;
    }

    /**
     * 计算 PCM 数据一个采样点的大小
     *
     * @param channel 声道数
     * @param bit     位深度
     * @return 一个采样点的大小
     */
    public static int calculateFrameSize(int channel, int bit) {
        // Integer division truncates the bit depth to whole bytes, so 16-bit stereo gives 2 * 2 =
        // 4 bytes and 12-bit mono gives 1.
        return (bit / 8) * channel;
    }

    /**
     * 判断数据中有无 ADTS 包头
     *
     * @param buffer ACC 数据
     * @return 是/否
     */
    public static boolean hasAdtsHeader(byte[] buffer) {
        if (null == buffer || buffer.length < 2) {
            return false;
        }
        // Requires the twelve-bit ADTS sync word: byte 0 must be 0xFF and the top nibble of byte 1
        // all ones, so 0xFF 0xF1 passes and 0xFF 0xE1 fails.
        if ((buffer[0] & 0xFF) != 0xFF) {
            return false;
        }
        return (buffer[1] & 0xF0) == 0xF0;
    }

    public void decode(final byte[] bytes, final int offset, final int length, long nowTime) {
        // The executor is created on first use and replaced after a shutdown, so decode still
        // works once the previous executor has been shut down.
        if (null == executor || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new DecoderTask(this,bytes, offset, length));
    }

    /**
     * 配置信息
     */
    public boolean prepare() {

        MediaFormat mediaFormat;
        try {
            codec = MediaCodec.createDecoderByType(MIMETYPE_AUDIO_AAC);
            mediaFormat = new MediaFormat();
            mediaFormat.setString(MediaFormat.KEY_MIME, MIMETYPE_AUDIO_AAC);
            mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
            mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            // 控制是否有 ADTS 包头，1：有
            mediaFormat.setInteger(MediaFormat.KEY_IS_ADTS, adts);
            mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            byte[] data = new byte[]{(byte) 0x11, (byte) 0x90};
            ByteBuffer csd = ByteBuffer.wrap(data);
            // The same two-byte csd-0 is supplied whatever sampleRate and channelCount were given.
            mediaFormat.setByteBuffer("csd-0", csd); //add csd-0
            codec.configure(mediaFormat, null, null, 0);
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



    public AudioCallback audioCallback;
    public  void start(){


        // The boolean result of prepare is discarded.
        this.prepare();

    }





    public  void stop() {


        this.playAudio = false;

        this.audioCallback = null;

        bufferSlice.clear();


        try {
            if (codec != null) {
                // Exceptions from codec.stop are swallowed so that release still runs and the
                // field is cleared, even for a codec that never started.
                try {
                    codec.stop();
                }catch (Exception e){

                }
                codec.release();
                codec = null;
            }


        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public  int count =0;

    public  int getCount() {
        return count;
    }

    public void setAudioCallback(AudioCallback audioCallback) {
        this.audioCallback = audioCallback;
    }

    public void setPlayAudio(boolean playAudio) {
        this.playAudio = playAudio;
    }

    public void  setmAudioTrack(AudioTrack mAudioTrack) {
        this.audioTrack = mAudioTrack;
    }



    public  final BufferSlice bufferSlice;

    public  boolean playAudio = false;

    public volatile  AudioTrack audioTrack;

    {
        // Instance initializers run before the constructor body assigns sampleRate, so the
        // capacity is always 48000 * 20 / 1000 = 960 samples, whatever frequency is passed in.
        bufferSlice = new BufferSlice(sampleRate * 20 / 1000);
    }

}
