/*
 * Holds app-wide settings for the PTZ control code as static fields: build flags, default account
 * strings, key names for stored settings, per-axis speed values, protocol and port choices, device
 * and camera-state codes, and control key codes. Most fields are mutable statics that any code can
 * read and write. Only isMirrorJoyX and PTZSpeedMultiplier are volatile, so only those two are
 * sure to be seen across threads. getRecordPath builds a recording folder for each camera under
 * the external storage base. KEYVELS maps raw key codes to their positions in its lookup arrays.
 */
package com.ralvotec.sdk.db.bean;

import android.os.Build;
import android.os.Environment;

import java.util.TreeMap;

import me.dalbemex.devolay.NdiResourBean;

public class Constant {
    /**
     * Not final, unlike the flags below, so it can change at runtime; the final booleans are
     * compile-time constants, so code that branches on them is fixed when it is built.
     */
    public static boolean isDebug = true;

    public static final boolean isOnvifHttps = true;
    public static final boolean isYNHBoard = true;
    public static final boolean isAGI = false;
    public static final boolean isMinrray = true;
    public static final boolean isSRIPC = false;
    public static final String SYSPWD = "666666";
    public static final String SuperPWD = "999999";
    /**
     * Built once at class load from Build.DEVICE and Build.HARDWARE, so the value differs from one
     * device model to another.
     */
    public static final String DIDNAME = "SNKey" + Build.DEVICE + "DID" + Build.HARDWARE;
    public static final float PresetSpeedVelMax = 19;

    public static String CameraPWDDefaul = "admin";
    public static String UserAccountDefaul = "admin";
    public static String UserPasswordDefault = "111111";
    public static final String RTSP_Suffix_HD_VHD = "stream1";
    public static final String RTSP_Suffix_SD_VHD = "stream2";
    public static final String RTSP_Suffix_HD_MN = "live/av0";
    public static final String RTSP_Suffix_SD_MN = "live/av1";
    public static final String EXTRA_BOOLEAN_SELECT_ITEM_TO_MAIN = "extra-boolean-select-item-to-main";
    public static final String Param2_SPLIT = "#";
    public static final String Def_SceneName = "PTZV_Scene";
    public static final String CrashDbKey_Logcat = "LogcatSwitch";
    public static final String CrashDbKey_LogSave = "LogSave";
    public static final String CrashDbKey_WinSwitch = "WinSwitch";
    public static final String CrashDbKey_PlayerSwitch = "PlayerSwitch";
    public static final String CrashDbKey_JoySpeedMut = "JoySpeedRadio";
    public static final String CrashDbKey_GroupList = "GroupListKey";
    public static final String CrashDbKey_USBModel = "USBModel";
    public static final String PTSpeedKey = "PTSpeed";
    public static final String ZoomSpeedKey = "ZoomSpeed";
    public static final String SpeedFixedKey = "SpeedFixed";
    public static final String FN_HEX_Key = "FNCmdDbKeys";
    public static final String NDILicenseKey = "NDILicenseKeys";
    /**
     * These speed values all start at 5 and are plain statics changed in place; FocusSpeed also
     * sets the focus stop delay returned by getStopFocusTime.
     */
    public static int PTSpeedVel = 5;//pt轴 一轴控制速度键值
    public static int FocusSpeed = 5;//Focus轴 一轴控制速度键值
    public static int ZoomSpeedVel = 5;//Zoom轴 一轴控制速度键值
    public static int PresetSpeedVel = 5;//preset 一轴控制速度键值
    public static int PresetZoomSpeedVel = 5;//preset Zoom轴 一轴控制速度键值
    /**
     * Stays null until some caller assigns a map, so readers must check for null; TreeMap keeps
     * the groups ordered by their integer key.
     */
    public static TreeMap<Integer, String> GroupMap = null;//摄像头分组组别
    public static boolean isFixedSpeed = false;//摄像机PT轴速度键值固定开关
    public static boolean isFixedZoomSpeed = false;//摄像机zoom轴速度键值固定开关
    /**
     * Volatile, so a write made on one thread is seen by other threads without locking; the plain
     * statics around it have no such guarantee.
     */
    public static volatile boolean isMirrorJoyX = true;//控制轴向镜像开关
    public static volatile float PTZSpeedMultiplier = 1;//摇杆PT轴速度乘数
    public static boolean isLogcatSave = false;
    public static boolean isScreenWidth1920 = false;
    /**
     * Resolved once at class load from the external storage directory; every folder that
     * getRecordPath returns sits under it.
     */
    private static String path = Environment.getExternalStorageDirectory() + "/KB";

    public static String getRecordPath(String cameraIp) {
        cameraIp = urlFormat(cameraIp);
        return path + "/record/" + cameraIp;
    }

    /**
     * Divides 1000 ms by FocusSpeed using integer division: speed 5 gives 200 and speed 3 gives
     * 333. A zero or negative speed keeps 1000, which also avoids dividing by zero.
     */
    public static int getStopFocusTime() {
        int stopFocusTime = 1000;
        if (FocusSpeed > 0) stopFocusTime = stopFocusTime / FocusSpeed;
        return stopFocusTime;
    }

    private static String urlFormat(String url) {
        url = url.replace("://", "");
        url = url.replace("/", "");
        url = url.replace(".", "");
        url = url.replace("\n", "");
        url = url.replace("\r", "");
        url = url.replace("=", "%3D");
        if (url.length() > 64) {
            url = url.substring(0, 63);
        }
        return url;

    }

    public static final int[] baudrateNames = {2400, 9600, 19200, 115200};
    public static final String[] protocolUARTs = {"Visca", "PelcoD", "PelcoP"};
    public static final String[] protocolNet = {"visca_ip", "onvif", "NDI"};
    /** The transports the VISCA picker hands back: UDP (viscaType 2) and TCP (viscaType 1). */
    public static final String[] protocolSONYVISCA = {"UDP", "TCP"};
    public static final String[] protocolNetVisca = {"UDP(standard)", "TCP(standard)", "UDP(sony)", "TCP(sony)"};

    /**
     * Always returns the same number as ViscaSonyPort.
     */
    public static int getVISCA_PORT() {
        return 52381;
    }

    public static final int ViscaSonyPort = 52381;
    public static final String ViscaSonyTag = "(sony)";
    /**
     * Read from NdiResourBean once, when Constant is first loaded; later changes there are not
     * seen here.
     */
    public static final int NDI_PORT = NdiResourBean.getNdiPort();

    /**
     * Camera connection states; 0 is also the default of an unset int field, so a state never
     * assigned reads as CamState_UNKNOW.
     */
    public static final int CamState_UNKNOW = 0;
    public static final int CamState_ONLine = 1;
    public static final int CamState_OFFLine = 2;
    private static final String[] ttysNames_RK =
            new String[]{"RS485", "RS232"};
    private static final String[] ttysNames_AW =
            new String[]{"RS232", "RS485", "RS422"};
    /**
     * Returns the shared array itself, not a copy, so writing into it changes the names that every
     * later caller sees.
     */
    public static String[] getTtysNames() {
        return ttysNames_AW;
    }
    /**
     * These codes are non-final statics, so they are not compile-time constants and can be
     * reassigned at runtime.
     */
    public static int DEVICE_PROTOCOL_ONVIF = 0;
    public static int DEVICE_PROTOCOL_Visca = 2 ;
    public static int DEVICE_UART_Visca = 3;
    public static int DEVICE_UART_PelcoD = 4;
    public static int DEVICE_UART_PelcoP = 5;
    public static int DEVICE_TYPE_PTZ_CAMERA = 1;
    public static int DEVICE_TYPE_PTZ_CAMERA_IPC = 2;
    public static int DEVICE_TYPE_PTZ_CAMERA_Mut = 3;
    public static int DEVICE_TYPE_PTZ_NVR = 4;
    public static String[] ViscaBrands = new String[]{"Visca_MN", "Visca_HD", "Visca_SY"};
    public static String[] NVR_NAME = new String[]{"NVR"};
    public static String[] UNV_NAME = new String[]{"unicast"};
    public static String[] SR_NAME = new String[]{"soar","BinocularIPC"};

    @Deprecated
    public static class KEYVELS {
        public final static int KeyButtonBacklightON = 1;
        public final static int KeyButtonLock = 8;
        public final static int KeyButtonSET = 7;
        public final static int KeyButtonBacklightOFF = 9;
        public final static int KeyButtonOSD_ON = 15;
        public final static int KeyButtonOSD_OFF = 16;
        public final static int KeyButtonOSDSETEnter = 22;
        public final static int KeyButtonOSDSETBACK = 23;
        public final static int KeyButtonPoint = 26;
        public final static int KeyButtonClear = 28;
        public final static int KeyButtonHome = 29;
        public final static int KeyButtonHELP = 30;
        public final static int KeyButtonPresetSet = 31;
        public final static int KeyButtonPresetCall = 32;
        public final static int KeyButtonBrightPlus = 33;
        public final static int KeyButtonAutoFocus = 35;
        public final static int KeyButtonBrightReduce = 36;
        public final static int KeyButtonAutoExp = 37;
        public final static int KeyButtonAutoWB = 38;


        //数字键键值
        public static Integer[] getKeyButtonNumber() {
            // Builds a fresh array on each call, so a caller can change the result without
            // affecting later lookups.
            Integer[] vals = {0x84, 0x81, 0x85,
                    0x8d, 0x82, 0x86,
                    0x8e, 0x83, 0x87
                    , 0x8f};
            return vals;
        }

        /**
         * Linear search that returns the position of key in getKeyButtonNumber, or -1 when the key
         * is absent; a code equal to the second entry returns 1. Each Integer entry is unboxed
         * before ==, so values are compared, not references.
         */
        @Deprecated
        public static int isKeyNumber(int key) {
            Integer[] list = getKeyButtonNumber();
            int index = -1;
            for (int i = 0; i < list.length; i++) {
                if (list[i] == key) return i;
            }
            return index;
        }

        //ccs Number 2,3,10,11,17,18,24,25
        public static final Integer[] getKeyButtonCameScene() {
            Integer[] vals = {2, 3,
                    10, 11,
                    17, 18,
                    24, 25};
            return vals;
        }


        /**
         * Same search over the scene list: key 10 returns 2, key 25 returns 7, and key 4 returns
         * -1.
         */
        public static int isKeyScene(int key) {
            Integer[] list = getKeyButtonCameScene();
            int index = -1;
            for (int i = 0; i < list.length; i++) {
                if (list[i] == key) return i;
            }
            return index;
        }

        public final static int KnobKeyPTZSpeed = 1;
        public final static int KnobKeyIRIS = 2;
        public final static int KnobKeyGAIN = 3;
    }

    /**
     * Evaluated once at class load; lower-casing Build.DEVICE makes the match ignore case.
     */
    public static final boolean isRKCpu = Build.DEVICE.toLowerCase().contains("rk356");


    public static final int KEY_NumberButton = 0x01;
    public static final int KEY_RockerDirection = 0x02;
    public static final int KEY_RockerKnob = 0x03;
    public static final int KEY_RockerBt = 0x04;
    public static final int KEY_Knob_outer = 0x05;
    @Deprecated
    public static final int KEY_Knob_Inner = 0x06;
    public static final int KEY_KnobAng = 0x07;
    public static final int KEY_KnobKey = 0x08;
    public static final int KEY_RockerSwitch = 0x09;

}
