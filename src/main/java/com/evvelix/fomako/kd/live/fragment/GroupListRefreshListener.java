/*
 * Handles a pull-to-refresh on the group list. It stamps the header's last-updated label with the
 * current date and time, then posts message 5 to the fragment's uiHandler after 1500 ms. The list
 * work itself happens wherever that message is handled.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralvotec.sdk.tool.DebugLog;

public final class GroupListRefreshListener implements PullToRefreshBase.OnRefreshListener {

    public final GroupListFragment fragment;

    public GroupListRefreshListener(GroupListFragment f) {
        fragment = f;
    }

    @Override
    public final void onRefresh(final PullToRefreshBase refreshView) {

        // Update the LastUpdatedLabel
        String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Do work to refresh the list here.
        fragment.uiHandler.sendEmptyMessageDelayed(5, 1500);
        DebugLog.print("onRefresh onRefreshComplete");
    }
}
