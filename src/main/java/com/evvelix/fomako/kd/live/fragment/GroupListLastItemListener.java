/*
 * Shows a short "End of List!" toast whenever the group list scrolls so its last item is visible;
 * no further items are loaded here.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

//最底部监听器
public final class GroupListLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {

    public final GroupListFragment fragment;

    public GroupListLastItemListener(GroupListFragment f) {
        fragment = f;
    }

    @Override
    public final void onLastItemVisible() {
        Toast.makeText(fragment.getActivity(), "End of List!", Toast.LENGTH_SHORT).show();
    }
}
