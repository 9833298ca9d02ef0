/*
 * Holds the playback state for one stream and ties the view, player, socket and retry logic
 * together. startplay stores the TextureView and hands TextureTool a SurfaceReadyCallback built
 * from this tool and the URL arguments. The socket, player and surface fields are filled elsewhere
 * and torn down together in release. handleRtspFailure throttles retries after timeouts by posting
 * delayed reconnect and error messages to a main-looper handler. release(true) cancels those
 * messages and raises retryTimes past the retry cap, so no further retries are scheduled.
 */
package com.evvelix.rtsp.play;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.xlong.ffm.rtsp.RtspClient;
import com.ralvotec.xlong.ffm.tool.NetUtils;
import com.ralvotec.xlong.ffm.udp.socket.UnifiedSocket;
import com.evvelix.rtsp.PlayHandler;
import com.evvelix.rtsp.SurfaceReadyCallback;
import com.evvelix.rtsp.play.bean.PacketInfo;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class JPlayTool {
    public final Context context;
    public PlayCallback playCallback;
    public TextureView textureView;

    public ExecutorService executor;
    public UnifiedSocket socket;
    public String userName;
    public String password;
    public RtspClient.AudioTrack audioTrack;
    public RtspClient rtspClient;
    /**
     * Starts true. release assigns a new AtomicBoolean(true) instead of setting this one, so a
     * reference taken earlier from getStopped keeps its old value.
     */
    public AtomicBoolean stopped = new AtomicBoolean(true);
    public boolean audioEnabled = false;
    /**
     * Bound to the main looper, so the delayed reconnect and error messages are handled on the UI
     * thread.
     */
    public final PlayHandler handler = new PlayHandler(this, Looper.getMainLooper());
    public int codecType = 264;
    public int videoWidth = 0;
    public int videoHeight = 0;
    public int fps = 31;
    public long statStartTime = 0L;
    public long statFrameCount = 0L;
    /**
     * Delay before message 2 is posted; with SHOW_ERR_INTERVAL at 15000, the reconnect is
     * attempted 10 s before the error is shown.
     */
    private static final int RECONNECT_INTERVAL = 5000;
    private static final int SHOW_ERR_INTERVAL = 15000;
    public String streamUrl;

    public int audioCodeType = -10;
    public volatile Surface surface;
    public volatile MyPlayerClient player;
    public volatile PacketInfo lastPacket;
    /**
     * Set at construction, so the first timeout retry can only happen more than 30 s after the
     * tool is created.
     */
    public long lastRetryTime = System.currentTimeMillis();
    public int retryTimes = 0;
    public JPlayTool(Context context) {
        this.context = context;
    }

    public final void release(boolean reset) {
        if (reset) {
            // 超过重连上限，阻止超时后的自动重连
            retryTimes = 135;

            // 1：显示错误，2：重连
            handler.removeMessages(1);
            handler.removeMessages(2);
        }
        // Each resource is nulled after it is freed, so a second release skips it.
        synchronized (this) {
            stopped = new AtomicBoolean(true);
            if (socket != null) {
                try {
                    // If closeSocket throws, the next line is skipped and socket keeps its
                    // reference, so a later release tries again.
                    NetUtils.closeSocket(socket);
                    socket = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (player != null) {
                // MyPlayerClient.stop releases the MediaCodec that renders into this surface, so
                // it runs before the surface is released.
                player.stop();
                player = null;
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
        }
    }

    //暂停停止播放
    public void closePlay() {
        release(true);
    }
    public AtomicBoolean getStopped() {
        return stopped;
    }
    /**
     * Returns an empty string when there is no player; otherwise it returns
     * MyPlayerClient.startRecord's result, which is null.
     */
    public String startRecord(String dirPath){
        String recodFilePath = "";
        if(player!=null){
            recodFilePath = player.startRecord(dirPath);
        }
        return recodFilePath;
    }
    public void startplay(final TextureView textureView,String url,String userName,String password) {
        this.textureView = textureView;
        // TextureTool calls the callback at once if the view already has a surface, and also
        // installs a listener for later surface events.
        TextureTool.initSurface(textureView, new SurfaceReadyCallback(this, url,userName,password));
    }


    public void stopRecord(){
        if(player!=null){
            player.stopRecord();
        }
    }
    public void setmPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
    }
    /**
     * Only messages containing "SocketTimeoutException" can lead to a retry; any other failure,
     * including a null message, is only logged.
     */
    public static void handleRtspFailure(JPlayTool playtool, final String message) {
        if (!TextUtils.isEmpty(message) && message.contains("SocketTimeoutException")) {
            int timeDiff = 30 * 1000;
            long currentTime = System.currentTimeMillis();
            // Because the check is <= 3, retries happen while retryTimes is 0, 1, 2 and 3, which
            // gives four retries at least 30 s apart; at 4, or at the 135 set by release(true),
            // nothing is scheduled.
            if (playtool.retryTimes <= 3 && currentTime - playtool.lastRetryTime > timeDiff) {
                // With no streamUrl nothing is posted, but the counter and time still advance, so
                // the attempt still uses up a retry slot.
                if (!TextUtils.isEmpty(playtool.streamUrl)) {
                    // 1：显示错误，2：重连
                    playtool.handler.removeMessages(1);
                    // Removing both messages before posting keeps at most one of each pending:
                    // reconnect after 5 s, error after 15 s.
                    playtool.handler.removeMessages(2);
                    playtool.handler.sendEmptyMessageDelayed(2, RECONNECT_INTERVAL);
                    playtool.handler.sendEmptyMessageDelayed(1, SHOW_ERR_INTERVAL);
                }
                playtool.lastRetryTime = System.currentTimeMillis();
                playtool.retryTimes++;
                LogUtils.d(playtool.streamUrl + " reStartplay linkTimes= " + playtool.retryTimes);
            }
        } else {
            LogUtils.d(playtool.streamUrl + " onRtspFailed " + message);
        }

    }

    public void setAudio(boolean audioEnabled){
        this.audioEnabled = audioEnabled;
    }

}
