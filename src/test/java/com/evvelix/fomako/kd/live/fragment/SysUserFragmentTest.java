/*
 * Robolectric test for SysUserFragment's change-password dialog. It stores the default user with a
 * known password and then submits the dialog three times: with a wrong old password, with a
 * mismatched confirmation, and with every field right. After each try it reads the stored password
 * from UserDao. The dialog stays open between tries, so later tries reuse values typed earlier.
 */
package com.evvelix.fomako.kd.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.CrashBean;
import com.ralvotec.sdk.db.bean.UserBean;
import com.ralvotec.sdk.db.dao.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SysUserFragmentTest {

    /**
     * id must name an EditText in the given dialog, or the cast fails.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
        // Lets the dialog lay out the edit before the next tap, as on the device.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePasswordChangesOnlyWithTheOldPasswordAndAMatchingConfirmation() {
        OrmTool.instance = null;
        // A fresh database with the crash, user and camera tables registered.
        OrmTool.setClassListFromObj(new CrashBean(), new UserBean(), new CameraBean());
        UserDao users = new UserDao(RuntimeEnvironment.getApplication());
        UserBean user = new UserBean();
        user.setAccount(Constant.UserAccountDefaul);
        user.setPassword("1234");
        // Stored before the fragment opens, so the dialog checks against password 1234.
        users.updateBb(user);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SysUserFragment fragment = new SysUserFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.binding.userModifyPwd.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // First try: the old password 9999 is wrong, while new and confirm agree on 5678, so the
        // stored password stays 1234.
        type(dialog, R.id.pwd_et, "9999");
        type(dialog, R.id.pwd_new_et, "5678");
        type(dialog, R.id.pwd_confirm_et, "5678");
        dialog.findViewById(R.id.img_right).performClick();
        assertEquals("1234", users.getUserBeanFromAccount(Constant.UserAccountDefaul).getPassword());

        // Second try: the old password is right but the confirmation 5670 differs from the new
        // 5678, which is not retyped.
        type(dialog, R.id.pwd_et, "1234");
        type(dialog, R.id.pwd_confirm_et, "5670");
        dialog.findViewById(R.id.img_right).performClick();
        assertEquals("1234", users.getUserBeanFromAccount(Constant.UserAccountDefaul).getPassword());

        // Third try: only the confirmation is corrected, so all three fields agree and 5678 is
        // stored.
        type(dialog, R.id.pwd_confirm_et, "5678");
        dialog.findViewById(R.id.img_right).performClick();
        assertEquals("5678", users.getUserBeanFromAccount(Constant.UserAccountDefaul).getPassword());
    }
}
