/*
 * Shows a modal confirm dialog with a message and two text buttons, and reports the tapped button
 * through OnDialogButtonClickListener. The message and listener are set after construction but
 * before the first show, because onCreate reads the message only once. Outside taps and the back
 * key cannot close the dialog. Only the two buttons close it: each one reports its choice and then
 * dismisses.
 */
package com.evvelix.fomako.kd.live.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvelix.fomako.kd.live.R;

public class AlertDialogConfirm extends Dialog implements View.OnClickListener {

    /**
     * Kept so onCreate can resolve the transparent highlight color from its resources.
     */
    public final Context context;
    public OnDialogButtonClickListener dialogButtonClickListener;
    public String message;

    public AlertDialogConfirm(Context context) {
        super(context, R.style.CommDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_dialog_confirm);

        // Together these two calls leave onClick as the only path that closes the dialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        TextView dialogMessage = (TextView) findViewById(R.id.tv_dialog_privacy_message);
        TextView positive = (TextView) findViewById(R.id.tv_dialog_privacy_positive);
        TextView negative = (TextView) findViewById(R.id.tv_dialog_privacy_negative);

        positive.setOnClickListener(this);
        negative.setOnClickListener(this);

        //设置messge内容可点击
        dialogMessage.setMovementMethod(LinkMovementMethod.getInstance());

        //去除点击事件的背景
        dialogMessage.setHighlightColor(context.getResources().getColor(android.R.color.transparent));


        // A null or empty message leaves whatever text the layout itself defines.
        if (!TextUtils.isEmpty(message)) {
            dialogMessage.setText(message);
        }

        //设置弹窗位置得位于窗口中央
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    //处理按钮点击并关闭弹窗
    @Override
    public void onClick(View view) {
        // The positive button reports true and the negative button reports false. The listener is
        // called without a null check, so it must be set before either button can be tapped. Every
        // click ends in dismissal.
        if (view.getId() == R.id.tv_dialog_privacy_positive) {
            dialogButtonClickListener.onDialogButtonClick(true);
        } else if (view.getId() == R.id.tv_dialog_privacy_negative) {
            dialogButtonClickListener.onDialogButtonClick(false);
        }
        dismiss();
    }

    //messge内容
    public void setMessge(String message) {
        this.message = message;
    }

    //点击事件回调接口
    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(boolean button);
    }

    //设置点击事件回调
    public void setOnDialogClickListener(OnDialogButtonClickListener listener) {
        this.dialogButtonClickListener = listener;
    }
}
