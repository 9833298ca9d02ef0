/*
 * Opens a serial port from a given path and baud rate, then starts a TaskRunner with mode 7 and a
 * SerialReaderThread, both of which hold this handle. close clears running and the send queue and
 * then closes the streams and the port. push only adds bytes to sendQueue and never writes them
 * itself.
 */
package com.ralvotec.sdk.keytool.control.client;

import android.util.Log;

import android_serialport_api.SerialPort;

import serial.keys.SerialReaderThread;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.tasks.TaskRunner;

@Deprecated
public class RS232Handle {
	public SerialPort serialPort = null;
	public InputStream inputStream = null;
	public OutputStream outputStream = null;
	public SerialReaderThread readThread = null;

	public final ConcurrentLinkedQueue sendQueue = new ConcurrentLinkedQueue(); //发送队列

	public volatile boolean running = true;

	public RS232Handle(String path,int baudrate){
		try {
			// If connect() returns false, the streams stay null but serialPort is still set, so
			// the threads below are still started.
			serialPort = new SerialPort(new File(path), baudrate, 0);
			if (serialPort.connect()) {
				inputStream = serialPort.getInputStream();
				outputStream = serialPort.getOutputStream();
			}
		}catch (Exception e){
			e.printStackTrace();
			running = false;
		}finally {
			Log.e("RS232Handle", "串口开启,path:" + path);
		}
		if (serialPort == null) {
			return;
		}

		// The runner is started before the reader thread, and both share this instance's running
		// flag, streams and queue.
		new Thread(new TaskRunner(7,this)).start();
		if(readThread==null)
			readThread =new SerialReaderThread(this);
		readThread.start();


		Log.e("RS232Handle", "开始接收串口返回");
	}


	/**
	 * 关闭串口
	 */
	public void close() {
		try {
			running = false;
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
			Log.e("RS232Handle", "串口关闭");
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
			Log.e("RS232Handle", "send: overflow clear");
		}
	}

}
