/*
 * Sets up the UDP side of an RTSP session. It picks a local RTP/RTCP port pair and prepares the
 * payload parsers for the tracks named in the SDP. It then binds the RTP and RTCP sockets and runs
 * each receive loop on its own single-thread executor. The port base is static, survives restarts
 * through AppMapTool, and advances by 2 with each new instance. close() tears everything down, and
 * a later start recreates the executors.
 */
package com.ralvotec.xlong.ffm.udp.socket;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.ralvotec.xlong.ffm.RtpDataPacketHandler;
import com.ralvotec.xlong.ffm.rtsp.RtspClient;
import com.ralvotec.xlong.ffm.tool.AudioRtpParser;
import com.ralvotec.xlong.ffm.tool.FVideoRtpH264Parser;
import com.ralvotec.xlong.ffm.tool.FVideoRtpH265Parser;
import com.ralvotec.xlong.ffm.udp.UDPMediaType;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class RtspUdpTool {

    /**
     * Becomes non-empty once the stored port has been loaded, so loading happens at most once per
     * process.
     */
    public static String portIndexText;
    /**
     * Shared by every instance; the local RTP port is this value and RTCP uses the next port.
     */
    public static volatile int RTP_PORT_INDEX = 55640;
    /** not support audio codec. */
    public static final int AUDIO_CODEC_UNKNOWN = -1;
    public static final int AUDIO_CODEC_AAC = 0;
    public static final int AUDIO_CODEC_OPUS = 1;
    public static final int AUDIO_CODEC_ADPCM = 2;
    public static final int AUDIO_CODEC_PCMA = 3;
    public static final int AUDIO_CODEC_PCMU = 4;
    public static final int AUDIO_CODEC_GSM = 5;
    public static final int AUDIO_CODEC_G722 = 6;
    /**
     * socket地址基础信息
     */
    public RtpOverUdp rtpOverUdp = null;
    public RtcpOverUdp rtcpOverUdp = null;

    /**
     * rtp中下标
     */
    public int index = 0;
    /** udp port for server */
    public int server_rtp_udp_port;

    public ExecutorService rtpExecutor;
    public ExecutorService rtcpExecutor;


    /**
     * RTP负载解析器
     */
    public final FVideoRtpH265Parser h265Parser = new FVideoRtpH265Parser();
    public final FVideoRtpH264Parser h264Parser = new FVideoRtpH264Parser();
    public final AudioRtpParser audioParser = new AudioRtpParser();

    public RtspUdpTool(){
        if(TextUtils.isEmpty(portIndexText)){
            AppMapTool tool = AppMapTool.getInstance(Utils.getApp());
            // A stored value that is not a number makes Integer.parseInt throw here.
            portIndexText = (String) tool.getObject("RTP_PORT_INDEX",String.class);
            if(!TextUtils.isEmpty(portIndexText)){
                RTP_PORT_INDEX = Integer.parseInt(portIndexText);
            }
            portIndexText =  RTP_PORT_INDEX +"";
        }
        // Example: a stored 55840 becomes 55842 and is saved. The next instance sees 55842 > 55840
        // and goes back to 55640, which is not saved.
        if (RTP_PORT_INDEX > 55840) {
            RTP_PORT_INDEX = 55640;
        } else {
            RTP_PORT_INDEX += 2;
            AppMapTool.getInstance(Utils.getApp()).putOutObject("RTP_PORT_INDEX",RTP_PORT_INDEX+"");
        }
    }

    // 关闭解析器以及RTP/RTCP的UDP连接
    public void close() {
        try {

            // Failures in here are only printed; the executor shutdowns below run either way.
            h264Parser.close();
            h265Parser.close();
            audioParser.close();

            if (rtpOverUdp != null) {
                rtpOverUdp.close();
                rtpOverUdp = null;
            }
            if (rtcpOverUdp != null) {
                rtcpOverUdp.close();
                rtcpOverUdp = null;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // shutdown() does not interrupt running loops; they end because their sockets were just
        // closed.
        if (rtpExecutor != null) {
            rtpExecutor.shutdown();
        }
        if (rtcpExecutor != null) {
            rtcpExecutor.shutdown();
        }
    }


    /**
     * 启动UDP连接（连接的地址，对方端口，是否启动成功标志，SDP信息，回调接口监听）
     */
    public void startRtspOverUdpSocket(String server_ip, int server_rtp_udp_port, AtomicBoolean rtspRunning, @NonNull RtspClient.SdpInfo sdp_info, @NonNull RtspClient.RtspClientListener listener) throws IOException {
        int rtp_port = RTP_PORT_INDEX;
        // RTCP端口为RTP端口+1
        int rtcp_port = rtp_port + 1;
        // Executors are recreated after close() has shut them down, so the same tool can be
        // started again.
        if (rtpExecutor == null || rtpExecutor.isShutdown()) {
            rtpExecutor = Executors.newSingleThreadExecutor();
        }
        if (rtcpExecutor == null || rtcpExecutor.isShutdown()) {
            rtcpExecutor = Executors.newSingleThreadExecutor();
        }
        try {
            // The assert only checks when assertions are enabled. Otherwise a null videoTrack
            // fails on the next line with a NullPointerException.
            assert sdp_info.videoTrack != null;

                int codec = sdp_info.videoTrack.videoCodec;
                // Only codec values 0 and 1 get a parser buffer set up; any other video codec
                // value prepares no parser.
                if (codec == 0) {
                    // H264
                    h264Parser.initBuffer();
                } else if (codec == 1) {
                    // H265
                    h265Parser.initBuffer();
                }

            if (sdp_info.audioTrack != null) {
                audioParser.initBuffer();
            }

            rtpOverUdp = new RtpOverUdp(rtp_port, new RtpDataPacketHandler(this,rtspRunning,sdp_info,listener));

            // rtpOverUdp的设置
            rtpOverUdp.setRemoteAddress(server_ip, server_rtp_udp_port);
                Log.d("Debug","rtpOverUdp start run");
                rtpExecutor.execute(rtpOverUdp);


            // rtcpOverUdp的设置
            rtcpOverUdp = new RtcpOverUdp(rtcp_port, UDPMediaType.VIDEO);
            // The server's RTCP port is taken as its RTP port plus one, matching the local pair.
            rtcpOverUdp.setRemoteAddress(server_ip, server_rtp_udp_port + 1);
                rtcpExecutor.execute(rtcpOverUdp);

            Log.d("Debug","rtpOverUdp end run stopped "+rtspRunning.get());
        } catch (JRtspException e) {
            e.printStackTrace();
            // A port that cannot be bound ends up here: everything opened so far is closed, and
            // the caller sees a plain IOException.
            close();
            Log.d("Debug","JRtspException rtpOverUdp ");
            throw new IOException("JRtspException");
        }
    }

    public int getRtpPortIndex() {
        return RTP_PORT_INDEX;
    }

    public int getServer_rtp_udp_port() {
        return server_rtp_udp_port;
    }

    public void setServer_rtp_udp_port(int server_rtp_udp_port) {

        this.server_rtp_udp_port = server_rtp_udp_port;
    }
}
