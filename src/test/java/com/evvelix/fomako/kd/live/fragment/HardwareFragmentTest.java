/*
 * Robolectric tests that open SystemSettingActivity, switch to its hardware page and check two
 * switches on HardwareFragment. The joystick check toggles the activity's systemReset view, and
 * the USB switch reflects a stored USBModel value. Each test clears OrmTool.instance first so it
 * starts with a fresh database.
 */
package com.evvelix.fomako.kd.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evvelix.fomako.kd.live.activity.SystemSettingActivity;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.dao.OrmMapDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HardwareFragmentTest {

    @Test
    public void theJoystickCheckSwitchShowsOrHidesTheCalibrationTab() {
        OrmTool.instance = null;
        SystemSettingActivity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        // Idling the main looper after clickHardware lets the fragment attach before its binding
        // is read.
        activity.clickHardware(null);
        shadowOf(Looper.getMainLooper()).idle();
        View joycheck = activity.hardwareFragment.binding.joycheck;

        // Two clicks check both directions: VISIBLE after the first, GONE after the second.
        joycheck.performClick();
        assertEquals(View.VISIBLE, activity.binding.systemReset.getVisibility());
        joycheck.performClick();
        assertEquals(View.GONE, activity.binding.systemReset.getVisibility());
    }

    @Test
    public void theUsbSwitchShowsTheHostModeTheAppStoresAtItsFirstStart() {
        OrmTool.instance = null;
        SystemSettingActivity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        // as the app stores it at its first start
        new OrmMapDao(activity).inputCrashVel("USBModel", "true", 1);
        // The value is stored before clickHardware, so the fragment can read it when it is shown.
        activity.clickHardware(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.hardwareFragment.binding.otgsw.isChecked());
        assertEquals("USB (HOST)", activity.hardwareFragment.binding.otgswtv.getText().toString());
    }
}
