/*
 * Turns raw input codes from a serial keyboard, joystick and button into Android key events
 * injected with Instrumentation. Keyboard codes 7 to 18 are either mapped to a display string by
 * getKeyboardVel or translated by handleKeyboardInput into KEY_NUM_* constants, which
 * handleKeyboardInputNum sends as numpad keys. Joystick readings are reduced to a direction, and
 * only a change of direction, tracked in bakJoystickDir, produces a D-pad key. Each injection
 * blocks until the event is handled, and Instrumentation refuses to run it on the main thread.
 */
package com.ralvotec.sdk.keytool.control.tools;

import android.app.Instrumentation;
import android.view.KeyEvent;

public class Util {
    public static final int KEY_NULL = 0;
    public static final int KEY_NUM_1 = 1;
    public static final int KEY_NUM_2 = 2;
    public static final int KEY_NUM_3 = 3;
    public static final int KEY_NUM_4 = 4;
    public static final int KEY_NUM_5 = 5;
    public static final int KEY_NUM_6 = 6;
    public static final int KEY_NUM_7 = 7;
    public static final int KEY_NUM_8 = 8;
    public static final int KEY_NUM_9 = 9;
    /**
     * Every KEY_NUM_* value equals the raw keyboard code minus 6; for example raw 17 gives 11,
     * which is why zero is 11 and the point is 10.
     */
    public static final int KEY_NUM_0 = 11;
    public static final int KEY_NUM_POINT = 10;
    public static final int KEY_NUM_DELETE = 12;
    public static final int JOYSTICK_DIR_STOP = 13;
    public static final int JOYSTICK_DIR_LEFT = 14;
    public static final int JOYSTICK_DIR_UP = 15;
    public static final int JOYSTICK_DIR_RIGHT = 16;
    public static final int JOYSTICK_DIR_DOWN = 17;

    public static final int JOYSTICK_DIRECTION = 2001;
    public static final int JOYSTICK_ROTATE = 2002;
    public static final int JOYSTICK_BUTTON = 2003;
    public static final int SHUTTLE_OUTSIDE = 2004;
    public static final int SHUTTLE_INSIDE = 2005;

    public static final int MODE_PLAT = 10001;
    public static final int MODE_PTZ = 10002;
    public static final int MODE_SERIAL = 10003;

    /**
     * Last direction seen by handleJoystickInput, shared by all callers; it starts at STOP, so an
     * initial stop reading sends nothing.
     */
    public static int bakJoystickDir = JOYSTICK_DIR_STOP;

    // Input codes 7..18 are the raw keyboard codes received from the device.
    public static String getKeyboardVel(int keyCode) {
        // Stays -1 for codes outside 7..18, which makes the method return an empty string.
        int keycoe = -1;
        switch (keyCode) {
            case 7:
                keycoe = 1;
                break;
            case 8:
                keycoe = 2;
                break;
            case 9:
                keycoe = 3;
                break;
            case 10:
                keycoe = 4;
                break;
            case 11:
                keycoe = 5;
                break;
            case 12:
                keycoe = 6;
                break;
            case 13:
                keycoe = 7;
                break;
            case 14:
                keycoe = 8;
                break;
            case 15:
                keycoe = 9;
                break;
            case 16:
                keycoe = 10;
                break;
            case 17:
                keycoe = 0;
                break;
            case 18:
                keycoe = 12;
                break;
        }

        // Here 10 and 12 stand for the point and clear keys, since digits only reach 9; so 16
        // gives ".", 17 gives "0" and 18 gives "clear".
        if (keycoe == 10)
            return ".";
        else if (keycoe == 12)
            return "clear";
        else
            return keycoe >= 0 ? (keycoe + "") : "";
    }

    /**
     * Converts a raw keyboard code 7..18 to its KEY_NUM_* value and injects the matching key in
     * one call.
     */
    public static void handleKeyboardInput(int code) {
        // Unknown codes leave 0, KEY_NULL, which matches no case in handleKeyboardInputNum and is
        // therefore ignored.
        int keycode = 0;
        switch (code) {
            case 7:
                keycode = Util.KEY_NUM_1;
                break;
            case 8:
                keycode = Util.KEY_NUM_2;
                break;
            case 9:
                keycode = Util.KEY_NUM_3;
                break;
            case 10:
                keycode = Util.KEY_NUM_4;
                break;
            case 11:
                keycode = Util.KEY_NUM_5;
                break;
            case 12:
                keycode = Util.KEY_NUM_6;
                break;
            case 13:
                keycode = Util.KEY_NUM_7;
                break;
            case 14:
                keycode = Util.KEY_NUM_8;
                break;
            case 15:
                keycode = Util.KEY_NUM_9;
                break;
            case 16:
                keycode = Util.KEY_NUM_POINT;
                break;
            case 17:
                keycode = Util.KEY_NUM_0;
                break;
            case 18:
                keycode = Util.KEY_NUM_DELETE;
                break;

        }

        handleKeyboardInputNum(keycode);
    }

    public static void handleKeyboardInputNum(int code) {
        // sendKeyDownUpSync sends a down and an up event and waits until the focused window has
        // processed them.
        Instrumentation ist = new Instrumentation();
        switch (code) {
            case Util.KEY_NUM_1:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_1);
                break;
            case Util.KEY_NUM_2:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_2);
                break;
            case Util.KEY_NUM_3:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_3);
                break;
            case Util.KEY_NUM_4:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_4);
                break;
            case Util.KEY_NUM_5:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_5);
                break;
            case Util.KEY_NUM_6:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_6);
                break;
            case Util.KEY_NUM_7:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_7);
                break;
            case Util.KEY_NUM_8:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_8);
                break;
            case Util.KEY_NUM_9:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_9);
                break;
            case Util.KEY_NUM_POINT:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_DOT);
                break;
            case Util.KEY_NUM_0:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_0);
                break;
            case Util.KEY_NUM_DELETE:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_DEL);
                break;

        }
    }

    public static void handleJoystickInput(int SerialData) {

        int deinput = JOYSTICK_DIR_STOP;
        // Readings are bucketed by range: 30-39 left, 50-59 up, 70-79 right, 90-99 down; anything
        // else, including 40-49 and 0, counts as stop.
        if (30 <= SerialData && 39 >= SerialData) {
            deinput = JOYSTICK_DIR_LEFT;
        } else if (50 <= SerialData && 59 >= SerialData) {
            deinput = JOYSTICK_DIR_UP;
        } else if (70 <= SerialData && 79 >= SerialData) {
            deinput = JOYSTICK_DIR_RIGHT;
        } else if (90 <= SerialData && 99 >= SerialData) {
            deinput = JOYSTICK_DIR_DOWN;
        } else {
            deinput = JOYSTICK_DIR_STOP;
        }

        // Only a change fires a key: readings 35, 36, 0, 38 send LEFT, then nothing, then nothing
        // (stop sends no key), then LEFT again.
        if (bakJoystickDir != deinput) {
            handleJoystickDir(deinput);
        }
        bakJoystickDir = deinput;

    }

    public static void handleJoystickDir(int direction) {
        Instrumentation ist = new Instrumentation();
        // JOYSTICK_DIR_STOP and any other value fall through without sending a key.
        switch (direction) {
            case JOYSTICK_DIR_LEFT:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_LEFT);
                break;
            case JOYSTICK_DIR_UP:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_UP);
                break;
            case JOYSTICK_DIR_RIGHT:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_RIGHT);
                break;
            case JOYSTICK_DIR_DOWN:
                ist.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_DOWN);
                break;

        }
    }

    public static void handleJoystickButton(int page) {
        Instrumentation ist = new Instrumentation();
        // Only the value 114 triggers ENTER; every other value is ignored.
        if (page == 114) {
            ist.sendKeyDownUpSync(KeyEvent.KEYCODE_ENTER);
        }
    }
}
