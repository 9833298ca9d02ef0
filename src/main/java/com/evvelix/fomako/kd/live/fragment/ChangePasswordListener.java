/*
 * Handles the two buttons of a change-password CommDialog. The left button only closes the dialog.
 * The right button looks up the stored user for the account and checks the typed old password
 * against it. It then checks that the new and confirm fields match, saves the new password through
 * the fragment's userDao, and closes the dialog.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.bean.UserBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.view.dialog.CommDialog;

// 对话框监听器类
public final class ChangePasswordListener implements CommDialog.OnDialogClickListener {
    public final  SysUserFragment userFragment;
    public final String account;
    public final  EditText oldPasswordField;
    public final EditText newPasswordField;
    public final  EditText confirmPasswordField;
    public final  CommDialog dialog;

    public ChangePasswordListener(SysUserFragment userFragment, String account, EditText oldPasswordField, EditText newPasswordField, EditText confirmPasswordField, CommDialog dialog) {
        this.userFragment = userFragment;
        this.account = account;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
        this.confirmPasswordField = confirmPasswordField;
        this.dialog = dialog;
    }

    @Override
    public void onLeftClick(int id) {
        // 处理左键点击,通常是取消按钮
        dialog.dismiss();
    }

    @Override
    public void onRightClick(int id) {
        //根据账号获取用户信息
        UserBean localuser = userFragment.userDao.getUserBeanFromAccount(account);
        // A missing user and a wrong old password show the same toast. The old password is
        // compared exactly as typed, while the new and confirm values below are trimmed.
        if (localuser == null || !localuser.getPassword().equals(oldPasswordField.getText().toString())) {
            ToastUtils.showShort(R.string.old_pwd_err);
            return;
        }
        String newPassword = newPasswordField.getText().toString().trim();
        // Because both values are trimmed, new " abc" and confirm "abc " both become "abc", so
        // they count as matching and "abc" is what gets saved.
        String confirmPassword = confirmPasswordField.getText().toString().trim();

        if (!newPassword.equals(confirmPassword)) {
            ToastUtils.showShort(R.string.pwd_inconsistent);
            return;
        }
        //修改数据库
        localuser.setPassword(newPassword);
        userFragment.userDao.updateBb(localuser);
        ToastUtils.showShort(R.string.modify_success);

        // The dialog is dismissed only here, on success; each failed check returns early and
        // leaves it open so the user can try again.
        dialog.dismiss();
    }

}
