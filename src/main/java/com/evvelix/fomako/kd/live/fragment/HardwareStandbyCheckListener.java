/*
 * Switch listener bound to a HardwareFragment; its onCheckedChanged body is empty, so a toggle
 * changes no state and saves nothing.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.suke.widget.SwitchButton;

public final class HardwareStandbyCheckListener implements SwitchButton.OnCheckedChangeListener {
            public final HardwareFragment fragment;

            public HardwareStandbyCheckListener(HardwareFragment fragment) {
                this.fragment = fragment;
            }

            public final void onCheckedChanged(SwitchButton sb, boolean isChecked) {
            }
        }
