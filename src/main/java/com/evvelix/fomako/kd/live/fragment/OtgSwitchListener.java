/*
 * Switch listener for the USB port role: checked means host, unchecked means OTG. Each change is
 * applied through SystemApiTool, shown in otgswtv and saved under "USBModel".
 */
package com.evvelix.fomako.kd.live.fragment;

import com.ralvotec.sdk.tool.SystemApiTool;
import com.suke.widget.SwitchButton;

public final class OtgSwitchListener implements SwitchButton.OnCheckedChangeListener {

            public final HardwareFragment fragment;

            public OtgSwitchListener(HardwareFragment fragment) {
                this.fragment = fragment;
            }

            public final void onCheckedChanged(SwitchButton sb, boolean isChecked) {
                // ENABLED_OTG gets the inverse of the switch, so checked (host) passes false and
                // unchecked (OTG) passes true.
                SystemApiTool.ENABLED_OTG(this.fragment.getActivity(), !isChecked);
                if (isChecked) {
                    this.fragment.binding.otgswtv.setText("USB (HOST)");
                } else {
                    this.fragment.binding.otgswtv.setText("USB (OTG)");
                }
                this.fragment.mapDao.inputCrashVel("USBModel", "" + isChecked, 1);
            }
        }
