/*
 * Takes 16-bit PCM, can play it through an AudioTrack, resamples it to the output rate and queues
 * it into an AAC MediaCodec encoder. start configures the encoder and, if playing was set
 * beforehand, the track, then starts a PcmEncodeThread that is given this object. putPcmData feeds
 * each chunk. stop flags the thread, disables playback and releases the track. encoder,
 * bufferInfo, outputFormat and presentationTimeUs are public state shared with the thread.
 */
package com.lansator.audio.converter.aac;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import java.io.IOException;
import java.nio.ByteBuffer;

import encoding.PcmEncodeThread;

public class PCMToAacTool {

    public  volatile MediaCodec encoder;
    public MediaCodec.BufferInfo bufferInfo;
    /**
     * Same value as MediaCodec.INFO_OUTPUT_FORMAT_CHANGED.
     */
    public  final static int mINFO_OUTPUT_FORMAT_CHANGED = MediaCodec.INFO_OUTPUT_FORMAT_CHANGED;

    public int bitDepth;

    public  volatile MediaFormat outputFormat;
    public final Context context;
    public int outputSampleRate = 48000;
    public long presentationTimeUs;


    public PcmEncodeThread encodeThread;

    public  PCMToAacTool(Context context){

      this.context = context;
    }



    public int inputSampleRate = 8000;

    public  int channelCount = 2;


    public  volatile AudioTrack audioTrack;
    public   volatile boolean playing = false;

    public AudioManager audioManager;

    public  AudioDeviceInfo preferredDevice;

    // 音量
    public  float volume = 0.0F;


    public AudioStreamCallback streamCallback;

    public  MediaFormat getMediaEcodeFormat() {

        return this.outputFormat;
    }

    /**
     * 写入 PCM 数据：可选地播放，并按需重采样后送入编码器
     */

    public  void putPcmData(short[] pcm, byte[] pcmBytes, int size, long presentationTimeUs) {

        // Playback runs before any encoder check, so audio still plays when the encode thread is
        // missing or stopped. Short data uses size in samples and byte data uses size in bytes,
        // and non-blocking writes leave out whatever the track cannot take at once.
        if(this.playing) {
            AudioTrack track = this.audioTrack;
            if(track != null && track.getState() != AudioTrack.STATE_UNINITIALIZED ) {
                if(pcm != null) {
                    track.write(pcm, 0, size, AudioTrack.WRITE_NON_BLOCKING);
                }else if(pcmBytes != null) {
                    track.write(pcmBytes, 0, size, AudioTrack.WRITE_NON_BLOCKING);
                }
            }
        }


        if(this.encodeThread != null) {

            if (this.encodeThread.stopped) {
                return;
            }

        }else {
            return;
        }
        int inputBufferIndex;
        // Only the short array is encoded; data passed only as pcmBytes is played but never queued.
        if (pcm == null || size <= 0) {

            return;
        }

        try {
            // A zero timeout never waits, so when no input buffer is free this chunk is skipped.
            inputBufferIndex = this.encoder.dequeueInputBuffer(0);

            if (inputBufferIndex >= 0) {
                // 编码属性复位
                ByteBuffer encoderInputBuffer = this.encoder.getInputBuffers()[inputBufferIndex];
                encoderInputBuffer.clear();
                // 变采样率
                if (this.inputSampleRate != this.outputSampleRate) {

                    pcm = PCMToAacTool.resampleInterleaved(pcm, this.channelCount, this.inputSampleRate, this.outputSampleRate);
                }
                // 定义 Byte Array 的大小
                size = pcm.length * 2;
                encoderInputBuffer.asShortBuffer().put(pcm);
                // 按本次数据时长累加 presentationTimeUs
                this.presentationTimeUs += (long) (1.0 * size / (this.outputSampleRate * this.channelCount * (this.bitDepth / 8)) * 1000000.0);
                // 通知 MediaCode 进行编码
                encoder.queueInputBuffer(inputBufferIndex, 0, size, this.presentationTimeUs, 0);
            }
        } catch (MediaCodec.CryptoException e) {
            // Codec errors are printed and the chunk is lost; IllegalStateException covers a codec
            // that is not in its executing state.
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * channelCount and outputSampleRate shape the encoder, while inputSampleRate only sets
     * playback and resampling. setPlayAudio(true) must come before this call for a track to be
     * built.
     */
    public  void start(int inputSampleRate, int channelCount, int outputSampleRate){
        this.inputSampleRate = inputSampleRate;
        this.channelCount = channelCount;
        this.outputSampleRate = outputSampleRate;
        this.bitDepth = 16;


        try {
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            // 如果设置单声道，那么 channelCount = 1 ，如果双声道 channelCount = 2
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, outputSampleRate, channelCount);
            // For 48000 Hz stereo the product is 96000, which gives a bit rate of 144000 and a
            // maximum input size of 384000 bytes.
            int KEY_MAX_INPUT_SIZE = outputSampleRate * channelCount;
            format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (KEY_MAX_INPUT_SIZE * 1.5));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
            }
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, KEY_MAX_INPUT_SIZE * 4);
            // 为编码器提供码流的配置信息。若不提供，将在解码流中自动识别。
            if (!format.containsKey("csd-0")) {
                int[] AUDIO_SAMPLING_RATES = {
                        96000, // 0
                        88200, // 1
                        64000, // 2
                        48000, // 3
                        44100, // 4
                        32000, // 5
                        24000, // 6
                        22050, // 7
                        16000, // 8
                        12000, // 9
                        11025, // 10
                        8000, // 11
                        7350  // 12
                };
                int sampleIndex = -1;
                for (int i = 0; i < AUDIO_SAMPLING_RATES.length; i++) {
                    if (AUDIO_SAMPLING_RATES[i] == outputSampleRate) {
                        sampleIndex = i;
                        break;
                    }
                }
                byte[] csd0 = null;
                // The rate index goes to bit 7 and the channel count to bit 3 of a 16-bit value,
                // which is then split into two bytes. For 44100 Hz stereo, (4 << 7) | 0x1000 | (2
                // << 3) = 0x1210. A rate missing from the table, or more than two channels, leaves
                // csd-0 unset.
                if ((sampleIndex != -1) && ((channelCount == 1) || (channelCount == 2))) {
                    int samplingFreq = sampleIndex << 7 | 0x1000 | channelCount << 3;
                    csd0 = new byte[]{(byte) ((samplingFreq & 0xFF00) >> 8), (byte) (samplingFreq & 0xFF)};
                }
                if (csd0 != null) {
                    format.setByteBuffer("csd-0", ByteBuffer.wrap(csd0));// add csd-0
                }
            }

            format.setInteger(MediaFormat.KEY_IS_ADTS, 1);

            encoder.configure(format,
                    null,
                    null,
                    MediaCodec.CONFIGURE_FLAG_ENCODE);

            bufferInfo = new MediaCodec.BufferInfo();

        } catch (IOException e) {
            e.printStackTrace();
            encoder = null;
            bufferInfo = null;
        }




            if(this.playing) {    // 如果可以播放
                if (this.audioManager == null) {
                    this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
                }
                int streamType = AudioManager.STREAM_MUSIC;
                // The track rate is the input rate scaled and then truncated, so 8000 stays 8000
                // while 48000 becomes 48004. The minimum buffer is computed for outputSampleRate
                // and multiplied by 8.
                int sampleRate = (int) (this.inputSampleRate * 1.0001); // 采样率乘了一个系数
                // 定义声道
                int channelConfig = (this.channelCount == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
                int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                int minBufferSize = AudioTrack.getMinBufferSize(this.outputSampleRate, channelConfig, audioFormat);
                int bufferSize = minBufferSize * 8;  // 缓冲区为最小缓冲区的 8 倍

                // 初始化 AudioTrack
                audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, bufferSize, AudioTrack.MODE_STREAM);

                // 更新播放设备
                this.updateRoutingDevice();
                // 如果 AudioTrack 没有播放，那么开始播放
                if (this.audioTrack != null && this.audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                    // 开始播放
                    this.audioTrack.play();
                    // Routing is applied again once play has started, reusing the device cached by
                    // the first call.
                    this.updateRoutingDevice();
                }
            }


        encodeThread = new PcmEncodeThread(this);

        encodeThread.start();

    }



    private static short[] resampleInterleaved(short[] pcm, int channels, int inRate, int outRate) {
        if (channels <= 1) {
            return resample(pcm, inRate, outRate);
        }
        int frames = pcm.length / channels;
        short[][] out = new short[channels][];
        for (int c = 0; c < channels; c++) {
            short[] ch = new short[frames];
            for (int f = 0; f < frames; f++) {
                ch[f] = pcm[f * channels + c];
            }
            out[c] = resample(ch, inRate, outRate);
        }
        int outFrames = out[0].length;
        short[] result = new short[outFrames * channels];
        for (int f = 0; f < outFrames; f++) {
            for (int c = 0; c < channels; c++) {
                result[f * channels + c] = out[c][f];
            }
        }
        return result;
    }

    public   static short[] resample(short[] inputData, int inputSampleRate, int outputSampleRate) {
        // 使用线性插值进行重采样
        if (inputData == null || inputData.length == 0) {
            return new short[0];
        }

        if (inputSampleRate == outputSampleRate) {
            return inputData.clone(); // 采样率相同，直接返回副本
        }

        int inputLength = inputData.length;
        // From 8000 to 48000 Hz, 160 samples become 960. A result of 0, such as 1 sample going
        // from 48000 to 8000 Hz, is raised to 1.
        int outputLength = inputLength * outputSampleRate / inputSampleRate;

        if (outputLength == 0) {
            outputLength = 1; // 确保至少输出一个样本
        }

        short[] outputData = new short[outputLength];

        // 使用定点数（移位法）提高精度和速度，避免使用浮点数除法
        long ratio = ((long) inputSampleRate << 16) / (outputSampleRate);
        long inputIndex = 0;

        for (int i = 0; i < outputLength; i++) {
            int index = (int) (inputIndex >> 16);
            // The neighbour is clamped to the last sample, so at the end the output repeats that
            // sample instead of reading past the array.
            int nextIndex = Math.min(index + 1, inputLength - 1);

            int sample1 = inputData[index];
            // The weight is the fractional part of inputIndex out of 65536. With ratio 10922 the
            // second output has weight 10922, so it takes sample1 plus about a sixth of the
            // difference.
            int sample2 = inputData[nextIndex];

            // 计算权重
            int weight = (int) (inputIndex & 0xFFFF);

            // 线性插值公式，全程使用整数运算
            int interpolatedSample = sample1 + (((sample2 - sample1) * weight) >> 16);

            // 确保值在short范围内
            if (interpolatedSample > Short.MAX_VALUE) {
                interpolatedSample = Short.MAX_VALUE;
            } else if (interpolatedSample < Short.MIN_VALUE) {
                interpolatedSample = Short.MIN_VALUE;
            }

            outputData[i] = (short) interpolatedSample;

            inputIndex += ratio;
        }

        return outputData;
    }



    public  void stop() {

        // The thread is signalled through its stopped flag and is not joined.
        if(this.encodeThread != null){
            this.encodeThread.stopped = true;
            this.encodeThread = null;
        }

        // playing is cleared before the track is stopped, so putPcmData stops writing to it.
        playing = false;

        if (audioTrack != null) {
            try {

                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

    }



    /**
     *  音频输出设别选择
     *
     *  如果用户有耳机那么优先输出到耳机上面去
     */
    public final void updateRoutingDevice() {

        // Does nothing until start has built a track with playing set.
        if (this.audioManager == null || this.audioTrack == null) {
            return;
        }

        if (this.volume == 0) {

            this.volume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2.0F;
        }

        // Devices are scanned only once, and later calls reuse the cached choice. Wired headphones
        // or a wired headset win and end the scan at once. Each built-in speaker or earpiece
        // replaces the previous pick while the scan goes on, so a wired device listed later still
        // wins. setPreferredDevice is applied only on Android P and later.
        if (this.preferredDevice == null) {
            AudioDeviceInfo[] audioDevices = this.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (int i = 0; i < audioDevices.length; i++) {

                if(audioDevices[i].getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || audioDevices[i].getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ){

                    this.preferredDevice = audioDevices[i];

                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        this.audioTrack.setPreferredDevice(this.preferredDevice);
                    }
                    return;
                }

                if(audioDevices[i].getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER || audioDevices[i].getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE){

                    this.preferredDevice = audioDevices[i];

                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        this.audioTrack.setPreferredDevice(this.preferredDevice);
                    }

                }

            }
        } else {
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                this.audioTrack.setPreferredDevice(this.preferredDevice);
            }
        }
    }


    public void setAudioStreamCallback(AudioStreamCallback audioStreamCallback){
        this.streamCallback = audioStreamCallback;


    }

    public  void setPlayAudio(boolean playAudio) {
        // start reads this flag, so setting it afterwards only turns writes to an existing track
        // on or off.
        this.playing = playAudio;
    }
}
