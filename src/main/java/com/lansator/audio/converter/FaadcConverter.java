/*
 * Java front end to a native AAC codec library that is loaded when the class initializes. A lazily
 * created single instance exposes public wrappers that forward to private natives for setup,
 * AAC-to-PCM and AAC-to-WAV conversion and closing. The PCM-to-AAC encoder natives and
 * getVersionInfo are public directly. Both init wrappers call getVersionInfo before configuring.
 */
package com.lansator.audio.converter;

import android.util.Log;

public class FaadcConverter {

    private static final String TAG = "FaadcConverter";

    private static final String JNA_LIBRARY_NAME = "faacd";

    private static FaadcConverter sInstance = null;

    static {
        // Runs once, on first use of the class; if the library cannot be loaded, class
        // initialization fails with UnsatisfiedLinkError and no method can be used.
        System.loadLibrary(JNA_LIBRARY_NAME);
    }


    /**
     * 初始化
     */
    public  int convertInitConfigs(int freq)
    {
        // The returned version string is discarded; only the native call is made before
        // configuration.
        getVersionInfo();
        return convertInitConfig(freq);
    }



    public  int faacInit(int freq,int channels)
    {
        getVersionInfo();
        return faacInitConfig(freq,channels);
    }




    private FaadcConverter() {
        Log.w(TAG, "FaadcConverter");
    }

    public static FaadcConverter getInstance() {

        // Creates the instance on the first call without synchronization and returns that same
        // object afterwards.
        if (null == sInstance) {
            sInstance = new FaadcConverter();
        }

        return sInstance;
    }

    /*******************************************************************************
     *功能  	  aac转换成wav
     ********************************************************************************/
    public  int convertAac2Wav(String aacPath, String wavPath, String wavName,int flage){

        return convertAac2MonoWav(aacPath,wavPath,wavName,flage);
    }


    /*******************************************************************************
     *功能  	  结束
     ********************************************************************************/
    public int convertAacPcmClose(){

        return  convertAac2PcmClose();
    }



    /*******************************************************************************
     *功能  	  返回aac 解码后数据
     ********************************************************************************/
    public byte[]  convertAacToPcm(byte[] src, int length){

        return convertAac2Pcm(src,length);

    }



    private native byte[] convertAac2Pcm(byte[] src, int size);

    private native int convertAac2PcmClose();


    private native int convertAac2MonoWav(String aacPath, String wavPath, String wavName,int flage);



    private native int convertInitConfig(int freq);

    private native int faacInitConfig(int freq,int channels);



    public native byte[] faacPCM2AAC(byte[] buffer,int length);

    public native int faacPCM2AACClose();


    public native String getVersionInfo();





}
