/*
 * Handles a pull-down refresh on the camera list. It stamps the header with the current time,
 * hides the list title and posts message 5 to the activity's uiHandler after 1.5 seconds.
 */
package com.evvelix.fomako.kd.live.activity;

import android.text.format.DateUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullRefreshListener implements PullToRefreshBase.OnRefreshListener {
    public final MainPTZActivity activity;

    public PullRefreshListener(MainPTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        long millis = System.currentTimeMillis();
        String label = DateUtils.formatDateTime(activity, millis, 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.binding.listtitle.setVisibility(View.GONE);
        // Each pull posts its own message, so two pulls within 1.5 s queue two messages.
        activity.uiHandler.sendEmptyMessageDelayed(5, 1500L);
    }
}
