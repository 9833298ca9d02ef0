/*
 * Pull-to-refresh handler for CamListFragment that stamps the loading header with the current date
 * and time, then schedules message 5 on the fragment's uiHandler.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralvotec.sdk.tool.DebugLog;

public final class RefreshListener implements PullToRefreshBase.OnRefreshListener {
    public final CamListFragment fragment;

    public RefreshListener(CamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase pullToRefreshBase) {
        CamListFragment fragment = this.fragment;
        String formatDateTime = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(), 524305);
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(formatDateTime);
        // The list work is left to that message, delivered 1500 ms later; this method does not end
        // the refresh itself.
        fragment.uiHandler.sendEmptyMessageDelayed(5, 1500L);
        DebugLog.print("onRefresh onRefreshComplete");
    }
}
