/*
 * Runs one deferred action, picked by kind, on a target object with an int argument: LED color
 * writes, an animation frame or a simulated key press. The constructor fixes kind.
 */
package serial.keys;

import android.app.Instrumentation;
import android.view.KeyEvent;

import android_serialport_api.XlongTTLHandle;
import android_serialport_api.protocol.InputKeyTools;

import com.evvelix.fomako.kd.live.activity.StartAnimationTask;
import com.evvelix.fomako.kd.live.fragment.KeyledFragment;

public final class DelayedTask implements Runnable {
	public final Object target;
	public int arg;
	public int kind;
	public DelayedTask(int arg, int kind, Object target) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
	}

	@Override
	public final void run() {
		switch (kind) {
		// Any kind other than 0, 4 and 5 lands here: arg is saved as the fragment's color, then the
		// color is sent for indices 1 to 44 with a 20 ms pause after each, blocking for roughly
		// 880 ms.
		default: //设置灯光颜色
			KeyledFragment f = (KeyledFragment) target;
			int c = f.ledColor = arg;
			for (int j = 1; j <= 44; j++) {
				f.application.sendXlongTTL(InputKeyTools.getLedBgColor(c, j));
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return;
		case 5: //播放动画
			StartAnimationTask task = (StartAnimationTask) target;
			if (task.activity.bgImageView != null) {
				task.activity.bgImageView.setImageResource(task.activity.pendingInts[arg]);
			}
			return;
		case 4: //模拟按键
			try {
				// arg is an offset from the numpad 0 key code, so arg 3 presses numpad 3.
				new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_0 + arg);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		// Makes the same 44 writes as the default case, but straight to the serial handle and
		// after an extra 20 ms wait.
		case 0: //通过串口设置灯光颜色
			Object serial = target;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			for (int i = 1; i <= 44; i++) {
				try {
					//发送数据到串口
					((XlongTTLHandle) serial).sendData(InputKeyTools.getLedBgColor(arg, i));
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
