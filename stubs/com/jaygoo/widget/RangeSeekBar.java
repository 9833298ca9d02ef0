/*
 * Stand-in for the range seek bar library (com.jaygoo.widget, not served by any registry). A
 * single-thumb bar over [min, max] that snaps to the interval, draws its track, thumb, name and
 * value, and reports dragging to an OnRangeChangedListener. Only the members the app calls.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {

    /** The left (only) thumb; getProgress is its value. */
    public static class Thumb {
        float progress;

        public float getProgress() {
            return progress;
        }
    }

    private final Thumb leftSeekBar = new Thumb();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private float interval = 0f;
    private String barName = "";
    private DecimalFormat format = new DecimalFormat("0");
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24);
        setMinimumHeight(48);
    }

    public void setRange(float min, float max, float minInterval) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min");
        }
        minProgress = min;
        maxProgress = max;
        interval = minInterval;
        setProgress(leftSeekBar.progress);
    }

    public void setProgress(float value) {
        applyProgress(value, false);
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public Thumb getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public void setTickMarkTextSize(int size) {
        // Here this sizes the name-and-value text that onDraw writes, as this bar draws no tick
        // marks; in the library it sizes the tick mark labels.
        paint.setTextSize(size);
        invalidate();
    }

    public void setBarName(String name) {
        barName = name == null ? "" : name;
        invalidate();
    }

    private void applyProgress(float value, boolean fromUser) {
        value = Math.max(minProgress, Math.min(maxProgress, value));
        // Here minInterval becomes a snap step for the one thumb; in the library it is the least
        // gap kept between the left and right thumbs, and snapping comes from its steps setting.
        if (interval > 0f) {
            value = minProgress + Math.round((value - minProgress) / interval) * interval;
            value = Math.min(maxProgress, value);
        }
        leftSeekBar.progress = value;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, maxProgress, fromUser);
        }
    }

    private float valueAt(float x) {
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        if (width <= 0) {
            return leftSeekBar.progress;
        }
        float ratio = Math.max(0f, Math.min(1f, (x - left) / width));
        return minProgress + ratio * (maxProgress - minProgress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                applyProgress(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                applyProgress(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                applyProgress(valueAt(event.getX()), true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        float y = getHeight() / 2f;
        float ratio = (leftSeekBar.progress - minProgress) / (maxProgress - minProgress);
        float x = left + ratio * width;
        int active = isEnabled() ? Color.rgb(255, 165, 0) : Color.GRAY;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(left, y - 3, left + width, y + 3, paint);
        paint.setColor(active);
        canvas.drawRect(left, y - 3, x, y + 3, paint);
        canvas.drawCircle(x, y, 14, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(barName + " " + format.format(leftSeekBar.progress), left, paint.getTextSize(), paint);
    }
}
