/*
 * Runs one deferred action on an owner object, choosing the work by an integer mode fixed at
 * construction. Mode 0 sends a byte array through a tally fragment's application, and mode 1
 * appends a timestamped key line to a test screen's log and scrolls to it. Mode 2 is the main
 * path: it takes a decoded serial key and turns it into pan, tilt, zoom, focus, exposure, white
 * balance, preset or speed commands on a PTZControl. Along the way it reads and changes shared
 * state on that control (presetIndex, numberModel, expMode, GAINRed, manual, enabled) and
 * the global speeds in Constant. Every other mode resumes a coroutine continuation, and the second
 * constructor uses that path.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import android_serialport_api.protocol.InputKeyTools;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pellatec.client_a.util.OnvifSdk;
import com.ralvotec.sdk.db.bean.BarvelBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.keytool.JoyKeyHandle;
import com.ralvotec.sdk.tool.DateUtil;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.MainPTZActivity;
import com.evvelix.fomako.kd.live.tool.PTZControl;
import com.evvelix.fomako.kd.live.tool.Tools;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Immutable Runnable, so it can be built on one thread and posted to another, for example a UI
 * handler. The casts in run() assume owner and payload match the mode: a mismatch throws
 * ClassCastException when the task runs, not when it is built.
 */
public final class KeyActionTask implements Runnable {
    /**
     * Selects the branch in run(): 0 tally send, 1 key log, 2 PTZ key dispatch; 3 and any other
     * value resume a continuation.
     */
    public final int mode;
    /**
     * Target of the action; its required type depends on mode (TallyCallback, TestKeyFragment,
     * PTZControl or CancellableContinuation).
     */
    public final Object owner;
    /**
     * Data for the action: a byte[] for mode 0, a SerialKeyBean for modes 1 and 2, a
     * CoroutineDispatcher for the resume path.
     */
    public final Object payload;

    /**
     * The Cloneable parameter type accepts both Java arrays, which always implement Cloneable, and
     * bean objects. The mode passed here must agree with the concrete types of owner and payload.
     */
    public KeyActionTask(Object owner, Cloneable payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Each branch returns on its own, so no mode falls into another. Mode 2 can also leave through
     * the inner key-type switch.
     */
    @Override
    public final void run() {
        // Empty label used when mode 1 receives a null key bean, so the log still gets a
        // timestamped line.
        String name = "";
        switch (this.mode) {
            // Mode 0 reaches the application through the callback's fragment field and hands it
            // the raw bytes unchanged.
            case 0:
                ((TabOSDFragment) ((TallyCallback) this.owner).fragment).application.sendXlongTTL((byte[]) this.payload);
                return;
            // Mode 1 writes one line per received key, in the form "<time> receive: <label>".
            case 1:
                String times = DateUtil.getFormatTime(System.currentTimeMillis());
                SerialKeyBean bean = (SerialKeyBean) this.payload;
                // Label priority: with no bean, the empty string; while calibrating, the raw hex;
                // otherwise the rocker command's description if it is non-empty, then the bean's
                // own description, and finally the bean serialized as JSON.
                String keytype = bean != null ?
                        ((TestKeyFragment) this.owner).calibrating ? (
                                bean.getHex()
                        ) :
                                (bean.getRockerCmd() != null && !TextUtils.isEmpty(bean.getRockerCmd().getDescribe()) ?
                                        bean.getRockerCmd().getDescribe() :
                                        !TextUtils.isEmpty(bean.getDes()) ? bean.getDes() : GsonUtils.toJson(bean) ) : name;
                TestKeyFragment testKeyFragment = (TestKeyFragment) this.owner;
                testKeyFragment.binding.input.append(times+" receive: "+keytype+"\n");
                // Scroll so that the last appended line stays visible
                final TextView textView = testKeyFragment.binding.input;
                // The top of the line after the last one equals the total text height. Subtracting
                // the view height and adding back the vertical paddings gives the offset that
                // brings the last line into view. For example, 900 px of text in a 400 px view
                // with 10 px padding on each side scrolls to 900 - 400 + 20 = 520.
                final int scrollAmount = textView.getLayout().getLineTop(textView.getLineCount()) - textView.getHeight() + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
                // For short text the amount is negative, so it is clamped to 0 and the view stays
                // at the top rather than scrolling past it.
                textView.scrollTo(0, Math.max(scrollAmount, 0));
                return;
            // Mode 2 acts on the PTZControl and also rewrites the bean's description (setDes), so
            // whoever shows the key afterwards sees what it did.
            case 2:
                PTZControl pTZControl = (PTZControl) this.owner;
                SerialKeyBean keyBean = (SerialKeyBean) this.payload;
                // While an ONVIF link is not ready and a pending message exists, every key is
                // refused with a toast. The exceptions are 205 and 206, which below only change
                // and store the PT and zoom speeds and need no camera link.
                if (pTZControl.protocol == PTZControl.Protocols.onvif && !pTZControl.onvifReady && !TextUtils.isEmpty(pTZControl.pendingText) && keyBean.getKeyValue() != 205 && keyBean.getKeyValue() != 206) {
                    Tools.showToast(pTZControl.pendingText);
                    return;
                }
                // The key type picks the handler family: 1 buttons, 2 joystick direction, 3 and 9
                // zoom, 4 home, 5 focus, 7 knob rotation, 8 knob press. Type 6 and unknown types
                // do nothing.
                switch (keyBean.getType()) {
                    case 1:
                        // Key 101 has no branch, so it skips straight to the timestamp step after
                        // the chain.
                        if (keyBean.getKeyValue() != 101) {
                            // Keys 111 and 112 only relabel the bean; no camera command is sent
                            // for them.
                            if (keyBean.getKeyValue() == 111) {
                                LogUtils.d("KeyButtonSET ");
                                keyBean.setDes("Setting");
                            } else if (keyBean.getKeyValue() == 112) {
                                LogUtils.d("KeyButtonLock");
                                keyBean.setDes("Lock");
                            } else if (keyBean.getKeyValue() == 155) {
                                LogUtils.d("KeyButtonHome ");
                                keyBean.setDes("Home");
                                // Home is shared with the OSD menu: while the menu is open the key
                                // sends menu action 3, the same one the OSD Enter key (107) sends.
                                // Otherwise the camera goes to its home position.
                                if (pTZControl.OSDMuneOn) {
                                    pTZControl.setOSDMenu(3);
                                } else {
                                    pTZControl.callHome();
                                }
                            } else if (keyBean.getKeyValue() == 144) {
                                LogUtils.d("KEY_NUM_DELETE ");
                                keyBean.setDes("Clear");
                                // -1 marks "no number entered". Every preset key below checks
                                // presetIndex >= 0 before acting, so after Clear they do nothing
                                // until digits are typed again.
                                pTZControl.presetIndex = -1;
                                pTZControl.notify("Clear Number", -1.0f);
                            } else if (keyBean.getKeyValue() == 121) {
                                keyBean.setDes("Preset Call");
                                LogUtils.d("KeyButtonPresetCall " + pTZControl.presetIndex);
                                // Preset keys act only in number model 4, where digits are
                                // gathered into presetIndex first. Each of them resets presetIndex
                                // to -1 after use, so the next preset starts from an empty number.
                                if (pTZControl.numberModel == 4 && pTZControl.presetIndex >= 0) {
                                    if (pTZControl.protocol == PTZControl.Protocols.onvif) {
                                        // Only ONVIF needs a preset token; other protocols get an
                                        // empty one.
                                        pTZControl.callPreset(pTZControl.presetIndex, pTZControl.getPresetToken());
                                    } else {
                                        pTZControl.callPreset(pTZControl.presetIndex, "");
                                    }
                                    pTZControl.presetIndex = -1;
                                }
                            } else if (keyBean.getKeyValue() == 123) {
                                keyBean.setDes("Preset Reset");
                                if (pTZControl.numberModel == 4 && pTZControl.presetIndex >= 0) {
                                    Context context = pTZControl.context;
                                    // Outside MainPTZActivity the stored ONVIF preset is
                                    // overwritten in place using its token and original JSON. The
                                    // call is skipped if no preset exists at that index. Inside
                                    // the activity an edit dialog opens instead, seeded with the
                                    // index, an empty name and the current token.
                                    if (!(context instanceof MainPTZActivity)) {
                                        PresetBean preset = pTZControl.getOnvifPreset(pTZControl.presetIndex);
                                        if (preset != null) {
                                            pTZControl.resetPreset(pTZControl.presetIndex, preset.getToken(), "", preset.getOrgJson());
                                            // The preset list is re-read after each change so the
                                            // cached presets match the camera.
                                            pTZControl.getPresets();
                                        }
                                    } else {
                                        PresetBean presetBean = new PresetBean();
                                        presetBean.setID(pTZControl.presetIndex);
                                        presetBean.setName("");
                                        presetBean.setToken(pTZControl.getPresetToken());
                                        ((MainPTZActivity) context).showEditPreset(presetBean);
                                    }
                                    pTZControl.presetIndex = -1;
                                }
                            } else if (keyBean.getKeyValue() == 122) {
                                keyBean.setDes("Preset Set");
                                LogUtils.d("KeyButtonPresetSet " + pTZControl.presetIndex);
                                if (pTZControl.numberModel == 4 && pTZControl.presetIndex >= 0) {
                                    pTZControl.setPreset(pTZControl.presetIndex, "");
                                    pTZControl.getPresets();
                                    pTZControl.presetIndex = -1;
                                }
                            } else if (keyBean.getKeyValue() == 124 && pTZControl.numberModel == 4) {
                                keyBean.setDes("Preset Del");
                                LogUtils.d("Preset Del " + pTZControl.presetIndex);
                                if (pTZControl.numberModel == 4 && pTZControl.presetIndex >= 0) {
                                    pTZControl.delPreset(pTZControl.presetIndex, pTZControl.getPresetToken());
                                    pTZControl.getPresets();
                                    pTZControl.presetIndex = -1;
                                }
                            } else if (keyBean.getKeyValue() == 102) {
                                // When the AE state is 1 this key switches exposure to MANUAL,
                                // otherwise to auto. AWB (103) and AF (104) below follow the same
                                // pattern with their own state flags.
                                if (pTZControl.getKeyStateBean().getState_AE() == 1) {
                                    keyBean.setDes("Manual Exposure");
                                    pTZControl.setExposureModel("MANUAL");
                                } else {
                                    keyBean.setDes("Auto Exposure");
                                    pTZControl.setAutoExposure();
                                }
                                LogUtils.d("KeyButtonAutoExp");
                            } else if (keyBean.getKeyValue() == 103) {
                                if (pTZControl.getKeyStateBean().getState_AWB() == 1) {
                                    keyBean.setDes("Manual White Balance");
                                    pTZControl.setWBModel("MANUAL");
                                } else {
                                    keyBean.setDes("Auto White Balance");
                                    pTZControl.setAWB();
                                }
                                LogUtils.d("KeyButtonAutoWB");
                            } else if (keyBean.getKeyValue() == 104) {
                                if (pTZControl.getKeyStateBean().getState_AF() == 1) {
                                    pTZControl.manualFocus();
                                } else {
                                    pTZControl.setAutoFocus();
                                }
                                LogUtils.d("KeyButtonAutoFocus");
                            } else if (keyBean.getKeyValue() == 117) {
                                // The backlight flag is flipped first and the label follows the
                                // new value. The camera call passes the negation of that flag and
                                // -1 as the second argument.
                                pTZControl.enabled ^= true;
                                if (pTZControl.enabled) {
                                    LogUtils.d("ONVIF_PTZ_COLOR_Backlight_ON");
                                    keyBean.setDes("Backlight On");
                                    pTZControl.setImagingBacklight(false, -1);
                                } else {
                                    LogUtils.d("ONVIF_PTZ_COLOR_Backlight_OFF");
                                    keyBean.setDes("Backlight Off");
                                    pTZControl.setImagingBacklight(true, -1);
                                }
                            } else if (keyBean.getKeyValue() == 107) {
                                LogUtils.d("KeyButtonOSDSETEnter");
                                keyBean.setDes("OSD Menu Enter");
                                pTZControl.setOSDMenu(3);
                            } else if (keyBean.getKeyValue() == 108) {
                                LogUtils.d("KeyButtonOSDSETBACK");
                                keyBean.setDes("OSD Menu Back");
                                pTZControl.setOSDMenu(4);
                            } else if (InputKeyTools.getNumFromKey(keyBean.getKeyValue()) >= 0) {
                                int inputNum = InputKeyTools.getNumFromKey(keyBean.getKeyValue());
                                LogUtils.d("KeyButton - Num " + inputNum + " NumberModel " + pTZControl.numberModel + " mEditNum " + pTZControl.presetIndex + " isZore " + pTZControl.IsPresetZore);
                                // How a digit is used depends on numberModel. In 1 and 2 it is
                                // ignored. In 3 and 31 it calls that preset at once, and in 32, 33
                                // and 34 it sets, resets or deletes that preset. In 4 it is
                                // appended to the number being built.
                                if (pTZControl.numberModel != 1 && pTZControl.numberModel != 2) {
                                    if (pTZControl.numberModel != 3 && pTZControl.numberModel != 31) {
                                        if (pTZControl.numberModel == 32) {
                                            // In the single-digit models presetIndex simply
                                            // records the last digit; it is not reset to -1 here.
                                            pTZControl.presetIndex = inputNum;
                                            keyBean.setDes("Set Preset: " + inputNum);
                                            pTZControl.setPreset(inputNum, "");
                                            pTZControl.getPresets();
                                        } else if (pTZControl.numberModel == 33) {
                                            pTZControl.presetIndex = inputNum;
                                            keyBean.setDes("reset Preset: " + inputNum);
                                            // Same reset split as key 123, but it uses the digit
                                            // just pressed rather than an accumulated number.
                                            Context context = pTZControl.context;
                                            if (!(context instanceof MainPTZActivity)) {
                                                PresetBean preset2 = pTZControl.getOnvifPreset(pTZControl.presetIndex);
                                                if (preset2 != null) {
                                                    pTZControl.resetPreset(pTZControl.presetIndex, preset2.getToken(), "", preset2.getOrgJson());
                                                    pTZControl.getPresets();
                                                }
                                            } else {
                                                PresetBean presetBean2 = new PresetBean();
                                                presetBean2.setID(inputNum);
                                                presetBean2.setName("");
                                                presetBean2.setToken(pTZControl.getPresetToken());
                                                ((MainPTZActivity) context).showEditPreset(presetBean2);
                                            }
                                        } else if (pTZControl.numberModel == 34) {
                                            pTZControl.presetIndex = inputNum;
                                            keyBean.setDes("remove Preset: " + inputNum);
                                            pTZControl.delPreset(inputNum, pTZControl.getPresetToken());
                                            pTZControl.getPresets();
                                        } else if (pTZControl.numberModel == 4) {
                                            // appendPresetDigit updates presetIndex, and the new
                                            // value is then shown both in the bean label and
                                            // through notify.
                                            pTZControl.appendPresetDigit(inputNum);
                                            keyBean.setDes("Number " + pTZControl.presetIndex + " REST " + inputNum);
                                            LogUtils.d("Input " + inputNum + " mEditNum " + pTZControl.presetIndex);
                                            pTZControl.notify("Input " + pTZControl.presetIndex, -1.0f);
                                        }
                                    } else {
                                        // Reached for numberModel 3 or 31. The token from
                                        // getPresetToken is sent for every protocol here, unlike
                                        // key 121, which sends an empty token for non-ONVIF.
                                        pTZControl.presetIndex = inputNum;
                                        keyBean.setDes("Call Preset: " + inputNum);
                                        pTZControl.callPreset(inputNum, pTZControl.getPresetToken());
                                    }
                                }
                            }
                        }
                        // After any button, status 1 stamps the bean with the current time. Both
                        // paths return, so button keys never reach the joystick code.
                        if (keyBean.getStatus() == 1) {
                            keyBean.setTime(System.currentTimeMillis());
                            return;
                        }
                        return;
                    // Joystick keys. The direction comes from the bean, or failing that is derived
                    // from the status value.
                    case 2:
                        JoyKeyHandle.Direction direction = keyBean.getDirection();
                        if (direction == null) {
                            direction = JoyKeyHandle.getDirectionFromKeyVel(keyBean.getStatus());
                        }
                        int[] speeds = null;
                        // Any direction whose name ends in "stop" (checked case-insensitively)
                        // stops pan/tilt only, passing true for the first flag and false for the
                        // second, and leaves zoom running.
                        if (direction.name().toLowerCase().endsWith("stop")) {
                            keyBean.setDes("Direction " + direction.name());
                            pTZControl.stopPTZ(true, false);
                            return;
                        }
                        // The default speed is the global PTSpeedVel, which key 205 updates; it is
                        // clamped below before use.
                        int panDef = Constant.PTSpeedVel;
                        int ptzIndex = -1;
                        String[] values = null;
                        boolean isOnvif = false;
                        // Per-key speeds are read only when getRotaFor() > 0. For example,
                        // "PTSpeed=3#4" gives values ["3","4"] and speeds {3, 4}. With fewer than
                        // two values speeds stays null. Unlike the PTZSpeed form, parsing here has
                        // no catch, so a non-numeric value throws out of run.
                        if (keyBean.getRotaFor() > 0 && !TextUtils.isEmpty(keyBean.getArg()) && keyBean.getArg().startsWith("PTSpeed=")) {
                            values = keyBean.getArg().replace("PTSpeed=", "").split("#");
                            if (values.length > 1) {
                                speeds = new int[2];
                                speeds[1] = Integer.parseInt(values[1]);
                                speeds[0] = Integer.parseInt(values[0]);
                            }
                        } else if (keyBean.getRotaFor() > 0 && !TextUtils.isEmpty(keyBean.getArg()) && keyBean.getArg().startsWith("PTZSpeed=")) {
                            // "PTZSpeed=1#2#3#7" gives speeds {1, 2, 3} and ptzIndex 7. Only this
                            // form sets isOnvif. A NumberFormatException leaves speeds null and
                            // isOnvif false, so the key falls back to the plain direction mapping.
                            values = keyBean.getArg().replace("PTZSpeed=", "").split("#");
                            if (values.length > 2) {
                                try {
                                    int[] parsed = new int[3];
                                    parsed[1] = Integer.parseInt(values[1]);
                                    parsed[0] = Integer.parseInt(values[0]);
                                    parsed[2] = Integer.parseInt(values[2]);
                                    speeds = parsed;
                                    // Without a fourth value ptzIndex stays -1 and is passed as
                                    // the move index unchanged.
                                    if (values.length > 3) {
                                        ptzIndex = Integer.parseInt(values[3]);
                                    }
                                    isOnvif = true;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Clamps the default speed into 0..10, with 0 itself raised to 1. For
                        // example, 0 becomes 1, -3 becomes 0 and 12 becomes 10.
                        if (panDef >= 0) {
                            if (panDef < 1) {
                                panDef = 1;
                            }
                        } else {
                            panDef = 0;
                        }
                        if (panDef < 0) {
                            panDef = 0;
                        }
                        if (panDef >= 10) {
                            panDef = 10;
                        }
                        if (direction.name().endsWith("stop")) {
                            keyBean.setDes("Direction " + direction.name());
                        } else {
                            keyBean.setDes("Direction " + direction.name() + " ,speed " + panDef);
                        }
                        // With ONVIF and a parsed PTZSpeed argument, the bean's own index and
                        // speed array replace the direction mapping entirely.
                        if (pTZControl.protocol == PTZControl.Protocols.onvif && isOnvif) {
                            pTZControl.startPTZ(ptzIndex, panDef, speeds);
                            return;
                        }
                        // Direction codes sent to startPTZ: 1 left, 2 right, 3 up, 4 down. The
                        // diagonals combine them as 13, 14, 23 and 24. speeds is passed along and
                        // may be null.
                        switch (direction) {
                            case left_start:
                                pTZControl.startPTZ(1, panDef, speeds);
                                return;
                            case leftup_start:
                                pTZControl.startPTZ(13, panDef, speeds);
                                return;
                            case leftdown_start:
                                pTZControl.startPTZ(14, panDef, speeds);
                                return;
                            case right_start:
                                pTZControl.startPTZ(2, panDef, speeds);
                                return;
                            case rightup_start:
                                pTZControl.startPTZ(23, panDef, speeds);
                                return;
                            case rightdown_start:
                                pTZControl.startPTZ(24, panDef, speeds);
                                return;
                            case up_start:
                                pTZControl.startPTZ(3, panDef, speeds);
                                return;
                            case down_start:
                                pTZControl.startPTZ(4, panDef, speeds);
                                return;
                            // Stop directions already returned above, so these cases are reached
                            // only if a direction's name does not end in "stop".
                            case left_stop:
                            case down_stop:
                            case leftdown_stop:
                            case right_stop:
                            case leftup_stop:
                            case up_stop:
                            case rightdown_stop:
                                pTZControl.stopPTZ(true, false);
                                return;
                            default:
                                return;
                        }
                    // Zoom by rotation: direction 0 stops zoom only (the flags are the reverse of
                    // the pan/tilt stop), 1 sends code 5 and 2 sends code 6. The speed is the
                    // global ZoomSpeedVel, and the rotation amount is wrapped in a one-element
                    // array.
                    case 3:
                        int zoomDef = Constant.ZoomSpeedVel;
                        int zoomFor = keyBean.getRotaFor();
                        if (keyBean.getRotaDir() == 0) {
                            keyBean.setDes("Zoom Stop");
                            pTZControl.stopPTZ(false, true);
                        } else if (keyBean.getRotaDir() == 1) {
                            keyBean.setDes("Zoom +");
                            pTZControl.startPTZ(5, zoomDef, new int[]{zoomFor});
                        } else if (keyBean.getRotaDir() == 2) {
                            keyBean.setDes("Zoom -");
                            pTZControl.startPTZ(6, zoomDef, new int[]{zoomFor});
                        }
                        keyBean.getRotaFor();
                        return;
                    // Home is always called directly for this type, even with the OSD menu open,
                    // unlike button key 155.
                    case 4:
                        keyBean.setDes("call Home");
                        pTZControl.callHome();
                        return;
                    // Focus rotation: 0 stops focus, and 1 or 2 start a continuous move in the
                    // matching direction at Constant.FocusSpeed. Other values do nothing.
                    case 5:
                        if (keyBean.getRotaDir() == 0) {
                            pTZControl.setFocusStop();
                            return;
                        } else if (keyBean.getRotaDir() == 1) {
                            keyBean.setDes("Focus +");
                            pTZControl.setFocusInternal(false, false, true, Constant.FocusSpeed, false);
                            return;
                        } else if (keyBean.getRotaDir() == 2) {
                            keyBean.setDes("Focus -");
                            pTZControl.setFocusInternal(false, false, false, Constant.FocusSpeed, false);
                            return;
                        } else {
                            return;
                        }
                    // Knob rotation keys. 205 and 206 change the PT and zoom speeds, 202 exposure,
                    // 203 white balance gain, 204 focus and 201 a generic bar.
                    case 7:
                        if (keyBean.getKeyValue() == 205) {
                            // A positive speed carried by the bean is used as is and skips both
                            // the stored default and the clamp.
                            int speed = keyBean.getPTZSpeed();
                            if (speed > 0) {
                                speed = keyBean.getPTZSpeed();
                            } else {
                                // With no bean speed, the base value is the one stored under
                                // "PTSpeed", or 5 if none is stored. Integer.parseInt throws if
                                // the stored text is not a number.
                                String speedDef = pTZControl.mapDao.getVelFromKey("PTSpeed");
                                if (!TextUtils.isEmpty(speedDef)) {
                                    speed = Integer.parseInt(speedDef);
                                } else {
                                    speed = 5;
                                }
                                // The rotation amount is added or subtracted, then clamped to
                                // 1..10. For example, stored 5 turned up by 3 gives 8, and stored
                                // 5 turned down by 7 gives -2, raised to 1.
                                int speedFor = keyBean.getRotaFor();
                                if (keyBean.getRotaDir() == 1) {
                                    speed += speedFor;
                                } else if (keyBean.getRotaDir() == 2) {
                                    speed -= speedFor;
                                }
                                if (speed < 1) {
                                    speed = 1;
                                }
                                if (speed > 10) {
                                    speed = 10;
                                }
                            }
                            // In fixed-speed mode the label shows the raw step. Otherwise it shows
                            // a percentage of the 10-step range, so 8 is labeled "80%".
                            if (Constant.isFixedSpeed) {
                                keyBean.setDes("PTZ Speed = " + speed);
                            } else {
                                double value = (double) ((speed / 10.0d) * 100.0d);
                                keyBean.setDes("PTZ Speed = " + ((int) value) + "%");
                            }
                            // The new speed is both persisted under "PTSpeed" and written to the
                            // global used by joystick moves. This makes it the default for later
                            // knob turns and for later sessions.
                            pTZControl.mapDao.inputCrashVel("PTSpeed", speed + "", 1);
                            Constant.PTSpeedVel = speed;
                            LogUtils.d("KnobKey PT Speed RotaDir " + keyBean.getRotaDir() + " PT SPEED " + speed);
                            // The callback is told of the change with message type 2. Without a
                            // callback the update is silent apart from the log.
                            if (pTZControl.optionCallBack != null) {
                                pTZControl.optionCallBack.callbackMsg(2, "PT Speed " + Constant.PTSpeedVel, -1.0f);
                                return;
                            }
                            return;
                        } else if (keyBean.getKeyValue() == 206) {
                            int speed2 = keyBean.getPTZSpeed();
                            if (speed2 > 0) {
                                speed2 = keyBean.getPTZSpeed();
                            } else {
                                String speedDef2 = pTZControl.mapDao.getVelFromKey("ZoomSpeed");
                                if (!TextUtils.isEmpty(speedDef2)) {
                                    speed2 = Integer.parseInt(speedDef2);
                                } else {
                                    speed2 = 5;
                                }
                                int speedFor2 = keyBean.getRotaFor();
                                if (keyBean.getRotaDir() == 1) {
                                    speed2 += speedFor2;
                                } else if (keyBean.getRotaDir() == 2) {
                                    speed2 -= speedFor2;
                                }
                                if (speed2 < 1) {
                                    speed2 = 1;
                                }
                                if (speed2 > 10) {
                                    speed2 = 10;
                                }
                            }
                            if (Constant.isFixedSpeed) {
                                keyBean.setDes("PTZ Speed = " + speed2);
                            } else {
                                double value2 = (double) ((speed2 / 10.0d) * 100.0d);
                                keyBean.setDes("PTZ Speed = " + ((int) value2) + "%");
                            }
                            pTZControl.mapDao.inputCrashVel("ZoomSpeed", speed2 + "", 1);
                            Constant.ZoomSpeedVel = speed2;
                            LogUtils.d("KnobKey Zoom Speed RotaDir " + keyBean.getRotaDir() + " Zoom " + speed2);
                            if (pTZControl.optionCallBack != null) {
                                pTZControl.optionCallBack.callbackMsg(2, "Zoom Speed " + Constant.ZoomSpeedVel, -1.0f);
                                return;
                            }
                            return;
                        } else if (keyBean.getKeyValue() == 202) {
                            if (pTZControl.getKeyStateBean().getState_AE() == 1) {
                                Tools.showToast(pTZControl.context.getString(R.string.switch_to_manual_mode).replace("#AF", "AE"));
                                return;
                            } else if (pTZControl.protocol == PTZControl.Protocols.onvif) {
                                if (pTZControl.optionCallBack != null) {
                                    BarvelBean.BarType barType = BarvelBean.BarType.IRIS;
                                    if (pTZControl.expMode == 2) {
                                        barType = BarvelBean.BarType.Shutter;
                                    } else if (pTZControl.expMode == 3) {
                                        barType = BarvelBean.BarType.EXGain;
                                    }
                                    if (keyBean.getRotaDir() == 1) {
                                        pTZControl.optionCallBack.callbackMsg(5, barType.name() + " BAR+", 1.0f);
                                        return;
                                    } else if (keyBean.getRotaDir() == 2) {
                                        pTZControl.optionCallBack.callbackMsg(5, barType.name() + " BAR-", -1.0f);
                                        return;
                                    } else {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else if (pTZControl.expMode == 1) {
                                if (keyBean.getRotaDir() == 1) {
                                    LogUtils.d("KnobKeyIRIS RotaDir IRIS_PLUS");
                                    pTZControl.setExposure(true, OnvifSdk.ExposureItem.IRIS);
                                } else if (keyBean.getRotaDir() == 2) {
                                    pTZControl.setExposure(false, OnvifSdk.ExposureItem.IRIS);
                                }
                            } else if (pTZControl.expMode == 2) {
                                if (keyBean.getRotaDir() == 1) {
                                    pTZControl.setExposure(true, OnvifSdk.ExposureItem.ExposureTime);
                                } else if (keyBean.getRotaDir() == 2) {
                                    pTZControl.setExposure(false, OnvifSdk.ExposureItem.ExposureTime);
                                }
                            } else if (pTZControl.expMode == 3) {
                                // Like the iris and shutter branches, 1 raises and 2 lowers the
                                // gain; other rotation values do nothing.
                                if (keyBean.getRotaDir() == 1) {
                                    pTZControl.setExposure(true, OnvifSdk.ExposureItem.Gain);
                                } else if (keyBean.getRotaDir() == 2) {
                                    pTZControl.setExposure(false, OnvifSdk.ExposureItem.Gain);
                                }
                            }
                        } else if (keyBean.getKeyValue() == 203 || keyBean.getKeyValue() == 203) {
                            if (pTZControl.getKeyStateBean().getState_AWB() == 1) {
                                Tools.showToast(pTZControl.context.getString(R.string.switch_to_manual_mode).replace("#AF", "AWB"));
                                return;
                            } else if (pTZControl.protocol == PTZControl.Protocols.onvif) {
                                if (pTZControl.optionCallBack != null) {
                                    BarvelBean.BarType barType2 = BarvelBean.BarType.BlueGain;
                                    if (pTZControl.GAINRed) {
                                        barType2 = BarvelBean.BarType.RedGain;
                                    }
                                    if (keyBean.getRotaDir() == 1) {
                                        pTZControl.optionCallBack.callbackMsg(5, barType2.name() + " BAR+", 1.0f);
                                        return;
                                    } else if (keyBean.getRotaDir() == 2) {
                                        pTZControl.optionCallBack.callbackMsg(5, barType2.name() + " BAR-", -1.0f);
                                        return;
                                    } else {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else if (pTZControl.GAINRed) {
                                if (keyBean.getRotaDir() == 1) {
                                    pTZControl.setrbGain(false, true);
                                } else if (keyBean.getRotaDir() == 2) {
                                    pTZControl.setrbGain(false, false);
                                }
                            } else if (keyBean.getRotaDir() == 1) {
                                pTZControl.setrbGain(true, true);
                            } else if (keyBean.getRotaDir() == 2) {
                                pTZControl.setrbGain(true, false);
                            }
                        } else if (keyBean.getKeyValue() == 204) {
                            if (pTZControl.getKeyStateBean().getState_AF() == 1) {
                                Tools.showToast(pTZControl.context.getString(R.string.switch_to_manual_mode).replace("#AF", "AF"));
                                return;
                            } else if (pTZControl.protocol == PTZControl.Protocols.NDI && pTZControl.manual) {
                                if (keyBean.getRotaDir() == 1) {
                                    pTZControl.setFocusRelative(true, ((double) Constant.FocusSpeed) / 10.0d);
                                } else if (keyBean.getRotaDir() == 2) {
                                    pTZControl.setFocusRelative(false, ((double) Constant.FocusSpeed) / 10.0d);
                                }
                            } else if (keyBean.getRotaDir() == 1) {
                                pTZControl.setFocusMove(true, ((double) Constant.FocusSpeed) / 10.0d);
                            } else if (keyBean.getRotaDir() == 2) {
                                pTZControl.setFocusMove(false, ((double) Constant.FocusSpeed) / 10.0d);
                            }
                        } else if (keyBean.getKeyValue() == 201 && pTZControl.optionCallBack != null) {
                            if (keyBean.getRotaDir() == 1) {
                                pTZControl.optionCallBack.callbackMsg(3, "BAR", 1.0f);
                                return;
                            } else if (keyBean.getRotaDir() == 2) {
                                pTZControl.optionCallBack.callbackMsg(3, "BAR", -1.0f);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                        return;
                    // Knob press keys act only when status is 1. Any other status just stamps the
                    // time.
                    case 8:
                        if (keyBean.getStatus() == 1) {
                            if (keyBean.getKeyValue() == 150) {
                                // cycleExpMode advances expMode, which decides what knob key 202
                                // adjusts; the new mode is then reported as a type-2 message.
                                pTZControl.cycleExpMode();
                                LogUtils.d("KEYTYPE_KnobKey ExpISGType  " + pTZControl.expMode);
                                if (pTZControl.optionCallBack != null) {
                                    if (pTZControl.expMode == 1) {
                                        keyBean.setDes("Exposure Iris");
                                        pTZControl.optionCallBack.callbackMsg(2, OnvifSdk.ExposureItem.IRIS.name() + " switch", -1.0f);
                                        return;
                                    } else if (pTZControl.expMode == 2) {
                                        keyBean.setDes("Exposure Shutter");
                                        pTZControl.optionCallBack.callbackMsg(2, OnvifSdk.ExposureItem.ExposureTime.name() + " switch", -1.0f);
                                        return;
                                    } else if (pTZControl.expMode == 3) {
                                        keyBean.setDes("Exposure Gain");
                                        pTZControl.optionCallBack.callbackMsg(2, OnvifSdk.ExposureItem.Gain.name() + " switch", -1.0f);
                                        return;
                                    } else {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else if (keyBean.getKeyValue() == 154 || keyBean.getKeyValue() == 153) {
                                // These knob keys have no action here
                            } else {
                                // For NDI, key 152 toggles between relative and continuous focus
                                // for knob key 204. On any other protocol it always forces
                                // continuous focus and reports through notify.
                                if (keyBean.getKeyValue() == 152) {
                                    if (pTZControl.protocol == PTZControl.Protocols.NDI) {
                                        pTZControl.manual ^= true;
                                        if (pTZControl.manual) {
                                            keyBean.setDes("Focus Relative switch");
                                        } else {
                                            keyBean.setDes("Focus Continue switch");
                                        }
                                        if (pTZControl.optionCallBack != null) {
                                            pTZControl.optionCallBack.callbackMsg(2, keyBean.getDes(), -1.0f);
                                            return;
                                        }
                                        return;
                                    }
                                    pTZControl.manual = false;
                                    keyBean.setDes("Focus Continue");
                                    pTZControl.notify(keyBean.getDes(), -1.0f);
                                } else if (keyBean.getKeyValue() == 151 || keyBean.getKeyValue() == 151) {
                                    // Flips which gain knob key 203 adjusts. The change goes to
                                    // the callback if one is set, otherwise to notify.
                                    pTZControl.GAINRed ^= true;
                                    LogUtils.d("KEYTYPE_KnobKey isGAINRed " + pTZControl.GAINRed);
                                    if (pTZControl.GAINRed) {
                                        keyBean.setDes("Red Gain switch");
                                    } else {
                                        keyBean.setDes("Blue Gain switch");
                                    }
                                    if (pTZControl.optionCallBack != null) {
                                        pTZControl.optionCallBack.callbackMsg(2, keyBean.getDes(), -1.0f);
                                    } else {
                                        pTZControl.notify(keyBean.getDes(), -1.0f);
                                    }
                                } else if (keyBean.getKeyValue() == 149) {
                                    keyBean.setDes("BAR-List Key");
                                }
                            }
                        } else {
                            keyBean.setTime(System.currentTimeMillis());
                        }
                    // Type 8 has no return of its own and falls through to here, so every type-8
                    // path ends with this return.
                    case 6:
                    default:
                        return;
                    // Identical to type 3: stop, zoom in or zoom out at the global zoom speed.
                    case 9:
                        int speed3 = Constant.ZoomSpeedVel;
                        int zoomFor2 = keyBean.getRotaFor();
                        if (keyBean.getRotaDir() == 0) {
                            keyBean.setDes("Zoom Stop");
                            pTZControl.stopPTZ(false, true);
                        } else if (keyBean.getRotaDir() == 1) {
                            keyBean.setDes("Zoom +");
                            pTZControl.startPTZ(5, speed3, new int[]{zoomFor2});
                        } else if (keyBean.getRotaDir() == 2) {
                            keyBean.setDes("Zoom -");
                            pTZControl.startPTZ(6, speed3, new int[]{zoomFor2});
                        }
                        return;
                }
            // Used by mode 3 and by any mode other than 0, 1 or 2. It resumes the waiting
            // continuation with Unit through resumeUndispatched: when the dispatcher is the one
            // already running, the coroutine continues on this thread without being dispatched
            // again.
            default:
                ((CancellableContinuation) this.owner).resumeUndispatched((CoroutineDispatcher) this.payload, Unit.INSTANCE);
                return;
        }
    }

    /**
     * Builds the resume task: mode is fixed at 3, the dispatcher becomes the payload and the
     * continuation becomes the owner, which is the reverse of the parameter order.
     */
    public KeyActionTask(CoroutineDispatcher payload, CancellableContinuation owner) {
        mode = 3;
        this.payload = payload;
        this.owner = owner;
    }
}
