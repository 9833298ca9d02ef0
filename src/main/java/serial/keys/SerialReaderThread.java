/*
 * Runs one of three loops picked by mode. Mode 0 gathers hex text read from an XlongTTLHandle
 * until its stream has no more bytes waiting, then checks that frame and hands it on. Mode 1 runs
 * the wrapped Runnable and logs anything it throws. Any other mode reads an RS232Handle stream and
 * only logs how many bytes came back. The handle and the mode are fixed by the constructor used.
 */
package serial.keys;

import android.text.TextUtils;
import android.util.Log;

import android_serialport_api.XlongTTLHandle;
import android_serialport_api.protocol.InputKeyTools;

import com.ralvotec.sdk.keytool.control.client.RS232Handle;

import java.io.IOException;
import java.util.concurrent.ThreadFactory;

public final class SerialReaderThread extends Thread {
    public final Object owner;
    public int mode;

    public SerialReaderThread(RS232Handle owner) {
        this(2, owner);
    }

    public SerialReaderThread(XlongTTLHandle owner) {
        this(0, owner);
    }

    public SerialReaderThread(ThreadFactory pool, Runnable runnable, String name) {
        super(runnable, name);
        this.owner = pool;
        mode = 1;
    }

    /**
     * Mode 0 casts owner to XlongTTLHandle and modes other than 0 and 1 cast it to RS232Handle, so
     * owner must match mode.
     */
    public SerialReaderThread(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
        case 0:
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            while (((XlongTTLHandle) owner).enabled && !Thread.currentThread().isInterrupted()) {
                try {
                    if (((XlongTTLHandle) owner).mInputStream != null) {
                        // An IOException drops the partial frame, so the next frame starts clean.
                        try {
                            byte[] readData = ((XlongTTLHandle) owner).readBuffer;
                            int size = ((XlongTTLHandle) owner).mInputStream.read(readData);

                            // A frame may span several reads: each read adds its hex to buffer,
                            // and an empty read with nothing buffered just waits for the next
                            // pass.
                            if (size > 0) {
                                String result = XlongTTLHandle.hexToString(((XlongTTLHandle) owner).readBuffer, size);
                                ((XlongTTLHandle) owner).buffer.append(result);
                            } else if (((XlongTTLHandle) owner).buffer.length() == 0) {
                                continue;
                            }

                            size = ((XlongTTLHandle) owner).mInputStream.available();
                            int len = ((XlongTTLHandle) owner).buffer.length();
                            // When no bytes are waiting, the frame is taken as complete; buffer is
                            // cleared afterwards whether or not the frame was accepted.
                            if (size <= 0 && ((XlongTTLHandle) owner).buffer.length() > 0) {
                                String result = ((XlongTTLHandle) owner).buffer.toString().toUpperCase();
                                if (result.startsWith("FA") || result.startsWith("F5") ||
                                        result.startsWith("F9")) {
                                    // 丢弃与上一包相同的全零包
                                    if (len == 14 && !TextUtils.isEmpty(((XlongTTLHandle) owner).cacheText) &&
                                            ((XlongTTLHandle) owner).cacheText.equalsIgnoreCase(result)) {
                                        if (result.equalsIgnoreCase("FA000000000000")) {
                                            ((XlongTTLHandle) owner).buffer.setLength(0);
                                            continue;
                                        }
                                    }
                                    byte[] bs = InputKeyTools.hexToByteArray(result);
                                    if (InputKeyTools.checkCode(bs, false)) {
                                        ((XlongTTLHandle) owner).cacheText = "";
                                        ((XlongTTLHandle) owner).inputKeyTools.receiveBytes(bs);
                                        if (((XlongTTLHandle) owner).buffer.length() == 14) {
                                            ((XlongTTLHandle) owner).cacheText = result;
                                        }
                                    }
                                }
                                ((XlongTTLHandle) owner).buffer.setLength(0);
                            }
                        } catch (IOException e1) {
                            ((XlongTTLHandle) owner).buffer.setLength(0);
                        }
                    }
                } catch (Exception e) {
                    // Other exceptions are printed and the loop keeps running.
                    e.printStackTrace();
                }
            }
            break;
        case 1:
            try {
                super.run();
            } catch (Throwable throwable) {
                Log.e("ThreadUtils", "Request threw uncaught throwable", throwable);
            }
            break;
        default:
            // The constructors used for this branch pass no Runnable, so super.run does nothing
            // here.
            super.run();
            while (((RS232Handle) owner).running) {
                if (((RS232Handle) owner).inputStream == null) {
                    // A null stream ends the thread instead of looping.
                    return;
                }
                byte[] readData = new byte[24];
                try {
                    int size = ((RS232Handle) owner).inputStream.read(readData);
                    Log.e("RS232Handle", "串口返回,size:" + size);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
