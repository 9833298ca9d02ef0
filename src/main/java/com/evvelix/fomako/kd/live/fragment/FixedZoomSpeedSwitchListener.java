/*
 * Copies the switch state into the global Constant.isFixedZoomSpeed flag on every change; the
 * switch view itself is not read.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.ralvotec.sdk.db.bean.Constant;
import com.suke.widget.SwitchButton;

/**
 * 固定变焦速度切换点击监听器
 */
public final class FixedZoomSpeedSwitchListener implements SwitchButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(final SwitchButton view, final boolean isChecked) {
        Constant.isFixedZoomSpeed = isChecked;
    }
}
