/*
 * Runs the blocking read loop for a JoyTTLHandle until running is cleared, the input stream
 * becomes null or it reaches end of stream. Each read of 8 or more bytes is converted to hex and given to receiveListener and
 * parseFrame. Only a frame that differs from lastData is turned into a RockerCmd and passed to
 * dispatchRocker.
 */
package com.ralvotec.sdk.keytool.control.client;

import android.util.Log;

import android_serialport_api.RockerCmd;
import android_serialport_api.protocol.PTZDataBean;

import com.ralvotec.sdk.tool.Utils;

import java.io.IOException;
import java.io.InputStream;

public final class TTLReadThread extends Thread{
	public final JoyTTLHandle handle;
	public TTLReadThread(JoyTTLHandle handle) {
		super();
		this.handle=handle;
	}
	@Override
	public final void run() {
		super.run();
		while (handle.running) {
			// The stream is read fresh on every pass, so close setting it to null ends the thread.
			InputStream input = handle.inputStream;
			if (input == null) {
				return;
			}
			// A new 24-byte buffer is made on every pass, so any bytes beyond the read size are
			// zero in the hex string.
			byte[] readData = new byte[24];
			try {
				int size = input.read(readData);
				if (size < 0) {
					return;
				}
				// Reads shorter than 8 bytes are not parsed, but their size is still logged.
				if(size >= 8){
					final String         hexData = Utils.bytesToHexFun2(readData);
					Log.e("JoyTTLHandle", "收到 TTL 数据: " + hexData);
					if (handle.receiveListener != null) {
						handle.receiveListener.onReceive(hexData);
					}
					PTZDataBean data = JoyTTLHandle.parseFrame(handle,hexData);
					if (data != null) {
						data.initCmd();
						// 与上一帧相同时不再分发
						boolean equals=true;
						// equals is cleared when x, y, z and bt all match the last dispatched
						// frame. In that case continue skips both the dispatch and the size log.
						if(handle.lastData!=null &&
								handle.lastData.any_x==data.any_x
								&& handle.lastData.any_y==data.any_y
								&& handle.lastData.any_z==data.any_z
								&& handle.lastData.bt==data.bt
						){
							equals=false;
						}

						if(equals) {
							handle.lastData=data;
							RockerCmd rockerCmd=new RockerCmd();
							rockerCmd.setVelX(data.any_x);
							rockerCmd.setVelY(data.any_y);
							rockerCmd.setVelZ(data.any_z);

							rockerCmd.setStates(data.bt==1);
							rockerCmd.setTime(System.currentTimeMillis());
							rockerCmd.setDescribe(data.info);
							rockerCmd.setHex(hexData);
							JoyTTLHandle.dispatchRocker(handle, rockerCmd);
						}else{
							continue;
						}
					}
				}

				Log.e("JoyTTLHandle", "收到 TTL size " + size);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
