/*
 * Sends one keyboard LED command or drives the RS485 serial send loop, depending on action.
 * Actions 0 to 3 cast target to MainPTZActivity, build a key colour command with
 * InputKeyTools.setKeyColorType and pass it to the activity's application through sendXlongTTL.
 * Any other action casts target to RS485Handle. For that handle, useRemote chooses between running
 * the blocking send loop on the current thread and starting a new thread with a TaskRunner. The
 * loop shares enabled, running, mode, sendQueue and both streams with the handle.
 */
package com.evvelix.fomako.kd.live.activity;

import android.util.Log;

import android_serialport_api.ReadKeyHandle;
import android_serialport_api.protocol.InputKeyTools;

import app.tasks.TaskRunner;
import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.keytool.KeyboardVel;
import com.ralvotec.sdk.keytool.control.client.RS485Handle;

/**
 * Runnable that dispatches on the action field: the first actions send a key colour
 * command through the activity, the default action runs or starts the RS485 send loop.
 */
public final class PtzCommandTask implements Runnable {

    /**
     * Action codes: any value outside 0 to 3 falls to the default RS485 branch.
     */
    private static final int REMOTE_CONTROL  = 0;
    private static final int REMOTE_PREVSET  = 1;
    private static final int REMOTE_ROW      = 2;
    private static final int REMOTE_CMD      = 3;

    public final int action;
    public final Object target;
    /**
     * For actions 0, 1 and 3, true colours the key with the activity's pageSize and false with
     * getLedColor(). Action 2 passes 5 in place of pageSize. For the default action, true runs the
     * loop here and false starts a new thread.
     */
    public final boolean useRemote;

    public PtzCommandTask(Object target, int action, boolean useRemote) {
        this.action = action;
        this.target = target;
        this.useRemote = useRemote;
    }

    @Override
    public void run() {
        switch (action) {
            case REMOTE_CONTROL:
                try {
                    // Short pause before sending. An interrupt skips the send and is only printed.
                    Thread.sleep(10);
                    // The second argument is the key index given to setKeyColorType: 5 here, 40
                    // for action 1, 12 for action 2 and 38 for action 3.
                    byte[] cmdData = useRemote ? InputKeyTools.setKeyColorType(((MainPTZActivity) target).pageSize, 5) : InputKeyTools.setKeyColorType(((MainPTZActivity) target).getLedColor(), 5);
                    // A null command or a missing application skips the send without any message.
                    if (cmdData != null && ((MainPTZActivity) target).application != null) {
                        ((MainPTZActivity) target).application.sendXlongTTL(cmdData);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            case REMOTE_PREVSET:
                try {
                    Thread.sleep(10);
                    byte[] cmdData = useRemote ? InputKeyTools.setKeyColorType(((MainPTZActivity) target).pageSize, 40) : InputKeyTools.setKeyColorType(((MainPTZActivity) target).getLedColor(), 40);
                    if (cmdData != null && ((MainPTZActivity) target).application != null) {
                        ((MainPTZActivity) target).application.sendXlongTTL(cmdData);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            case REMOTE_ROW:
                // Unlike the other activity cases there is no sleep here, and with useRemote the
                // first argument is the constant 5.
                byte[] cmdData2 = useRemote ? InputKeyTools.setKeyColorType(5, 12) : InputKeyTools.setKeyColorType(((MainPTZActivity) target).getLedColor(), 12);
                if (((MainPTZActivity) target).application != null && cmdData2 != null) {
                    ((MainPTZActivity) target).application.sendXlongTTL(cmdData2);
                }
                break;
            case REMOTE_CMD:
                try {
                    Thread.sleep(10);
                    byte[] cmdData3 = useRemote ? InputKeyTools.setKeyColorType(((MainPTZActivity) target).pageSize, 38) : InputKeyTools.setKeyColorType(((MainPTZActivity) target).getLedColor(), 38);
                    if (cmdData3 != null && ((MainPTZActivity) target).application != null) {
                        ((MainPTZActivity) target).application.sendXlongTTL(cmdData3);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // RS485 send loop, or start it on a new thread
                if (useRemote) {
                    RS485Handle handle = (RS485Handle) target;
                    // Loops until the handle's enabled flag is cleared. While running is false or
                    // the queue is empty, it keeps polling.
                    while (true) {
                        if (!handle.enabled) return;
                        try {
                            if (handle.running && handle.sendQueue != null && !handle.sendQueue.isEmpty()) {
                                byte[] data;
                                // With proType 1003, commands go one at a time. running is cleared
                                // before polling and set again after the reply wait (at once when
                                // there is no reply stream or the pass fails), so the running check
                                // above holds back the next send.
                                if (KeyboardVel.proType == 1003) {
                                    handle.running = false;
                                    data = (byte[]) handle.sendQueue.poll();
                                    // A null poll restores running so that the next pass can try
                                    // again.
                                    if (null == data) {
                                        handle.running = true;
                                        continue;
                                    }
                                } else {
                                    data = (byte[]) handle.sendQueue.poll();
                                }
                                handle.outputStream.write(data);
                                handle.outputStream.flush();
                                LogUtils.i("RS485Handle", "---发送成功--- hex= " + ReadKeyHandle.hexToString(data, data.length));
                                if (KeyboardVel.proType == 1003 && handle.inputStream == null) handle.running = true;
                                if (KeyboardVel.proType == 1003 && handle.inputStream != null) {
                                    // mode counts the -1 (0xFF) bytes seen in replies, and the
                                    // wait ends once it reaches 2.
                                    handle.mode = 0;
                                    do {
                                        long start = System.currentTimeMillis();
                                        boolean timedOut = false;
                                        int avail;
                                        // Polls available() until bytes arrive or 50 ms have
                                        // passed since this read began. A timeout ends the whole
                                        // reply wait.
                                        while (true) {
                                            avail = handle.inputStream.available();
                                            if ((System.currentTimeMillis() - start) >= 50) {
                                                LogUtils.i("RS485Handle", "send-timeout");
                                                timedOut = true;
                                                break;
                                            }
                                            if (avail != 0) break;
                                        }
                                        if (timedOut) break;
                                        byte[] reply = new byte[24];
                                        handle.inputStream.read(reply);
                                        // The high nibble of the second byte must be 0x40 or 0x50,
                                        // otherwise the wait ends. For example, reply[1] = 0x41 masks
                                        // to 0x40 (64) and is accepted.
                                        byte highNibble = (byte) (reply[1] & 0xF0);
                                        if (64 != highNibble && 80 != highNibble) break;
                                        // Every -1 byte in the 24-byte buffer adds one to mode, so
                                        // a reply holding two 0xFF bytes ends the wait after a
                                        // single read.
                                        for (int i = 0; reply.length > i; i++) {
                                            if (-1 == reply[i]) handle.mode++;
                                        }
                                        if (handle.mode >= 2) break;
                                    } while (handle.mode <= 1);
                                    // Short gap after the reply before running lets the next
                                    // command through.
                                    Thread.sleep(5);
                                    handle.running = true;
                                    LogUtils.i("RS485Handle", "--End-of-cycle--");
                                }
                            }
                        } catch (Exception e) {
                            // Any failure in this pass is logged, and the loop carries on with the
                            // next pass.
                            Log.e("RS485Handle", e.toString());
                            if (KeyboardVel.proType == 1003) handle.running = true;
                        }
                    }
                } else {
                    RS485Handle handle = (RS485Handle) target;
                    // Hands the handle to a TaskRunner with code 8 on a new thread and returns at
                    // once.
                    new Thread(new TaskRunner(8, handle)).start();
                }
                break;
        }
    }
}
