/*
 * Only compile-time constants for an ONVIF camera client: operation result codes, pan-tilt-zoom
 * and image command codes, stream names and indices, and one fixed endpoint string. No behavior
 * lives here. Java inlines these values into the classes that use them, so changing one requires
 * rebuilding those classes. Command codes are not a single contiguous range, and some PTZ and
 * image-color codes share the same numbers, so the receiving code must know which group a value
 * belongs to.
 */
package com.ralvotec.sdk.tool.net;

/**
 * onvif简单使用
 */

public class OnvifClient {

    /**
     * A fixed plain-HTTP endpoint, inlined into callers like the other constants.
     */
    public static final String GetVerCodeUrl = "http://203.0.113.155:9090/vendor/face/keyboard/activate";
    /**
     * 操作返回码
     **/
    // success return code
    public static final int ONVIF_CLIENT_SUCCESS = 0;// NO Errors
    // failed return code
    public static final int ONVIF_CLIENT_FAILED = -1;
    // unspport operate
    public static final int ONVIF_CLIENT_UNSPORT = -2;
    // connect to onvif device time out
    public static final int ONVIF_CLIENT_CONNECT_TIMEOUT = 28;
    // Authentication failure
    public static final int ONVIF_CLIENT_AUTHENTICATION_FAILURE = 401;
    /**
     * This code (12) is separate from the HTTP-style 401 above; one reports wrong credentials, the
     * other an authentication failure.
     */
    public static final int ONVIF_CLIENT_USRENAME_PASSWORD_ERROR = 12;// NOT_AUTHENTICATED: NOT_AUTHENTICATED


    /**命令定义**/
    public static final int CMD_ONVIF_PTZ_STOP = 0;		    // 云台控制命令操作：停止
    /**
     * The direction commands 1 to 4 have diagonal counterparts at 15 to 18.
     */
    public static final int CMD_ONVIF_PTZ_UP = 1;				// 云台控制命令操作：向上
    public static final int CMD_ONVIF_PTZ_DOWN = 2;			// 云台控制命令操作：向下
    public static final int CMD_ONVIF_PTZ_LEFT = 3;			// 云台控制命令操作：向左
    public static final int CMD_ONVIF_PTZ_RIGHT = 4;			// 云台控制命令操作：向右
    public static final int COM_ONVIF_PTZ_ZOOM_PLUS = 5;	    // 云台控制命令操作：Zoom +
    public static final int COM_ONVIF_PTZ_ZOOM_SUB = 6;		// 云台控制命令操作：Zoom –
    public static final int COM_ONVIF_PTZ_FOCUS_PLUS = 7;    	// 云台控制命令操作：Focus +
    public static final int COM_ONVIF_PTZ_FOCUS_SUB = 8;     	// 云台控制命令操作：Focus –
    public static final int COM_ONVIF_PTZ_IRIS_PLUS = 9;		// 云台控制命令操作：Iris +
    public static final int COM_ONVIF_PTZ_IRIS_SUB = 10;    	// 云台控制命令操作：Iris –
    public static final int COM_ONVIF_PTZ_PRESET_GET_ALL = 11;	// 云台控制命令操作：Preset Get All
    public static final int COM_ONVIF_PTZ_PRESET_CREATE = 12; 	// 云台控制命令操作：Preset Create
    public static final int COM_ONVIF_PTZ_PRESET_MODIFY = 13;	// 云台控制命令操作：Preset Modify
    public static final int COM_ONVIF_PTZ_PRESET_GOTO = 14;	    // 云台控制命令操作：Preset GOTO
    public static final int CMD_ONVIF_PTZ_LEFT_UP = 15;		    // 云台控制命令操作：LEFT_UP
    public static final int CMD_ONVIF_PTZ_LEFT_DOWN = 16;		// 云台控制命令操作：LEFT_DOWN
    public static final int CMD_ONVIF_PTZ_RIGHT_UP = 17;		// 云台控制命令操作：RIGHT_UP
    public static final int CMD_ONVIF_PTZ_RIGHT_DOWN = 18; 	// 云台控制命令操作：RIGHT_DOWN
    public static final int COM_ONVIF_PTZ_PRESET_TOUR_GOTO = 19; //云台控制命令操作：Preset Tour GOTO
    public static final int CMD_ONVIF_PTZ_PATTERN_GOTO = 20;//start /goto  pattern
    public static final int CMD_ONVIF_PTZ_PATTERN_STOP = 21; //stop  pattern
    public static final int COM_ONVIF_PTZ_PRESET_TOUR_STOP = 22;//stop preset tour
    public static final int COM_ONVIF_PTZ_ZOOM_STOP = 23; 		// 云台控制命令操作：Zoom STOP
    public static final int COM_ONVIF_PTZ_FOCUS_STOP = 24; 	// 云台控制命令操作：Focus STOP
    public static final int COM_ONVIF_PTZ_FOCUS_AUTO = 25; 	// 云台控制命令操作：Focus AUTO
    public static final int COM_ONVIF_PTZ_IRIS_AUTO = 26; 	// 云台控制命令操作：IRIS AUTO
    public static final int COM_ONVIF_PTZ_REBOOT = 27;//云台控制命令操作：REBOOT
    /**
     * The numbering jumps from 27 to 29, because 28 is used by COM_ONVIF_COLOR_BRIGHT.
     */
    public static final int COM_ONVIF_PTZ_gotoHomePosition = 29;//go to home position
    public static final int COM_ONVIF_PTZ_setHomePosition = 30;//set home position
    /**
     * The value 41 is also COM_ONVIF_COLOR_Saturation_ADD, so these two cannot both be labels in
     * one switch.
     */
    public static final int COM_ONVIF_PTZ_SHUTTER_PLUS = 41; //高速快门+ Exposure+
    /**
     * The value 48 is also COM_ONVIF_COLOR_Saturation_CUT.
     */
    public static final int COM_ONVIF_PTZ_SHUTTER_SUB = 48; //高速快门-

    /**automatic gain control**/
    public static final int COM_ONVIF_PTZ_ExGain_PLUS = 49;
    /**
     * 49 and 50 (gain up and down) are also COM_ONVIF_COLOR_Contrast_ADD and
     * COM_ONVIF_COLOR_Contrast_CUT.
     */
    public static final int COM_ONVIF_PTZ_ExGain_SUB = 50;


    /**image color**/
    public static final int COM_ONVIF_COLOR_BRIGHT = 28; //image:brightness
    /**
     * Brightness steps use 32 and 33, after the home-position codes 29 and 30.
     */
    public static final int COM_ONVIF_COLOR_BRIGHT_ADD = 32; //image:brightness add
    public static final int COM_ONVIF_COLOR_BRIGHT_CUT = 33; //image:brightness cut

    /**
     * Blue and red gain steps take 34 to 37, and automatic white balance follows at 38.
     */
    public static final int COM_ONVIF_COLOR_GAIN_ADD_B = 34;
    public static final int COM_ONVIF_COLOR_GAIN_CUT_B = 35;
    public static final int COM_ONVIF_COLOR_GAIN_ADD_R = 36;
    public static final int COM_ONVIF_COLOR_GAIN_CUT_R = 37;
    public static final int COM_ONVIF_COLOR_WhiteBalanc_Auto = 38;

    public static final int COM_ONVIF_COLOR_Backlight_ON = 39;
    public static final int COM_ONVIF_COLOR_Backlight_OFF = 40;

    /**
     * These reuse the shutter values 41 and 48.
     */
    public static final int COM_ONVIF_COLOR_Saturation_ADD = 41;
    public static final int COM_ONVIF_COLOR_Saturation_CUT = 48;

    public static final int COM_ONVIF_COLOR_Contrast_ADD = 49;
    public static final int COM_ONVIF_COLOR_Contrast_CUT = 50;

    /**
     * From 51 onward, each image feature gets its own numbers, up to 57.
     */
    public static final int COM_ONVIF_COLOR_Sharpness_ADD = 51;
    public static final int COM_ONVIF_COLOR_Sharpness_CUT = 52;

    public static final int COM_ONVIF_COLOR_Wide_ON = 53;
    public static final int COM_ONVIF_COLOR_Wide_OFF = 54;

    public static final int COM_ONVIF_COLOR_Infrared_ON = 55;
    public static final int COM_ONVIF_COLOR_Infrared_OFF = 56;
    /**
     * The infrared group alone has three states: on (55), off (56) and auto (57).
     */
    public static final int COM_ONVIF_COLOR_Infrared_AUTO = 57;


    // onvif STREAM_MAIN NAME
    public static final String ONVIF_STREAM_MAIN_NAME = "STREAM_MAIN";

    // onvif STREAM_SUB NAME
    public static final String ONVIF_STREAM_SUB_NAME = "STREAM_SUB";

    // ONVIF Default STREAM_MAIN
    public static final int ONVIF_STREAM_MAIN = 1;

    // ONVIF Default STREAM_SUB
    public static final int ONVIF_STREAM_SUB = 2;


}
