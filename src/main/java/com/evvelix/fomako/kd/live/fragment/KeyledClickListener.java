/*
 * Routes clicks from the key and LED settings screen. Speed radio buttons set the shared
 * Constant.PTZSpeedMultiplier, and LED buttons pass a colour code to
 * KeyledFragment.submitLedCommand. The save button writes the fragment's LED colour, brightness,
 * joystick switches and speed multiplier to the fragment's mapDao. The fragment's app field is
 * filled lazily on the first click, so every branch runs after initReadKey has been called with
 * the fragment.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.bean.Constant;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.TheApplication;

public final class KeyledClickListener implements View.OnClickListener {

    public final KeyledFragment fragment;

    public KeyledClickListener(KeyledFragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        // The application and its key reader are set up only once; later clicks find app non-null
        // and skip this step.
        if (fragment.application == null) {
            fragment.application = (TheApplication) fragment.requireActivity().getApplication();
            fragment.application.initReadKey(fragment);
        }
        switch (v.getId()) {
            case R.id.radio_m2:
                Constant.PTZSpeedMultiplier = 0.5f;
                break;
            case R.id.radio_m3:
                Constant.PTZSpeedMultiplier = 0.3f;
                break;
            case R.id.radio_m1:
                Constant.PTZSpeedMultiplier = 1.0f;
                break;
            case R.id.led_red:
                KeyledFragment.submitLedCommand(fragment, 1);
                break;
            case R.id.led_green:
                KeyledFragment.submitLedCommand(fragment, 2);
                break;
            case R.id.led_blue:
                KeyledFragment.submitLedCommand(fragment, 3);
                break;
            case R.id.led_black:
                // Black sends code 100 and white sends code 0, alongside codes 1 to 3 for red,
                // green and blue.
                KeyledFragment.submitLedCommand(fragment, 100);
                break;
            case R.id.led_white:
                KeyledFragment.submitLedCommand(fragment, 0);
                break;
            case R.id.savebt:
                //保存改变
                fragment.mapDao.inputCrashVel("LED_BG_Color", fragment.ledColor + "", 1);
                fragment.mapDao.inputCrashVel("LED_BG_Brightness", fragment.ledBrightness + "", 1);
                // The three joystick flags are joined with '#' into one stored value, for example
                // "true#false#true".
                String data = Constant.isMirrorJoyX + "#" + Constant.isFixedSpeed + "#" + Constant.isFixedZoomSpeed;
                fragment.mapDao.inputCrashVel("JoySWConfig", data, 1);
                fragment.mapDao.inputCrashVel("JoySpeedRadio", Constant.PTZSpeedMultiplier + "", 1);
                ToastUtils.showShort(R.string.save_success);
                break;
            default:
                break;
        }
    }
}
