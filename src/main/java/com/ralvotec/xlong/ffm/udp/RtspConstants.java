/*
 * Holds the fixed text and numbers an RTSP client uses to build requests and to recognise replies,
 * plus timeouts and sizes for the RTP and RTCP datagram sockets. The datagram classes size their
 * receive buffers by RTP_MAX_MTU, so longer datagrams are cut off. They also send
 * RTSP_KEEP_ALIVE_DATA as their first packet once a remote address is set.
 */
package com.ralvotec.xlong.ffm.udp;

/**
 * Header constants come in three shapes. Full lines ending in CRLF are appended as they are.
 * Prefixes ending in a colon and a space need a value and a CRLF added. Bare names with no colon
 * are used to find reply headers. RTSP_VERSION carries its own leading space, so it can follow the
 * request target directly.
 */
public interface RtspConstants {

    /**
     * RTSP支持超时
     */
    int RTSP_TIMEOUT = 3 * 1000;

    /**
     * RTSP 版本号
     */
    String RTSP_VERSION = " RTSP/1.0\r\n";

    /**
     * rtsp server响应正常,开始请求
     */
    String RTSP_OK = "RTSP/1.0 200 OK";

    /**
     * rtsp server响应未经授权
     */
    String RTSP_UNAUTHORIZED = "RTSP/1.0 401 Unauthorized";

    /**
     * rtsp 连接默认端口
     */
    int RTSP_DEFAULT_PORT = 554;

    /**
     * rtsp 使用TCP连接，RTP数据交换的标识
     */
    int RTSP_INTERLEAVED_FRAME_PORT = 4;

    /**
     * rtsp播放器信息
     */
    String RTSP_USER_AGENT = "User-Agent: RTSP-CLIENT/V1.0\r\n";

    /**
     * 过滤对应seq值
     */
    String RTSP_CSEQ = "CSeq: ";


    /**
     * sdp 认证信息
     */
    String RTSP_AUTH_HEARD = "WWW-Authenticate";
    /**
     * Basic 认证请求头
     */
    String RTSP_AUTH_BASIC_HEARD = "Authorization: Basic ";
    /**
     * sdp 返回信息
     */
    String RTSP_ACCEPT = "Accept: application/sdp\r\n";
    /**
     * rtsp回复中过滤Session，为了后续保活，和视频播放
     */
    String RTSP_SESSION = "Session: ";

    /**
     * rtsp 回复SDP中过滤Content-Bas，不一定有该信头
     */
    String RTSP_CONTENT_BASE = "Content-Base";

    /**
     * rtsp回复SDP中判断类型，请服务器返回SDP类型还是描述信息类型
     */
    String RTSP_CONTENT_TYPE = "Content-Type";

    /**
     * rtsp回复SDP类型为描述信息时，描述信息大小
     */
    String RTSP_CONTENT_LENGTH = "Content-Length";

    /**
     * Holds exactly the same text as RTSP_CONTENT_LENGTH.
     */
    String RTSP_CONTENT_LENGTH_VALUE = "Content-Length";

    /**
     * rtsp TRANSPORT
     */
    String RTSP_TRANSPORT = "Transport: ";

    /**
     * rtsp TRANSPORT-UDP
     */
    String RTSP_UNICAST_UDP = ";unicast;client_port=";

    /**
     * rtsp TRANSPORT-TCP
     */
    String RTSP_UNICAST_TCP_VIDEO = ";unicast;interleaved=0-1";
    /**
     * rtsp TRANSPORT-TCP
     */
    String RTSP_UNICAST_TCP_AUDIO = ";unicast;interleaved=2-3";


    /**
     * rtsp分隔符
     */
    String RTSP_DELIMITER = "\r\n";

    /**
     * rtsp 请求媒体流范围
     */
    String RTSP_RANGE = "Range: npt=0.000-\r\n";

    /**
     * rtsp 快放，慢放控制
     */
    String RTSP_SCALE = "Scale: ";

    /**
     * 最大UPD报文传输大小
     */
    int RTP_MAX_MTU = 1500;

    /**
     * RTP数据等待时间
     */
    int RTSP_RTP_DATA_WAIT_TIME = 10;

    /**
     * RTP数据超时时间，ms
     */
    int RTP_DATA_TIMEOUT = 3 * 1000;

    /**
     * keep alive data 数据
     */
    byte[] RTSP_KEEP_ALIVE_DATA = new byte[]{(byte) 0xCE, (byte) 0xFA, (byte) 0xED, (byte) 0xFE};

}
