/*
 * When the camera list scrolls to its last item, shows an End of List title and posts message 6 to
 * the activity's uiHandler after 1.5 seconds.
 */
package com.evvelix.fomako.kd.live.activity;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evvelix.fomako.kd.live.R;

public class LastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {
    public final MainPTZActivity activity;

    public LastItemVisibleListener(MainPTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        ListView listView = (ListView) this.activity.cameraPullList.getRefreshableView();
        // A null list view, a list of six items or fewer, or a visible tab layout with listMode 4
        // all return without showing the notice.
        if (listView == null || listView.getCount() <= 6 || (this.activity.cameraTabLayout.getVisibility() == View.VISIBLE && this.activity.listMode == 4)) {
            return;
        }
        this.activity.binding.listtitle.setVisibility(View.VISIBLE);
        this.activity.binding.listtitle.setText(this.activity.getString(R.string.End_of_List));
        this.activity.uiHandler.sendEmptyMessageDelayed(6, 1500L);
    }
}
