/*
 * Static wrappers that return the VISCA byte commands built by Visca for auto iris, auto focus and
 * OSD menu on, off, enter and back; every menu call passes -1 to Visca.
 */
package com.ralvotec.sdk.keytool.control.tools;

import android_serialport_api.protocol.Visca;

/**
 * OSD Visca 指令
 */
@Deprecated
public class OSDVisca {
    // 自动曝光
    public static byte[] autoIris() {
        return Visca.autoIris();
    }

    // 自动对焦
    public static byte[] autoFocus() {
        return Visca.autoFocus();
    }

    // OSD 进入菜单
    public static byte[] menuOn() {
        return Visca.menuOn(-1);
    }

    // OSD退出菜单
    public static byte[] menuOff() {
        return Visca.menuOff(-1);
    }

    // OSD 菜单确认
    public static byte[] menuEnter() {
        return Visca.menuEnter(-1);
    }

    // OSD 菜单返回
    public static byte[] menuBack() {
        return Visca.menuBack(-1);
    }


}
