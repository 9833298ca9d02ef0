/*
 * Small jobs that the main console and the settings screens post to the UI thread or an
 * executor, told apart by kind: 22 shows the cameras of the group just picked on the console; 24
 * shows a playback error of the console's main view; 27 appends a received key to
 * JoyCheckFragment's key log and scrolls to it; 28 sends the EK backlight bytes that
 * LedSeekBarListener built over the keyboard's serial link.
 */
package androidx.appcompat.widget;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.evvelix.fomako.kd.live.activity.CameraEventCallback;
import com.evvelix.fomako.kd.live.activity.GroupSelectCallback;
import com.evvelix.fomako.kd.live.activity.MainPTZActivity;
import com.evvelix.fomako.kd.live.fragment.JoyCheckFragment;
import com.evvelix.fomako.kd.live.fragment.LedSeekBarListener;
import com.evvelix.fomako.kd.live.tool.Tools;
import com.ralvotec.sdk.db.bean.GroupBean;
import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.tool.DateUtil;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public UiTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22: {
                MainPTZActivity activity = ((GroupSelectCallback) owner).activity;
                activity.listMode = 3;
                activity.clickTabCamera();
                activity.binding.gpnametv.setText(((GroupBean) arg).getName());
                if (activity.hasWindowsChanged()) {
                    activity.selectCameraByIndex(1);
                }
                break;
            }
            case 24: {
                MainPTZActivity activity = ((CameraEventCallback) owner).activity;
                activity.buildCameraInfo(activity.selectedCamera, (String) arg, -1, true, false);
                Tools.showToast((String) arg);
                break;
            }
            case 27: {
                SerialKeyBean bean = (SerialKeyBean) arg;
                String label = bean == null ? "" : bean.getRockerCmd() != null && !TextUtils.isEmpty(bean.getRockerCmd().getDescribe())
                        ? bean.getRockerCmd().getDescribe() : !TextUtils.isEmpty(bean.getDes()) ? bean.getDes() : GsonUtils.toJson(bean);
                TextView input = ((JoyCheckFragment) owner).binding.input;
                input.append(DateUtil.getFormatTime(System.currentTimeMillis()) + " receive: " + label + "\n");
                if (input.getLayout() != null) {
                    int scroll = input.getLayout().getLineTop(input.getLineCount()) - input.getHeight()
                            + input.getCompoundPaddingTop() + input.getCompoundPaddingBottom();
                    input.scrollTo(0, Math.max(scroll, 0));
                }
                break;
            }
            case 28:
                ((LedSeekBarListener) owner).fragment.application.sendXlongTTL((byte[]) arg);
                break;
            default:
                break;
        }
    }
}
