/*
 * Serial key listener that closes a TTL test screen by calling its back handler for one specific
 * key event.
 */
package com.evvelix.fomako.kd.live.activity;

import android_serialport_api.protocol.InputKeyTools;

public final class BackKeyCallback implements
        InputKeyTools.SerialInputKeyCall {
    public final TTLsTestActivity activity;
    public BackKeyCallback(TTLsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallKey(int byteLegth,
                                int value) {
        // Only an event with a negative length, a positive value and a value of exactly 108
        // triggers the back action; every other event is ignored.
        if (byteLegth<0 && value>0){
            if (value == 108)
                activity.onBackPressed();
        }
    }
}
