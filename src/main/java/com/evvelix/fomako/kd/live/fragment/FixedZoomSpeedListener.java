/*
 * Copies the switch's checked state into the global Constant.isFixedZoomSpeed flag on every
 * toggle.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.ralvotec.sdk.db.bean.Constant;
import com.suke.widget.SwitchButton;

public final class FixedZoomSpeedListener implements SwitchButton.OnCheckedChangeListener {
    @Override // com.suke.widget.SwitchButton.OnCheckedChangeListener
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        Constant.isFixedZoomSpeed = isChecked;
    }
}
