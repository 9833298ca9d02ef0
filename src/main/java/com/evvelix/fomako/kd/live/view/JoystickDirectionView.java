/*
 * Draws a four-way direction indicator on a rounded dark card: a center circle with a column of
 * MAX_LEVEL bars above and below it and a row of bars left and right. Each arm lights its first
 * levels[dir] bars, counting from the center. Callers set the state through setDirectionAndLevel,
 * which keeps at most one arm lit and invalidates the view. On the next frame onDraw reads levels
 * and passes each arm's count to drawVerticalBars or drawHorizontalBars. All sizes are dp values
 * multiplied by density, which initPaints reads before any drawing, so every constructor must call
 * it.
 */
package com.evvelix.fomako.kd.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 控制器 页面 遥感操控 UI
 */
public class JoystickDirectionView extends View {

    /**
     * Direction codes double as indexes into levels, so they must stay 0 to 3; DIR_NONE is only a
     * clear signal and is never used as an index.
     */
    public static final int DIR_UP    = 0;
    public static final int DIR_DOWN  = 1;
    public static final int DIR_LEFT  = 2;
    public static final int DIR_RIGHT = 3;
    public static final int DIR_NONE  = -1;

    /**
     * Number of bars drawn per arm and the upper clamp for a level; the bar loops, barContainerLen
     * and the label positions in onDraw all depend on it.
     */
    public static final int MAX_LEVEL = 7;

    // levels[] 存储每个方向的亮起格数
    public final int[] levels = new int[4]; // 初始化为0

    // Paints
    public Paint paintBackground;
    public Paint paintBorder;
    public Paint paintInactive;
    public Paint paintActive;
    public Paint paintCenter;
    public Paint paintText;

    public float density;

    public JoystickDirectionView(Context context) {
        super(context);
        initPaints();
    }

    public JoystickDirectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public JoystickDirectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        // Read first because the border width and text size set below are scaled by it.
        density = getResources().getDisplayMetrics().density;

        paintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBackground.setColor(Color.parseColor("#1E1E1E"));
        paintBackground.setStyle(Paint.Style.FILL);

        paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBorder.setColor(Color.parseColor("#555555"));
        paintBorder.setStyle(Paint.Style.STROKE);
        paintBorder.setStrokeWidth(1.5f * density);

        paintInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintInactive.setColor(Color.parseColor("#3A3A3A"));
        paintInactive.setStyle(Paint.Style.FILL);

        paintActive = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintActive.setColor(Color.parseColor("#00E676"));
        paintActive.setStyle(Paint.Style.FILL);

        paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCenter.setColor(Color.parseColor("#444444"));
        paintCenter.setStyle(Paint.Style.FILL);

        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(Color.WHITE);
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setTextSize(10f * density);
    }

    // =========================================
    // Public API
    // =========================================

    /**
     * 设置当前激活方向 和 亮起格数（level）
     * dir=-1 表示全部清空
     */
    public void setDirectionAndLevel(int dir, int level) {
        // 先清空所有方向
        if (dir == DIR_NONE) {
            for (int i = 0; i < 4; i++) levels[i] = 0;
        } else if (dir >= 0 && dir < 4) {
            // 只设置指定方向，先清空其他
            for (int i = 0; i < 4; i++) levels[i] = 0;
            // Clamp example: level 9 becomes 7 and level -2 becomes 0; every other arm was just
            // zeroed, so switching direction never leaves two arms lit.
            levels[dir] = Math.min(Math.max(level, 0), MAX_LEVEL);
        }
        // Runs for any dir, so an unknown code such as 4 leaves levels untouched but still
        // schedules a redraw.
        invalidate();
    }

    /** 清空所有方向 */
    public void clearAll() {
        setDirectionAndLevel(DIR_NONE, 0);
    }

    /** 获取某方向的当前亮起格数 */
    public int getLevel(int dir) {
        // Out-of-range directions, including DIR_NONE, report 0 instead of indexing the array.
        if (dir >= 0 && dir < 4) return levels[dir];
        return 0;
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

        // Background card
        float r = 12f * density;
        RectF bgRect = new RectF(0, 0, w, h);
        // Fill and stroke share the same rectangle and radius; the border is drawn second so it
        // stays on top of the fill.
        canvas.drawRoundRect(bgRect, r, r, paintBackground);
        canvas.drawRoundRect(bgRect, r, r, paintBorder);

        // Center dot
        float centerR = 18f * density;
        canvas.drawCircle(cx, cy, centerR, paintCenter);
        canvas.drawCircle(cx, cy, centerR, paintBorder);

        // Bar metrics
        float barW   = 14f * density;
        float barH   = 10f * density;
        float gap    = 3f * density;

        // Total bar length (MAX_LEVEL bars)
        float barContainerLen = MAX_LEVEL * barW + (MAX_LEVEL - 1) * gap;

        // ---- UP：从圆心向上 ----
        float upEdgeY = cy - centerR;
        // Each arm starts 6 dp outside the center circle so the first bar does not touch the
        // circle's border.
        float upStartY = upEdgeY - 6f * density;
        drawVerticalBars(canvas, cx, upStartY, barW, barH, gap, levels[DIR_UP], true);

        // ---- DOWN：从圆心向下 ----
        float downEdgeY = cy + centerR;
        float downStartY = downEdgeY + 6f * density;
        drawVerticalBars(canvas, cx, downStartY, barW, barH, gap, levels[DIR_DOWN], false);

        // ---- LEFT：从圆心向左 ----
        float leftEdgeX = cx - centerR;
        float leftEndX = leftEdgeX - 6f * density;
        drawHorizontalBars(canvas, leftEndX, cy, barW, barH, gap, levels[DIR_LEFT], false);

        // ---- RIGHT：从圆心向右 ----
        float rightEdgeX = cx + centerR;
        float rightStartX = rightEdgeX + 6f * density;
        drawHorizontalBars(canvas, rightStartX, cy, barW, barH, gap, levels[DIR_RIGHT], true);

        // Direction labels
        paintText.setTextSize(12f * density);
        // The 12 dp size set here replaces the 10 dp from initPaints for every frame.
        // barContainerLen is 7 × 14 + 6 × 3 = 116 dp, so the up label's baseline sits 126 dp above
        // the circle edge, past the column's far end at 6 + 7 × 10 + 6 × 3 = 94 dp.
        canvas.drawText("up",    cx, upEdgeY  - barContainerLen - 10f * density, paintText);
        canvas.drawText("down",  cx, downEdgeY + barContainerLen + 10f * density, paintText);
        // Horizontal rows reach 6 + 116 = 122 dp from the circle edge, and the left and right
        // labels are centered 136 and 141 dp out. Adding 4 dp to cy lowers the baseline so the
        // text sits near the bar row's center line.
        canvas.drawText("left",  leftEdgeX - barContainerLen - 20f * density, cy + 4f * density, paintText);
        canvas.drawText("right", rightEdgeX + barContainerLen + 25f * density, cy + 4f * density, paintText);
    }

    /**
     * 竖向画条：isUp=true 向上，false 向下
     */
    public final void drawVerticalBars(Canvas canvas, float cx, float startY,
                                  float barW, float barH, float gap,
                                  int activeCount, boolean isUp) {
        // Index 0 is the bar nearest the center, so lit bars grow outward; bars at or past
        // activeCount use the inactive paint, and a count above MAX_LEVEL simply lights all seven.
        for (int i = 0; i < MAX_LEVEL; i++) {
            float top;
            // Vertical bars step by barH plus gap: with 10 dp bars and 3 dp gaps, upward bar 0
            // spans startY-10..startY and bar 1 starts at startY-23, while downward bar 0 starts
            // at startY and bar 1 at startY+13.
            if (isUp) {
                // 从起始点向上
                top = startY - (i + 1) * barH - i * gap;
            } else {
                // 从起始点向下
                top = i * gap + (i * barH + startY);
            }
            float left  = cx - barW / 2f;
            RectF rect  = new RectF(left, top, left + barW, top + barH);
            boolean active = (i < activeCount);
            float rx = 2f * density;
            canvas.drawRoundRect(rect, rx, rx, active ? paintActive : paintInactive);
        }
    }

    /**
     * 横向画条：isRight=true 向右，false 向左
     */
    public final void drawHorizontalBars(Canvas canvas, float startX, float cy,
                                    float barW, float barH, float gap,
                                    int activeCount, boolean isRight) {
        // Horizontal bars step by barW plus gap instead: rightward bar 1 starts at startX+17 dp,
        // and leftward bar 0 ends at startX with bar 1 ending at startX-17 dp; every bar is
        // centered on cy.
        for (int i = 0; i < MAX_LEVEL; i++) {
            float left;
            if (isRight) {
                // 从起始点向右
                left  = i * gap + (i * barW + startX);
            } else {
                // 从起始点向左
                left  = startX - (i + 1) * barW - i * gap;
            }
            float top    = cy - barH / 2f;
            RectF rect = new RectF(left, top, left + barW, top + barH);
            boolean active = (i < activeCount);
            float ry = 2f * density;
            canvas.drawRoundRect(rect, ry, ry, active ? paintActive : paintInactive);
        }
    }
}
