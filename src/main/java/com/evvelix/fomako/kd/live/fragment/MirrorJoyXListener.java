/*
 * Writes the switch's checked state into the global Constant.isMirrorJoyX flag on every toggle.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.ralvotec.sdk.db.bean.Constant;
import com.suke.widget.SwitchButton;

public final class MirrorJoyXListener implements SwitchButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        Constant.isMirrorJoyX = isChecked;
    }
}
