/*
 * Handles a knob rotation on the UI thread. It opens the menu if hidden and forces the bar list
 * onto page 2. If the bar tab is not shown (listMode other than 4) it opens it. If the tab is
 * shown on another page it reloads the bar list. Only when page 2 is already shown does the
 * rotation reach the adapter, applied to the current barType.
 */
package com.evvelix.fomako.kd.live.activity;

import android.view.View;

public final class BarRotateTask implements Runnable {

    public final MainPTZCallback owner;
    public final float rotation;

    public BarRotateTask(MainPTZCallback owner, float rotation) {
        this.owner = owner;
        this.rotation = rotation;
    }

    @Override
    public void run() {
        if (owner.mainActivity.menuLayout.getVisibility() != View.VISIBLE) {
            owner.mainActivity.toggleMenu();
        }
        if (owner.mainActivity.listMode != 4) {
            //展开page键盘
            owner.mainActivity.groupPage = 2;
            owner.mainActivity.clickTabBar();
        } else {
            if (owner.mainActivity.barListAdapter != null) {
                // So the first rotation after a page change only switches the page; later
                // rotations move the selection.
                if (owner.mainActivity.groupPage != 2) {
                    //展开page键盘
                    owner.mainActivity.groupPage = 2;
                    owner.mainActivity.barListAdapter.clearSelet();
                    owner.mainActivity.loadBarBeans();
                    owner.mainActivity.barListAdapter.resetListData(owner.mainActivity.barList);
                } else {
                    owner.mainActivity.barListAdapter.rotateSelet(rotation, owner.mainActivity.barType);
                }
            }
        }
    }
}
