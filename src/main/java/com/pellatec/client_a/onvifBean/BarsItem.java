/*
 * Enumerates the controls, one constant each; values() and ordinal() follow declaration order, so
 * reordering shifts every later ordinal.
 */
package com.pellatec.client_a.onvifBean;

//云台控制条
public enum BarsItem {
    PT,
    Zoom,
    Iris,
    Shutter,
    ExGain,
    MinIris,
    MaxIris,
    Min_EXGain,
    Max_EXGain,
    MinShutter,
    MaxShutter,
    Brightness,
    Contrast,
    Saturation,
    Sharpness,
    RedGain,
    BlueGain,
    Backlight,
    WDR
}
