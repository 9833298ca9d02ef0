/*
 * When a group is picked, loads that group's cameras into the activity, sorts them by slot and
 * resets the selection. It then passes a UiTask built with 22, this callback and the group to
 * runOnUiThread; a null group is ignored.
 */
package com.evvelix.fomako.kd.live.activity;

import androidx.appcompat.widget.UiTask;

import com.ralvotec.sdk.db.bean.GroupBean;
import com.evvelix.fomako.kd.live.adapter.GroupListAdapter;

public final class GroupSelectCallback implements GroupListAdapter.GroupCallBack {
    public final MainPTZActivity activity;

    public GroupSelectCallback(MainPTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callbackMsg(long callUuid, GroupBean bean) {
        if (bean == null) return;
        activity.groupId = bean.getId();
        activity.cameraList = activity.cameraDao.getBeanFromGroup(activity.groupId);

        activity.sortCamerasBySlot();
        activity.resetSelection();
        activity.runOnUiThread(new UiTask(22, this, bean));
    }
}
