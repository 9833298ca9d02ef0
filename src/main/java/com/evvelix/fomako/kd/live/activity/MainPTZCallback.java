/*
 * Receives PTZControl option events for MainPTZActivity and routes them to UI or worker work.
 * Every event except 4 first rebuilds the selected camera's info from the message text and value.
 * Event 5 maps the message prefix to a bar type and rotates that bar. Events 1 and 2 may restart
 * the focus-stop timer or refresh the tour or bar lists. A second dispatch then switches bars (2),
 * adjusts the bar list (3), or queues a key-color refresh on the executor (4). All view work is
 * posted with runOnUiThread, so this callback may run on any thread.
 */
package com.evvelix.fomako.kd.live.activity;

import android.view.View;

import com.ralvotec.sdk.db.bean.BarvelBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.evvelix.fomako.kd.live.tool.PTZControl;

public final class MainPTZCallback implements PTZControl.OptionCallBack {
    public final MainPTZActivity activity;
    /** The same activity, under the name the bar and list tasks read. */
    public final MainPTZActivity mainActivity;

    public MainPTZCallback(MainPTZActivity mainPTZActivity) {
        this.activity = mainPTZActivity;
        this.mainActivity = mainPTZActivity;
    }

    @Override // com.evvelix.fomako.kd.live.tool.PTZControl.OptionCallBack
    public final void callbackMsg(int type, String msg, float value) {
        BarvelBean.BarType barType;
        // Event 4 only refreshes key colors, so it skips the camera-info rebuild.
        if (type != 4) {
            this.activity.buildCameraInfo(this.activity.selectedCamera, msg, value, true, true);
        }
        if (type == 5) {
            if (this.activity.selectedCamera != null) {
                // Only these five prefixes are handled; any other text returns before barType is
                // changed.
                if (msg.startsWith(BarvelBean.BarType.IRIS.name())) {
                    barType = BarvelBean.BarType.IRIS;
                } else if (msg.startsWith(BarvelBean.BarType.Shutter.name())) {
                    barType = BarvelBean.BarType.Shutter;
                } else if (msg.startsWith(BarvelBean.BarType.EXGain.name())) {
                    barType = BarvelBean.BarType.EXGain;
                } else if (msg.startsWith(BarvelBean.BarType.BlueGain.name())) {
                    barType = BarvelBean.BarType.BlueGain;
                } else if (msg.startsWith(BarvelBean.BarType.RedGain.name())) {
                    barType = BarvelBean.BarType.RedGain;
                } else {
                    return;
                }
                this.activity.barType = barType;
                this.activity.runOnUiThread(new BarRotateTask(this, value));
            }
        } else if (type == 2 || type == 1) {
            boolean refreshList;
            // On first run, each "Focus" message containing + or - cancels the pending message 8
            // and reposts it after Constant.getStopFocusTime(). Steady stepping therefore keeps
            // pushing message 8 back until the steps stop.
            if (this.activity.firstRun && msg.startsWith("Focus")) {
                if (msg.contains("+") || msg.contains("-")) {
                    this.activity.uiHandler.removeMessages(8);
                    this.activity.uiHandler.sendEmptyMessageDelayed(8, Constant.getStopFocusTime());
                    refreshList = true;
                } else {
                    refreshList = false;
                }
            } else {
                // In list mode 5, a positive event-1 move or zoom refreshes the tour list, but
                // only once both the tour adapter and list exist.
                if (this.activity.listMode == 5 && type == 1 && value > 0.0f && (msg.contains("Left") || msg.contains("Right") || msg.contains("Up") || msg.contains("Down") || msg.contains("Zoom"))) {
                    if (!(this.activity.tourAdapter == null || this.activity.tourList == null)) {
                        this.activity.runOnUiThread(new ListRefreshTask(this, 0));
                    }
                }
                refreshList = false;
            }
            // A value of -1, or a focus step flagged above, triggers a bar-list refresh only in
            // multi-window mode with statelay not visible. It also needs the text to be
            // FocusDistance, a BarNameList entry, or the flagged focus step itself.
            if (((value == -1.0f || refreshList) && this.activity.isMultiWindow()) && this.activity.binding.statelay.getVisibility() != View.VISIBLE) {
                if (msg.startsWith(BarvelBean.BarType.FocusDistance.name())) {
                    refreshList = true;
                }
                for (int i = 0; i < PTZControl.BarNameList.length; i++) {
                    if (msg.startsWith(PTZControl.BarNameList[i])) {
                        refreshList = true;
                        break;
                    }
                }
                if (refreshList) {
                    this.activity.runOnUiThread(new ListRefreshTask(this, 1));
                }
            }
        }
        // This chain runs after the branches above, so event 2 both refreshes lists and switches
        // the bar.
        if (type == 2) {
            this.activity.runOnUiThread(new BarSwitchTask(this, msg));
        } else if (type == 3) {
            // Adjusting needs the bar list shown (list mode 4) and its adapter built.
            if (this.activity.listMode == 4 && this.activity.barListAdapter != null) {
                this.activity.runOnUiThread(new BarAdjustRunnable(this, value));
            }
        } else if (type == 4) {
            this.activity.executor.execute(new MainPTZActivityTask(this.activity, 0));
        }
    }
}
