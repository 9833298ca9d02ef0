/*
 * Switch listener that saves the log-save choice under "LogSave" through the HardwareFragment's
 * mapDao, copies it into Constant.isLogcatSave and reapplies DebugLog with both flags.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.tool.DebugLog;
import com.suke.widget.SwitchButton;

public final class LogcatSaveSwitchListener implements SwitchButton.OnCheckedChangeListener {

            public final HardwareFragment fragment;

            public LogcatSaveSwitchListener(HardwareFragment fragment) {
                this.fragment = fragment;
            }

            public final void onCheckedChanged(SwitchButton sb, boolean isChecked) {
                this.fragment.mapDao.inputCrashVel("LogSave", "" + isChecked, 1);
                Constant.isLogcatSave = isChecked;
                // Passing Constant.isDebug as well keeps the debug flag as it was while the save
                // flag changes.
                DebugLog.setIsDebug(Constant.isDebug, Constant.isLogcatSave);
            }
        }
