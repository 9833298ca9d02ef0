/*
 * Turns horizontal flings on the main screen into opening or closing the menu, or shows a hint
 * toast when the swipe cannot act. skipNextClick is cleared on every fling and set to true
 * whenever the fling ends in a toast.
 */
package com.evvelix.fomako.kd.live.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.Tools;

/** Handles fling gestures on the menu area: swipe left/right to show/hide menu, edge detection. */
public class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MainPTZActivity activity;

    public FlingGestureListener(MainPTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float flingingX = e2.getX() - e1.getX();
        activity.skipNextClick = false;
        // Horizontal moves of 50 px or less are not treated as swipes and return false.
        if (Math.abs(flingingX) > 50.0f) {
            // During multi-window HD playback, every swipe only shows the full-screen tip.
            if (activity.isMultiWindow() && activity.hdPlaying) {
                activity.skipNextClick = true;
                Tools.showToastMax(activity.getResources().getString(R.string.Full_screen_tips));
                return true;
            }
            // Beyond 350 px, a rightward swipe opens a hidden menu (visibility 0 is View.VISIBLE).
            // A leftward swipe closes a visible menu unless it began within 50 px of the left
            // edge, so a swipe starting at x=40 returns false.
            if (Math.abs(flingingX) > 350.0f) {
                if (flingingX > 0.0f) {
                    if (activity.binding.menulayout.getVisibility() != View.VISIBLE) {
                        activity.toggleMenu();
                        return true;
                    }
                } else if (activity.binding.menulayout.getVisibility() == View.VISIBLE) {
                    if (e1.getX() < 50.0f) {
                        return false;
                    }
                    activity.toggleMenu();
                    return true;
                }
            }
            // Shorter swipes, and long swipes that changed nothing, show a tip if the menu is
            // hidden or if both points lie to the right of the visible menu.
            if (activity.binding.menulayout.getVisibility() != View.VISIBLE) {
                activity.skipNextClick = true;
                Tools.showToastMax(activity.getResources().getString(R.string.FlingTips1) + activity.getResources().getString(R.string.FlingTips3));
                return true;
            }
            if (e1.getX() > activity.binding.menulayout.getRight() && e2.getX() > activity.binding.menulayout.getRight()) {
                activity.skipNextClick = true;
                Tools.showToastMax(activity.getResources().getString(R.string.FlingTips1) + activity.getResources().getString(R.string.FlingTips2));
                return true;
            }
        }
        return false;
    }
}
