/*
 * Caches the device lists reported by AudioManager and finds the first input or output device of a
 * requested type. The lists are read once in the constructor and change only when regetDevices is
 * called again, so lookups reflect the devices present at that moment.
 */
package com.lansator.audio.converter.pcm;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.util.Log;

public class AudioDevTools {
    public final Context context;
    public AudioManager audioManager;
    public AudioDeviceInfo[] outputDevices;
    public AudioDeviceInfo[] inputDevices;


    public AudioDevTools(Context ctx)
    {
        this.context = ctx;
        this.initDevs();
    }
    /** 输入输出流都可用 */
    public AudioDeviceInfo getDevFromType(boolean inputIsTrue, int inputType){
        // Returns the first match in list order, or null if the chosen list is null or holds no
        // device of that type; inputIsTrue selects the input list.
        AudioDeviceInfo outdev = null;
        if(inputIsTrue)
        {
            if(this.inputDevices == null) return outdev;
            for (int i = 0; i < this.inputDevices.length; i++) {
                if(inputType == this.inputDevices[i].getType())
                {
                    Log.d("startRecord", "setPreferredDevice name " + this.inputDevices[i].getProductName() );

                    return this.inputDevices[i];
                }
            }
        }else {

            if(this.outputDevices == null) return outdev;
            for (int i = 0; i < this.outputDevices.length; i++) {
                if(inputType == this.outputDevices[i].getType())
                {
                    Log.d("startRecord", "setPreferredDevice name " + this.outputDevices[i].getProductName() );
                    return this.outputDevices[i];
                }
            }

        }

        return outdev;
    }

    public void initDevs()
    {
        // The manager is fetched only once; later calls just refresh the lists.
        if(this.audioManager == null)
            this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);

        this.regetDevices();
    }
    public void regetDevices()
    {
        // Flags 1 and 2 are AudioManager.GET_DEVICES_INPUTS and GET_DEVICES_OUTPUTS. This call
        // needs audioManager to be set, which initDevs ensures.
        this.inputDevices = this.audioManager.getDevices(1);
        this.outputDevices = this.audioManager.getDevices(2);
    }

    /**
     * 调用一次 initDevs()，然后才可以
     * @return  inputDevices
     * */
    public AudioDeviceInfo[] getAudioDeviceInputs() {
        return inputDevices;
    }
    /**
     * 调用一次 initDevs()，然后才可以
     * @return  outputDevices
     * */
    public AudioDeviceInfo[] getAudioDeviceOutputs() {
        return outputDevices;
    }
}
