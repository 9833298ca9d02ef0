/*
 * One listener class serves several views. clickAction is set per instance and picks the branch,
 * and the one-argument constructor defaults it to 6, which takes the window-click branch.
 */
package com.evvelix.fomako.kd.live.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click handler whose behaviour depends on clickAction: tour dialog, bar page
 * switching, double tap on the video, menu toggle, settings, or window clicks.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final MainPTZActivity activity;
    /**
     * Values 0 to 5 select a branch. Any other value passes the clicked view to onWinMinClick.
     */
    public int clickAction;

    public ClickActionListener(MainPTZActivity activity) {
        this(activity, 6);
    }

    public ClickActionListener(MainPTZActivity activity, int action) {
        this.clickAction = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.clickAction) {
            case 0:
                // With no selected camera, the tour click does nothing.
                if (this.activity.selectedCamera != null) {
                    MainPTZActivity.showTourDialog(this.activity, this.activity.selectedCamera, null);
                    break;
                }
                break;
            case 1:
                // The page is clamped to 1..3. Pressing next on page 3 keeps it at 3 but still
                // reloads the bars and clears the selection.
                this.activity.groupPage++;
                if (this.activity.groupPage >= 3) {
                    this.activity.groupPage = 3;
                }
                this.activity.binding.barpagetv.setText("Page " + this.activity.groupPage + "/3");
                // resetListData receives barList only after loadBarBeans has run.
                this.activity.loadBarBeans();
                this.activity.barListAdapter.clearSelet();
                this.activity.barListAdapter.resetListData(this.activity.barList);
                break;
            case 2:
                this.activity.groupPage--;
                if (this.activity.groupPage <= 1) {
                    this.activity.groupPage = 1;
                }
                this.activity.binding.barpagetv.setText("Page " + this.activity.groupPage + "/3");
                this.activity.loadBarBeans();
                this.activity.barListAdapter.clearSelet();
                this.activity.barListAdapter.resetListData(this.activity.barList);
                break;
            case 3:
                // Two clicks within 1000 ms while the texture view is visible stop HD playback.
                // Otherwise the click time is recorded, so the first click of a pair only arms the
                // double tap.
                if (this.activity.binding.textureView.getVisibility() == View.VISIBLE && System.currentTimeMillis() - this.activity.lastTime < 1000) {
                    this.activity.stopHdPlay(false);
                    break;
                } else {
                    this.activity.lastTime = System.currentTimeMillis();
                    break;
                }
            case 4:
                this.activity.toggleMenu();
                break;
            case 5:
                // Main playback is stopped before the settings screen opens.
                this.activity.stopMainPlay();
                Intent systemSetting = new Intent(this.activity, SystemSettingActivity.class);
                systemSetting.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.activity.startActivity(systemSetting);
                break;
            default:
                MainPTZActivity.onWinMinClick(this.activity, v);
                break;
        }
    }
}
