/*
 * Touch listener that tells a quick horizontal swipe from a tap. ACTION_DOWN records the start
 * point and time, and ACTION_MOVE marks the gesture as moved once it drifts past touchSlop
 * horizontally. ACTION_UP then calls onSwipeRight, onSwipeLeft or performClick; subclasses
 * override the two swipe hooks.
 */
package com.evvelix.fomako.kd.live.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Class-level touch event swipe handling (left and right)
 */
public class SwipeTouchListener implements View.OnTouchListener {

    public final int swipeThreshold = 80;               // Minimum horizontal distance to count as a swipe
    public final int touchSlop = 15;                    // Horizontal distance beyond which the touch counts as moved
    public final long maxSwipeDuration = 500;           // Maximum time allowed for a swipe
    /**
     * Gesture state for one down-move-up sequence; ACTION_DOWN resets all of it.
     */
    public float startX, startY;
    public long startTime;
    public boolean moved = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                startTime = System.currentTimeMillis();
                moved = false;
                // Returning true claims the gesture so the later MOVE and UP events arrive here.
                return true;

            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                if (Math.abs(currentX - startX) > touchSlop) {
                    moved = true;
                }
                return true;

            case MotionEvent.ACTION_UP:
                float endX = event.getX();
                float endY = event.getY();
                float dx = endX - startX;
                float dy = Math.abs(endY - startY);
                long duration = System.currentTimeMillis() - startTime;

                // Example: down at x=100, up at x=200 after 300 ms with 20 px vertical drift gives
                // |dx|=100 > 80, 300 < 500 and 20 < 80, so onSwipeRight runs; all limits are raw
                // pixels.
                if (moved && Math.abs(dx) > swipeThreshold && duration < maxSwipeDuration && dy < swipeThreshold) {
                    if (dx > 0) {
                        onSwipeRight(v);
                    } else {
                        onSwipeLeft(v);
                    }
                    return true;
                }
                // A touch that never passed touchSlop counts as a tap; a move that failed the
                // swipe test triggers nothing, and both paths return false.
                if (!moved) {
                    v.performClick();
                }
                return false;

            // getAction is not masked, so secondary-pointer and cancel events land here and leave
            // the stored state as it was.
            default:
                return false;
        }
    }

    public void onSwipeLeft(View v) {
        // override in subclass
    }

    public void onSwipeRight(View v) {
        // override in subclass
    }
}
