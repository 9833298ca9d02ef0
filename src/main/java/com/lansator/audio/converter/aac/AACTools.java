/*
 * Captures microphone PCM through an AudioRecorder and encodes it to AAC with a MediaCodec
 * encoder, using the static sampleRate and channel values. start builds the encoder, sets an
 * AACRecordFeeder as the recorder's listener, starts an AacEncodeThread and recording, and may
 * then route capture to a USB input. stop ends recording and flags the encode thread to stop.
 * encoder, bufferInfo and presentationTimeUs are public state shared with those helpers.
 */
package com.lansator.audio.converter.aac;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import java.io.IOException;

import encoding.AacEncodeThread;

/**
 * AAC 工具类
 */

public class AACTools {

    public static int channel = 2;
    public static int sampleRate = 44100;
    public int bitDepth;
    public long presentationTimeUs;
    public MediaCodec encoder;
    public MediaCodec.BufferInfo bufferInfo;
    public final Context mContext;

    public AudioRecorder recorder;

    public AacEncodeThread encodeThread;

    public AACTools(Context context) {
        this.mContext = context;
    }


    public  MediaFormat getMediaEcodeFormat() {

        if (this.encoder == null) {
            return null;
        }

        return this.encoder.getOutputFormat();
    }


    /**
     * The header always uses the three local values, whatever the sampleRate and channel fields
     * hold, and packet needs at least seven bytes. For profile 2, index 4 and config 2, byte 2 is
     * (1 << 6) + (4 << 2) + 0 = 80.
     */
    public static void addADTStoPacket(byte[] packet, int packetLen) {
        int profile = 2; //AAC LC
        int freqIdx = 4; //44.1KHz
        int chanCfg = 2; //CPE

        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        packet[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        // packetLen is spread over thirteen bits: the bits from 11 up end byte 3, the middle eight
        // fill byte 4 and the low three start byte 5. For 371 these are 0, 46 and (3 << 5) + 0x1F
        // = 127.
        packet[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 2047) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;

    }


    public boolean  usbAudio = true;

    public AudioStreamCallback streamCallback;

    public  void start(){

        bitDepth = 16;

        try {


            // 音频编码的格式
            this.encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);

            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channel);

            // 比特率（比特率 = 采样率 * 采样位 * 声道数）
            format.setInteger(MediaFormat.KEY_BIT_RATE, 48 * 2000);

            // 设置 AAC 格式
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);

            // 最大输入数据长度
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 40 * 1024);

            // 配置编码器
            this.encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            // 描述采集到的数据
            bufferInfo = new MediaCodec.BufferInfo();

        } catch (IOException e) {
            e.printStackTrace();
            // On failure, encoder and bufferInfo are nulled, but the recorder and the encode
            // thread are still created and started below.
            this.encoder = null;
            this.bufferInfo = null;
        }

        // The recorder reads this static rate in its constructor, so it must be set before the
        // AudioRecorder is created.
        AudioRecorder.setSampleRate(sampleRate);

        recorder = new AudioRecorder(mContext, this.channel == 2);

        recorder.setOnRecordLisener(new AACRecordFeeder(this));



        encodeThread = new AacEncodeThread(this);

        encodeThread.start();

        recorder.startRecord();

        AudioManager manager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        AudioDeviceInfo[] audioDevices = manager.getDevices(AudioManager.GET_DEVICES_INPUTS);

        for (int i = 0; i < audioDevices.length; i++) {

            // The first USB headset or USB device ends the scan, and on Android Q and later it
            // becomes the preferred capture device. With usbAudio false, USB devices are passed
            // over and the default input stays.
            if(audioDevices[i].getType() == AudioDeviceInfo.TYPE_USB_HEADSET || audioDevices[i].getType() == AudioDeviceInfo.TYPE_USB_DEVICE){

                // USB 音频设备：允许时优先使用并结束查找
                if(usbAudio) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        recorder.getAudioRecord().setPreferredDevice(audioDevices[i]);
                        Log.d("startRecord", "setPreferredDevice name " + audioDevices[i].getProductName());
                    }
                    return ;
                }
            }

            if(audioDevices[i].getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || audioDevices[i].getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET || audioDevices[i].getType() == AudioDeviceInfo.TYPE_HDMI || audioDevices[i].getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC){

                continue;
            }

        }

    }



    public  void stop() {

        // Requires a prior start, since recorder is dereferenced. stopRecord only clears the
        // recording flag, and the encode thread is signalled through its stopped field rather than
        // joined.
        recorder.stopRecord();


        recorder = null;

        if(this.encodeThread != null){
            this.encodeThread.stopped = true;
            this.encodeThread = null;
        }



    }

    public  AudioRecorder getmAudioRecorder() {
        return this.recorder;
    }


    public void setAudioStreamCallback(AudioStreamCallback audioStreamCallback){
        this.streamCallback = audioStreamCallback;


    }

    public  static   boolean hasAdtsHeader(byte[] buffer) {
        if (null == buffer || buffer.length < 2) {
            return false;
        }
        if ((buffer[0] & 0xFF) != 0xFF) {
            return false;
        }
        return (buffer[1] & 0xF0) == 0xF0;
    }


    public void setUSBAudio(boolean usbAudio) {
        this.usbAudio = usbAudio;
    }
}
