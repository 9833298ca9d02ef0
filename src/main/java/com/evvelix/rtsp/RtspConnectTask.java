/*
 * Runs one RTSP connection attempt on the executor thread. It first records the url and
 * credentials on the shared JPlayTool so PlayHandler can restart with them. It then opens a socket
 * and builds an RtspClient on that socket, with RtspPlayListener receiving the client's events.
 * Connection errors are reported to playCallback with code 3. Exceptions thrown while the client
 * executes are only printed.
 */
package com.evvelix.rtsp;

import android.net.Uri;
import android.text.TextUtils;

import com.ralvotec.xlong.ffm.rtsp.RtspClient;
import com.ralvotec.xlong.ffm.tool.NetUtils;
import com.ralvotec.xlong.ffm.udp.RtspConstants;
import com.evvelix.rtsp.play.JPlayTool;
import com.evvelix.rtsp.play.PlayCallback;
import com.evvelix.rtsp.play.RonyLog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RtspConnectTask implements Runnable {
    public final JPlayTool playTool;
    public final String userName;
    public final String password;
    public final String url;

    public RtspConnectTask(JPlayTool player,String name, String pass,String url) {
        this.playTool = player;
        this.userName = name;
        this.password = pass;
        this.url = url;
    }

    @Override
    public final void run() {
        playTool.userName = userName;
        playTool.password = password;
        playTool.streamUrl = url;
        // Each attempt gets a new stop flag, which is handed to the RtspClient below. A flag set
        // on an earlier attempt therefore cannot stop this one.
        playTool.stopped = new AtomicBoolean(false);
        Uri uri = Uri.parse(url);
        if (uri != null) {
            // A url without a host ends the attempt with no callback at all.
            if (uri.getHost() == null) {
                return;
            }
            try {
                RonyLog.print("RTSP Host " + uri.getHost() + " Port " + uri.getPort());
                // TLS is requested only when the url starts with evvelix. A url that names no port
                // (uri.getPort() is -1) connects to the RTSP default port 554.
                boolean tls = url.startsWith("evvelix");
                playTool.socket = NetUtils.createSocketAndConnect(uri.getHost(), uri.getPort() == -1 ? RtspConstants.RTSP_DEFAULT_PORT : uri.getPort(), 10000, tls);
            } catch (Exception E) {
                String Message = E.getMessage();
                if (playTool.playCallback != null) {
                    // Connect errors and timeouts, ECONNREFUSED, and a null or empty message all
                    // become "Connection failed". Any other message reaches the callback
                    // unchanged. For example, a message containing ECONNREFUSED is logged and then
                    // replaced.
                    if (!TextUtils.isEmpty(Message)) {
                        if (Message.contains("java.net.ConnectException")) {
                            RonyLog.print(Message);
                            Message = "Connection failed";
                        } else if (Message.contains("java.net.SocketTimeoutException")) {
                            RonyLog.print(Message);
                            Message = "Connection failed";
                        } else if (Message.contains("ECONNREFUSED")) {
                            RonyLog.print(Message);
                            Message = "Connection failed";
                        }
                    } else {
                        Message = "Connection failed";
                    }
                    playTool.playCallback.palystate(PlayCallback.cmd_PlayErro, null, Message);
                }
                return;
            }
            // If the socket is null, no client is built and no callback is made.
            if (playTool.socket != null) {
                playTool.rtspClient = (new RtspClient.Builder(playTool.socket.getRawSocket(), uri.toString(), playTool.stopped,new RtspPlayListener(playTool)))
                        .requestVideo(true)
                        .requestAudio(playTool.audioEnabled)
                        .withDebug(false)
                        .withUserAgent("RTSP client")
                        .withCredentials(userName, password)
                        .build();
                playTool.rtspClient.setConnType(0);
                try {
                    playTool.rtspClient.execute();
                } catch (Exception E) {
                    E.printStackTrace();
                }
            }
        }
    }
}
