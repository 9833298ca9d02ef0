/*
 * Confirms logout: the left button only closes the dialog, while the right one closes it, clears
 * the stored login user and opens LoginActivity.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.content.Intent;

import com.evvelix.fomako.kd.live.activity.LoginActivity;
import com.evvelix.fomako.kd.live.view.dialog.CommDialog;

public final class LogoutDialogListener implements CommDialog.OnDialogClickListener {

    public final SysUserFragment fragment;
    public final CommDialog dialog;

    public LogoutDialogListener(SysUserFragment fragment, CommDialog dialog) {
        this.fragment = fragment;

        this.dialog = dialog;
    }

    @Override
    public final void onLeftClick(int what) {
        dialog.dismiss();
    }

    @Override
    public final void onRightClick(int what) {
        dialog.dismiss();
        // Overwrites the saved "loginuser" value with an empty string before the login screen
        // opens.
        fragment.mapDao.inputCrashVel("loginuser", "", 1);
        Intent intent1 = new Intent(fragment.mActivity, LoginActivity.class);
        fragment.startActivity(intent1);
    }
}
