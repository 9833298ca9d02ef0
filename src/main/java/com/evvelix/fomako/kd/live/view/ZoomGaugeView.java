/*
 * Draws a circular zoom gauge with a grey full-circle track, a coloured arc from the top whose
 * length follows level, fifteen tick marks, and centre text with the signed level plus a Switch or
 * Knob label. setZoom stores direction, level and isSwitch and invalidates, and onDraw reads them
 * on the next frame. Direction 1 draws clockwise in the zoom-in paint and direction 0
 * counter-clockwise in the zoom-out paint, so a full level covers half the circle either way.
 * Sizes scale with density, which every constructor sets through initPaints.
 */
package com.evvelix.fomako.kd.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 控制器 页面 调焦
 */
public class ZoomGaugeView extends View {

    public static final int DIR_LEFT = 0;
    public static final int DIR_NONE = -1;
    public static final int DIR_RIGHT = 1;
    public static final int MAX_LEVEL = 7;

    /**
     * Holds DIR_NONE, DIR_LEFT (0) or DIR_RIGHT (1); onDraw compares against the raw values 0 and
     * 1.
     */
    public int direction = DIR_NONE;
    public int level = 0;
    /**
     * Declared volatile, so a write from any thread is visible to the next onDraw; it only selects
     * the second text line.
     */
    public volatile boolean isSwitch = false;

    public Paint paintTrack;
    public Paint paintZoomIn;
    public Paint paintZoomOut;
    public Paint paintText;
    public Paint paintTick;

    public float density;

    public ZoomGaugeView(Context context) {
        super(context);
        initPaints();
    }

    public ZoomGaugeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ZoomGaugeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        density = getResources().getDisplayMetrics().density;

        paintTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTrack.setColor(Color.parseColor("#3A3A3A"));
        paintTrack.setStyle(Paint.Style.STROKE);
        paintTrack.setStrokeWidth(10f * density);
        paintTrack.setStrokeCap(Paint.Cap.ROUND);

        paintZoomIn = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintZoomIn.setColor(Color.parseColor("#FF7043"));
        paintZoomIn.setStyle(Paint.Style.STROKE);
        paintZoomIn.setStrokeWidth(10f * density);
        paintZoomIn.setStrokeCap(Paint.Cap.ROUND);

        paintZoomOut = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintZoomOut.setColor(Color.parseColor("#29B6F6"));
        paintZoomOut.setStyle(Paint.Style.STROKE);
        paintZoomOut.setStrokeWidth(10f * density);
        paintZoomOut.setStrokeCap(Paint.Cap.ROUND);

        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(Color.WHITE);
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setTextSize(22f * density);

        paintTick = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTick.setColor(Color.parseColor("#666666"));
        paintTick.setStrokeWidth(1.5f * density);
        paintTick.setStyle(Paint.Style.STROKE);
    }

    /** 清空缩放显示 */
    public void clear() {
        setZoom(DIR_NONE, 0, false);
    }

    // =========================================
    // onDraw
    // =========================================
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        float cx = w / 2f;
        float cy = h / 2f;

        // Keeps 20 dp between the ring and the view's shorter side, enough for the 5 dp
        // half-stroke and the ticks reaching 6 dp outside the track.
        float radius = Math.min(w, h) / 2f - 20f * density;

        RectF arcRect = new RectF(
                cx - radius,
                cy - radius,
                cx + radius,
                cy + radius
        );

        // 底轨
        canvas.drawArc(arcRect, 0f, 360f, false, paintTrack);

        // 主弧：从正上方起，方向1顺时针，方向0逆时针
        if (direction == 1 && level > 0) {
            // Each level covers 360 / 14 ≈ 25.7°, so level 7 sweeps 180° and ends at the bottom;
            // drawArc treats -90° as the top and positive sweeps as clockwise.
            float sweep = (360f / (MAX_LEVEL * 2)) * level;
            canvas.drawArc(arcRect, -90f, sweep, false, paintZoomIn);
        }

        if (direction ==0 && level > 0) {
            // A negative sweep runs counter-clockwise, mirroring the zoom-in arc onto the left
            // half.
            float sweep = -(360f / (MAX_LEVEL * 2)) * level;
            canvas.drawArc(arcRect, -90f, sweep, false, paintZoomOut);
        }

        // ===== 刻度线 =====
        for (int i = -MAX_LEVEL; i <= MAX_LEVEL; i++) {
            // i runs from -7 to 7, one tick per level step on each side; i = -7 and i = 7 both
            // land at the bottom, so that tick is drawn twice. Each tick spans 6 dp inside to 6 dp
            // outside the track.
            double angle = Math.toRadians(-90 + i * (360f / (MAX_LEVEL * 2)));
            float len = 6f * density;
            float sx = cx + (float) ((radius - len) * Math.cos(angle));
            float sy = cy + (float) ((radius - len) * Math.sin(angle));
            float ex = cx + (float) ((radius + len) * Math.cos(angle));
            float ey = cy + (float) ((radius + len) * Math.sin(angle));
            canvas.drawLine(sx, sy, ex, ey, paintTick);
        }

        // ===== 中心文字（两行）=====
        String line1;
        String unit;
        // Chooses the second-line label; the idle case below blanks it.
        if (isSwitch)
            unit = "Switch";
        else
            unit = "Knob";

        // Idle when there is no direction or level is 0: a grey "0" with no unit. The shared text
        // paint's colour is reset on every frame.
        if (direction == DIR_NONE || level == 0) {
            line1 = "0";
            paintText.setColor(Color.parseColor("#AAAAAA"));
            unit = "";
        } else if (direction == 1) {
            line1 = "zoom +" + level ;
            paintText.setColor(Color.parseColor("#FF7043"));
        } else {
            line1 = "zoom -" + level;
            paintText.setColor(Color.parseColor("#29B6F6"));
        }

        Paint.FontMetrics fm = paintText.getFontMetrics();
        float lineGap = fm.descent - fm.ascent;

        // Subtracting half of ascent plus descent centres the first line vertically on cy; the
        // unit line follows one font height lower, so two-line text hangs below the centre.
        float startY = cy - (fm.ascent + fm.descent) / 2f;

        String[] lines = {line1, unit};
        for (int i = 0; i < lines.length; i++) {
            String text = lines[i];
            // Empty strings are skipped without advancing startY, so the idle "0" stays centred on
            // its own.
            if (!TextUtils.isEmpty(text)) {
                canvas.drawText(text, cx, startY, paintText);
                startY += lineGap;
            }
        }
    }

    // =========================================
    // Public API
    // =========================================
    public void setZoom(int dir, int lv, boolean isSwitch) {
        this.isSwitch = isSwitch;
        // -1 resets to idle; 0 or 1 is kept with lv clamped to 0..7 (for example 9 becomes 7); any
        // other code leaves direction and level unchanged but still stores isSwitch and redraws.
        if (dir == DIR_NONE) {
            direction = DIR_NONE;
            level = 0;
        } else if (dir == 0 || dir == 1) {
            if (lv < 0) lv = 0;
            if (lv > MAX_LEVEL) lv = MAX_LEVEL;
            direction = dir;
            level = lv;
        }
        invalidate();
    }

    public int getDirection() {
        return direction;
    }

    public int getLevel() {
        return level;
    }
}
