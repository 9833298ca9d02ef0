/*
 * Dialog click listener whose right button dismisses the held dialog. The left button does
 * nothing, and both handlers ignore the id argument.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.evvelix.fomako.kd.live.view.dialog.CommDialog;

/**
 * 关闭对话框监听器
 */
public final class DismissDialogListener implements CommDialog.OnDialogClickListener {
    /**
     * 对话框
     */
    public final CommDialog dialog;

    /*
     * 构造函数
     */
    public DismissDialogListener(final CommDialog cd) {
        dialog = cd;
    }

    @Override
    public final void onLeftClick(final int id) {
    }

    @Override
    public final void onRightClick(final int id) {
        dialog.dismiss();
    }
}
