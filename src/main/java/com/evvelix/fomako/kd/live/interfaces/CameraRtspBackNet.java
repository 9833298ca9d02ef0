/*
 * Callbacks through which a device dialog hands back one kind of result per method: network
 * details, serial port settings, or a VISCA transport choice.
 */
package com.evvelix.fomako.kd.live.interfaces;

/**
 * 设备参数选择结果回调（DialogAddDevice 的 VISCA 传输方式选择等）
 */
public interface CameraRtspBackNet {

    void onBack(String ip, String name, int port, String user, String pwd, String type, int streamValue, String hardware);

    void onBackTypeUard(boolean btnok, String com, int Bandrate, int adress, String protocol, String type, boolean isViscaSony);

    void onBackTypeVisca(boolean btnok, int visctype, String sonyOrupd, boolean isViscaSony);
}
