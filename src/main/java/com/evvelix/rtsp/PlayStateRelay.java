/*
 * Forwards player state reports to the app's playCallback on the shared JPlayTool and returns its
 * answer, or true when no callback is set. After forwarding, code 3 either takes the reconnect
 * path, when the message is exactly "reconnect", or releases the session. Code 1 with a width and
 * height only logs the picture size.
 */
package com.evvelix.rtsp;

import com.evvelix.rtsp.play.JPlayTool;
import com.evvelix.rtsp.play.PlayCallback;
import com.evvelix.rtsp.play.RonyLog;

public final class PlayStateRelay implements PlayCallback {
    public final RtspPlayListener rtspListener;
    public PlayStateRelay(RtspPlayListener listener) {
        this.rtspListener = listener;
    }

    @Override
    public final boolean palystate(int cmd, int[] window, String message) {
        boolean keepPlaying = true;
        if(this.rtspListener.playTool.playCallback != null){
            keepPlaying = this.rtspListener.playTool.playCallback.palystate(cmd,window,message);
        }
        if (cmd == PlayCallback.cmd_PlayErro) {
            if(PlayCallback.msg_Reconnect.equals(message)){
                JPlayTool.handleRtspFailure(this.rtspListener.playTool, "SocketTimeoutException_PlayErro");
            }else{
                this.rtspListener.playTool.release(false);
            }
        } else if (cmd == PlayCallback.cmd_PlaySuccess && window != null && window.length > 1) {
            RonyLog.print("Debug", "PlaySuccess W= " + window[0] + " H=" + window[1]);
        }
        return keepPlaying;
    }
}
