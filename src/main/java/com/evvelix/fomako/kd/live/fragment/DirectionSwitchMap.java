/*
 * Builds a lookup table indexed by JoyKeyHandle.Direction ordinal that gives eight directions a
 * case number from 1 to 8; every other direction keeps the default 0.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.ralvotec.sdk.keytool.JoyKeyHandle;

// maps JoyKeyHandle.Direction ordinals to switch case indexes
public abstract class DirectionSwitchMap {
    /**
     * Sized from values() at class load, so it always has one slot per Direction constant present
     * at runtime.
     */
    public static final int[] DIRECTION_CASES = new int[JoyKeyHandle.Direction.values().length];

    static {
        // Each entry sits in its own try, so a constant missing from the runtime enum raises
        // NoSuchFieldError and skips only that entry.
        try {
            DIRECTION_CASES[JoyKeyHandle.Direction.left_stop.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            DIRECTION_CASES[JoyKeyHandle.Direction.zoom_stop.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            DIRECTION_CASES[JoyKeyHandle.Direction.down_start.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            DIRECTION_CASES[JoyKeyHandle.Direction.up_start.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            DIRECTION_CASES[JoyKeyHandle.Direction.left_start.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            DIRECTION_CASES[JoyKeyHandle.Direction.right_start.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            DIRECTION_CASES[JoyKeyHandle.Direction.zoom_up.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            DIRECTION_CASES[JoyKeyHandle.Direction.zoom_down.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
    }
}
