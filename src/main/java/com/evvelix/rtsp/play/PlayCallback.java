/*
 * Reports player events by command code; MyPlayerClient sends cmd_PlayUpdateWHF with width, height
 * and fps.
 */
package com.evvelix.rtsp.play;

public interface PlayCallback {
    int cmd_PlaySuccess = 1;  //成功开始播放
    int cmd_DecodFail = 2;    //硬解码失败回调
    int cmd_PlayErro = 3;     //播放错误回调
    int cmd_PlayUpdateWHF = 4;//视频信息更新回调
    String msg_Reconnect = "reconnect";


    boolean palystate(int cmd,int[] values, String msg);
}
