/*
 * Dialog base that hides the soft keyboard whenever it is dismissed or touched outside its window,
 * keeping the constructor's context for the input method lookup.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.evvelix.fomako.kd.live.R;

import java.util.Objects;

public class DialogBaseSet extends Dialog {

    public final Context context;

    @Override
    public void dismiss() {
        hideKeyboard();
        super.dismiss();
    }

    public void hideKeyboard() {
        // Hides only when the input method service exists and is active; the decor view's window
        // token tells it which window's keyboard to close.
        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null && imm.isActive()) {
            Window window = getWindow();
            Objects.requireNonNull(window);
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Uses the Dialog style resource by default.
     */
    public DialogBaseSet(Context context) {
        this(context, R.style.Dialog);
    }

    public DialogBaseSet(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        Context context = getContext();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // A touch counts as outside when it lies more than the touch slop beyond the decor view,
        // e.g. with slop 8 and width 400, x = -9 or 409 hides the keyboard; the event is passed on
        // to the superclass either way.
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        if (x < -slop || y < -slop
                || x > (decorView.getWidth() + slop)
                || y > (decorView.getHeight() + slop)) {
            hideKeyboard();
        }
        return super.onTouchEvent(event);
    }
}
