/*
 * A RecyclerView decoration that gives every item, first and last included, the same fixed pixel
 * offsets on all four sides.
 */
package com.evvelix.fomako.kd.live.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationUtil extends RecyclerView.ItemDecoration {
    public final int left;
    public final int right;
    public final int bottom;
    public final int top;

    /**
     * Arguments come in left, right, bottom, top order, unlike Rect's left, top, right, bottom, so
     * callers must match this order.
     */
    public ItemDecorationUtil(int left, int right, int bottom, int top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }

    //获取每一项item的边距
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = left;
        outRect.top = top;
        outRect.right = right;
        outRect.bottom = bottom;
    }
}
