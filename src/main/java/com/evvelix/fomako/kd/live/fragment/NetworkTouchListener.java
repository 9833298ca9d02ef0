/*
 * Hides the soft keyboard when a touch starts on the network settings view; returning false lets
 * the touch still reach the view's own handling.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.ralvotec.sdk.tool.DisplayUtil;

public final class NetworkTouchListener implements View.OnTouchListener {

    public final NetworkFragment fragment;

    public NetworkTouchListener(NetworkFragment f) {
        fragment = f;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            DisplayUtil.hideKeyboard(fragment.mActivity);
        }
        return false;
    }
}
