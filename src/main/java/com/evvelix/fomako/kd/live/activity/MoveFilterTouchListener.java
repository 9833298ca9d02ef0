/*
 * Consumes ACTION_MOVE events only when blockMove is false; every other case returns false and
 * leaves the event to the view.
 */
package com.evvelix.fomako.kd.live.activity;

import android.view.MotionEvent;
import android.view.View;

public final class MoveFilterTouchListener implements View.OnTouchListener {
    public final boolean blockMove;

    public MoveFilterTouchListener(boolean blockMove) {
        this.blockMove = blockMove;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return !blockMove && event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
