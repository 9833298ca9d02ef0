/*
 * Drives a joystick attached to a serial line: it opens the port, starts a reader thread and a
 * TaskRunner, and turns incoming hex frames into rocker and knob callbacks. TTLReadThread reads
 * the raw bytes and calls parseFrame, which produces a PTZDataBean of axis offsets and a button
 * flag. The thread then calls dispatchRocker, which builds SerialKeyBean events and passes them to
 * serialPortCallback. The reader thread and dispatchRocker share lastData, rockerActive and
 * knobActive, so a stop event goes out only once after motion ends.
 */
package com.ralvotec.sdk.keytool.control.client;

import android.content.Context;
import android.util.Log;

import android_serialport_api.RockerCmd;
import android_serialport_api.SerialPort;
import android_serialport_api.TTLTools;
import android_serialport_api.protocol.PTZDataBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.keytool.JoyKeyHandle;
import com.ralvotec.sdk.keytool.KeyboardToolHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.easydarwin.video.R;

import app.tasks.TaskRunner;

@Deprecated
public class JoyTTLHandle {
	/**
	 * Set to the connect time in milliseconds when the port opens, and reset to 0 by close; it
	 * stays 0 if connect() fails.
	 */
	public long uuid;
	public int baudrate;
	public String ttyPath="";
	public SerialPort serialPort = null;
	// 输入流
	public InputStream inputStream = null;
	// 输出流
	public OutputStream outputStream = null;


	/**
	 * Holds outgoing byte arrays added by push; push never writes to the port itself.
	 */
	public final ConcurrentLinkedQueue sendQueue =  new ConcurrentLinkedQueue(); //发送队列
	public JoyTTLHandle.OnUSBDateReceive receiveListener;

	public TTLReadThread readThread = null;

	public KeyboardToolHandle.SerialPortCallback serialPortCallback;   //数据回调

	/**
	 * Checked by TTLReadThread on each pass, so clearing it in close ends the read loop once the
	 * current read returns.
	 */
	public volatile boolean running = true;

	volatile public boolean enabled = true;

	// 串口是否已连接
	public boolean connected = false;

	/**
	 * The last frame that was dispatched; the reader thread compares each new frame against it to
	 * skip repeats.
	 */
	public PTZDataBean lastData;


	/**
	 * Set after a movement event and cleared after the stop event, so a run of centred frames
	 * produces exactly one stop callback.
	 */
	public boolean rockerActive = false;

	//旋钮是否启用
	public boolean knobActive = false;



	public void setmSerialPortCallback(KeyboardToolHandle.SerialPortCallback serialPortCallback) {
		this.serialPortCallback = serialPortCallback;
	}

	public JoyTTLHandle(Context context){
		try {
			// The device path and baud rate are fixed here, unlike RS232Handle and RS485Handle,
			// which take them as arguments.
			serialPort = new SerialPort(new File("/dev/ttyS4"), 9600, 0);
			if (serialPort.connect()) {
				inputStream = serialPort.getInputStream();
				outputStream = serialPort.getOutputStream();
				ttyPath="/dev/ttyS4";
				baudrate=9600;
				setUUID(System.currentTimeMillis());
				LogUtils.d("JoyTTLHandle_init connect path "+ttyPath+" baudrate "+baudrate);
				connected=true;
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			Log.e("JoyTTLHandle", "串口开启,path:/dev/ttyS4 isconnect " + connected);
		}
		// serialPort is non-null even when connect() returns false, so both threads still start;
		// with inputStream left null, the reader thread exits on its first pass.
		if (serialPort == null) {
			return;
		}
		// Starts a TaskRunner with mode 6 that holds this handle.
		new Thread(new TaskRunner(6,this)).start();
		if(readThread==null)
			readThread =new TTLReadThread(this);
		readThread.start();

		Log.e("JoyTTLHandle", "开始接收串口返回");
	}




	/**
	 * 关闭串口
	 */
	public void close() {
		try {
			// running and connected are cleared first so the reader loop stops before the streams
			// are closed and set to null.
			running = false;
			connected = false;
			setUUID(0);
			if (sendQueue != null) {
				sendQueue.clear();
			}
			// If an IOException is thrown while closing a stream, the remaining closes and
			// serialPort.Close() are skipped.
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
			Log.e("JoyTTLHandle", "串口关闭");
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
		// The queue's 101st entry empties the whole queue, and that includes the bytes just
		// offered.
		if(sendQueue.size() > 100){
			sendQueue.clear();
			Log.e("JoyTTLHandle", "send: overflow clear");
		}
	}

	public int getBaudrate() {
		return baudrate;
	}

	public String getTtyPath() {
		return ttyPath;
	}

	public long getUUID() {
		return uuid;
	}


	@Deprecated
	public void setOnUSBDateReceive(JoyTTLHandle.OnUSBDateReceive onUSBDateReceive) {
		receiveListener = onUSBDateReceive;
	}
	public interface OnUSBDateReceive {
		void onReceive(String date);
	}
	public void setUUID(long uuid_) {
		uuid=uuid_;
	}


	public static final int HallCallbackKey=1131;
	public static final int HallCallbackKeyErro=1132;







	/**
	 * 转为摇杆命令并回调
	 * Rocker
	 */
	public static void dispatchRocker(JoyTTLHandle view,RockerCmd rockerCmd) {
		// No event of any kind is sent unless rockerCmd reports isIscheckVeled.
		if(rockerCmd.isIscheckVeled()){
			if (rockerCmd.getVelX() != 0 || rockerCmd.getVelY()!=0) {
				SerialKeyBean _keyValue = new SerialKeyBean();
				_keyValue.setType(2);
				_keyValue.setTime(rockerCmd.getTime());
				// Each axis speed becomes its absolute value capped at 9, so a velocity of -3
				// gives 3 and a velocity of 40 gives 9.
				int x= (int) Math.round(rockerCmd.getVelX()/1.0);
				x= x< 0?-x : x;
				x= x>9?9 : x;
				x= x< 0?0 : x;
				int y= (int) Math.round(rockerCmd.getVelY()/1.0);
				y= y< 0?-y : y;
				y= y>9?9 : y;
				y= y< 0?0 : y;
				// The X and Y speeds are packed into two decimal digits, X as tens and Y as units;
				// velX -3 and velY 12 give 3*10+9 = 39.
				_keyValue.setRotaFor(x*10+y);
				JoyKeyHandle.Direction directionLR = JoyKeyHandle.Direction.left_stop;
				// The direction comes from the signs of both axes, with positive X meaning right
				// and positive Y meaning down. X > 0 with Y < 0 gives rightup_start, and a single
				// nonzero axis gives a plain direction.
				if (rockerCmd.getVelX() != 0 && rockerCmd.getVelY()!=0){
					if (rockerCmd.getVelX() > 0 && rockerCmd.getVelY() > 0){
						directionLR = JoyKeyHandle.Direction.rightdown_start;
					}else if (rockerCmd.getVelX() < 0 && rockerCmd.getVelY() < 0){
						directionLR = JoyKeyHandle.Direction.leftup_start;
					}else if (rockerCmd.getVelX() > 0  && rockerCmd.getVelY() < 0){
						directionLR = JoyKeyHandle.Direction.rightup_start;
					}else if (rockerCmd.getVelX() < 0  && rockerCmd.getVelY() > 0){
						directionLR = JoyKeyHandle.Direction.leftdown_start;
					}
				}else if (rockerCmd.getVelX() != 0){
					if (rockerCmd.getVelX() > 0){
						directionLR = JoyKeyHandle.Direction.right_start;
					}else {
						directionLR= JoyKeyHandle.Direction.left_start;
					}
				}else if (rockerCmd.getVelY() != 0){
					if (rockerCmd.getVelY() > 0){
						directionLR = JoyKeyHandle.Direction.down_start;//下
					}else {
						directionLR= JoyKeyHandle.Direction.up_start;
					}
				}

				// The number from getVelFromDirection is stored as both the rotation direction and
				// the status, and the status feeds the code below.
				int rota=JoyKeyHandle.getVelFromDirection(directionLR);
				_keyValue.setRotaDir(rota);//转向
				_keyValue.setDirection(directionLR);
				_keyValue.setStatus(rota);//状态
				_keyValue.setHex(rockerCmd.getHex());
				_keyValue.setDes(rockerCmd.getDescribe());
				_keyValue.setKeyValue(HallCallbackKey);
				// The code is type*100000 + status*10000 + 1131; for type 2 and status 1 that is
				// 200000 + 10000 + 1131 = 211131.
				_keyValue.setCode(_keyValue.getType() * 100000 + _keyValue.getStatus() * 10000 + HallCallbackKey);

				_keyValue.setTypeName(Utils.getApp().getResources().getString(R.string.rocker));
				if(view.serialPortCallback!=null){
					view.serialPortCallback.onCallback(HallCallbackKey,"", _keyValue);
				}
				view.rockerActive=true;
			}else if((rockerCmd.getVelX() == 0 || rockerCmd.getVelY()==0) && view.rockerActive){
				//遥感恢复
				SerialKeyBean _keyValue = new SerialKeyBean();
				// This branch is reached only when X and Y are both zero after a movement event.
				// It sends one zeroed type-2 bean, which leaves keyValue, code and typeName unset.
				_keyValue.setType(2);
				_keyValue.setTime(rockerCmd.getTime());
				_keyValue.setRotaFor(0);
				_keyValue.setRotaDir(0);
				_keyValue.setStatus(0);//状态
				_keyValue.setHex(rockerCmd.getHex());
				_keyValue.setDes(rockerCmd.getDescribe());
				if(view.serialPortCallback!=null){
					view.serialPortCallback.onCallback(HallCallbackKey,"", _keyValue);
				}
				view.rockerActive=false;
			}
			// The knob on the Z axis is handled separately from X and Y, so a single frame can
			// produce both a rocker event and a knob event.
			if (rockerCmd.getVelZ() != 0) {
				SerialKeyBean _keyValue = new SerialKeyBean();
				_keyValue.setType(3);
				_keyValue.setTime(rockerCmd.getTime());
				_keyValue.setTypeName(Utils.getApp().getResources().getString(R.string.Rocker_knob));
				// The knob speed is the absolute Z velocity capped at 9; a Z of -5 gives a speed
				// of 5.
				int rota= (int) Math.round(rockerCmd.getVelZ()/1.0);
				rota=rota< 0?-rota:rota;
				rota=rota>9?9:rota;
				_keyValue.setRotaFor(rota< 0?0:rota);//转速
				_keyValue.setRotaDir(0);//转向 如果为零 则是停止
				// A positive Z gives rotaDir 1 and a negative Z gives 2, which overrides the 0 set
				// just before.
				if (rockerCmd.getVelZ() > 0){
					_keyValue.setRotaDir(1);
				}else{
					_keyValue.setRotaDir(2);
				}
				_keyValue.setHex(rockerCmd.getHex());
				_keyValue.setDes(rockerCmd.getDescribe());
				_keyValue.setKeyValue(HallCallbackKey);
				_keyValue.setCode(_keyValue.getType() * 100000 + _keyValue.getStatus() * 10000 + HallCallbackKey);
				if(view.serialPortCallback!=null){
					view.serialPortCallback.onCallback(HallCallbackKey,"", _keyValue);
				}
				view.knobActive=true;
			}else if(rockerCmd.getVelZ() == 0 && view.knobActive){
				//旋钮恢复
				SerialKeyBean _keyValue = new SerialKeyBean();
				// Sends one zeroed type-3 event when Z returns to 0 after knob motion, then clears
				// knobActive so later centred frames stay silent.
				_keyValue.setType(3);
				_keyValue.setTime(rockerCmd.getTime());
				_keyValue.setTypeName(Utils.getApp().getResources().getString(R.string.Rocker_knob));
				_keyValue.setRotaFor(0);//转速
				_keyValue.setRotaDir(0);//转向 如果为零 则是停止
				_keyValue.setRotaDir(0);
				_keyValue.setHex(rockerCmd.getHex());
				_keyValue.setDes(rockerCmd.getDescribe());
				_keyValue.setKeyValue(HallCallbackKey);
				if(view.serialPortCallback!=null){
					view.serialPortCallback.onCallback(HallCallbackKey,"", _keyValue);
				}
				view.knobActive=false;
			}
		}
	}

	// 解析摇杆数据帧，计算各轴相对中点的偏移
	public static PTZDataBean parseFrame(JoyTTLHandle view,String receiveData) {
		// Frames with fewer than 18 hex characters return null. Each axis is read from two bytes
		// as a four-hex-digit value.
		String hex=receiveData;
		int my,mx,mz = 0;
		// 检查帧长度
		if (hex.length() >= 18) {
			PTZDataBean bean=new PTZDataBean();
			// The centre value is 0x0200, which is 512, and each axis offset is measured from it.
			final int rockerCenter= Integer.parseInt("0200",16);

			// 解析 X 轴
			String Rocker_X =String.valueOf(hex.substring(6, 8) + hex.substring(8, 10));
			// X comes from hex characters 6 to 10; "0280" is 640, which gives 640 - 512 = 128.
			int Rocker_X_dec_original = Integer.parseInt(Rocker_X, 16);
			int Rocker_X_dec=Rocker_X_dec_original-rockerCenter ;
			// Dead zone: any offset from -29 to 29 becomes 0, so small drift around the centre
			// reads as still.
			Rocker_X_dec=Math.abs(Rocker_X_dec)<29.9F ?0:Rocker_X_dec;
			mx=Rocker_X_dec;
			System.out.println("mx= " + Rocker_X+  " xint= " + Rocker_X_dec_original+" xang " + Rocker_X_dec );
			bean.any_x= mx;

			// 解析 Y 轴
			String Rocker_Y =String.valueOf(hex.substring(2, 4) + hex.substring(4, 6));
			// Y comes from hex characters 2 to 6, ahead of X in the frame.
			int Rocker_Y_dec_original = Integer.parseInt(Rocker_Y, 16);
			int Rocker_Y_dec=Rocker_Y_dec_original-rockerCenter ;
			Rocker_Y_dec=Math.abs(Rocker_Y_dec)<29.9F ?0:Rocker_Y_dec;
			my=Rocker_Y_dec;
			System.out.println("my= " + Rocker_Y+  " yint= " + Rocker_Y_dec_original+" yang " + Rocker_Y_dec  );
			bean.any_y= my;

			// 解析 Z 轴
			String Rocker_Z= String.valueOf(hex.substring(10, 12) + hex.substring(12, 14));
			// Z comes from hex characters 10 to 14.
			int Rocker_Z_dec_original = Integer.parseInt(Rocker_Z, 16);
			int Rocker_Z_dec=Rocker_Z_dec_original-rockerCenter ;
			Rocker_Z_dec=Math.abs(Rocker_Z_dec)<29.9F ?0:Rocker_Z_dec;
			mz=Rocker_Z_dec;
			System.out.println("mz= " + Rocker_Z+  " zint= " + Rocker_Z_dec_original+" zang " + Rocker_Z_dec  );
			bean.any_z=mz;

			// 解析按钮
			//*************************************************************************
			String Rocker_Button =String.valueOf(hex.substring(14, 16));
			int Rocker_Button_dec = Integer.parseInt(Rocker_Button, 16);
			//*************************************************************************
			byte b_point=TTLTools.IntToByte(Rocker_Button_dec);
			boolean[] b_;
			b_ = new boolean[8];
			if((b_point & (1 << 0)) != 0)
				b_[0] = true;
			else
				b_[0] = false;

			if((b_point & (1 << 1)) != 0)
				b_[1] = true;
			else
				b_[1] = false;

			if((b_point & (1 << 2)) != 0)
				b_[2] = true;
			else
				b_[2] = false;

			if((b_point & (1 << 3)) != 0)
				b_[3] = true;
			else
				b_[3] = false;

			if((b_point & (1 << 4)) != 0)
				b_[4] = true;
			else
				b_[4] = false;

			if((b_point & (1 << 5)) != 0)
				b_[5] = true;
			else
				b_[5] = false;

			if((b_point & (1 << 6)) != 0)
				b_[6] = true;
			else
				b_[6] = false;

			if((b_point & (1 << 7)) != 0)
				b_[7] = true;
			else
				b_[7] = false;

			for (int i=0;i<8;i++){
				System.out.print(b_[i] + " " );
			}
			// Only bit 5 counts as the button, so 0x20 or 0x21 sets bt to 1 and 0x1F leaves it at
			// 0.
			int button=b_[5]?1:0;
			bean.bt=button;
			if (button == 1) {
				System.out.println("button= " + Rocker_Button + " buttonInt= " + button + " 按钮按下");
			} else {
				System.out.println("button= " + Rocker_Button + " buttonInt= " + button + " 按钮未按下 ");
			}

			// 返回解析后的数据
			bean.initCmd();
			LogUtils.d(GsonUtils.toJson(bean));
			return bean;
		} else {
			return null;
		}
	}
}
