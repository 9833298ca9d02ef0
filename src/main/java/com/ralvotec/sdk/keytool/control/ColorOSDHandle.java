/*
 * Turns a numeric color or OSD command into a VISCA byte frame and pushes it to whichever
 * transport the given PTZClient has open, choosing the route by the client's proType.
 * colorOnvifControl first picks a frame and an rsCode from cmd. It then either calls the NDI
 * receiver (proType 1008), writes to UDP or TCP (proType 1004), or writes to both serial ports
 * (every other type). Red and blue gain frames are always preceded by a manual white-balance
 * frame. osdOnvifControl takes the same path.
 */
package com.ralvotec.sdk.keytool.control;

import android.content.Context;

import android_serialport_api.protocol.Visca;

import com.ralvotec.sdk.keytool.control.tools.OSDVisca;
import com.ralvotec.sdk.keytool.control.tools.PTZClient;

/**
 * Single-instance enum holding no state, so concurrent calls share only the PTZClient passed in.
 */
@Deprecated
public enum ColorOSDHandle {
    INSTANCE;

    /**
     * These codes and the menu codes below are above 255, so they cannot collide with the
     * byte-sized 0xCC to 0xE6 color codes handled in the same switch.
     */
    public static final int OSD_autoFocus = 305;
    public static final int OSD_autoIris = 306;

    public static final int OSD_menuOn = 301;
    public static final int OSD_menuOff = 302;
    public static final int OSD_menuEnter = 303;
    public static final int OSD_menuBack = 304;

    /**
     * Only ptzClient, cmd and model affect the result. A cmd with no matching case leaves rsCMD
     * null, so nothing is sent unless the NDI branch applies.
     */
    public void colorOnvifControl(Context activity, PTZClient ptzClient, int cmd, int model, int values) {
        // Color camera VISCA commands are only built for VISCA capable devices
        boolean isVisca = ptzClient.proType == 1004 || ptzClient.proType == 1003;
        // Gain changes need the white balance switched to manual first
        boolean isRS = false;
        // rsCode is read only by the NDI branch, and only to detect the automatic white-balance
        // request (0x26).
        int rsCode = 0;
        // Stays null for codes such as 0xCC, 0xDC or 0xE6 that have no VISCA frame, and for
        // non-VISCA clients, which makes the send step below a no-op.
        byte[] rsCMD = null;
        if (cmd != 0xFF) {
            switch (cmd) {
                case 0xCC:
                    rsCode = 0x1B;
                    break;
                case 0xCD:
                    rsCode = 0x1D;
                    break;
                case 0xCE:
                    rsCode = 0x1E;
                    break;
                case 0xCF:
                    rsCode = 0x20;
                    if (isVisca) {
                        rsCMD = Visca.BrightPlus();
                    }
                    break;
                case 0xD0:
                    rsCode = 0x21;
                    if (isVisca) {
                        rsCMD = Visca.BrightReduce();
                    }
                    break;
                case 0xD1:
                    rsCode = 0x22;
                    if (isVisca) {
                        rsCMD = Visca.BgainPlus();
                        isRS = true;
                    }
                    break;
                case 0xD2:
                    rsCode = 0x23;
                    if (isVisca) {
                        rsCMD = Visca.BgainReduce();
                        isRS = true;
                    }
                    break;
                case 0xD3:
                    rsCode = 0x24;
                    if (isVisca) {
                        rsCMD = Visca.RGainPlus();
                        isRS = true;
                    }
                    break;
                case 0xD4:
                    rsCode = 0x25;
                    if (isVisca) {
                        rsCMD = Visca.RGainReduce();
                        isRS = true;
                    }
                    break;
                case 0xD5://白平衡自动
                    rsCode = 0x26;
                    if (isVisca) {
                        rsCMD = Visca.WBAuto();
                    }
                    break;
                case 0xD6:
                    rsCode = 0x27;
                    if (isVisca) {
                        rsCMD = Visca.BackLightOn();
                    }
                    break;
                case 0xD7:
                    rsCode = 0x28;
                    if (isVisca) {
                        rsCMD = Visca.BackLightOff();
                    }
                    break;
                case 0xDC:
                    rsCode = 0x29;
                    break;
                case 0xDD:
                    rsCode = 0x30;
                    break;
                case 0xDE:
                    rsCode = 0x31;
                    break;
                case 0xDF:
                    rsCode = 0x32;
                    break;
                case 0xE0:
                    rsCode = 0x33;
                    break;
                case 0xE1:
                    rsCode = 0x34;
                    break;
                case 0xE2:
                    rsCode = 0x35;
                    if (isVisca) {
                        rsCMD = Visca.WDR_ON();
                    }
                    break;
                case 0xE3:
                    rsCode = 0x36;
                    if (isVisca) {
                        rsCMD = Visca.WDR_OFF();
                    }
                    break;
                case 0xE4:
                    rsCode = 0x37;
                    if (isVisca) {
                        rsCMD = Visca.IR_ON(true);
                    }
                    break;
                case 0xE5:
                    rsCode = 0x38;
                    if (isVisca) {
                        rsCMD = Visca.IR_OFF(true);
                    }
                    break;
                case 0xE6:
                    rsCode = 0x39;
                    break;
                // The OSD cases are not gated by isVisca, so they build a frame for any proType
                // and leave rsCode at 0.
                case OSD_menuOn:
                    rsCMD = OSDVisca.menuOn();
                    break;
                case OSD_menuOff:
                    rsCMD = OSDVisca.menuOff();
                    break;
                case OSD_menuEnter:
                    rsCMD = OSDVisca.menuEnter();
                    break;
                case OSD_menuBack:
                    rsCMD = OSDVisca.menuBack();
                    break;
                case OSD_autoFocus://自动聚焦
                    rsCMD = OSDVisca.autoFocus();
                    break;
                case OSD_autoIris://自动光圈
                    rsCMD = OSDVisca.autoIris();
                    break;
            }
        } else {
            // 0xFF only sets rsCode and builds no frame.
            rsCode = 0x1C;
        }
        // NDI clients ignore rsCMD entirely; only the automatic white-balance request reaches
        // them, and only when a receiver is attached.
        if (ptzClient.proType == 1008) {
            if (ptzClient.ndiReceiver != null) {
                if (rsCode == 0x26) {// 白平衡自动
                    ptzClient.ndiReceiver.setPtzWhitebalanceAuto();
                }
            }
        } else {
            // ONVIF requests are not forwarded to proType 1005 devices
            if (model == 10002 && ptzClient.proType == 1005)
                return;

            // Example: cmd 0xD1 on a proType 1003 client with both serial ports open sends
            // WBManual to rs232 and rs485, waits 50 ms, then sends BgainPlus to both.
            if (rsCMD != null) {
                if (isRS) {
                    byte[] data = Visca.WBManual();
                    // For network clients UDP wins when present, so a frame is never sent over
                    // both UDP and TCP. This branch does not pause between the two frames.
                    if (ptzClient.proType == 1004) {
                        if (ptzClient.udp != null) {
                            ptzClient.udp.push(data);
                        } else if (ptzClient.tcp != null) {
                            ptzClient.tcp.push(data);
                        }
                    } else {
                        if (ptzClient.rs232 != null) {
                            ptzClient.rs232.push(data);
                        }
                        if (ptzClient.rs485 != null) {
                            ptzClient.rs485.push(data);
                        }
                        // Gives the serial device time to take the manual white-balance frame
                        // before the gain frame follows. An interruption keeps the interrupt status
                        // set and the gain frame is not sent.
                        try {
                            Thread.sleep(50L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
                if (ptzClient.proType == 1004) {
                    if (ptzClient.udp != null) {
                        ptzClient.udp.push(rsCMD);
                    } else if (ptzClient.tcp != null) {
                        ptzClient.tcp.push(rsCMD);
                    }
                } else {
                    // Serial ports are not exclusive: a frame goes to every open port, so a client
                    // with both gets it twice.
                    if (ptzClient.rs232 != null) {
                        ptzClient.rs232.push(rsCMD);
                    }
                    if (ptzClient.rs485 != null) {
                        ptzClient.rs485.push(rsCMD);
                    }
                }
            }
        }
    }

    /**
     * Same behaviour as colorOnvifControl; it exists so OSD callers have their own entry point.
     */
    public void osdOnvifControl(Context activity, PTZClient ptzClient, int cmd, int model, int values) {
        colorOnvifControl(activity, ptzClient, cmd, model, values);
    }
}
