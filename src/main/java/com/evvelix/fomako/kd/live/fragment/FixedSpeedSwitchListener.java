/*
 * Copies the switch state into the global Constant.isFixedSpeed flag on every change, so the fixed
 * speed setting follows the switch.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.ralvotec.sdk.db.bean.Constant;
import com.suke.widget.SwitchButton;

/**
 * 固定云台速度切换点击监听器
 */
public final class FixedSpeedSwitchListener implements SwitchButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(final SwitchButton view, final boolean isChecked) {
        Constant.isFixedSpeed = isChecked;
    }
}
