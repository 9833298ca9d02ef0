/*
 * Blocking progress dialog on a transparent window that shows the dialog_loadding layout, with one
 * text line that setMessage replaces and returns the dialog for chaining. Outside taps, touches
 * and the back key are all ignored, so the dialog closes only when code dismisses it.
 */
package com.evvelix.fomako.kd.live.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvelix.fomako.kd.live.R;

/**
 * 设置 页面 升级 弹窗
 */
public class LoadingOtaDialog extends Dialog {

    public TextView messageView; // 用于显示动态文本
    public LoadingOtaDialog(Context context) {
        super(context);

        // The layout and messageView are set up only when a window exists; otherwise messageView
        // stays null.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.dialog_loadding);
            messageView = findViewById(R.id.tv_text);
            setCanceledOnTouchOutside(false);
        }
    }
    // 可链式设置 message 文本
    public LoadingOtaDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Consumes every touch, so none reaches the default Dialog handling.
        return true;
    }

    @Override
    public void onBackPressed() {
        // 禁止返回键关闭对话框
    }
}
