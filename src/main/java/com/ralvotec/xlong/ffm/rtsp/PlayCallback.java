/*
 * Callback contract for play status. On overflow, FrameInfoQueue calls palystate with cmd_PlayErro
 * for video or cmd_PlayAudioErro for audio, plus msg_Reconnect and null arrays.
 */
package com.ralvotec.xlong.ffm.rtsp;

/**
 * 播放状态回调接口。
 */
public interface PlayCallback {
    int cmd_PlaySuccess = 1; // 播放成功
    String msg_Reconnect = "reconnect"; // 重连信息
    int cmd_DecodFail = 2; // 解码失败
    int cmd_PlayErro = 3; // 播放错误
    int cmd_PlayAudioErro = 4; // 音频播放错误
    String msg_ReAudioConnect = "reAudioConnect"; // 音频重连信息

    /**
     * 播放状态回调方法。
     *
     * @param type 回调类型
     * @param values 整型数组（可选）
     * @param msg  回调消息
     * @param psw  字符串数组（可选）
     */
    void palystate(int type, int[] values, String msg, String[] psw);
}
