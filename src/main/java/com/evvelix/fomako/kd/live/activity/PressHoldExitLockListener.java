/*
 * A tap on the lock screen only tells that the lock opens with a long press.
 */
package com.evvelix.fomako.kd.live.activity;

import android.view.View;

import com.evvelix.fomako.kd.live.tool.Tools;

public final class PressHoldExitLockListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Tools.showToast("Press and hold to unlock");
    }
}
