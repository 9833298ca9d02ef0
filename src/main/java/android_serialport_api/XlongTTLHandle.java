/*
 * Opens the serial device at /dev/ttyS2 at 115200 baud and exposes its streams for writing
 * commands and for the reader thread started at the end of construction. On a successful connect,
 * the first instance in the process resets the pan/tilt and zoom speeds to 5 in Constant and in
 * the database. It then sends the stored LED backlight brightness at once and starts the colour on
 * a separate DelayedTask thread. Outgoing writes go through the synchronized sendData, and
 * disConnect closes both streams before closing the port. Callbacks for decoded keys are handed on
 * to the shared InputKeyTools instance.
 */
package android_serialport_api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import android_serialport_api.protocol.InputKeyTools;

import serial.keys.DelayedTask;
import serial.keys.SerialReaderThread;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.ralvotec.sdk.keytool.KeyboardToolHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class XlongTTLHandle {

    public final String logTag = getClass().getName();

    /**
     * Starts true. The first successful connect clears it, so later instances in the same process
     * keep the stored speeds instead of resetting them.
     */
    public static volatile boolean configInitialized = true;

    /**
     * Assigned on every exit from the constructor. It is null only if creating the SerialPort
     * itself threw.
     */
    public final android.serialport.SerialPort serialPort;

    /**
     * These stay null when connect() reports failure, and disConnect sets them back to null. While
     * they are null, sendData writes nothing.
     */
    public InputStream mInputStream = null;
    public OutputStream mOutputStream = null;
    /**
     * A fixed 1024-byte buffer held on the handle for code that reads through it.
     */
    public final byte[] readBuffer = new byte[1024];

    /**
     * One instance per handle; both kinds of callback set below are stored here.
     */
    public final InputKeyTools inputKeyTools = new InputKeyTools();

    public XlongTTLHandle(Context context) {
        android.serialport.SerialPort port = null;
        try {
            // A static port setting applied before the device is opened.
            android.serialport.SerialPort.setvMTime(7, 1);
            File sFile = new File("/dev/ttyS2");
            port = new android.serialport.SerialPort(sFile, 115200);
            boolean isOpen = port.connect();
            // If connect() returns false, no exception is thrown. The streams stay null and no
            // configuration or LED command is sent, yet the reader thread below is still started.
            if (isOpen) {
                Log.d(logTag, "==============temPortDevice Connect  ");
                mInputStream = port.getInputStream();
                mOutputStream = port.getOutputStream();

                OrmMapDao ormMapDao = new OrmMapDao(context);

                if (configInitialized){
                    Constant.PTSpeedVel = 5;
                    Constant.ZoomSpeedVel = 5;
                    ormMapDao.inputCrashVel("PTSpeed",5+"",1);
                    ormMapDao.inputCrashVel("ZoomSpeed",5+"",1);
                    configInitialized = false;
                }

                // LED settings are pushed only after the streams exist, because sendData writes
                // nothing while the output stream is null.
                initKeyColor(ormMapDao);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(logTag, "==============>Connect error ", e);
            // the final field has to be set on every path out of the constructor
            serialPort = port;
            return;
        }
        // The reader thread starts only when no exception occurred. A malformed stored LED value
        // throws NumberFormatException, which lands in the catch and skips it.
        serialPort = port;
        new SerialReaderThread(this).start();
    }

    public void setmCallback(KeyboardToolHandle.SerialPortCallback callback) {
        inputKeyTools.setmCallKeyBack(callback);
    }

    public void setMcontext(Context context) {
    }

    /**
     * If closing the input stream throws, the output close is skipped, but the port Close below
     * still runs.
     */
    public void disConnect() {
        try {
            if (null != mInputStream) {
                mInputStream.close();
                mInputStream = null;
            }
            if (null != mOutputStream) {
                mOutputStream.close();
                mOutputStream = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (null != serialPort) {
            serialPort.Close();
        }
    }

    public static String Byte2Hex(Byte inByte) {
        return String.format("%02x", new Object[]{inByte}).toUpperCase();
    }

    /**
     * Odd-length input gets a leading "0": "ABC" becomes "0ABC" and then {0x0A, 0xBC}, with 0xBC
     * stored as -68. Non-hex characters throw NumberFormatException.
     */
    public static byte[] hexToByteArray(String hex) {
        int m = 0, n = 0;
        int byteLen = hex.length() / 2; // 每两个字符描述一个字节
        if (hex.length() % 2 == 1) {
            byteLen = byteLen + 1;
            hex = "0" + hex;
        }
        byte[] ret = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            m = i * 2 + 1;
            n = m + 1;
            ret[i] = hexToByte(hex.substring(i * 2, m) + hex.substring(m, n));
        }
        return ret;
    }

    /**
     * Values 128..255 wrap to negative bytes, so "FF" gives -1.
     */
    public static byte hexToByte(String inHex) {
        return (byte) Integer.parseInt(inHex, 16);
    }

    /**
     * System.arraycopy throws IndexOutOfBoundsException when off + length runs past bt. A length
     * of zero gives an empty array.
     */
    public static byte[] subArray(byte[] bt, int off, int length) {
        byte[] arr = new byte[length];
        System.arraycopy(bt, off, arr, 0, length);
        return arr;
    }

    /**
     * Produces lowercase hex with no separators. The 0xff mask makes -1 print as "ff" rather than
     * "ffffffff". length must not exceed bytes.length.
     */
    public static String hexToString(byte[] bytes, int length) {
        StringBuilder sb = new StringBuilder("");
        byte[] bt = bytes;
        for (int i = 0; i < length; i++) {
            int h = bt[i] & 0xff;
            String tb = Integer.toHexString(h);
            if (tb.length() < 2) {
                tb = "0" + tb;
            }
            sb.append(tb);
        }
        return sb.toString();
    }

    /**
     * Gives the unsigned value 0..255, so -1 becomes 255.
     */
    public static int byteArrayToInt(byte b) {
        return b & 0xFF;
    }


    /**
     * 底部LED背光 设置颜色
     */
    public void initKeyColor(OrmMapDao ormMapDao) {

        // Defaults are written only when both keys are empty. If just one is stored, the other
        // stays empty and its step below is skipped.
        String LED_BG_Color = ormMapDao.getVelFromKey("LED_BG_Color");
        String LED_BG_Brightness = ormMapDao.getVelFromKey("LED_BG_Brightness");

        if (TextUtils.isEmpty(LED_BG_Color) && TextUtils.isEmpty(LED_BG_Brightness)) {
            LED_BG_Color = "0";
            ormMapDao.inputCrashVel("LED_BG_Color", LED_BG_Color, 1);
            LED_BG_Brightness = "10";
            ormMapDao.inputCrashVel("LED_BG_Brightness", LED_BG_Brightness, 1);
        }

        if (!TextUtils.isEmpty(LED_BG_Brightness)) {
            // Brightness is written at once through sendData on the calling thread.
            sendData(InputKeyTools.getLedBacklight(0, Integer.parseInt(LED_BG_Brightness)));
        }

        if (!TextUtils.isEmpty(LED_BG_Color)) {
            // The colour is handed to a DelayedTask with this handle on a new thread, so the
            // constructor does not wait for it.
            int color = Integer.parseInt(LED_BG_Color);
            new Thread(
                    new DelayedTask(color, 0, this)
            ).start();
        }

    }

    public void setSerialInputKeyCall(InputKeyTools.SerialInputKeyCall serialInputKeyCall) {
        inputKeyTools.setSerialInputKeyCall(serialInputKeyCall);
    }

    /**
     * Synchronized so commands from the constructor, the DelayedTask thread and other callers do
     * not interleave. It returns true even when nothing is written because the stream or buffer is
     * null, and false only when write or flush throws.
     */
    public synchronized boolean sendData(byte[] mBuffer) {
        try {
            if (mOutputStream != null && mBuffer != null) {
                mOutputStream.write(mBuffer);
                mOutputStream.flush();
                return true;
            }
            return true;
        } catch (Exception e) {
            Log.e(logTag, "=====readData is error======>", e);
            return false;
        }
    }


    /**
     * Both are volatile, so a replaced reference is seen by other threads.
     */
    public volatile String cacheText = "";
    public volatile StringBuilder buffer = new StringBuilder();

    public final boolean enabled = true;

}
