/*
 * Writes the switch's checked state into the global Constant.isFixedSpeed flag on every toggle.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.ralvotec.sdk.db.bean.Constant;
import com.suke.widget.SwitchButton;

public final class FixedSpeedListener implements SwitchButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        Constant.isFixedSpeed = isChecked;
    }
}
