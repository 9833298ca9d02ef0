/*
 * Stand-in for the range seek bar library's listener (com.jaygoo.widget, not served by any
 * registry): the three callbacks that app.ui.adapter.RangeChangeListener implements.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
