/*
 * Passes the NDI player's state reports of an APlayTool (type 11) on to that tool's play
 * callback, so NDI windows report like RTSP ones.
 */
package app.callbacks;

import com.evvelix.fomako.kd.live.tool.APlayTool;

import me.dalbemex.devolay.play.CallbackNdiState;

public final class TaggedCallback implements CallbackNdiState {
    public final int type;
    public final APlayTool tool;

    public TaggedCallback(int type, APlayTool tool) {
        this.type = type;
        this.tool = tool;
    }

    @Override
    public boolean callNdiState(int state, String message, int[] code, String[] msg) {
        if (tool.playCallback == null) {
            return true;
        }
        return tool.playCallback.palystate(state, code, message);
    }
}
