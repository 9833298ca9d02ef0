/*
 * RecyclerView item decoration that reserves space under each item and paints a divider there. The
 * divider comes from the theme's listDivider drawable, from a drawable resource, or from a solid
 * colour Paint. The constructor chosen sets the source and dividerHeight; getItemOffsets applies
 * the spacing, and onDraw paints one strip per attached child before the items are drawn. When
 * both divider and paint are set, both are drawn into the same rectangle.
 */
package com.evvelix.fomako.kd.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public int dividerHeight = 2;  // 分割线高度，默认为2px
    /**
     * Fixed at construction; only LinearLayoutManager.VERTICAL or HORIZONTAL are accepted, and any
     * other value throws IllegalArgumentException.
     */
    public final int orientation;
    public Paint paint;

    public RecycleViewDivider(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("parameter error");
        }
        this.orientation = orientation;
        // Reads ATTRS from the theme; index 0 is android.R.attr.listDivider, and if the theme
        // gives no drawable, divider stays null and the null checks skip it.
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    public RecycleViewDivider(Context context,int orientation,int drawId){
        this(context,orientation);
        // Replaces the theme drawable, so only this resource is drawn, and its intrinsic height
        // becomes the strip thickness.
        divider = ContextCompat.getDrawable(context,drawId);
        dividerHeight=divider.getIntrinsicHeight();
    }


    public RecycleViewDivider(Context context, int orientation, @Dimension int size, @ColorInt int color) {
        // The theme drawable loaded by the chained constructor is kept, so both it and the colour
        // fill are drawn in the same rectangle, with the fill on top.
        this(context, orientation);
        this.dividerHeight = size;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    //用来确定分割线在什么位置
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets dividerHeight of extra space at the bottom, whatever the orientation.
        outRect.set(0, 0, 0, dividerHeight);//左上右下
    }
    /**
     * Single-attribute lookup read by the first constructor; index 0 of the resulting TypedArray
     * is listDivider.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Both VERTICAL and HORIZONTAL lists go to drawVertical, which places strips below each
        // child in the space reserved by getItemOffsets.
        drawVertical(c, parent);
    }

    //在每项下方绘制横向分割线
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child ending at y=200 with an 8 px bottom margin and dividerHeight 2 gets
            // a strip from y=208 to y=210, spanning the parent's padded width.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    //在每项右侧绘制竖向分割线
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();

        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just past the child's right margin and spans the parent's padded
            // height; only attached children are visited, so off-screen items get none.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
