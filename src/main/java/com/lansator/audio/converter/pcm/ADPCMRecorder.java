/*
 * Starts microphone capture through AudioRecorder with an AdpcmRecordListener attached, and opens
 * a streaming 16-bit AudioTrack for playback. Each side is steered toward USB or wired devices
 * when they are present. Devices come from the lists AudioDevTools read when this object was
 * built, so devices plugged in later are not seen.
 */
package com.lansator.audio.converter.pcm;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.lansator.audio.converter.aac.AudioRecorder;

import listener.AdpcmRecordListener;

public class ADPCMRecorder {
    public final int channels;
    public final int sampleRate;
    public final boolean preferDevices = true;
    public AudioRecorder recorder;
    public final Context context;
    public final AudioDevTools devTools;

    public ADPCMRecorder(Context context,int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.context = context;
        this.channels = channels;
        this.devTools = new AudioDevTools(context);
    }

    public void startRecoder()
    {
        int sdkversion = Build.VERSION.SDK_INT;
        // The sample rate is set statically on AudioRecorder before the recorder is constructed,
        // and the boolean passed is true only when channels is 2.
        AudioRecorder.setSampleRate(this.sampleRate);
        this.recorder = new AudioRecorder(this.context,this.channels == 2);
        this.recorder.setOnRecordLisener(new AdpcmRecordListener(this));
        this.recorder.startRecord();
        if(this.preferDevices && this.devTools != null) {
            // A USB headset input is preferred over a generic USB device, and the preference is
            // applied only from API 29 (Q).
            if (sdkversion >= Build.VERSION_CODES.O) {

                AudioDeviceInfo device = devTools.getDevFromType(true, AudioDeviceInfo.TYPE_USB_HEADSET);

                if(device == null)
                {
                    device = devTools.getDevFromType(true, AudioDeviceInfo.TYPE_USB_DEVICE);

                }
                if(device != null && sdkversion >= Build.VERSION_CODES.Q)
                {
                    this.recorder.getAudioRecord().setPreferredDevice(device);
                }

            }

        }


        // Any channel count other than 1 opens a stereo output.
        int channelConfig = this.channels == 1? AudioFormat.CHANNEL_OUT_MONO:
                AudioFormat.CHANNEL_OUT_STEREO;

        int bufferSize = 8 * AudioTrack.getMinBufferSize(this.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        // The track rate is raised by one part in ten thousand and then truncated: 44100 becomes
        // 44104, while 8000 stays 8000.
        int trackSampleRate = (int) (this.sampleRate * 1.0001);
        this.audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                trackSampleRate,
                channelConfig,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize,
                AudioTrack.MODE_STREAM);

        if(this.audioTrack != null)
        {
            // Wired headphones are preferred over a wired headset, and the preference is applied
            // only from API 28 (P), both before and after play().
            AudioDeviceInfo device = this.devTools.getDevFromType(false, AudioDeviceInfo.TYPE_WIRED_HEADPHONES);

            if(device == null)
            {
                device = this.devTools.getDevFromType(false, AudioDeviceInfo.TYPE_WIRED_HEADSET);

            }
            if(device != null && sdkversion >= Build.VERSION_CODES.P)
            {
                this.audioTrack.setPreferredDevice(device);
            }

            if(this.audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING){
                this.audioTrack.play();
                device = this.devTools.getDevFromType(false, AudioDeviceInfo.TYPE_WIRED_HEADPHONES);

                if(device == null)
                {
                    device = this.devTools.getDevFromType(false, AudioDeviceInfo.TYPE_WIRED_HEADSET);

                }
                if(device != null && sdkversion >= Build.VERSION_CODES.P)
                {
                    this.audioTrack.setPreferredDevice(device);
                }
            }
        }
    }

    /**
     * Volatile, so a track assigned in startRecoder is visible to other threads that read this
     * field.
     */
    public volatile AudioTrack audioTrack;

    /**
     * The AudioTrack is stopped, released and cleared, so a second call finds none; the recorder
     * field is kept.
     */
    public void stopAll()
    {
        if(this.recorder != null)
        {
            this.recorder.stopRecord();
        }
        if(this.audioTrack != null)
        {
            this.audioTrack.stop();
            this.audioTrack.release();
            this.audioTrack = null;
        }
    }


}
