/*
 * Opens a serial port from a given path and baud rate, records the path, baud rate and a
 * connect-time uuid, and hands the handle to a PtzCommandTask. Unlike the other handles, it starts
 * no reader thread itself. close clears running, resets uuid to 0 and releases the queue, streams
 * and port. push only adds to sendQueue and bounds it at 100 entries.
 */
package com.ralvotec.sdk.keytool.control.client;

import android.util.Log;

import android_serialport_api.SerialPort;

import com.blankj.utilcode.util.LogUtils;
import com.evvelix.fomako.kd.live.activity.PtzCommandTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class RS485Handle {
    public long uuid;
    public int baudrate;
    public String ttyPath="";
    public SerialPort serialPort = null;
    // 输入流
    public InputStream inputStream = null;
    // 输出流
    public OutputStream outputStream = null;

    public final ConcurrentLinkedQueue sendQueue =  new ConcurrentLinkedQueue(); //发送队列

    public volatile boolean running = true;

    volatile public boolean enabled = true;

    public int mode=0;

    public RS485Handle(String path, int baudrate, boolean connect) {
        boolean isconnect = false;
        try {

            // ttyPath, baudrate and uuid are set only when connect() succeeds, so after a failed
            // open they keep "", 0 and 0.
            serialPort = new SerialPort(new File(path), baudrate, 0);
            if (serialPort.connect()) {
                inputStream = serialPort.getInputStream();
                outputStream = serialPort.getOutputStream();
                ttyPath=path;
                this.baudrate=baudrate;
                setUUID(System.currentTimeMillis());
                LogUtils.d("RS485Handle_init connect path "+ttyPath+" baudrate "+this.baudrate);
                isconnect=true;
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            Log.e("RS485Handle", "串口开启,path:" + path + " isconnect " + isconnect);
        }
        // isconnect is only logged; when the open fails without throwing, the task below still
        // starts with null streams.
        if (serialPort == null) {
            return;
        }
        // The task gets mode 4 and the caller's connect flag.
        new Thread(new PtzCommandTask(this,4, connect)).start();
    }



    /**
     * 关闭串口
     */
    public void close() {
        try {
            // Setting uuid to 0 lets getUUID tell a closed handle apart from one opened at a
            // connect time.
            running = false;
            setUUID(0);
            if (sendQueue != null) {
                sendQueue.clear();
            }
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (serialPort != null) {
                serialPort.Close();//关闭串口
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Log.e("RS485Handle", "串口关闭");
        }
    }
    /**
     * 向串口发送数据
     *
     * @param sendBytes
     *            需要发送的数据
     */
    public void push(final byte[] sendBytes) {
        sendQueue.offer(sendBytes);
        // Adding a 101st entry empties the whole queue, including the bytes just offered.
        if(sendQueue.size() > 100){
            sendQueue.clear();
            Log.e("RS485Handle", "send: overflow clear");
        }
    }



    public void setUUID(long uuid) {
        this.uuid=uuid;
    }
    public long getUUID() {
        return uuid;
    }
    public int getBaudrate() {
        return baudrate;
    }
    public String getTtyPath() {
        return ttyPath;
    }

}
