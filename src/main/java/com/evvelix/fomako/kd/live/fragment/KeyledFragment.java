/*
 * Shows the keyboard LED and joystick speed settings. onCreateView registers the fragment as the
 * application's serial key callback and opens the map store. onViewCreated loads the stored LED
 * colour and brightness and the global Constant speed and mirror flags into the views, then
 * attaches listeners. LED commands go through submitLedCommand onto a single-thread executor, so
 * they run one at a time in the order they were submitted.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.ralvotec.sdk.keytool.KeyboardToolHandle;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.TheApplication;
import com.evvelix.fomako.kd.live.databinding.FragmentSettingKeyledBinding;

import serial.keys.DelayedTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class KeyledFragment extends BaseFragment implements KeyboardToolHandle.SerialPortCallback {

    public FragmentSettingKeyledBinding binding;
    public TheApplication application;
    public OrmMapDao mapDao;
    /**
     * Stays 50 when nothing is stored; otherwise it is read from LED_BG_Brightness. Volatile, so a
     * write on one thread is visible to others.
     */
    public volatile int ledBrightness = 50;
    /**
     * Colour code: 0 white, 1 red, 2 green, 3 blue, 100 black, matching the radio buttons checked
     * in onViewCreated.
     */
    public volatile int ledColor = 0;

    // 使用单线程序列化指令
    public ExecutorService commandExecutor = Executors.newSingleThreadExecutor();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_keyled, container, false);
        // onDestroy shuts the executor down, and the settings screen shows this same instance again.
        if (commandExecutor.isShutdown()) {
            commandExecutor = Executors.newSingleThreadExecutor();
        }
        application = (TheApplication) requireActivity().getApplication();
        // requireActivity throws instead of returning null if the fragment is detached, and both
        // the callback registration and the store need the activity.
        application.initReadKey(this);        mapDao = new OrmMapDao(requireActivity());

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        commandExecutor.shutdown();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KeyledClickListener keyledClickListener = new KeyledClickListener(this);
        String ledColorStr = mapDao.getVelFromKey("LED_BG_Color");
        String ledBrightnessStr = mapDao.getVelFromKey("LED_BG_Brightness");

        if (!android.text.TextUtils.isEmpty(ledColorStr)) {
            // parseInt throws NumberFormatException if the stored text is not a whole number; a
            // code other than the five listed leaves the radio group unchanged.
            ledColor = Integer.parseInt(ledColorStr);
            if (ledColor == 0) {
                binding.ledRadioGroup.check(R.id.led_white);
            } else if (ledColor == 1) {
                binding.ledRadioGroup.check(R.id.led_red);
            } else if (ledColor == 2) {
                binding.ledRadioGroup.check(R.id.led_green);
            } else if (ledColor == 3) {
                binding.ledRadioGroup.check(R.id.led_blue);
            } else if (ledColor == 100) {
                binding.ledRadioGroup.check(R.id.led_black);
            }
        }
        if (!android.text.TextUtils.isEmpty(ledBrightnessStr)) {
            ledBrightness = Integer.parseInt(ledBrightnessStr);
            // The seek bar and its label show the same stored value; for example, 75 becomes
            // progress 75 and the text 75%.
            binding.ledseekBar.setProgress(ledBrightness);
            binding.ledseekVel.setText(ledBrightness + "%");
        }

        binding.ledBlue.setOnClickListener(keyledClickListener);
        binding.ledGreen.setOnClickListener(keyledClickListener);
        binding.ledRed.setOnClickListener(keyledClickListener);
        binding.ledWhite.setOnClickListener(keyledClickListener);
        binding.ledBlack.setOnClickListener(keyledClickListener);
        binding.savebt.setOnClickListener(keyledClickListener);

        // One listener class serves both seek bars, told apart by the second argument, 0 or 1.
        binding.ledseekBar.setOnSeekBarChangeListener(new LedSeekBarListener(this, 0));
        binding.ekseekBar.setOnSeekBarChangeListener(new LedSeekBarListener(this, 1));

        // The switches are set before their listeners are attached below, so restoring them does
        // not fire those listeners.
        binding.ptspeedsw.setChecked(Constant.isFixedSpeed);
        binding.zoomspeedsw.setChecked(Constant.isFixedZoomSpeed);

        binding.mirrorXSw.setChecked(Constant.isMirrorJoyX);

        // 根据速度倍率选中对应选项
        if (Constant.PTZSpeedMultiplier >= 1.0) {
            // Thresholds are checked from the highest down, so 0.7 selects radio_m2; a multiplier
            // below 0.3 leaves no option checked.
            binding.speedRadioGroup.check(R.id.radio_m1);
        } else if (Constant.PTZSpeedMultiplier >= 0.5) {
            binding.speedRadioGroup.check(R.id.radio_m2);
        } else if (Constant.PTZSpeedMultiplier >= 0.3) {
            binding.speedRadioGroup.check(R.id.radio_m3);
        }
        binding.radioM1.setOnClickListener(keyledClickListener);
        binding.radioM2.setOnClickListener(keyledClickListener);
        binding.radioM3.setOnClickListener(keyledClickListener);
        binding.zoomspeedsw.setOnCheckedChangeListener(new FixedZoomSpeedListener());
        binding.ptspeedsw.setOnCheckedChangeListener(new FixedSpeedListener());
        binding.mirrorXSw.setOnCheckedChangeListener(new MirrorJoyXListener());
    }

    /**
     * Serial key events are ignored on this screen.
     */
    @Override
    public void onCallback(int type, String devuid, SerialKeyBean bean) {

    }

    // 通过单线程池序列化发送
    public static void submitLedCommand(KeyledFragment keyledFragment, int command) {
        // DelayedTask receives the command, the value 6 and the fragment; submitting it instead of
        // running it directly keeps LED commands from overlapping.
        Runnable runnable = new DelayedTask(command, 6, keyledFragment);
        keyledFragment.commandExecutor.submit(runnable);
    }

}
