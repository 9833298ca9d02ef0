/*
 * Buttons of the camera web page: mode 0 (back) closes it, mode 1 loads the page again.
 */
package com.evvelix.fomako.kd.live.activity;

import android.view.View;

public final class WebClickListener implements View.OnClickListener {
    public final WebActivity activity;
    public final int mode;

    public WebClickListener(WebActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            activity.finish();
        } else {
            activity.loadPage();
        }
    }
}
