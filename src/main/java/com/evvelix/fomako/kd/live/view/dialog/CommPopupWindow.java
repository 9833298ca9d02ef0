/*
 * Provides a popup window whose Builder sets size, content, animation, outside-touch behaviour and
 * a dimmed host activity, after which create() hands back the same instance. setBackgroundAlpha
 * lowers the alpha of the whole activity window, and dismiss resets that alpha to 1. Both cast the
 * context to Activity. A static helper computes screen coordinates that place the content at the
 * right screen edge, above or below an anchor view depending on the space left under the anchor.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.ralvotec.sdk.tool.DisplayUtil;

/**
 * Configure popupWindow in PopupWindow.Builder 
 */
public class CommPopupWindow extends PopupWindow {
    public final Context context;

    public CommPopupWindow(Context context) {
        this.context = context;
    }

    /**
     * Returns {x, y} in screen pixels for showing contentView at the right screen edge: below
     * anchorView when it fits, above it otherwise.
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // Get the anchor view position
        anchorView.getLocationOnScreen(anchorLoc);
        // Get the height of the anchor view
        final int anchorHeight = anchorView.getHeight();
        // Get the screen height, width
        DisplayUtil.init(anchorView.getContext());
        // These static values are read only after the DisplayUtil.init call above.
        int screenHeight = DisplayUtil.SCREEN_HEIGHT_PIXELS;
        int screenWidth = DisplayUtil.SCREEN_WIDTH_PIXELS;
        // Passing UNSPECIFIED as the whole measure spec lets the content report its natural size,
        // which the position math uses.
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        // Get the height and width of the content view
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // Determine the location of the need to display the menu
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    @Override
    public void dismiss() {
        // Undoes the dimming from Builder.setBackgroundAlpha before the popup closes; it runs even
        // when no dimming was applied.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        activity.getWindow().setAttributes(layoutParams);
        super.dismiss();
    }

    /**
     * Builder
     */
    public static class Builder {

        public final Context context;
        public final CommPopupWindow popupWindow;

        public Builder(Context context) {
            this.context = context;
            popupWindow = new CommPopupWindow(context);
            // Every popup built here gets an elevation of 5 pixels.
            popupWindow.setElevation(5.0f);
        }

        /**
         * 0 for either dimension means WRAP_CONTENT.
         */
        public Builder setWidthAndHeight(int width, int height) {
            if (width == 0) 
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            else 
                popupWindow.setWidth(width);
            if (height == 0) 
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
             else
                popupWindow.setHeight(height);
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            Activity activity = (Activity) context;
            if (activity != null) {
                // The negated comparisons also catch NaN, so any value not within 0..1 falls back
                // to 0.5.
                if (!(alpha >= 0) || !(alpha <= 1)) {
                    alpha = 0.5f;
                }
                Window window = activity.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = alpha;
                // Takes effect on the activity window at once, before the popup is shown.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(layoutParams);
            }
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            // Set whether touches outside the window are handled
            popupWindow.setOutsideTouchable(touchable);
            // Set whether you can get focus
            popupWindow.setFocusable(touchable);
            return this;
        }

        public Builder setAnimStyle(int styleId) {
            // Set animation styles
            popupWindow.setAnimationStyle(styleId);
            return this;
        }
        public Builder setContentView(@LayoutRes int layoutId) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with a null parent drops the root element's layout_ attributes.
            View view = inflater.inflate(layoutId, null);
            return setContentView(view);
        }
        public Builder setContentView(View view) {
            // Set content view
            popupWindow.setContentView(view);
            return this;
        }
        /**
         * Returns the single instance this builder holds; builder calls made afterwards still
         * change it.
         */
        public CommPopupWindow create() {
            return popupWindow;
        }

    }
}
