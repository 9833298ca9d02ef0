/*
 * Builds a lookup table that turns a BarvelBean.BarType constant into a small case number, so a
 * switch can branch on bar types by index. The array is sized to the enum's constant count and
 * filled once in the static initializer. Code reads it as table[type.ordinal()] and gets 1 to 14
 * for the listed types.
 */
package com.evvelix.fomako.kd.live.activity;

import com.ralvotec.sdk.db.bean.BarvelBean;

/**
 * Ordinal lookup table for switches over BarvelBean.BarType.
 */
public abstract class BarTypeSwitchMap {
    /**
     * Indexed by ordinal. Any slot not assigned below keeps the default 0, which matches none of
     * the listed cases.
     */
    public static final int[] $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType = new int[BarvelBean.BarType.values().length];

    static {
        // Each assignment sits in its own try. If a constant is missing from the enum at run time,
        // only its slot stays 0 and class initialisation does not fail. Case numbers follow this
        // list rather than the ordinals, so ZoomSpeed maps to 2 whatever its ordinal is.
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.PTSpeed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.ZoomSpeed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.FocusSpeed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.PresetSpeed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.PresetZSpeed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.IRIS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.Shutter.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.EXGain.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.BlueGain.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.RedGain.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.Brightness.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.Saturation.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.Sharpness.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ptz$sdk$db$bean$BarvelBean$BarType[BarvelBean.BarType.Contrast.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
    }
}
