/*
 * UI-thread task with two actions: 0 reloads the tour adapter from tourList, and any other value
 * makes the status layout and the title text visible.
 */
package com.evvelix.fomako.kd.live.activity;

import android.view.View;

public final class ListRefreshTask implements Runnable {

    public final MainPTZCallback owner;
    public final int action;

    public ListRefreshTask(MainPTZCallback owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (action){
            case 0:
                owner.mainActivity.tourAdapter.resetListData(owner.mainActivity.tourList);
                break;
            default:
                owner.mainActivity.binding.statelay.setVisibility(View.VISIBLE);
                owner.mainActivity.binding.titletv.setVisibility(View.VISIBLE);
                break;
        }
    }
}
