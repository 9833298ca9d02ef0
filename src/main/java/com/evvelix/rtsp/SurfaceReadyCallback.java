/*
 * Starts playback when the TextureView reports its surface through TextureCallback, carrying the
 * url and credentials to use. When the first flag is set, it sizes the texture buffer to 1280x720
 * and wraps the texture in a new Surface on the JPlayTool. It then releases any running session
 * and queues an RtspConnectTask on the tool's single-thread executor. Calls with the first flag
 * false do nothing, and the other two flags are never read.
 */
package com.evvelix.rtsp;

import android.text.TextUtils;
import android.view.Surface;

import com.evvelix.rtsp.play.JPlayTool;
import com.evvelix.rtsp.play.TextureCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SurfaceReadyCallback implements TextureCallback {
    public final JPlayTool playTool;
    public final String url;
    public final String userName;
    public final String password;

    public SurfaceReadyCallback(JPlayTool player,String url,String userName,String password) {
        this.playTool = player;
        this.url = url;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public final void recvData(boolean surfaceAvailable, boolean sizeChanged, boolean unusedFlag) {
        if (surfaceAvailable) {
            if (this.playTool.textureView.getSurfaceTexture() != null) {
                this.playTool.textureView.getSurfaceTexture().setDefaultBufferSize(1280, 720);
            }

            this.playTool.surface = new Surface(this.playTool.textureView.getSurfaceTexture());
            JPlayTool tool = this.playTool;
            ExecutorService executor = tool.executor;
            if (executor == null || executor.isShutdown()) {
                tool.executor = Executors.newSingleThreadExecutor();
            }
            if (!tool.stopped.get()) {
                tool.release(false);
            }
            // A null or empty url skips the connect, so the session stays released and the new
            // Surface is kept for a later start.
            if (!TextUtils.isEmpty(this.url)) {
                tool.executor.execute(new RtspConnectTask(tool, this.userName, this.password, this.url));
            }
        }

    }
}
