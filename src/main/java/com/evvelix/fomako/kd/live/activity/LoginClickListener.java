/*
 * The login button. The account must exist in UserDao with the typed password, or the password
 * must be the master password. The account is then kept as "loginuser", becomes
 * TheApplication.LoginUserBean and the main console opens. An empty field or a wrong password is
 * refused with a toast.
 */
package com.evvelix.fomako.kd.live.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralvotec.sdk.db.bean.UserBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.Tools;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String account = activity.binding.userEt.getText().toString().trim();
        String password = activity.binding.pwdEt.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Tools.showToast(R.string.data_is_empty);
            return;
        }
        UserBean user = activity.userDao.getUserBeanFromAccount(account);
        if (!LoginActivity.isMasterPassword(activity, activity.binding.pwdEt)
                && (user == null || !password.equals(user.getPassword()))) {
            Tools.showToast(R.string.login_failed);
            return;
        }
        if (user != null) {
            activity.keyValueDao.inputCrashVel("loginuser", account, 1);
        }
        TheApplication.LoginUserBean = user;
        activity.startActivity(new Intent(activity, MainPTZActivity.class));
        activity.finish();
    }
}
