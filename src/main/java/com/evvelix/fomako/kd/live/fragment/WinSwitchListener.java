/*
 * Saves the window switch as "true" or "false" under "WinSwitch" in mapDao and updates the layout
 * label. When checked, the label shows winlay4 and a tip toast appears; when unchecked, the label
 * shows winlay1.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.evvelix.fomako.kd.live.R;

public final class WinSwitchListener implements com.suke.widget.SwitchButton.OnCheckedChangeListener {
    public final HardwareFragment fragment;

    public WinSwitchListener(HardwareFragment f) {
        fragment = f;
    }

    @Override
    public final void onCheckedChanged(com.suke.widget.SwitchButton view, boolean isChecked) {
        fragment.mapDao.inputCrashVel("WinSwitch", isChecked + "", 1);
        if (isChecked) {
            fragment.binding.layouttv.setText(fragment.getString(R.string.winlay4));
            ToastUtils.showShort(R.string.winlaytips);
        } else {
            fragment.binding.layouttv.setText(fragment.getString(R.string.winlay1));
        }
    }
}
