/*
 * A Dialog base that closes the soft keyboard when the dialog is dismissed and when a touch lands
 * outside its window. It reaches the input method service through the Context it stores.
 */
package com.evvelix.fomako.kd.live.view;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.evvelix.fomako.kd.live.R;

public class DialogBase extends Dialog {
    public final Context context;

    public DialogBase(Context context) {
        this(context, R.style.Dialog);
    }

    public DialogBase(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden first, while the decor view still holds the window token the call
        // needs.
        hideKeyboard();
        super.dismiss();
    }

    public void hideKeyboard() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    //点击Dialog外部，关闭软键盘
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        Context context = getContext();
        int x = (int) event.getX();
        int y = (int) event.getY();
        int scaledWindowTouchSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        // Coordinates are relative to the decor view. With a slop of 16, a touch at x=-20 counts
        // as outside but x=-10 does not.
        if (x < -scaledWindowTouchSlop
                || y < -scaledWindowTouchSlop
                || x > (decorView.getWidth() + scaledWindowTouchSlop)
                || y > (decorView.getHeight() + scaledWindowTouchSlop)) {
            hideKeyboard();
        }
        // Passing the event on keeps the standard Dialog behaviour of cancelling on an outside
        // touch.
        return super.onTouchEvent(event);
    }
}
