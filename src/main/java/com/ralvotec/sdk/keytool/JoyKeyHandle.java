/*
 * Converts between a small integer key value and a joystick Direction, in both directions, for the
 * eight straight and diagonal move starts. Values 1 to 8 map to the left, right, up, down,
 * left-up, right-up, left-down and right-down starts. Every other value, and every stop or zoom
 * direction, falls to a default.
 */
package com.ralvotec.sdk.keytool;

public class JoyKeyHandle {

    public enum Direction {
        left_start,
        left_stop,
        leftup_start,
        leftup_stop,
        leftdown_start,
        leftdown_stop,
        right_start,
        right_stop,
        rightup_start,
        rightdown_start,
        rightdown_stop,
        up_start,
        up_stop,
        down_start,
        down_stop,
        zoom_up,
        zoom_down,
        zoom_stop,
    }

    @Deprecated
    public static Direction getDirectionFromKeyVel(int vel) {
        // Any value outside 1 to 8, including 0 and negatives, yields left_stop, so a caller
        // cannot tell a stop from an unknown value.
        switch (vel) {
            case 1:
                return Direction.left_start;
            case 2:
                return Direction.right_start;
            case 3:
                return Direction.up_start;
            case 4:
                return Direction.down_start;
            case 5:
                return Direction.leftup_start;
            case 6:
                return Direction.rightup_start;
            case 7:
                return Direction.leftdown_start;
            case 8:
                return Direction.rightdown_start;
            default:
                break;
        }
        return Direction.left_stop;
    }

    @Deprecated
    public static int getVelFromDirection(Direction direction) {
        // This is the exact inverse of the mapping above for the eight start directions. All other
        // constants return 0; for example zoom_up gives 0, which maps back to left_stop.
        switch (direction) {
            case left_start:
                return 1; // 向左
            case right_start:
                return 2; // 向右
            case up_start:
                return 3; // 向上
            case down_start:
                return 4;
            case leftup_start:
                return 5;
            case rightup_start:
                return 6;
            case leftdown_start:
                return 7;
            case rightdown_start:
                return 8;
            default:
                break;
        }
        return 0;
    }
}
