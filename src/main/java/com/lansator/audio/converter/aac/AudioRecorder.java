/*
 * Owns the AudioRecord used for 16-bit PCM capture at the static sampleRate, in mono or stereo.
 * startRecord starts a RecordingThread that is given this object, whose audioRecord, recording
 * flag and two listeners are public, and stopRecord only clears the flag.
 */
package com.lansator.audio.converter.aac;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * 调用麦克风录音类
 */

public class AudioRecorder {


    public AudioRecord audioRecord;

    public final int minBufferSize;

    public boolean recording = false;

    public  OnRecordLisener recordListener;
    public  OnRecordLisener recordListener2;


    public static int sampleRate = 48000;

    public AudioRecorder(Context context, boolean isStereo) {
        // The minimum buffer size is always computed for stereo, even when a mono record is then
        // built with it.
        minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                AudioFormat.CHANNEL_IN_STEREO, // 双声道
                AudioFormat.ENCODING_PCM_16BIT);

        // Without RECORD_AUDIO permission the constructor returns early, so audioRecord stays null
        // and getAudioRecord returns null.
        if (PackageManager.PERMISSION_GRANTED != ContextCompat
                .checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)) {
            Log.d("AudioRecorder", "checkSelfPermission RECORD_AUDIO fail");
            return;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate,
                isStereo
                        ? AudioFormat.CHANNEL_IN_STEREO
                        : AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                minBufferSize);
    }

    public int readCount = 0;


    public  void startRecord() {

        // Each call starts a new thread, so calling it again without stopRecord creates several
        // threads.
        RecordingThread recordingThread = new RecordingThread(this);

        recordingThread.start();
    }

    /**
     * Static and shared by all instances; only recorders constructed afterwards pick up the new
     * rate.
     */
    public static void  setSampleRate(int freq) {
        sampleRate = freq;
    }

    public AudioRecord getAudioRecord() {
        return audioRecord;
    }

    public boolean isStart(){
        return recording;
    }
    public void setOnRecordLisener(OnRecordLisener l) {
        recordListener = l;
    }

    public void setOnRecordLisener2(OnRecordLisener l) {
        recordListener2 = l;
    }

    public void stopRecord() {
       this.recording = false;
    }

    public static interface OnRecordLisener {
        void recordByte(byte[] audioData, int bufferReadResult, long nowTime);
    }


}
