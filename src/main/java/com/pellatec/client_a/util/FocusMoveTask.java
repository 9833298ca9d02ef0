/*
 * Background Runnable that sets focus on a device's imaging service and, for manual focus, also
 * moves the lens. It first posts either a stop or a focus-mode request carrying speed and near/far
 * limits. Only when that reply is non-empty does it record the mode on the device and, for manual
 * moves, send a move. The move is either continuous, optionally with a delayed stop through the
 * SDK's shared handler thread, or relative, scaled from the device's reported ranges. All
 * exceptions are logged and swallowed.
 */
package com.pellatec.client_a.util;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.FocusMove;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class FocusMoveTask implements Runnable {
    public final OnvifSdk sdk;

    public final boolean autoFocus;

    public final ONVDevice device;

    public final boolean forward;

    public final boolean stop;

    public final Context context;

    public final String token;

    public final boolean skipMove;

    public final boolean relative;

    public final boolean autoStop;


    public FocusMoveTask(OnvifSdk onvifSdk, boolean autoFocus, ONVDevice device, boolean forward, boolean stop, Context context, String token, boolean skipMove, boolean relative, boolean autoStop) {
        this.sdk = onvifSdk;
        this.autoFocus = autoFocus;
        this.device = device;
        this.forward = forward;
        this.stop = stop;
        this.context = context;
        this.token = token;
        this.skipMove = skipMove;
        this.relative = relative;
        this.autoStop = autoStop;
    }

    @Override
    public final void run() {
        try {
            String autoFocusStr;
            // defaultSpeed, not speed, fills the focus template: 1.0 for auto and 0.5 for manual.
            // speed is used only by the continuous move below.
            double defaultSpeed = 1.0d;
            double nearLimit;
            double farLimit;
            double speed;
            // Auto mode sends the fixed limits 1.0 and -1.0 and never moves the lens.
            if (autoFocus) {
                autoFocusStr = "AUTO";
                nearLimit = 1.0d;
                farLimit = -1.0d;
                speed = 0.0d;
            } else {
                autoFocusStr = "MANUAL";
                // Manual mode reuses the device's stored near and far limits when known, otherwise
                // falls back to 1.0 and -1.0.
                if (device.getImageSetting() != null && device.getImageSetting().getFocus() != null) {
                    nearLimit = device.getImageSetting().getFocus().getNearLimit();
                    farLimit = device.getImageSetting().getFocus().getFarLimit();
                } else {
                    nearLimit = 1.0d;
                    farLimit = -1.0d;
                }
                double focusSpeedV = sdk.focusSpeed;
                // Continuous speed is half the SDK focus speed, signed by direction; focusSpeed
                // 0.8 gives 0.4 forward and -0.4 backward.
                if (forward) {
                    speed = focusSpeedV * 0.5d;
                } else {
                    speed = focusSpeedV * -0.5d;
                }
                defaultSpeed = 0.5d;
            }
            String speedStr = defaultSpeed + "";
            String nearLimitStr = nearLimit + "";
            String farLimitStr = farLimit + "";
            String postString;
            // stop replaces the focus request with an imaging stop and, through the check below,
            // also suppresses any move.
            if (stop) {
                postString = OnvifUtils.getPostString("setImagingStop.xml", context, device, true, token);
            } else {
                postString = OnvifUtils.getPostString("setImagingFocus.xml", context, device, true, token, autoFocusStr, speedStr, nearLimitStr, farLimitStr);
            }
            // The first reply gates everything after it. An empty or null reply leaves the device
            // unchanged and sends no move.
            String reply = HttpUtil.postRequest(device.getImageUrl(), postString);
            if (!TextUtils.isEmpty(reply)) {
                if (device.getImageSetting() != null && device.getImageSetting().getFocus() != null) {
                    // Caches the new mode on the device's stored focus settings, so later reads of
                    // that object see it without another query.
                    device.getImageSetting().getFocus().setAutoFocusMode(autoFocus);
                }
                // Manual focus additionally moves the lens, continuously or relatively
                if (!autoFocus && !skipMove && !stop) {
                    if (!relative) {
                        // The handler thread and StopFocusHandler are created lazily on the first
                        // continuous move, then shared through the SDK by later tasks.
                        if (sdk.handler == null) {
                            if (sdk.handlerThread == null) {
                                sdk.handlerThread = new HandlerThread("ONVHandlerThread");
                                sdk.handlerThread.start();
                            }
                            sdk.handler = new StopFocusHandler(sdk, sdk.handlerThread.getLooper(), context);
                        }
                        // Clears any pending code-1 stop so that a new move is not cut short by an
                        // earlier timer.
                        sdk.handler.removeMessages(1);
                        postString = OnvifUtils.getPostString("setImagingFocusMove.xml", context, device, true, token, speed + "");
                        reply = HttpUtil.postRequest(device.getImageUrl(), postString);
                        // With autoStop, builds a device copy carrying the credentials, the imaging
                        // URL and the token as uuid, then queues it in a code-1 message delayed by
                        // sdk.getStopFocusTime() milliseconds.
                        if (autoStop) {
                            Message message = new Message();
                            message.what = 1;
                            ONVDevice stopDevice = new ONVDevice();
                            stopDevice.setUserName(device.getUserName());
                            stopDevice.setPsw(device.getPsw());
                            stopDevice.setUuid(token);
                            stopDevice.setImageUrl(device.getImageUrl());
                            message.obj = stopDevice;
                            sdk.handler.sendMessageDelayed(message, sdk.getStopFocusTime());
                        }
                    } else {
                        // Relative move: without reported FocusRelative options, both speed and
                        // position stay at 0.5.
                        double relFocusSpeed = sdk.focusSpeed;
                        double relSpeed = 0.5d;
                        double relPosition = 0.5d;
                        if (this.device.getImageOption() != null && this.device.getImageOption().getFocusRelative() != null) {
                            FocusMove mFocusRelative = this.device.getImageOption().getFocusRelative();
                            // A valid speed range scales focusSpeed across its width. Min 0, max 1
                            // and focusSpeed 0.6 give 0.6. Min 2, max 4 and focusSpeed 0.5 give
                            // 1.0, which is below min, so the midpoint 3.0 is used instead.
                            if (mFocusRelative.getMinSpeed() >= 0.0d && mFocusRelative.getMaxSpeed() > mFocusRelative.getMinSpeed()) {
                                relSpeed = ((mFocusRelative.getMaxSpeed() - mFocusRelative.getMinSpeed()) * relFocusSpeed);
                                if (relSpeed < mFocusRelative.getMinSpeed() || relSpeed > mFocusRelative.getMaxSpeed()) {
                                    relSpeed = mFocusRelative.getMinSpeed() + ((mFocusRelative.getMaxSpeed() - mFocusRelative.getMinSpeed()) / 2);
                                }
                            } else {
                                relSpeed = 0.5d;
                            }
                            // With a valid limit range, forward takes minLimit and backward takes
                            // maxLimit. Otherwise forward halves focusSpeed and uses -1, while
                            // backward keeps 0.5.
                            if (mFocusRelative.getMinLimit() < mFocusRelative.getMaxLimit()) {
                                if (forward) {
                                    relPosition = mFocusRelative.getMinLimit();
                                } else {
                                    relPosition = mFocusRelative.getMaxLimit();
                                }
                            } else if (forward) {
                                relFocusSpeed = relFocusSpeed * 0.5d;
                                relPosition = -1d;
                            }
                            // The final position is focusSpeed times the chosen base. With limits
                            // 0..1 and focusSpeed 0.6, forward gives 0.0 and backward gives 0.6.
                            // With no valid limits, forward with focusSpeed 0.6 gives 0.3 × -1 =
                            // -0.3.
                            relPosition = relFocusSpeed * relPosition;
                        }
                        postString = OnvifUtils.getPostString("setImagingFocusMoveRel.xml", context, device, true, token, relSpeed + "", relPosition + "");
                        reply = HttpUtil.postRequest(device.getImageUrl(), postString);
                    }
                }
            }
            // postString and reply hold the last request sent and its reply, so the log shows the
            // move whenever one was made.
            LogClientUtils.d("DevDebug", "setImagingFocus   postString= " + postString + " \nurl " + device.getImageUrl());
            LogClientUtils.d("DevDebug", "setImagingFocus rest= " + reply);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
