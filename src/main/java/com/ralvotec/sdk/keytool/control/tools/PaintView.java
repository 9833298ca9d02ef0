/*
 * An image view that turns touch gestures into direction, degree and zoom callbacks and draws a
 * red arrow from the touch-down point to the current finger. With one finger, ACTION_DOWN records
 * the start, each ACTION_MOVE sorts the drag into one of eight directions by its slope and
 * measures the distance in steps, and ACTION_UP clears the arrow and reports DIRECTION_NONE. With
 * two fingers, touchMode switches to 2 and the change in finger distance is reported as zoom plus
 * or minus. Callbacks fire only when a value changes from the previous move. mEnableFlag gates
 * both the drawing and every callback.
 */
package com.ralvotec.sdk.keytool.control.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PaintView extends AppCompatImageView {

    public int touchMode = 0;// 触摸模式:1-单指点击移动 2双指缩放

    public float startY, startX = 0f; // 起始坐标

    public float endX, endY = 0f; // 触控获取的结束坐标

    public int lastZoomDirection; // 缩放方向

    public int lastDirection; // 上一次移动方向

    public int lastHorizontalDegree; // 上一次水平角度

    public int lastVerticalDegree;// 上一次垂直角度

    public final Paint paint;

    public float startSpan, currentSpan; // 起始与当前两指距离

    // 移动方向-无移动
    public static final int DIRECTION_NONE = 0;
    // 移动方向-右
    public static final int DIRECTION_RIGHT = 1;
    // 移动方向-左
    public static final int DIRECTION_LEFT = 2;
    // 移动方向-右上
    public static final int DIRECTION_RIGHT_UP = 3;
    // 移动方向-右下
    public static final int DIRECTION_RIGHT_DOWN = 4;
    // 移动方向-左上
    public static final int DIRECTION_LEFT_UP = 5;
    // 移动方向-左下
    public static final int DIRECTION_LEFT_DOWN = 6;
    // 移动方向-上
    public static final int DIRECTION_UP = 7;
    // 移动方向-下
    public static final int DIRECTION_DOWN = 8;
    // 变焦方向-无缩放、放大、缩小
    public static final int DIRECTION_ZOOM_NONE = 9;
    public static final int DIRECTION_ZOOM_PLUS = 10; // 调焦 +
    public static final int DIRECTION_ZOOM_SUB = 11; // 调焦 -

    public OnScreenSwipeListener swipeListener = null;
    /**
     * 获取上一次移动到的方向 (单指)
     *
     * @return 移动方向
     */
    private int getDirection() {
        int direction = DIRECTION_NONE;
        // 获取两点之间比值
        int angle = getAngle();
        switch (angle) {
            case DIRECTION_NONE:
                direction = DIRECTION_NONE;
                break;
            case DIRECTION_RIGHT:
                if ((endX - startX) > 0.0F)
                    direction = DIRECTION_RIGHT;
                else
                    direction = DIRECTION_LEFT;
                break;
            case DIRECTION_LEFT:
                if (endX - startX > 0.0F) {
                    // 向右
                    if (endY - startY > 0.0F)
                        direction = DIRECTION_RIGHT_DOWN;
                    else
                        direction = DIRECTION_RIGHT_UP;
                } else {
                    // 向左
                    if (endY - startY > 0.0F)
                        direction = DIRECTION_LEFT_DOWN;
                    else
                        direction = DIRECTION_LEFT_UP;
                }
                break;
            case DIRECTION_RIGHT_UP:
                if ((endY - startY) > 0.0f)
                    direction = DIRECTION_DOWN;
                else
                    direction = DIRECTION_UP;
                break;
            default:
                break;
        }
        return direction;
    }

    /**
     * 获取上次滑动到的位置与刚开始点击时位置的比率是否落在区间
     *
     * @return 比率区间
     */
    private int getAngle() {
        int value = DIRECTION_NONE;
        float span = Math
                .abs(Math.abs(endY - startY) / Math.abs(endX - startX));
        // tan15°≈0.268, tan75°≈3.732
        if (span < 0.268f)
            value = DIRECTION_RIGHT;
        else if (span > 0.268f && span < 3.732f)
            value = DIRECTION_LEFT;
        else if (span > 3.732f)
            value = DIRECTION_RIGHT_UP;
        return value;
    }

    /**
     * 获取水平方向移动角度
     *
     * @return 角度
     */
    private int getHorizontalDegree() {
        // One step per 200 px of horizontal travel, truncated toward zero; dx=450 gives 2.
        return (int) Math.abs((endX - startX) / 200);
    }

    /**
     * 获取垂直方向移动角度
     *
     * @return 角度
     */
    private int getVerticalDegree() {
        // One step per 120 px of vertical travel; dy=-250 gives 2.
        return (int) Math.abs(((endY - startY) / 120));
    }

    /**
     * 获取上次变焦方向 (双指)
     *
     * @return 变焦方向
     */
    private int getZoomDirection() {
        // The span must move more than 100 px from its value at the second touch. With a start
        // span of 300, a current span of 420 gives ZOOM_PLUS, while anything from 200 to 400 gives
        // ZOOM_NONE.
        int direction = DIRECTION_ZOOM_NONE;
        // 变焦+
        if (currentSpan - startSpan > 100)
            direction = DIRECTION_ZOOM_PLUS;
        else if (startSpan - currentSpan > 100)
            direction = DIRECTION_ZOOM_SUB;
        return direction;

    }

    /**
     * 通过监听器通知变焦
     *
     * @param zoomDirection 变焦方向
     */
    private void setOnSwipeZoom(int zoomDirection) {
        // Zoom events always carry zero for both degrees.
        notifySwipe(zoomDirection, 0, 0);
    }

    /*
        监听器接口
     */
    public interface OnScreenSwipeListener {
        void onSwipe(int direction, int degreeX, int degreeY);
    }

    /*
       设置滑动监听
     */
    public void setOnScreenSwipeListener(OnScreenSwipeListener listener) {
        this.swipeListener = listener;
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(5);

    }



    /**
     * Nothing is delivered while mEnableFlag is false or no listener is set.
     */
    public final void notifySwipe(int direction, int degreeX, int degreeY) {
       if(mEnableFlag.booleanValue()){
           if (swipeListener != null)
               swipeListener.onSwipe(direction, degreeX, degreeY);
       }

    }

    /**
     * Needs at least two pointers; returns the straight-line distance between pointers 0 and 1.
     */
    public static float getPointerSpan(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    //=====================================画画部分=======================

    //清除画画内容
    public void clearPaint() {
        // Puts both points at the origin and requests a redraw, so the arrow disappears from view.
        endY = startY = 0f;
        endX=  startX = 0f;
        invalidate();
    }

    /**
     * 绘制箭头函数
     *
     * @param startX 起始点X位置
     * @param startY 起始点Y位置
     * @param toX    终点X位置
     * @param toY    终点Y位置
     * @param canvas 画布
     */
    public void drawArrowLine(float startX, float startY, float toX,
                               float toY, Canvas canvas) {
        // The length normalises the line direction. The arrow tip is at (toX,toY), its base lies
        // 40 px back along the line, and the two side points sit 30 px either side along the
        // perpendicular. Example: from (0,0) to (100,0), the base is (60,0) and the side points
        // are (60,-30) and (60,30).
        float lineLength = (float) Math.sqrt((toX - startX) * (toX - startX)
                + (toY - startY) * (toY - startY));
        // 绘制线段
        canvas.drawLine(startX, startY, toX, toY, paint);
        // 绘制箭头
        float arrowLength = 40;// 箭头长度
        // 箭头基部位置
        float basePointX = toX - arrowLength * (toX - startX) / lineLength;
        float basePointY = toY - arrowLength * (toY - startY) / lineLength;
        // 绘制箭头三点位置
        float point1X = toX;
        float point1Y = toY;
        float point2X = basePointX + 30 * (toY - startY) / lineLength;
        float point2Y = basePointY - 30 * (toX - startX) / lineLength;
        float point3X = basePointX - 30 * (toY - startY) / lineLength;
        float point3Y = basePointY + 30 * (toX - startX) / lineLength;

        Path path = new Path();
        path.moveTo(point1X, point1Y);
        path.lineTo(point2X, point2Y);
        path.lineTo(point3X, point3Y);
        path.close();
        canvas.drawPath(path, paint);
    }

    public Boolean mEnableFlag = false;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mEnableFlag.booleanValue()) {
            drawArrowLine(startX, startY, endX, endY, canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // A second finger switches to zoom mode. Start and current span are set equal so the
            // next move is measured against this distance.
            case MotionEvent.ACTION_POINTER_DOWN:
                lastZoomDirection = DIRECTION_ZOOM_NONE;
                touchMode = 2;
                currentSpan = startSpan = getPointerSpan(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers sends NONE and sets touchMode to 0, so moves of the
                // remaining finger are ignored until a new ACTION_DOWN.
                notifySwipe(DIRECTION_NONE,0,0);
                lastZoomDirection = DIRECTION_ZOOM_NONE;
                touchMode = 0;
                break;
            case MotionEvent.ACTION_DOWN:
                // Resetting the last values to NONE and 0 means the first move reports only if it
                // leaves that state.
                lastDirection = DIRECTION_NONE;
                lastHorizontalDegree = 0;
                lastVerticalDegree = 0;
                touchMode = 1;
                startX = endX = event.getX();
                startY = endY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearPaint();
                notifySwipe(DIRECTION_NONE,0,0);
                lastDirection = DIRECTION_NONE;
                lastHorizontalDegree = 0;
                lastVerticalDegree = 0;
                touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // 单指滑动，方向控制
                if (touchMode == 1) {
                    boolean refresh = false;
                    endX = event.getX();
                    endY = event.getY();
                    int direction = getDirection();
                    int horizontalDegree = getHorizontalDegree();
                    int verticalDegree = getVerticalDegree();
                    // Notifies only when the direction or either step count changes, so move
                    // events within the same bucket produce no callbacks.
                    if (direction != lastDirection
                            || horizontalDegree != lastHorizontalDegree
                            || verticalDegree != lastVerticalDegree) {
                        refresh = true;
                    }
                    lastDirection = direction;
                    lastHorizontalDegree = horizontalDegree;
                    lastVerticalDegree = verticalDegree;
                    if (refresh) {
                        // Degrees are capped at 10 only in the callback; dx=2500 gives 12 but is
                        // sent as 10. The change check uses the uncapped values, so going from 12
                        // to 13 steps notifies again with 10.
                        notifySwipe(direction, horizontalDegree > 10 ? 10 : horizontalDegree, verticalDegree > 10 ? 10 : verticalDegree);
                    }
                    //画画
                    invalidate();
                }

                // 双指缩放
                else if (touchMode == 2) {
                    currentSpan = getPointerSpan(event);
                    int direction = getZoomDirection();
                    boolean refresh = false;
                    if (direction != lastZoomDirection)
                        refresh = true;
                    lastZoomDirection = direction;
                    if (refresh) {
                        setOnSwipeZoom(direction);
                    }
                    // Zoom mode clears the points so no arrow is drawn while two fingers are down.
                    clearPaint();
                }
                break;
            default:
                break;
        }
        // Always returns true, which keeps the view receiving the rest of the gesture.
        return true;
    }
}
