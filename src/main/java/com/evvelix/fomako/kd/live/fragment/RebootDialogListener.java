/*
 * Answer of the hardware page's reboot confirmation: on the positive button the device reboots
 * with the shell command, as the version page and the PTZ menu do.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.evvelix.fomako.kd.live.view.AlertDialogConfirm;

import java.io.IOException;

public final class RebootDialogListener implements AlertDialogConfirm.OnDialogButtonClickListener {

    @Override
    public final void onDialogButtonClick(boolean button) {
        if (button) {
            try {
                Runtime.getRuntime().exec("reboot");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
