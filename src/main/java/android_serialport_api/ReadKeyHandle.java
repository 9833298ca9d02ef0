/*
 * Opens a serial device at 9600 baud, stores its input and output streams in public fields, and
 * then starts a KeyReaderThread that is handed this object. Outgoing bytes go through the
 * synchronized sendData. disConnect closes both streams and then the port. Static helpers convert
 * between hex text and bytes. A fixed readBuffer and a settable serialCallback are held as public
 * state.
 */
package android_serialport_api;

import android.content.Context;
import android.util.Log;

import serial.keys.KeyReaderThread;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.keytool.KeyboardToolHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ReadKeyHandle {
    public final String tag = this.getClass().getName();
    public final boolean enabled = true;


    /**
     * Widens a signed byte to the range 0..255, e.g. (byte)0xF0, which is -16, becomes 240.
     */
    public static int byteArrayToInt(byte b) {
        return b & 0xFF;
    }

    public SerialPort serialPort = null;
    public InputStream mInputStream = null;    //串口输入流
    public OutputStream outputStream = null;


    /**
     * The context is ignored, and the port is opened at the default device path.
     */
    public ReadKeyHandle(Context mContext) {
        openPort("/dev/ttyS3");
    }

    public ReadKeyHandle(Context mContext, String path) {
        openPort(path);
    }

    /**
     * hex string convert to a byte
     */
    public static byte hexToByte(String hex) {
        // Values 0x80..0xFF wrap to negative bytes, e.g. "ff" gives -1. Input that is not hex
        // makes parseInt throw NumberFormatException.
        return (byte) Integer.parseInt(hex, 16);
    }

    /**
     * Odd-length input gets a leading zero, e.g. "abc" becomes "0abc" and then {0x0A, 0xBC}. An
     * empty string gives an empty array.
     */
    public static byte[] hexToByteArray(String hex) {
        byte[] result;
        int len = hex.length();
        if (len % 2 == 1) {
            hex = "0" + hex;
            len++;
            result = new byte[len / 2];
        } else {
            result = new byte[len / 2];
        }
        for (int i = 0, j = 0; i < len; i += 2, j++) {
            result[j] = hexToByte(hex.substring(i, i + 2));
        }
        return result;
    }

    /**
     * 将字节转换为16进制字符串
     *
     * @param src byte[] data
     * @return hex string
     */
    public static String hexToString(byte[] src, int len) {
        // Only the first len bytes are encoded, each as two lowercase digits, e.g. {0x0A,
        // (byte)0xFF} with len 2 gives "0aff". If len is larger than src.length, the loop throws
        // ArrayIndexOutOfBoundsException.
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < len; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads single-digit values such as 0x0A ("a") to two characters.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public final void openPort(String path) {
        try {
            serialPort = new SerialPort(new File(path), 9600, 0);
            if (serialPort.connect()) {
                Log.d(tag, "==============temPortDevice Connect  " + path + " baudrate " + 9600);
                //获取串口的输入流和输出流
                mInputStream = serialPort.getInputStream();
                outputStream = serialPort.getOutputStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(tag, "==============>Connect error ", e);
            // Returning here skips the reader thread. If connect() only returns false, no
            // exception is thrown: the thread still starts and both stream fields stay null.
            return;
        }
        //开启线程读取串口消息
        new KeyReaderThread(this).start();
    }


    /**
     * The streams are nulled so that sendData writes nothing afterwards. If closing the input
     * stream throws, the output stream is not closed, but the port is still closed.
     */
    public void disConnect() {
        try {
            if (mInputStream != null) {
                mInputStream.close();
                mInputStream = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (serialPort != null) {
            serialPort.Close();
        }
    }

    /**
     * Returns false when outputStream is null and nothing was written. Synchronization keeps
     * concurrent writes from interleaving.
     */
    public synchronized boolean sendData(byte[] data) {
        try {
            if (outputStream == null) {
                return false;
            }
            outputStream.write(data);
            outputStream.flush();
            return true;
        } catch (Exception e) {
            Log.e(this.tag, "=====readData is error======>", e);
            return false;
        }
    }

    public final byte[] readBuffer = new byte[100];



    public KeyboardToolHandle.SerialPortCallback serialCallback = null;

    public void setmCallback(KeyboardToolHandle.SerialPortCallback mCallback) {
        this.serialCallback = mCallback;
    }


}
