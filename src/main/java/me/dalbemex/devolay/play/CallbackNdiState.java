/*
 * Callback for reporting NDI playback state, with fixed codes for empty video, decoding errors,
 * failed decoder setup and successful play.
 */
package me.dalbemex.devolay.play;

public interface CallbackNdiState {
    public static final int ErroVideoNull = 109;
    public static final int ErrorDecoding = 110;
    public static final int DecodInitErro = 112;
    public static final int SuccessPlay = 1;
    public String erroInfo = "The video data is empty!";

    public boolean callNdiState(int state,String message,int[] code,String[] msg);
}
