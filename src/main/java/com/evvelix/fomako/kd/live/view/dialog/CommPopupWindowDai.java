/*
 * Offers a second popup-window builder with the same sizing, dimming and positioning behaviour as
 * CommPopupWindow. Here the window is created through the no-argument constructor, and the builder
 * writes the context field directly. setOutsideTouchable also installs a transparent background
 * drawable. dismiss resets the host activity window's alpha to 1, undoing setBackgroundLevel, and
 * casts the context that the builder stored to Activity.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.ralvotec.sdk.tool.Utils;

public class CommPopupWindowDai extends PopupWindow {
    /**
     * Set by Builder right after construction; dismiss casts it to Activity.
     */
    public Context context;
    @Deprecated
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = Utils.getScreenHeight(anchorView.getContext());
        final int screenWidth = Utils.getScreenWidth(anchorView.getContext());
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);//判断需要向上弹出还是向下弹出显示
        // Example: an anchor at y 200 with height 80 on a 1280 px screen leaves 1000 px below. A
        // 300 px menu fits, so y = 280.
        if(isNeedShowUp) {
            windowPos[0] = screenWidth-windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight ;
        } else {
            windowPos[0] = screenWidth-windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    @Override
    public void dismiss() {
        // Restores the full opacity that setBackgroundLevel lowered, then closes the popup.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        activity.getWindow().setAttributes(layoutParams);
        super.dismiss();
    }
    /**
     * PopupWindow Builder
     */
    public static class Builder {
        public final Context context;
        public final CommPopupWindowDai CommPopupWindowDai;
        public Builder(Context context) {
            this.context =context;
            // The field shares the class name; every builder method below configures this one
            // instance.
            this.CommPopupWindowDai = new CommPopupWindowDai();
            this.CommPopupWindowDai.context = context;
        }
        public Builder setWidthAndHeight(int width, int height) {
            if(width == 0)
                CommPopupWindowDai.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            else
                CommPopupWindowDai.setWidth(width);
            if(height == 0)
                CommPopupWindowDai.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            else
                CommPopupWindowDai.setHeight(height);
            return this;
        }
        public Builder setBackgroundLevel(float level) {
            Activity activity = (Activity) context;
            if(activity != null) {
                // Values outside 0..1, including NaN, are replaced with 0.5.
                if(!(level >= 0) || !(level <= 1)) {
                    level = 0.5f;
                }
                Window window = activity.getWindow();
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.alpha = level;
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(wl);
            }
            return this;
        }
        public Builder setOutsideTouchable(boolean touchable) {
            //设置透明背景
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            CommPopupWindowDai.setBackgroundDrawable(dw);
            //设置点击空白部分时，弹框是否消失
            CommPopupWindowDai.setOutsideTouchable(touchable);
            // Focusability follows the same flag as outside touch.
            CommPopupWindowDai.setFocusable(touchable);
            return this;
        }
        public Builder setAnimStyle(int resId) {
            //设置动画
            CommPopupWindowDai.setAnimationStyle(resId);
            return this;
        }
        public Builder setView(@LayoutRes int layoutId) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the layout root's layout_ attributes are ignored.
            View view = inflater.inflate(layoutId, null);
            return setView(view);
        }
        public Builder setView(View view) {
            //设置弹出内容区域
            CommPopupWindowDai.setContentView(view);
            return this;
        }
        /**
         * Returns the same instance on every call.
         */
        public CommPopupWindowDai create() {
            return CommPopupWindowDai;
        }
    }
}
