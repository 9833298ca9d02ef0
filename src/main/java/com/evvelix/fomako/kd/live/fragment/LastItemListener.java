/*
 * Shows a short "End of List!" toast in CamListFragment's activity each time the list's last item
 * becomes visible; no further items are loaded.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class LastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    public final CamListFragment fragment;

    public LastItemListener(CamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLastItemVisible() {
        Toast.makeText(fragment.getActivity(), "End of List!", 0).show();
    }
}
