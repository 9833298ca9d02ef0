/*
 * Defines the integer codes a camera-control keyboard uses for protocol selection, joystick
 * motion, knob and button events, presets, number keys, and camera image and menu commands. The
 * codes fall in separate numeric blocks: 1001 to 1008 for protocol types, 1 to 28 for keys and
 * preset actions, 29 to 109 for joystick stop and motion, 110 to 120 for knob, button, iris, focus
 * and number reset, 201 to 230 plus 255 for camera image settings, and 301 to 306 for the
 * on-screen menu. The only mutable member is proType, a shared static that selects the active
 * protocol. Several names share a value, so a code alone does not always say which name produced
 * it.
 */
package com.ralvotec.sdk.keytool;

//摄像机收到的协议指令 值
@Deprecated
public class KeyboardVel {
    //类型定义
    public static final int S_P_PELCOD = 1001;//SERIAL_PORT_PELCO_D
    public static final int S_P_PELCOP = 1002;
    public static final int S_P_VISCA = 1003;
    public static final int VISCA_IP = 1004;
    public static final int ONVIF = 1005;
    public static final int AW_IP = 1006;
    public static final int S_P_AW = 1007;
    public static final int NDI = 1008;
    /**
     * NULL is 0, outside the 1001 to 1008 range, so it never equals one of the protocol types.
     */
    public static final int NULL = 0;
    /**
     * This field is not final, so any code may reassign it; until then it holds ONVIF, 1005. As a
     * plain static it is shared by every user of the class in the process.
     */
    public static int proType = KeyboardVel.ONVIF;
    //停止
    public static final int JOY_STOP = 29;
    //水平左转 1-10
    public static final int JOY_LEFT_1 = 30;
    /**
     * Each direction takes ten consecutive codes, computed as base plus speed minus one. Left
     * starts at 30, so speed 2 is 31 and speed 10 is 39, and the next direction begins ten higher.
     */
    public static final int JOY_LEFT_2 = 31;
    public static final int JOY_LEFT_3 = 32;
    public static final int JOY_LEFT_4 = 33;
    public static final int JOY_LEFT_5 = 34;
    public static final int JOY_LEFT_6 = 35;
    public static final int JOY_LEFT_7 = 36;
    public static final int JOY_LEFT_8 = 37;
    public static final int JOY_LEFT_9 = 38;
    public static final int JOY_LEFT_10 = 39;
    //左上角 1-10 40-49
    public static final int JOY_LEFT_UP_1 = 40;
    /**
     * Left-up uses 40 to 49; for example JOY_LEFT_UP_7 is 40 + 6 = 46.
     */
    public static final int JOY_LEFT_UP_2 = 41;
    public static final int JOY_LEFT_UP_3 = 42;
    public static final int JOY_LEFT_UP_4 = 43;
    public static final int JOY_LEFT_UP_5 = 44;
    public static final int JOY_LEFT_UP_6 = 45;
    public static final int JOY_LEFT_UP_7 = 46;
    public static final int JOY_LEFT_UP_8 = 47;
    public static final int JOY_LEFT_UP_9 = 48;
    public static final int JOY_LEFT_UP_10 = 49;
    //上方 1-10 50-59
    public static final int JOY_UP_1 = 50;
    /**
     * The directions run clockwise from left: left 30, left-up 40, up 50, right-up 60, right 70,
     * right-down 80, down 90, left-down 100.
     */
    public static final int JOY_UP_2 = 51;
    public static final int JOY_UP_3 = 52;
    public static final int JOY_UP_4 = 53;
    public static final int JOY_UP_5 = 54;
    public static final int JOY_UP_6 = 55;
    public static final int JOY_UP_7 = 56;
    public static final int JOY_UP_8 = 57;
    public static final int JOY_UP_9 = 58;
    public static final int JOY_UP_10 = 59;
    //右上角 1-10 60-69
    public static final int JOY_RIGHT_UP_1 = 60;
    /**
     * For a code in 30 to 109, the direction index is (code − 30) / 10 and the speed is (code −
     * 30) % 10 + 1. For 65 that gives index 3, right-up, speed 6.
     */
    public static final int JOY_RIGHT_UP_2 = 61;
    public static final int JOY_RIGHT_UP_3 = 62;
    public static final int JOY_RIGHT_UP_4 = 63;
    public static final int JOY_RIGHT_UP_5 = 64;
    public static final int JOY_RIGHT_UP_6 = 65;
    public static final int JOY_RIGHT_UP_7 = 66;
    public static final int JOY_RIGHT_UP_8 = 67;
    public static final int JOY_RIGHT_UP_9 = 68;
    public static final int JOY_RIGHT_UP_10 = 69;
    //右方 1-10 70-79
    public static final int JOY_RIGHT_1 = 70;
    public static final int JOY_RIGHT_2 = 71;
    public static final int JOY_RIGHT_3 = 72;
    public static final int JOY_RIGHT_4 = 73;
    public static final int JOY_RIGHT_5 = 74;
    public static final int JOY_RIGHT_6 = 75;
    public static final int JOY_RIGHT_7 = 76;
    public static final int JOY_RIGHT_8 = 77;
    public static final int JOY_RIGHT_9 = 78;
    public static final int JOY_RIGHT_10 = 79;
    //右下角 1-10 80-89
    public static final int JOY_RIGHT_DOWN_1 = 80;
    public static final int JOY_RIGHT_DOWN_2 = 81;
    public static final int JOY_RIGHT_DOWN_3 = 82;
    public static final int JOY_RIGHT_DOWN_4 = 83;
    public static final int JOY_RIGHT_DOWN_5 = 84;
    public static final int JOY_RIGHT_DOWN_6 = 85;
    public static final int JOY_RIGHT_DOWN_7 = 86;
    public static final int JOY_RIGHT_DOWN_8 = 87;
    public static final int JOY_RIGHT_DOWN_9 = 88;
    public static final int JOY_RIGHT_DOWN_10 = 89;
    //下 1-10 90-99
    public static final int JOY_DOWN_1 = 90;
    public static final int JOY_DOWN_2 = 91;
    public static final int JOY_DOWN_3 = 92;
    public static final int JOY_DOWN_4 = 93;
    public static final int JOY_DOWN_5 = 94;
    public static final int JOY_DOWN_6 = 95;
    public static final int JOY_DOWN_7 = 96;
    public static final int JOY_DOWN_8 = 97;
    public static final int JOY_DOWN_9 = 98;
    public static final int JOY_DOWN_10 = 99;
    //左下角 1-10 100-109
    public static final int JOY_LEFT_DOWN_1 = 100;
    /**
     * Left-down closes the cycle at 100 to 109. The next code, 110, belongs to the knob, so an
     * eleventh speed level would collide with it.
     */
    public static final int JOY_LEFT_DOWN_2 = 101;
    public static final int JOY_LEFT_DOWN_3 = 102;
    public static final int JOY_LEFT_DOWN_4 = 103;
    public static final int JOY_LEFT_DOWN_5 = 104;
    public static final int JOY_LEFT_DOWN_6 = 105;
    public static final int JOY_LEFT_DOWN_7 = 106;
    public static final int JOY_LEFT_DOWN_8 = 107;
    public static final int JOY_LEFT_DOWN_9 = 108;
    public static final int JOY_LEFT_DOWN_10 = 109;
    //右旋右转
    public static final int JOY_KNOB_RIGHT = 110;//0x6e
    //右旋左转
    public static final int JOY_KNOB_LEFT = 111;//0x6f
    // 右旋停止
    public static final int JOY_KNOB_STOP = 112;//0x70
    //按下
    public static final int JOY_BUTTON_DOWN = 114;//0x72
    //松开
    public static final int JOY_BUTTON_UP = 113;//0x71
    //光圈
    public static final int IRIS_SUB = 116;
    /**
     * IRIS_PLUS and IRIS_SUB share 115 and 116 with ONVIF_PTZ_IRIS_PLUS and ONVIF_PTZ_IRIS_SUB
     * below, so either pair of names yields the same code.
     */
    public static final int IRIS_PLUS = 115;
    //聚焦远 按下
    public static final int ONVIF_PTZ_FOCUS_ADD = 117;
    //聚焦近 按下
    public static final int ONVIF_PTZ_FOCUS_CUT = 118;
    //聚焦松开
    public static final int ONVIF_PTZ_FOCUS_STOP = 119;
    //预置点，巡航，轨迹
    public static final int PRESET_CALL = 1;
    /**
     * Preset, tour and pattern actions use 1 to 4, the same values as KEY_1 to KEY_4, so only the
     * context that carries them can tell them apart.
     */
    public static final int PRESET_TOUR_CALL = 2;
    public static final int PATTERN_CALL = 3;
    public static final int PRESET_SET = 4;
    //数字
    public static final int NUMBER_RESET = 120;
    /**
     * NUMBER_RESET at 120 ends the 110 to 120 block and lies above every key code, since those
     * stop at 28; KEY_16 also equals KEY_NUM_POINT.
     */
    public static final int KEY_16 = 16;
    public static final int KEY_1 = 1;
    public static final int KEY_2 = 2;
    public static final int KEY_3 = 3;
    public static final int KEY_4 = 4;
    public static final int KEY_5 = 5;
    public static final int KEY_6 = 6;
    public static final int KEY_7 = 7;
    public static final int KEY_8 = 8;
    public static final int KEY_9 = 9;
    public static final int KEY_10 = 10;
    public static final int KEY_11 = 11;
    public static final int KEY_12 = 12;
    public static final int KEY_13 = 13;
    public static final int KEY_14 = 14;
    public static final int KEY_15 = 15;
    /**
     * The numeric-pad names reuse key codes. Digits 1 to 9 map to 7 to 15, so KEY_NUM_n equals
     * KEY_(n+6), and 0 is 17, point 16 and delete 18. For example KEY_NUM_5 is 11, the same value
     * as KEY_11.
     */
    public static final int KEY_NUM_0 = 17;
    public static final int KEY_NUM_POINT = 16;
    public static final int KEY_NUM_1 = 7;
    public static final int KEY_NUM_2 = 8;
    public static final int KEY_NUM_3 = 9;
    public static final int KEY_NUM_4 = 10;
    public static final int KEY_NUM_DELETE = 18;
    public static final int KEY_NUM_5 = 11;
    public static final int KEY_NUM_6 = 12;
    public static final int KEY_NUM_7 = 13;
    public static final int KEY_NUM_8 = 14;
    public static final int KEY_NUM_9 = 15;
    /**
     * KEY_17 and KEY_18 repeat KEY_NUM_0 and KEY_NUM_DELETE. The keys up to KEY_28 stay below
     * JOY_STOP at 29, so key and joystick codes never overlap.
     */
    public static final int KEY_17 = 17;
    public static final int KEY_18 = 18;
    public static final int KEY_19 = 19;
    public static final int KEY_20 = 20;
    public static final int KEY_21 = 21;
    public static final int KEY_22 = 22;
    public static final int KEY_23 = 23;
    public static final int KEY_24 = 24;
    public static final int KEY_25 = 25;
    public static final int KEY_26 = 26;
    public static final int KEY_27 = 27;
    public static final int KEY_28 = 28;

    /**
     * Iris stop and auto take 202 and 203, inside the 201 to 230 block that holds every camera
     * image command.
     */
    public static final int ONVIF_PTZ_IRIS_PLUS = 115;//光圈调出
    public static final int ONVIF_PTZ_IRIS_SUB = 116;//光圈调入
    public static final int ONVIF_PTZ_IRIS_STOP = 202;//光圈停止
    public static final int ONVIF_PTZ_IRIS_AUTO = 203;//光圈自动

    /**
     * The wide and infrared-cut codes run from 226 to 230, continuing after sharpness at 224 and
     * 225.
     */
    public static final int ONVIF_PTZ_COLOR_Wide_ON = 226;//宽动打开
    public static final int ONVIF_PTZ_COLOR_Wide_OFF = 227;//宽动关闭
    public static final int ONVIF_PTZ_COLOR_Infrared_ON = 228;//启用IR截止滤波器
    public static final int ONVIF_PTZ_COLOR_Infrared_OFF = 229;//IR截止滤波器，关闭
    public static final int ONVIF_PTZ_COLOR_Infrared_Auto = 230;//自动IR Cut过滤器
    public static final int ONVIF_PTZ_COLOR_Saturation_ADD = 220;//饱和度 升
    public static final int ONVIF_PTZ_COLOR_Saturation_CUT = 221;//饱和度 降
    public static final int ONVIF_PTZ_COLOR_Contrast_ADD = 222;//对比度 升
    public static final int ONVIF_PTZ_COLOR_Contrast_CUT = 223;//对比度 降
    /**
     * These hex values are 224 and 225. They fall between contrast at 223 and wide at 226, so the
     * block stays contiguous despite the mixed notation.
     */
    public static final int ONVIF_PTZ_COLOR_Sharpness_ADD = 0xE0;//锐度 升
    public static final int ONVIF_PTZ_COLOR_Sharpness_CUT = 0xE1;//锐度 降

    //onvif
    //自动聚焦
    public static final int ONVIF_PTZ_FOCUS_AUTO = 0xC9;//自动对焦
    //复位
    public static final int ONVIF_PTZ_POWER_REBOOT = 204;//复位
    //回归到原点
    public static final int ONVIF_PTZ_gotoHomePosition = 205;//回归原点
    /**
     * The home actions take 205 and 206. Autofocus at 0xC9 is 201, which opens the block that iris
     * at 202 to 203 and reboot at 204 continue.
     */
    public static final int ONVIF_PTZ_setHomePosition = 206;//设置原点
    //白平衡
    public static final int ONVIF_PTZ_COLOR_WhiteBalanc = 0xD5;//白平衡
    public static final int ONVIF_PTZ_COLOR_Backlight_ON = 0xD6;//背光 打开
    public static final int ONVIF_PTZ_COLOR_Backlight_OFF = 0xD7;//背光 关闭

    //实时显示OSD菜单  OSD菜单进入 OSD菜单返回
    public static final int OSD_menuOn = 301;//OSD菜单打开
    /**
     * The menu codes sit in their own block of 301 to 306. autoFocus is 305 and autoIris is 306,
     * the reverse of their declaration order.
     */
    public static final int OSD_menuOff = 302;//OSD菜单关闭
    public static final int OSD_menuEnter = 303;//OSD菜单进入
    public static final int OSD_menuBack = 304;
    public static final int OSD_autoIris = 306;
    public static final int OSD_autoFocus = 305;

    //增益
    public static final int ONVIF_PTZ_COLOR_GAIN_ADD_R = 0xD3;//增益R 调入
    /**
     * In decimal, gain R uses 211 to 212 and gain B uses 209 to 210, so B has the lower values
     * even though it is declared after R.
     */
    public static final int ONVIF_PTZ_COLOR_GAIN_CUT_R = 0xD4;//增益R 调出
    public static final int ONVIF_PTZ_COLOR_GAIN_ADD_B = 0xD1;//增益B 调入
    public static final int ONVIF_PTZ_COLOR_GAIN_CUT_B = 0xD2;//增益B 调出
    //亮度
    public static final int ONVIF_PTZ_COLOR_BRIGHT_ADD = 0xCF;//亮度 调入
    /**
     * Brightness adjust uses 207 to 208, while ONVIF_PTZ_COLOR_BRIGHT at 0xFF, which is 255, is
     * the one image code outside 201 to 230.
     */
    public static final int ONVIF_PTZ_COLOR_BRIGHT_CUT = 0xD0;//亮度 调出
    public static final int ONVIF_PTZ_COLOR_BRIGHT = 0xFF;//亮度
    //总增益
    public static final int ONVIF_PTZ_ExGain_SUB = 0xDB;//总增益降低
    /**
     * Total gain takes 218 to 219 (plus is 0xDA, minus is 0xDB), directly after shutter at 216 to
     * 217.
     */
    public static final int ONVIF_PTZ_ExGain_PLUS = 0xDA;//总增益增加

    //快门速度降低
    public static final int ONVIF_PTZ_Shutter_SUB = 0xD9;//快门速度降低
    //快门速度增加
    public static final int ONVIF_PTZ_Shutter_PLUS = 0xD8;

}
