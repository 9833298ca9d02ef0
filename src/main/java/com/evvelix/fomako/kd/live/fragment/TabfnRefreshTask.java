/*
 * Redraws the tracking settings radio buttons from fragment.trackAI, running on the UI thread as
 * posted by TabfnTrackingCallback. It rebinds views and clears every button and its listener. It
 * then either checks one button per setting and reattaches the fragment as listener, or shows the
 * title view when no state is known.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.view.View;
import android.widget.RadioButton;

/**
 * 跟踪AI状态刷新任务
 */
public final class TabfnRefreshTask implements Runnable {
    
    public final TabfnFragment fragment;

    /*
     * 构造函数
     */
    public TabfnRefreshTask(final TabfnFragment fr) {
        fragment = fr;
    }

    @Override
    public final void run() {
        // Views are bound first so the button fields used below refer to the current layout.
        fragment.bindViews();
        
        // Listeners stay detached when trackAI is null, so the buttons then do not respond to
        // clicks.
        for (int i = 0; i < fragment.radioButtons.length; i++) {
            fragment.radioButtons[i].setChecked(false);
            fragment.radioButtons[i].setOnClickListener(null);
        }
        if (fragment.trackAI != null) {
            fragment.titleView.setVisibility(View.GONE);
            
            if (fragment.trackAI.getbEnable() == 1) {
                fragment.trackOnButton.setChecked(true);
            } else {
                fragment.trackOffButton.setChecked(true);
            }
            
            if (fragment.trackAI.getnTrackMode() == 1) {
                fragment.zoonButton.setChecked(true);
            } else {
                fragment.reltimeButton.setChecked(true);
            }
            
            if (fragment.trackAI.getbFaceOsd() == 1) {
                fragment.lineOnButton.setChecked(true);
            } else {
                fragment.lineOffButton.setChecked(true);
            }
            
            if (fragment.trackAI.getIsSelect() == 1) {
                fragment.selectOnButton.setChecked(true);
            } else {
                fragment.selectOffButton.setChecked(true);
            }
            
            // A value of 1 checks close, 2 checks full and 0 checks half; any other value leaves
            // all three unchecked.
            if (fragment.trackAI.getEmBodyPosMod() == 1) {
                fragment.closeButton.setChecked(true);
            } else if (fragment.trackAI.getEmBodyPosMod() == 2) {
                fragment.fullButton.setChecked(true);
            } else if (fragment.trackAI.getEmBodyPosMod() == 0) {
                fragment.halfButton.setChecked(true);
            }
            
            for (int i = 0; i < fragment.radioButtons.length; i++) {
                fragment.radioButtons[i].setOnClickListener(fragment);
            }
        } else {
            fragment.titleView.setVisibility(View.VISIBLE);
        }
    }
}
