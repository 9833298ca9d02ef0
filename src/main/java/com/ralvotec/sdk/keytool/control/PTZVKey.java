/*
 * Maps PTZ user actions (direction with speed, zoom, focus, iris/exposure) to a numeric command
 * code and a string-resource id for a status message. Each *ToCmd method starts from a stop or
 * reset code, replaces it for an active action, stores both values in the public fields and
 * returns the code. The fields therefore always describe the most recent conversion, read back
 * through getCMD and getMsgstrId. The nested enums are the input vocabulary for these methods and
 * for other callers.
 */
package com.ralvotec.sdk.keytool.control;

import org.easydarwin.video.R;

public class PTZVKey {
    /**
     * Unlike REBOOT this is not final, so any code can reassign it.
     */
    public static String RESET = "reset";

    public static final String REBOOT = "reboot";

    /**
     * Overwritten by every *ToCmd call; stays 0 until the first one.
     */
    public int cmd;
    /**
     * A string-resource id, set together with cmd so the pair always comes from the same
     * conversion.
     */
    public int msgstrId;

    public int getCMD() {
        return cmd;
    }

    public int getMsgstrId() {
        return msgstrId;
    }

    public enum OSDUart {
        menuOn, menuOff, menuEnter, menuBack
    }

    /**
     * The code is a per-direction base plus the speed, with bases 10 apart (left 29, up-left 39,
     * up 49, up-right 59, right 69, down-right 79, down 89, down-left 99). For example, left at
     * speed 5 gives 34 and right at speed 5 gives 74. A speed of 0 or less, or DIRECTION_CENTER,
     * yields 29 with the reset message. Speeds above 10 reach the next band: left at 11 gives 40,
     * the same as up-left at 1. A null direction with a positive speed throws NullPointerException
     * from the switch.
     */
    public int directionToCmd(Direction mDirection, int PanSpeedValue) {
        int Value = 29;
        int msgstrID = R.string.reset;
        if (PanSpeedValue > 0) {
            switch (mDirection) {
                case DIRECTION_LEFT:
                    Value = 29 + PanSpeedValue;
                    msgstrID = R.string.ptz_left;
                    break;
                case DIRECTION_RIGHT:
                    Value = 69 + PanSpeedValue;
                    msgstrID = R.string.ptz_right;
                    break;
                case DIRECTION_UP:
                    Value = 49 + PanSpeedValue;
                    msgstrID = R.string.ptz_up;
                    break;
                case DIRECTION_DOWN:
                    Value = 89 + PanSpeedValue;
                    msgstrID = R.string.ptz_down;
                    break;
                case DIRECTION_UP_LEFT:
                    Value = 39 + PanSpeedValue;
                    msgstrID = R.string.ptz_left_upper;
                    break;
                case DIRECTION_UP_RIGHT:
                    Value = 59 + PanSpeedValue;
                    msgstrID = R.string.ptz_right_upper;
                    break;
                case DIRECTION_DOWN_LEFT:
                    Value = 99 + PanSpeedValue;
                    msgstrID = R.string.ptz_left_down;
                    break;
                case DIRECTION_DOWN_RIGHT:
                    Value = 79 + PanSpeedValue;
                    msgstrID = R.string.ptz_right_down;
                    break;
                case DIRECTION_CENTER:
                    break;
            }
        }
        this.cmd = Value;
        this.msgstrId = msgstrID;
        return Value;
    }

    /**
     * Every stop variant keeps the default 112 and the reset message; only ZOOM_PLUS (110) and
     * ZOOM_MINUS (111) change it.
     */
    public int zoomToCmd(ZOOM mZOOM) {
        int Value = 112;
        int msgstrID = R.string.reset;
        switch (mZOOM) {
            case ZOOM_PLUS:
                Value = 110;
                msgstrID = R.string.status_ptz_zoom_plus;
                break;
            case ZOOM_PLUS_STOP:
                break;
            case ZOOM_MINUS:
                Value = 111;
                msgstrID = R.string.status_ptz_zoom_sub;
                break;
            case ZOOM_MINUS_STOP:
                break;
            case ZOOM_STOP:
                break;
        }
        this.cmd = Value;
        this.msgstrId = msgstrID;
        return Value;
    }

    /**
     * Stop variants give 119. FOCUS_FAR is 117, FOCUS_NEAR is 118, and AutoFocus jumps to 201,
     * outside the manual focus range.
     */
    public int focusToCmd(FOCUS mFOCUS) {
        int Value = 119;
        int msgstrID = R.string.reset;
        switch (mFOCUS) {
            case FOCUS_FAR:
                Value = 117;
                msgstrID = R.string.status_ptz_focus_plus;
                break;
            case FOCUS_FAR_STOP:
                break;
            case FOCUS_NEAR:
                Value = 118;
                msgstrID = R.string.status_ptz_focus_sub;
                break;
            case FOCUS_NEAR_STOP:
                break;
            case FOCUS_STOP:
                break;
            case AutoFocus:
                Value = 201;
                msgstrID = R.string.Auto_Focus;
                break;
        }
        this.cmd = Value;
        this.msgstrId = msgstrID;
        return Value;
    }

    /**
     * Default 202 covers the stop variants and also EX_STOP, which has no case here. Iris is
     * 115/116, AutoEx is 203, and shutter and gain use 216 to 219.
     */
    public int irisToCmd(Exposure mExposure) {
        int Value = 202;
        int msgstrID = R.string.reset;
        switch (mExposure) {
            case IRIS_PLUS:
                Value = 115;
                msgstrID = R.string.ptz_iris_plus;
                break;
            case IRIS_PLUS_STOP:
                break;
            case IRIS_MINUS:
                Value = 116;
                msgstrID = R.string.ptz_iris_sub;
                break;
            case IRIS_MINUS_STOP:
                break;
            case AutoEx:
                Value = 203;
                msgstrID = R.string.Auto_Iris;
                break;
            case Shutter_PLUS:
                Value = 216;
                msgstrID = R.string.ptz_Shutter_plus;
                break;
            case Shutter_MINUS:
                Value = 217;
                msgstrID = R.string.ptz_Shutter_sub;
                break;
            case Gain_PLUS:
                Value = 218;
                msgstrID = R.string.ptz_ExGain_plus;
                break;
            case Gain_MINUS:
                Value = 219;
                msgstrID = R.string.ptz_ExGain_sub;
                break;
        }
        this.cmd = Value;
        this.msgstrId = msgstrID;
        return Value;
    }

    /**
     * DIRECTION_CENTER has no code of its own and always maps to the reset value 29.
     */
    public enum Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN, DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT, DIRECTION_CENTER
    }

    public enum ZOOM {
        ZOOM_MINUS, ZOOM_MINUS_STOP, ZOOM_PLUS, ZOOM_PLUS_STOP, ZOOM_STOP
    }

    public enum FOCUS {
        FOCUS_NEAR, FOCUS_NEAR_STOP, FOCUS_FAR, FOCUS_FAR_STOP, AutoFocus, FOCUS_STOP
    }

    public enum Exposure {
        IRIS_MINUS, IRIS_MINUS_STOP, IRIS_PLUS, IRIS_PLUS_STOP, AutoEx, EX_STOP,
        Gain_MINUS, Gain_PLUS, Shutter_MINUS, Shutter_PLUS
    }

    public enum PresetType {
        Preset, PresetSet, PresetDel, _Home, _HomeSet, Pattern, Patrol, PatternStop, PatrolStop
    }

    public enum WhiteBalance {
        AWB, RedGain_MINUS, RedGain_PLUS, BlueGain_MINUS, BlueGain_PLUS
    }

    public enum ConstantColor {
        Brightness_MINUS, Brightness_PLUS, Contrast_MINUS, Contrast_PLUS, Saturation_MINUS, Saturation_PLUS,
        Sharpness_MINUS, Sharpness_PLUS, Backlight_ON, Backlight_OFF, IR_ON, IR_OFF, IR_AUTO, WDynamic_ON, WDynamic_OFF
    }

    /**
     * Names the category an action belongs to; it is not read by the conversion methods in this
     * class.
     */
    public enum PTZVModel {
        Direction, ZOOM, FOCUS, Exposure, Preset, WhiteBalance, ConstantColor, OSD, Other
    }
}
