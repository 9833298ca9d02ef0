/*
 * Applies the debug switch: stores the new state under "LogcatSwitch" through the fragment's
 * mapDao, then sets Constant.isDebug and reconfigures DebugLog with it and the current
 * Constant.isLogcatSave.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.tool.DebugLog;
import com.suke.widget.SwitchButton;

// SwitchButton的监听器
public final  class DebugSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final  HardwareFragment hardwareFragment;

    public DebugSwitchListener(HardwareFragment hardwareFragment) {
        this.hardwareFragment = hardwareFragment;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // isChecked+"" stores the text "true" or "false".
        hardwareFragment.mapDao.inputCrashVel("LogcatSwitch", isChecked+"",1);
        Constant.isDebug = isChecked;
        DebugLog.setIsDebug(isChecked,Constant.isLogcatSave);
    }
}
