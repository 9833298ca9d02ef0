/*
 * Turns joystick and zoom-knob key codes into camera motion commands and sends them over whichever
 * link the PTZClient carries. The integer key type becomes a direction and a speed level. The
 * client's ptz.proType then picks the encoder: PelcoD, PelcoP, Visca, the awTools helper or the
 * ndiReceiver. Encoded frames go out through sendToSerial or sendToNetwork, and each of these
 * pushes only to channels that are non-null on the client. Any code outside the move or zoom
 * ranges falls through to a stop path. Each entry point ends by printing a localized status string
 * through DebugLog, so the Context passed in must be able to resolve those resources.
 */
package com.ralvotec.sdk.keytool.control;

import android.content.Context;

import android_serialport_api.protocol.PelcoD;
import android_serialport_api.protocol.PelcoP;
import android_serialport_api.protocol.Visca;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.OnvifCmd;
import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.keytool.control.tools.PTZClient;
import com.ralvotec.sdk.tool.DebugLog;

import org.easydarwin.video.R;

/**
 * Single-constant enum: the static methods need no instance, but joystickKnobOnvifControl is an
 * instance method and is reached through INSTANCE.
 */
public enum JoystickHandle {
    INSTANCE;

    /**
     * Sentinel speed. When speed_value equals this, the per-key step speeds decoded from the type
     * code are kept instead of being overridden. The short joystickControl overload passes it.
     */
    public static final int SPEED_Default = 1818;

    /**
     * Writes the same frame to every serial port present. If both rs232 and rs485 are set, the
     * bytes are pushed to each, rs232 first; if neither is set, the frame is dropped without any
     * error.
     */
    public static void sendToSerial(PTZClient ptz, byte[] bytes) {
        if (ptz.rs232 != null) {
            ptz.rs232.push(bytes);
        }

        if (ptz.rs485 != null) {
            ptz.rs485.push(bytes);
        }
    }

    /**
     * Unlike the serial path, only one network channel gets the frame. UDP wins when present, TCP
     * is used only when udp is null, and with both null nothing is sent.
     */
    public static void sendToNetwork(PTZClient ptz, byte[] bytes) {
        if (ptz.udp != null) {
            ptz.udp.push(bytes);
        } else if (ptz.tcp != null) {
            ptz.tcp.push(bytes);
        }
    }

    /**
     * Convenience overload that keeps the speed encoded in the key type by passing SPEED_Default.
     */
    public static void joystickControl(Context context, PTZClient ptz,
                                       int type, int proType, OnvifCmd cmd, SerialKeyBean skb) {
        joystickControl(context, ptz, type, proType, SPEED_Default, cmd, skb);
    }

    /**
     * Zoom knob handler: type 110 zooms in, 111 zooms out, and every other value is handled as a
     * stop. The caller's proType only takes part in the skip check; the encoder is chosen from
     * ptz.proType.
     */
    public void joystickKnobOnvifControl(Context context, PTZClient ptz,
                                         int type, int proType, OnvifCmd cmd, SerialKeyBean skb) {
        // Starts as the reset string, so any stop code, including 112, prints reset; only the two
        // zoom cases replace it.
        int tips = R.string.reset;
        switch (type) {
            case 110: // + ZOOM
                tips = R.string.status_ptz_zoom_plus;
                // When the caller's proType is 10002 and the client's is 1005, no frame is sent.
                // The break still leads to the status print below, so the tip is shown either way.
                if (proType == 10002 && ptz.proType == 1005)
                    break;
                // Encoder chosen by the client's proType. 1001 (PelcoD) and 1002 (PelcoP) go out
                // serially; 1006 calls awTools directly; 1008 drives the ndiReceiver, which must
                // be non-null here; 1007 builds bytes in awTools and then sends them serially. All
                // other values use Visca, sent over the network only for 1004.
                if (ptz.proType == 1001) {
                    sendToSerial(ptz, PelcoD.zoomPlus());
                } else if (ptz.proType == 1002) {
                    sendToSerial(ptz, PelcoP.zoomPlus());
                } else if (ptz.proType == 1006) {
                    // For 1006 only the AW call is made; nothing is pushed through sendToSerial
                    // from this method.
                    ptz.awTools.AW_set_zoom_tele();
                } else if (ptz.proType == 1008) {
                    // The NDI receiver takes a signed float zoom speed: +0.1 here zooms in, and
                    // the zoom-out case passes -0.1.
                    ptz.ndiReceiver.setPtzZoomSpeed(0.1f);
                } else if (ptz.proType == 1007) {
                    // awTools collects the encoded command in an internal buffer. Clearing it
                    // first makes getSendBytes return only the zoom-tele frame and not bytes left
                    // over from an earlier call.
                    ptz.awTools.setSendBytes("");
                    ptz.awTools.AW_set_zoom_tele();
                    sendToSerial(ptz, ptz.awTools.getSendBytes());
                } else {
                    if (ptz.proType == 1004) {
                        sendToNetwork(ptz, Visca.zoomPlus());
                    } else
                        sendToSerial(ptz, Visca.zoomPlus());
                }
                break;
            case 111: // - ZOOM
                tips = R.string.status_ptz_zoom_sub;
                if (proType == 10002 && ptz.proType == 1005)
                    break;
                if (ptz.proType == 1001) {
                    sendToSerial(ptz, PelcoD.zoomReduce());
                } else if (ptz.proType == 1002) {
                    sendToSerial(ptz, PelcoP.zoomReduce());
                } else if (ptz.proType == 1006) {
                    ptz.awTools.AW_set_zoom_wide();
                } else if (ptz.proType == 1008) {
                    ptz.ndiReceiver.setPtzZoomSpeed(-0.1f);
                } else if (ptz.proType == 1007) {
                    ptz.awTools.setSendBytes("");
                    ptz.awTools.AW_set_zoom_wide();
                    // The bytes are captured before the buffer is cleared again. The send below
                    // uses the captured array, and the next command starts from an empty buffer.
                    byte[] bytes = ptz.awTools.getSendBytes();
                    ptz.awTools.setSendBytes("");
                    sendToSerial(ptz, bytes);
                } else {
                    if (ptz.proType == 1004) {
                        sendToNetwork(ptz, Visca.zoomReduce());
                    } else
                        sendToSerial(ptz, Visca.zoomReduce());
                }
                break;
            default: // stop
                if (proType == 10002 && ptz.proType == 1005)
                    break;
                // Stop routing mirrors the zoom branches for PelcoD, PelcoP and the awTools types.
                // The NDI branch calls setPtzZoomSpeedStop rather than passing a zero speed.
                if (ptz.proType == 1001) {
                    sendToSerial(ptz, PelcoD.stop());
                } else if (ptz.proType == 1002) {
                    sendToSerial(ptz, PelcoP.stop());
                } else if (ptz.proType == 1006) {
                    ptz.awTools.AW_set_zoom_stop();
                } else if (ptz.proType == 1008) {
                    ptz.ndiReceiver.setPtzZoomSpeedStop();
                } else if (ptz.proType == 1007) {
                    ptz.awTools.setSendBytes("");
                    ptz.awTools.AW_set_zoom_stop();
                    byte[] bytes = ptz.awTools.getSendBytes();
                    ptz.awTools.setSendBytes("");
                    sendToSerial(ptz, bytes);
                } else {
                    // In this Visca branch, 1003 goes to serial and every other remaining proType,
                    // including 1004, goes to the network. Type 112 sends a zoom-only stop; any
                    // other non-zoom code sends the general Visca stop.
                    if (type == 112) {
                        LogUtils.d("JOY_KNOB_STOP zoom stop visca ");
                        byte[] bytes = Visca.zoomStop();
                        if (ptz.proType == 1003) {
                            sendToSerial(ptz, bytes);
                        } else {
                            sendToNetwork(ptz, bytes);
                        }
                    } else {
                        byte[] bytes = Visca.stop();
                        if (ptz.proType == 1003) {
                            sendToSerial(ptz, bytes);
                        } else {
                            sendToNetwork(ptz, bytes);
                        }
                    }
                }
                break;
        }
        DebugLog.print(context.getString(tips));
    }

    /**
     * @param speed_value 0或小于0表示默认速度(1818)
     */
    public static void joystickControl(Context context, PTZClient ptz,
                                       int type, int proType, int speed_value, OnvifCmd cmd, SerialKeyBean skb) {
        // Direction codes local to this method. way_step is compared against them both in the
        // dispatch switch and in the status-string switch at the end.
        final int UP = 1, DOWN = 2, LEFT = 3, RIGHT = 4;
        // The diagonal values 15–18 are distinct from 1–4, so one switch on way_step can tell
        // diagonals from straight moves.
        final int UP_LEFT = 15,
                LEFT_DOWN = 16, UP_RIGHT = 17, RIGHT_DOWN = 18;

        // x and y are signed step magnitudes: negative x means left and positive y means up, each
        // 1..10 from the key code.
        int x, y;
        int way_step;
        // each direction has ten keys, one per speed step 1..10
        switch (type) {
            // Example: type 33 gives x = -(33-29) = -4, y = 0, way_step LEFT. Type 30 is the
            // slowest step (-1) and 39 the fastest (-10).
            case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38: case 39: // left
                x = -(type - 29);
                y = 0;
                way_step = LEFT;
                break;
            // Diagonals set both axes to the same magnitude; for example, type 42 gives x = -3, y
            // = 3.
            case 40: case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49: // left up
                x = -(type - 39);
                y = type - 39;
                way_step = UP_LEFT;
                break;
            case 50: case 51: case 52: case 53: case 54: case 55: case 56: case 57: case 58: case 59: // up
                x = 0;
                y = type - 49;
                way_step = UP;
                break;
            case 60: case 61: case 62: case 63: case 64: case 65: case 66: case 67: case 68: case 69: // right up
                x = type - 59;
                y = type - 59;
                way_step = UP_RIGHT;
                break;
            case 70: case 71: case 72: case 73: case 74: case 75: case 76: case 77: case 78: case 79: // right
                x = type - 69;
                y = 0;
                way_step = RIGHT;
                break;
            case 80: case 81: case 82: case 83: case 84: case 85: case 86: case 87: case 88: case 89: // right down
                x = type - 79;
                y = -(type - 79);
                way_step = RIGHT_DOWN;
                break;
            case 90: case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 98: case 99: // down
                x = 0;
                y = -(type - 89);
                way_step = DOWN;
                break;
            case 100: case 101: case 102: case 103: case 104: case 105: case 106: case 107: case 108: case 109: // left down
                x = -(type - 99);
                y = -(type - 99);
                way_step = LEFT_DOWN;
                break;
            // Any code outside 30..109 leaves both axes at zero and way_step at 0, which later
            // selects the stop branch.
            default:
                x = y = 0;
                way_step = 0;
                break;
        }
        // An explicit speed replaces both axis magnitudes and keeps only each axis's sign. An axis
        // that was zero is not negative, so it becomes +speed_value. Example: type 30 with speed 5
        // gives x = -5, y = 5; way_step stays LEFT, so only the level changes. Speeds of zero or
        // below, or exactly 1818, keep the key speeds.
        if (speed_value != SPEED_Default && speed_value > 0) {
            if (x < 0) {
                x = -speed_value;
            } else x = speed_value;
            if (y < 0) {
                y = -speed_value;
            } else y = speed_value;
        }
        // The whole send is skipped when the caller's proType is 10002 and the client's is 1005.
        // The status string is still printed afterwards.
        if (proType != 10002 || ptz.proType != 1005) {
            // level is the larger axis magnitude, clamped to 8. Keys 9 and 10 in each direction
            // therefore drive at the same speed as 8, and an explicit speed above 8 is capped too.
            // For a stop code, level is 0.
            int level = Math.max(Math.abs(x), Math.abs(y));
            if (level > 8) {
                level = 8;
            }
            // Three scalings from the same level: PelcoD, PelcoP and awTools get level*7 (7..56
            // for a move), Visca diagonals and pans get level*2+2 (4..18), and NDI gets level/10
            // (0.1..0.8). Example: level 4 gives 28, 10 and 0.4.
            int pelco_xy = level * 7;
            int visca_xy = level * 2 + 2;
            float pdate = level / 10.0f;
            // The outer switch handles the four diagonals. Straight moves and stop fall into the
            // nested switch under default.
            switch (way_step) {
                case UP_LEFT: {
                    byte[] ss = null;
                    if (ptz.proType == 1001) {
                        ss = PelcoD.leftUp(pelco_xy, pelco_xy);
                        sendToSerial(ptz, ss);
                    } else if (ptz.proType == 1002) {
                        ss = PelcoP.leftUp(pelco_xy, pelco_xy);
                        sendToSerial(ptz, ss);
                    } else if (ptz.proType == 1006) {
                        ptz.awTools.AW_set_pantilt_upleft(pelco_xy, pelco_xy);
                    } else if (ptz.proType == 1008) {
                        // NDI speeds are signed per axis. In this method, leftward moves pass a
                        // positive pan value and rightward moves a negative one; upward moves pass
                        // a positive tilt and downward moves a negative one. The call is skipped
                        // when no receiver is set.
                        if (ptz.ndiReceiver != null) {
                            ptz.ndiReceiver.setPanTiltSpeed(pdate * 1.0f, pdate);
                        }
                    } else if (ptz.proType == 1007) {
                        // Same clear, encode, read sequence as the zoom path, so getSendBytes
                        // carries just this frame. Here the buffer is not cleared after reading;
                        // it keeps the frame until the next setSendBytes("").
                        ptz.awTools.setSendBytes("");
                        ptz.awTools.AW_set_pantilt_upleft(pelco_xy, pelco_xy);
                        sendToSerial(ptz, ptz.awTools.getSendBytes());
                    } else {
                        // Visca leftUp gets the same speed for pan and tilt. Only 1004 uses the
                        // network; every other proType reaching this branch goes serial.
                        if (ptz.proType == 1004) {
                            ss = Visca.leftUp(visca_xy, visca_xy);
                            sendToNetwork(ptz, ss);
                        } else {
                            ss = Visca.leftUp(visca_xy, visca_xy);
                            sendToSerial(ptz, ss);
                        }
                    }
                }
                break;
                case LEFT_DOWN: {
                    byte[] ss = null;
                    if (ptz.proType == 1001) {
                        ss = PelcoD.leftDown(pelco_xy, pelco_xy);
                        sendToSerial(ptz, ss);
                    } else if (ptz.proType == 1002) {
                        ss = PelcoP.leftDown(pelco_xy, pelco_xy);
                        sendToSerial(ptz, ss);
                    } else if (ptz.proType == 1006) {
                        ptz.awTools.AW_set_pantilt_downleft(pelco_xy, pelco_xy);
                    } else if (ptz.proType == 1008) {
                        if (ptz.ndiReceiver != null) {
                            ptz.ndiReceiver.setPanTiltSpeed(pdate * 1.0f, -1.0f * pdate);
                        }
                    } else if (ptz.proType == 1007) {
                        ptz.awTools.setSendBytes("");
                        ptz.awTools.AW_set_pantilt_downleft(pelco_xy, pelco_xy);
                        sendToSerial(ptz, ptz.awTools.getSendBytes());
                    } else {

                        if (ptz.proType == 1004) {
                            ss = Visca.leftDown(visca_xy, visca_xy);
                            sendToNetwork(ptz, ss);
                        } else {
                            ss = Visca.leftDown(visca_xy, visca_xy);
                            sendToSerial(ptz, ss);
                        }
                    }
                }
                break;
                case UP_RIGHT: {
                    byte[] ss = null;
                    if (ptz.proType == 1001) {
                        ss = PelcoD.rightUp(pelco_xy, pelco_xy);
                        sendToSerial(ptz, ss);
                    } else if (ptz.proType == 1002) {
                        ss = PelcoP.rightUp(pelco_xy, pelco_xy);
                        sendToSerial(ptz, ss);
                    } else if (ptz.proType == 1006) {
                        ptz.awTools.AW_set_pantilt_upright(pelco_xy, pelco_xy);
                    } else if (ptz.proType == 1008) {
                        if (ptz.ndiReceiver != null) {
                            ptz.ndiReceiver.setPanTiltSpeed(-1.0f * pdate, pdate);
                        }
                    } else if (ptz.proType == 1007) {
                        ptz.awTools.setSendBytes("");
                        ptz.awTools.AW_set_pantilt_upright(pelco_xy, pelco_xy);
                        sendToSerial(ptz, ptz.awTools.getSendBytes());
                    } else {

                        if (ptz.proType == 1004) {
                            ss = Visca.rightUp(visca_xy, visca_xy);
                            sendToNetwork(ptz, ss);
                        } else {
                            ss = Visca.rightUp(visca_xy, visca_xy);
                            sendToSerial(ptz, ss);
                        }
                    }
                }
                break;
                case RIGHT_DOWN: {
                    byte[] ss = null;
                    if (ptz.proType == 1001) {
                        ss = PelcoD.rightDown(pelco_xy, pelco_xy);
                        sendToSerial(ptz, ss);
                    } else if (ptz.proType == 1002) {
                        ss = PelcoP.rightDown(pelco_xy, pelco_xy);
                        sendToSerial(ptz, ss);
                    } else if (ptz.proType == 1006) {
                        ptz.awTools.AW_set_pantilt_downright(pelco_xy, pelco_xy);
                    } else if (ptz.proType == 1008) {
                        if (ptz.ndiReceiver != null) {
                            ptz.ndiReceiver.setPanTiltSpeed(-1.0f * pdate, -1.0f * pdate);
                        }
                    } else if (ptz.proType == 1007) {
                        ptz.awTools.setSendBytes("");
                        ptz.awTools.AW_set_pantilt_downright(pelco_xy, pelco_xy);
                        sendToSerial(ptz, ptz.awTools.getSendBytes());
                    } else {

                        if (ptz.proType == 1004) {
                            ss = Visca.rightDown(visca_xy, visca_xy);
                            sendToNetwork(ptz, ss);
                        } else {
                            ss = Visca.rightDown(visca_xy, visca_xy);
                            sendToSerial(ptz, ss);
                        }
                    }
                }
                break;
                // Reached for LEFT, RIGHT, UP, DOWN and way_step 0; the inner switch examines
                // way_step again to tell them apart.
                default: {
                    switch (way_step) {
                        case LEFT: {
                            byte[] ss = null;
                            if (ptz.proType == 1001) {
                                ss = PelcoD.left(pelco_xy);
                                sendToSerial(ptz, ss);
                            } else if (ptz.proType == 1002) {
                                ss = PelcoP.left(pelco_xy);
                                sendToSerial(ptz, ss);
                            } else if (ptz.proType == 1006) {
                                ptz.awTools.AW_set_pantilt_left(pelco_xy);
                            } else if (ptz.proType == 1008) {
                                if (ptz.ndiReceiver != null) {
                                    ptz.ndiReceiver.setPanTiltSpeed(pdate * 1.0f, 0.0f);
                                }
                            } else if (ptz.proType == 1007) {
                                ptz.awTools.setSendBytes("");
                                ptz.awTools.AW_set_pantilt_left(pelco_xy);
                                sendToSerial(ptz, ptz.awTools.getSendBytes());
                            } else {

                                if (ptz.proType == 1004) {
                                    ss = Visca.left(visca_xy);
                                    sendToNetwork(ptz, ss);
                                } else {
                                    ss = Visca.left(visca_xy);
                                    sendToSerial(ptz, ss);
                                }
                            }
                        }
                        break;
                        case RIGHT: {
                            byte[] ss = null;
                            if (ptz.proType == 1001) {
                                ss = PelcoD.right(pelco_xy);
                                sendToSerial(ptz, ss);
                            } else if (ptz.proType == 1002) {
                                ss = PelcoP.right(pelco_xy);
                                sendToSerial(ptz, ss);
                            } else if (ptz.proType == 1006) {
                                ptz.awTools.AW_set_pantilt_right(pelco_xy);
                            } else if (ptz.proType == 1008) {
                                if (ptz.ndiReceiver != null) {
                                    ptz.ndiReceiver.setPanTiltSpeed(-1.0f * pdate, 0.0f);
                                }
                            } else if (ptz.proType == 1007) {
                                ptz.awTools.setSendBytes("");
                                ptz.awTools.AW_set_pantilt_right(pelco_xy);
                                sendToSerial(ptz, ptz.awTools.getSendBytes());
                            } else {

                                if (ptz.proType == 1004) {
                                    ss = Visca.right(visca_xy);
                                    sendToNetwork(ptz, ss);
                                } else {
                                    ss = Visca.right(visca_xy);
                                    sendToSerial(ptz, ss);
                                }
                            }
                        }
                        break;
                        case UP: {
                            byte[] ss = null;
                            if (ptz.proType == 1001) {
                                ss = PelcoD.up(pelco_xy);
                                sendToSerial(ptz, ss);
                            } else if (ptz.proType == 1002) {
                                ss = PelcoP.up(pelco_xy);
                                sendToSerial(ptz, ss);
                            } else if (ptz.proType == 1006) {
                                ptz.awTools.AW_set_pantilt_up(pelco_xy);
                            } else if (ptz.proType == 1008) {
                                if (ptz.ndiReceiver != null) {
                                    ptz.ndiReceiver.setPanTiltSpeed(0.0f, pdate);
                                }
                            } else if (ptz.proType == 1007) {
                                ptz.awTools.setSendBytes("");
                                ptz.awTools.AW_set_pantilt_up(pelco_xy);
                                sendToSerial(ptz, ptz.awTools.getSendBytes());
                            } else {

                                if (ptz.proType == 1004) {
                                    // Vertical Visca speed uses level*3, so level 8 gives 24,
                                    // while a horizontal Visca move at the same level gets
                                    // level*2+2 = 18.
                                    ss = Visca.up(level * 3);
                                    LogUtils.d("VISCA_IP Joy UP");
                                    sendToNetwork(ptz, ss);
                                } else {
                                    ss = Visca.up(level * 3);
                                    sendToSerial(ptz, ss);
                                }
                            }
                        }
                        break;
                        case DOWN: {
                            byte[] ss = null;
                            if (ptz.proType == 1001) {
                                ss = PelcoD.down(pelco_xy);
                                sendToSerial(ptz, ss);
                            } else if (ptz.proType == 1002) {
                                ss = PelcoP.down(pelco_xy);
                                sendToSerial(ptz, ss);
                            } else if (ptz.proType == 1006) {
                                ptz.awTools.AW_set_pantilt_down(pelco_xy);
                            } else if (ptz.proType == 1008) {
                                if (ptz.ndiReceiver != null) {
                                    ptz.ndiReceiver.setPanTiltSpeed(0.0f, -1.0f * pdate);
                                }
                            } else if (ptz.proType == 1007) {
                                ptz.awTools.setSendBytes("");
                                ptz.awTools.AW_set_pantilt_down(pelco_xy);
                                sendToSerial(ptz, ptz.awTools.getSendBytes());
                            } else {

                                if (ptz.proType == 1004) {
                                    ss = Visca.down(level * 3);
                                    sendToNetwork(ptz, ss);
                                } else {
                                    ss = Visca.down(level * 3);
                                    sendToSerial(ptz, ss);
                                }
                            }
                        }
                        break;
                        // Stop path, taken for way_step 0, meaning any type outside the direction
                        // ranges.
                        default: {
                            if (ptz.proType == 1001) {
                                sendToSerial(ptz, PelcoD.stop());
                            } else if (ptz.proType == 1002) {
                                sendToSerial(ptz, PelcoP.stop());
                            } else if (ptz.proType == 1006) {
                                ptz.awTools.AW_set_pantilt_stop();
                            } else if (ptz.proType == 1008) {
                                if (ptz.ndiReceiver != null) {
                                    ptz.ndiReceiver.setPanTiltSpeed(0.0f, 0.0f);
                                }
                            } else if (ptz.proType == 1007) {
                                ptz.awTools.setSendBytes("");
                                ptz.awTools.AW_set_pantilt_stop();
                                sendToSerial(ptz, ptz.awTools.getSendBytes());
                            } else {

                                // For the Visca family, a stop sends both a pan/tilt stop and a
                                // zoom stop. Each goes to serial for 1003 and to the network
                                // otherwise, so one stop key also halts a zoom started from the
                                // knob.
                                byte[] ss = null;
                                ss = Visca.stop();
                                if (ptz.proType == 1003) {
                                    sendToSerial(ptz, ss);
                                } else {
                                    sendToNetwork(ptz, ss);
                                }
                                ss = Visca.zoomStop();
                                if (ptz.proType == 1003) {
                                    sendToSerial(ptz, ss);
                                } else {
                                    sendToNetwork(ptz, ss);
                                }

                                // Visca.ViscaLastAddress is static state held on the Visca class.
                                // On serial proType 1003, when getAddrV differs from it, the new
                                // address is recorded and then an address-set frame is pushed
                                // after the two stop frames. Recording it means the address frame
                                // goes out once per change, not on every stop.
                                if (ptz.proType == 1003
                                        && Visca.ViscaLastAddress != Visca.getAddrV()) {
                                    Visca.ViscaLastAddress = Visca.getAddrV();
                                    sendToSerial(ptz, Visca.setAddress());
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        // The printed tip depends on way_step alone. It is shown even when the send was skipped,
        // and stop or unknown codes print the reset string.
        int tips;
        switch (way_step) {
            case RIGHT:
                tips = R.string.towards_right;
                break;
            case LEFT:
                tips = R.string.towards_left;
                break;
            case UP:
                tips = R.string.up_ward;
                break;
            case DOWN:
                tips = R.string.down_ward;
                break;
            case UP_LEFT:
                tips = R.string.upper_left;
                break;
            case UP_RIGHT:
                tips = R.string.upper_right;
                break;
            case LEFT_DOWN:
                tips = R.string.lower_left;
                break;
            case RIGHT_DOWN:
                tips = R.string.lower_right;
                break;
            default:
                tips = R.string.reset;
                break;
        }
        DebugLog.print(context.getString(tips));
    }

}
