/*
 * Builds control strings for a camera head and sends each one over the transport chosen by
 * commType: pan/tilt, zoom, focus, iris and presets. For UART (1), sendUartCmd frames the command
 * with StringHelper.surround and leaves it in the volatile sendText field, and a poller takes it
 * out with getSendBytes, which also empties that field. For HTTP (2), sendHttpCmd submits a task
 * built from the command and a path prefix to a single-thread executor that it creates on first
 * use. Pan, tilt, zoom and focus values are offsets from AW_PTZ_STOP (50): a speed is added for
 * one direction and subtracted for the other. Most AW_ wrappers compare a speed or index against a
 * maximum, return -1 when it is exceeded, and otherwise return 0.
 */
package com.ralvotec.sdk.keytool.aw;

import util.StringHelper;

import android.support.v4.media.BackgroundJob;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.tool.net.NetTool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Type: 用于操作aw的API
 */
public class AwTools {
    public String host;
    /**
     * Every send path reads this to choose a transport: AW_COMM_TYPE_UART (1) or AW_COMM_TYPE_HTTP
     * (2). The default 0 matches neither, so commands are built but nothing is sent or stored.
     */
    public int commType = 0;
    public int httpPort = 80;
    /**
     * Holds at most one framed UART command waiting to be picked up. sendUartCmd overwrites it and
     * getSendBytes drains it, so a poller only ever sees the latest command written before its
     * call.
     */
    public volatile  String sendText = "";

    /**
     * Only stores the settings and opens nothing. The transport is chosen again from commType on
     * each command.
     */
    public AwTools(String ip, int port, int type) {
        this.host = ip;
        this.httpPort = port;
        this.commType = type;
    }

    public int init() {
        return 0;
    }

    public int deinit() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        return 0;
    }
    /**
     * All three values change together. The change applies from the next command, because each
     * send reads commType at call time.
     */
    public void setConfig(String ip, int port, int type) {
        this.host = ip;
        this.httpPort = port;
        this.commType = type;
    }

    public int getCommType() {
        return this.commType;
    }

    public synchronized void setSendBytes(String text) {
        sendText = text;
    }

    /**
     * Encodes the pending frame with the platform default charset and resets sendText to empty. A
     * second call before any new UART command therefore returns null, and so does a call when
     * nothing was stored.
     */
    public synchronized byte[] getSendBytes() {
        if (TextUtils.isEmpty(sendText)) {
            return null;
        }
        byte[] bytes = null;
        bytes = sendText.getBytes();
        sendText = "";
        return bytes;
    }

    /**
     * Appends pan, then tilt, to "PTS", putting a "0" before any value under 10: pan 5 and tilt 50
     * give "PTS0550". No range check happens here, and the method returns 0 whatever the
     * transport.
     */
    public int pantiltCmd(int pan, int tilt) {
        StringBuilder sb = new StringBuilder("PTS");
        if(pan < 10){
            sb.append("0");
        }
        sb.append(""+pan);
        if(tilt < 10){
            sb.append("0");
        }
        sb.append(""+tilt);
        if (commType == AW_COMM_TYPE_UART) {
            sendUartCmd(sb.toString());
        } else if (commType == AW_COMM_TYPE_HTTP) {
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, sb.toString());
        }
        return 0;
    }

    /**
     * Pan and tilt both at 50 is the stop position, giving "PTS5050".
     */
    public int AW_set_pantilt_stop(){
        int pan = 50;
        int tilt = 50;
        return pantiltCmd(pan, tilt);
    }
    /**
     * Up means tilt above 50 with pan held at 50: speed 10 gives tilt 60 and "PTS5060".
     */
    public int AW_set_pantilt_up(int speed){
        if(speed > AW_MAX_TILT_SPEED){
            return -1;
        }
        int pan = 50;
        int tilt = AW_PTZ_STOP;
        tilt += speed;
        return pantiltCmd(pan, tilt);
    }
    /**
     * Down subtracts from the tilt stop value: speed 20 gives tilt 30 and "PTS5030".
     */
    public int AW_set_pantilt_down(int speed){
        int pan = 50;
        int tilt = AW_PTZ_STOP;
        tilt -= speed;
        return pantiltCmd(pan, tilt);
    }
    /**
     * Left subtracts from pan: speed 49 gives pan 1, padded to "01", so the command is "PTS0150".
     */
    public int AW_set_pantilt_left(int speed){
        if(speed > AW_MAX_PAN_SPEED){
            return -1;
        }
        int pan = AW_PTZ_STOP;
        int tilt = 50;
        pan -= speed;
        return pantiltCmd(pan, tilt);
    }
    /**
     * Right adds to pan: speed 49 gives pan 99 and "PTS9950".
     */
    public int AW_set_pantilt_right(int speed){
        if(speed > AW_MAX_PAN_SPEED){
            return -1;
        }
        int pan = AW_PTZ_STOP;
        int tilt = 50;
        pan += speed;
        return pantiltCmd(pan, tilt);
    }

    /**
     * Sends two commands in a fixed order, AW_SEND_API_HOME_Z first and then the fixed APS string.
     * On UART the second one replaces the first in sendText unless getSendBytes runs between the
     * two calls.
     */
    public int AW_set_pantilt_home(){
        if (commType == AW_COMM_TYPE_UART) {
            sendUartCmd(AW_SEND_API_HOME_Z);
            sendUartCmd("APS80000800001d1");
        } else if (commType == AW_COMM_TYPE_HTTP) {
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, AW_SEND_API_HOME_Z);
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, "APS80000800001d1");
        }
        return 0;
    }

    /**
     * A diagonal combines both offsets: speedX 10 and speedY 20 give pan 40 and tilt 70, so
     * "PTS4070". If either speed is above 49, the call returns -1 before anything is built.
     */
    public int AW_set_pantilt_upleft(int speedX, int speedY){
        if(speedX > AW_MAX_PAN_SPEED){
            return -1;
        }
        if(speedY > AW_MAX_TILT_SPEED){
            return -1;
        }
        int pan = AW_PTZ_STOP;
        int tilt = AW_PTZ_STOP;
        pan -= speedX;
        tilt += speedY;
        return pantiltCmd(pan, tilt);
    }
    /**
     * speedX 10 and speedY 20 give pan 60 and tilt 70, so "PTS6070".
     */
    public int AW_set_pantilt_upright(int speedX, int speedY){
        if(speedX > AW_MAX_PAN_SPEED){
            return -1;
        }
        if(speedY > AW_MAX_TILT_SPEED){
            return -1;
        }
        int pan = AW_PTZ_STOP;
        int tilt = AW_PTZ_STOP;
        pan += speedX;
        tilt += speedY;
        return pantiltCmd(pan, tilt);
    }

    /**
     * speedX 10 and speedY 20 give pan 40 and tilt 30, so "PTS4030".
     */
    public int AW_set_pantilt_downleft(int speedX, int speedY){
        if(speedX > AW_MAX_PAN_SPEED){
            return -1;
        }
        if(speedY > AW_MAX_TILT_SPEED){
            return -1;
        }
        int pan = AW_PTZ_STOP;
        int tilt = AW_PTZ_STOP;
        pan -= speedX;
        tilt -= speedY;
        return pantiltCmd(pan, tilt);
    }


    /**
     * speedX 10 and speedY 20 give pan 60 and tilt 30, so "PTS6030".
     */
    public int AW_set_pantilt_downright(int speedX, int speedY){
        if(speedX > AW_MAX_PAN_SPEED){
            return -1;
        }
        if(speedY > AW_MAX_TILT_SPEED){
            return -1;
        }
        int pan = AW_PTZ_STOP;
        int tilt = AW_PTZ_STOP;
        pan += speedX;
        tilt -= speedY;
        return pantiltCmd(pan, tilt);
    }

    public final void zoomCmd(int cmd){
        if(cmd > AW_PTZ_STOP + AW_MAX_ZOOM_SPEED){
            return;
        }
        // The value is joined to the "Z" prefix, and the "Z0" prefix is used when the value is
        // below 10.
        String mcmd = StringHelper.appendInt("Z", cmd);
        if(cmd < 10){
            mcmd = StringHelper.appendInt("Z0", cmd);
        }
        if (commType == AW_COMM_TYPE_UART) {
            sendUartCmd(mcmd);
        } else if (commType == AW_COMM_TYPE_HTTP) {
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, mcmd);
        }
    }

    public int AW_set_zoom_stop(){
        zoomCmd(AW_PTZ_STOP);
        return 0;
    }
    public int AW_set_zoom_tele_speed(int speed){
        if(speed > AW_MAX_ZOOM_SPEED){
            return -1;
        }
        zoomCmd(AW_PTZ_STOP+speed);
        return 0;
    }
    /**
     * Wide is below the stop value: speed 20 passes 30 to zoomCmd, which builds "Z30" with the "Z"
     * prefix.
     */
    public int AW_set_zoom_wide_speed(int speed){
        if(speed > AW_MAX_ZOOM_SPEED){
            return -1;
        }
        zoomCmd(AW_PTZ_STOP-speed);
        return 0;
    }

    public int AW_set_zoom_tele(){
        zoomCmd(55);
        return 0;
    }
    public int AW_set_zoom_wide(){

        // A fixed wide step of 45, 5 below the stop value.
        zoomCmd(45);
        return 0;
    }

    /**
     * Same shape as zoomCmd but with an "F" prefix, "F0" below 10, and a return value of 0.
     */
    public int foucsCmd(int cmd){
        String mcmd = StringHelper.appendInt("F", cmd);
        if(cmd < 10){
            mcmd = StringHelper.appendInt("F0", cmd);
        }
        if (commType == AW_COMM_TYPE_UART) {
            sendUartCmd(mcmd);
        } else if (commType == AW_COMM_TYPE_HTTP) {
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, mcmd);
        }
        return 0;
    }
    /**
     * Far is 5 above the stop value, so the command is built from 55 with the "F" prefix.
     */
    public int AW_set_focus_far(){
        return foucsCmd(AW_PTZ_STOP+5);
    }

    public int AW_set_focus_far_speed(int speed){
        // Speed 10 gives 60 and the "F60" command; near with the same speed gives 40.
        return foucsCmd(AW_PTZ_STOP+speed);
    }
    public int AW_set_focus_near(){
        return foucsCmd(AW_PTZ_STOP-5);
    }
    public int AW_set_focus_near_speed(int speed){
        return foucsCmd(AW_PTZ_STOP-speed);
    }

    public int AW_set_focus_stop(){
        return foucsCmd(AW_PTZ_STOP);
    }

    /**
     * The mode number is joined to the "D1" prefix, so mode 1 builds "D11".
     */
    public int autoFoucsCmd(int cmd) {
        String mcmd = StringHelper.appendInt(AW_SEND_API_FOUCS_AUTO, cmd);
        if (commType == AW_COMM_TYPE_UART) {
            sendUartCmd(mcmd);
        } else if (commType == AW_COMM_TYPE_HTTP) {
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, mcmd);
        }
        return 0;
    }

    /**
     * The only command in this class that goes to the AW_COMM_HTTP_TYPT_CAM path instead of the
     * PTZ path.
     */
    public int oneTouchFoucsCmd() {
        if (commType == AW_COMM_TYPE_UART) {
            sendUartCmd(AW_SEND_API_COMMENT_ONETOUCH);
        } else if (commType == AW_COMM_TYPE_HTTP) {
            sendHttpCmd(AW_COMM_HTTP_TYPT_CAM, AW_SEND_API_COMMENT_ONETOUCH);
        }
        return 0;
    }

    /**
     * A flag of 1 steps the iris value up; any other flag steps it down. The result is joined to
     * the "AXI" prefix and sent on the current transport.
     */
    public int iris_Cmd(int flag) {
        int result = -1;
        // The reply to the iris query is not read, so no current value is known here
        if (commType == AW_COMM_TYPE_UART) {
            result = 0;
            LogUtils.d("uartCmdSend command 23AXI0d sendinfo 23AXI0d");
        } else if (commType == AW_COMM_TYPE_HTTP) {
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, AW_SEND_API_IRIS);
        }

        if (result > AW_IRIS_MAX_VAL || result < AW_IRIS_MIN_VAL) {
            return -1;
        }

        // Opening adds 30 and caps at AW_IRIS_MAX_VAL: from 4080 the sum 4110 is clamped to 4095.
        if(flag == 1) {
            if (result < AW_IRIS_MAX_VAL) {
                result += 30;
                if (result > AW_IRIS_MAX_VAL) {
                    result = AW_IRIS_MAX_VAL;
                }
            }
        } else {
            // Closing floors at AW_IRIS_MIN_VAL (1365): from 1380, subtracting 30 would go below
            // it, so 1365 is used.
            if (result > AW_IRIS_MIN_VAL) {
                if(result-30 < AW_IRIS_MIN_VAL){
                    result = AW_IRIS_MIN_VAL;
                }
                else {
                    result -= 30;
                }
            }
        }
        String cmd = StringHelper.appendInt(AW_SEND_API_IRIS, result);
        if(result < 100 && result > 10){
            cmd = StringHelper.appendInt("AXI0", result);
        }
        else if(result < 10){
            cmd =  StringHelper.appendInt("AXI00", result);
        }
        if (commType == AW_COMM_TYPE_UART) {
            sendUartCmd(cmd);
        } else if (commType == AW_COMM_TYPE_HTTP) {
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, cmd);
        }
        return 0;
    }

    public int AW_set_iris_open(){
        iris_Cmd(1);
        return 0;
    }

    public int AW_set_iris_close(){
        iris_Cmd(0);
        return 0;
    }

    /**
     * auto_irisCmd(0) is issued before the iris step, so the two commands go out in that order.
     */
    public int AW_set_iris_manual_open(){
        auto_irisCmd(0);
        iris_Cmd(1);
        return 0;
    }

    public int AW_set_iris_manual_close(){
        auto_irisCmd(0);
        iris_Cmd(0);
        return 0;
    }

    @Deprecated
    public int getShutterSpeed() {
        return 0;
    }

    /**
     * The mode number is joined to the "D3" prefix.
     */
    public int auto_irisCmd(int cmd){
        String mcmd = StringHelper.appendInt(AW_SEND_API_IRIS_AUTO, cmd);
        if (commType == AW_COMM_TYPE_UART) {
            sendUartCmd(mcmd);
        } else if (commType == AW_COMM_TYPE_HTTP) {
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, mcmd);
        }
        return 0;
    }

    public int AW_set_auto_iris_mode(int mode) {
        return auto_irisCmd(mode);
    }

    public int AW_set_focus_auto(int mode) {
        return autoFoucsCmd(mode);
    }

    /**
     * The caller's mode goes out through autoFoucsCmd first, then a fixed far step of 55. The
     * wrappers below follow the same order with a speed or a near step.
     */
    public int AW_set_focus_maual_far(int mode) {
        autoFoucsCmd(mode);
        foucsCmd(AW_PTZ_STOP+5);
        return 0;
    }

    public int AW_set_focus_maual_far_speed(int mode,int speed) {
        autoFoucsCmd(mode);
        foucsCmd(AW_PTZ_STOP+speed);
        return 0;
    }

    public int AW_set_focus_maual_near(int mode) {
        autoFoucsCmd(mode);
        foucsCmd(AW_PTZ_STOP-5);
        return 0;
    }

    public int AW_set_focus_maual_near_speed(int mode,int speed) {
        autoFoucsCmd(mode);
        foucsCmd(AW_PTZ_STOP-speed);
        return 0;
    }

    /**
     * mode is accepted but not used; the call always sends the one-touch command.
     */
    public int AW_set_one_touch_focus(int mode) {
        return oneTouchFoucsCmd();
    }

    /**
     * Indexes above 99 return -1 and send nothing. Below 10 the "M0" prefix is used, so index 5
     * builds from "M0" and 5.
     */
    public int AW_PRESET_set(int index){
        if(index > AW_MAX_PRESET_SPEED){
            return -1;
        }
        String cmd = StringHelper.appendInt(AW_SEND_API_PRESET_MEM, index);
        if(index < 10) {
            cmd = StringHelper.appendInt("M0", index);
        }
        if (commType == AW_COMM_TYPE_UART) {
            sendUartCmd(cmd);
        } else if (commType == AW_COMM_TYPE_HTTP) {
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, cmd);
        }
        return 0;
    }

    /**
     * Same rule as AW_PRESET_set, with the "C" and "C0" prefixes.
     */
    public int AW_PRESET_DEL_reset(int index){
        if(index > AW_MAX_PRESET_SPEED){
            return -1;
        }
        String cmd = StringHelper.appendInt(AW_SEND_API_PRESET_RESET, index);
        if(index < 10) {
            cmd = StringHelper.appendInt("C0", index);
        }

        if (commType == AW_COMM_TYPE_UART) {
            sendUartCmd(cmd);
        } else if (commType == AW_COMM_TYPE_HTTP) {
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, cmd);
        }
        return 0;
    }

    /**
     * Sends the recall with a single-digit index given a leading "0", then the preset-speed
     * command, then "PST1", in that order. On UART only the last of the three remains in sendText
     * unless it is drained between calls.
     */
    public int AW_PRESET_recall(int index){
        if(index > AW_MAX_PRESET_SPEED){
            return -1;
        }
        String cmd = StringHelper.appendText(AW_SEND_API_PRESET_RECORD, index<10?StringHelper.appendInt("0",index):""+index);
        if (commType == AW_COMM_TYPE_UART) {
            sendUartCmd(cmd);
            sendUartCmd(AW_SEND_API_COMMENT_PRESET_SPEED);
            sendUartCmd("PST1");
        } else if (commType == AW_COMM_TYPE_HTTP) {
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, cmd);
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, AW_SEND_API_COMMENT_PRESET_SPEED);
            sendHttpCmd(AW_COMM_HTTP_TYPT_PTZ, "PST1");
        }
        return 0;
    }


    public boolean getWaitForReply() {
        return false;
    }

    public void setWaitForReply(boolean waitForReply) {
    }


    /**
     * Created on the first HTTP send and reused until deinit shuts it down. Its single thread runs the submitted
     * tasks one at a time, in the order they were submitted.
     */
    public ExecutorService executor;

    /**
     * Clears sendText first, so with a non-UART commType any waiting frame is dropped and nothing
     * replaces it. With UART, the command is surrounded by "02" and "03" and then stored and
     * logged.
     */
    public final synchronized void sendUartCmd(final String cmd) {
        sendText = "";

        if (commType == AW_COMM_TYPE_UART) {
            String sendinfo = StringHelper.surround("02", cmd, "03");
            LogUtils.d(  "uartCmdSend command " + cmd + " sendinfo " + sendinfo);
            sendText = sendinfo;
        }
    }

    /**
     * Builds a q from this instance, the path prefix, the value 5 and the command, and submits it.
     * The method returns at once, without waiting for or checking the outcome.
     */
    public final void sendHttpCmd(final String url, final String cmd) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.submit(new BackgroundJob(this, url, 5,cmd));
}

    /**
     * Concatenates ip and the raw message into the aw_ptz CGI URL without encoding it, and returns
     * whatever NetTool.getAwSend returns for that URL.
     */
    public static String sendAwPTZMesg(String mesg, String ip){
        String aw_cmd = null;
        aw_cmd = "http://" + ip + "/cgi-bin/aw_ptz?cmd=" + mesg;
        return NetTool.getAwSend(aw_cmd);
    }

    /**
     * These are compared against commType in every send path.
     */
    public static final int AW_COMM_TYPE_UART = 1;
    public static final int AW_COMM_TYPE_HTTP = 2;
    public static final byte AW_COMM_UART_PTZ_HEAD = 0x23;
    public static final byte AW_COMM_UART_PTZ_END = 0x0D;
    public static final byte AW_COMM_UART_CAMER_HEAD = 0x02;
    public static final byte AW_COMM_UART_CAMER_END = 0x03;
    public static final byte AW_COMM_UART_CAMER_ACK = 6;

    public static final int AW_COMM_UART_INTERVAL_TIM = 40;
    /**
     * Path prefixes passed to sendHttpCmd. The PTZ one ends with "%23", the percent-encoded "#".
     */
    public static final String AW_COMM_HTTP_TYPT_PTZ = "aw_ptz?cmd=%23";
    public static final String AW_COMM_HTTP_TYPT_CAM = "aw_cam?cmd=";
    public static final int AW_COMM_HTTP_DEFAULT_PROT = 80;
    public static final int AW_COMM_HTTP_INTERVAL_TIM = 130;

    public static final int AW_MIN_PAN_SPEED = 1;
    public static final int AW_MIN_TILT_SPEED = 1;
    public static final int AW_MIN_ZOOM_SPEED = 1;
    public static final int AW_MIN_FOUCUS_SPEED = 1;

    /**
     * Limits for offsets from AW_PTZ_STOP: 50 plus or minus 49 stays within 1 to 99, which is at
     * most two digits.
     */
    public static final int AW_MAX_PAN_SPEED = 49;
    public static final int AW_MAX_TILT_SPEED = 49;
    public static final int AW_MAX_ZOOM_SPEED = 49;
    public static final int AW_MAX_FOUCUS_SPEED = 49;

    /**
     * Neutral value shared by pan, tilt, zoom and focus; each direction is an offset above or
     * below it.
     */
    public static final int AW_PTZ_STOP = 50;

    /**
     * Bounds that iris_Cmd clamps to: 0xFFF is 4095 and 0x555 is 1365.
     */
    public static final int AW_IRIS_MAX_VAL = 0xFFF;
    public static final int AW_IRIS_MIN_VAL = 0x555;
    public static final int AW_HOME_ZOOM_VALUE = 0x555;

    public static final int AW_HOME_PAN_VALUE = 0x8000;
    public static final int AW_HOME_TILT_VALUE = 0x8000;

    private static final String AW_SEND_API_HOME_Z = "AXZ555";
    private static final String AW_SEND_API_IRIS = "AXI";

    private static final String AW_SEND_API_FOUCS_AUTO = "D1";
    private static final String AW_SEND_API_IRIS_AUTO = "D3";

    private static final String AW_SEND_API_COMMENT_ONETOUCH = "OSE:69:1";
    private static final String AW_SEND_API_COMMENT_PRESET_SPEED = "UPVS999";

    private static final String AW_SEND_API_PRESET_MEM = "M";
    private static final String AW_SEND_API_PRESET_RESET = "C";
    private static final String AW_SEND_API_PRESET_RECORD = "R";

    /**
     * Upper bound for the preset index in the set, reset and recall methods.
     */
    public static final int AW_MAX_PRESET_SPEED = 99;
    /**
     * 设置预置速度
     */
    public static final int AW_PRESET_SPEED_FAST = 999;
    public static final int AW_PRESET_SPEED_MEDIUM = 625;
    public static final int AW_PRESET_SPEED_SLOW = 250;

    /**
     * The command methods in this class return 0 or -1, not these codes.
     */
    public static final int AW_SUCCESS = 0;
    public static final int AW_FAILURE = 255;
    public static final int AW_INQUIRY_ERROR = 253;
    public static final int AW_TIMEOUT = 254;

    public static final int AW_PROTO_DOWN = 0;
    public static final int AW_PROTO_UP = 1;
    public static final int AW_PROTO_OFF = 0x0;
    public static final int AW_PROTO_ON = 0x1;

    public static final int AW_WB_AUTO = 0;
    public static final int AW_WB_A = 1;
    public static final int AW_WB_B = 2;
    public static final int AW_WB_ATW = 3;//自动色彩追踪
    public static final int AW_WB_3200K = 4;
    public static final int AW_WB_5600K = 5;
    public static final int AW_WB_VAR = 9;

    public static final int AW_SHUTTER_OBR_CAMERA = 0;
    public static final int AW_SHUTTER_OBR_BARS = 1;

    public static final int AW_HE_WB_RGAIN_MIN_VAL = 0;
    public static final int AW_HE_WB_RGAIN_MAX_VAL = 300;

    public static final int AW_HE_WB_BGAIN_MIN_VAL = 0;
    public static final int AW_HE_WB_BGAIN_MAX_VAL = 300;

    /**
     * 云台注释中，Pace是Pan, Tilt的速度，可以设置1~49档。
     */
    public static final int AW_PTZ_PACE = 5;//means speed

    /**
     * 如果要控制系统集成的镜头和摄像单元等，需要发送控制信号中的某个字节，以实现慢速快速等功能。
     */
    public static final byte AW_PTZ_SPD_SLOW = 0x00;
    public static final byte AW_PTZ_SPD_MEDIUM = 0x0F;
    public static final byte AW_PTZ_SPD_FAST = 0x1D;

    /**
     * 云台注释中，有几种速度档可用，慢速（0）或中速（1）或快速（2）
     */
    public static final int AW_PTZ_SPD_TBL_SLOW = 0;
    public static final int AW_PTZ_SPD_TBL_MEDIUM = 1;
    public static final int AW_PTZ_SPD_TBL_FAST = 2;
}
