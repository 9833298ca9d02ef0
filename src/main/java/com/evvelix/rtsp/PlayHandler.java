/*
 * Handles playback control messages on the looper it is given, acting on a shared JPlayTool.
 * Message 1 releases a running session, rebuilds the output Surface from the TextureView when that
 * view is available, and queues a new RtspConnectTask with the stored url and credentials. Message
 * 2 only releases the session. Any other message code is ignored.
 */
package com.evvelix.rtsp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import com.evvelix.rtsp.play.JPlayTool;
import com.evvelix.rtsp.play.RonyLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PlayHandler extends Handler {
    public final JPlayTool playTool;

    public PlayHandler(JPlayTool player,Looper looper) {
        super(looper);
        this.playTool = player;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what == 1) {
            if (!this.playTool.stopped.get()) {
                this.playTool.release(false);
                RonyLog.print("startplay closePlay");
            }

            if (this.playTool.textureView != null && this.playTool.textureView.isAvailable()) {
                this.playTool.surface = new Surface(this.playTool.textureView.getSurfaceTexture());
            }

            RonyLog.print("SocketTimeoutException ReStart play ");
            // Restart playback with the last used url and credentials
            JPlayTool tool = this.playTool;
            String url = tool.streamUrl;
            // RtspConnectTask.run stored the user name and password in these fields.
            String userName = tool.userName;
            String password = tool.password;
            ExecutorService executor = tool.executor;
            // An executor that is missing or shut down is replaced, so the reconnect task always
            // has a thread to run on.
            if (executor == null || executor.isShutdown()) {
                tool.executor = Executors.newSingleThreadExecutor();
            }
            if (!tool.stopped.get()) {
                tool.release(false);
            }
            // With no stored url nothing is queued, and the session stays released.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            tool.executor.execute(new RtspConnectTask(tool, userName, password, url));
        } else if (what == 2) {
            this.playTool.release(false);
        }

    }
}
