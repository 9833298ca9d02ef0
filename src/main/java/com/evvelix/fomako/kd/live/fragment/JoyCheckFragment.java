/*
 * Runs a joystick test and a step-by-step joystick calibration over the serial key link. onClick
 * switches between three modes: a live joystick display while joytest is selected, a raw key log
 * started by starttv, and a calibration wizard. The wizard keeps its progress in calibrationStep
 * and sends its commands with application.sendXlongTTL. onCallback receives serial events, filters
 * and rate-limits them, then posts view updates through runOnUiThread. A shared 1.5 second click
 * guard, isClickValid, rejects rapid taps on most buttons.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android_serialport_api.protocol.InputKeyTools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.keytool.JoyKeyHandle;
import com.ralvotec.sdk.keytool.KeyboardToolHandle;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.TheApplication;
import com.evvelix.fomako.kd.live.databinding.FragmentSettingJoycheckBinding;

public class JoyCheckFragment extends BaseFragment implements View.OnClickListener, KeyboardToolHandle.SerialPortCallback {
    public FragmentSettingJoycheckBinding binding;

    /**
     * Set in onCreateView and, if still null, lazily in onClick; both paths also register this
     * fragment through initReadKey.
     */
    public TheApplication application;
    /**
     * Time of the last joystick event let through the 200 ms throttle in onCallback.
     */
    public long lastJoyTime = 0;
    /**
     * Set true when the calibration wizard starts and false again after a successful save.
     */
    public boolean isCalibrating = false;
    /**
     * Wizard position: 0 idle, 1 after the centre command, 2 after the left command, 3 to 9 while
     * the boundary prompts are stepped through, 10 when results may be saved.
     */
    public int calibrationStep = 0;
    /**
     * Volatile because onClick writes it while onCallback reads it to decide whether raw key
     * events are shown; it stays false until starttv is tapped and is reset when calibration
     * starts.
     */
    public volatile boolean keyTestStarted = false;
    /**
     * Last accepted click time for isClickValid; starting at 0 lets the first guarded click always
     * pass.
     */
    public long lastClickTime = 0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_joycheck, container, false);
        binding.cleartv.setOnClickListener(this);
        // Makes the key log TextView scrollable, since events and prompts are appended to it.
        binding.input.setMovementMethod(ScrollingMovementMethod.getInstance());
        application = (TheApplication) getActivity().getApplication();
        application.initReadKey(this);
        binding.starttv.setOnClickListener(this);
        binding.checkjoystart.setOnClickListener(this);
        binding.checkjoycent.setOnClickListener(this);
        binding.checknext.setOnClickListener(this);
        binding.checkjoyleft.setOnClickListener(this);
        binding.checkjoysave.setOnClickListener(this);
        binding.ttlbt.setOnClickListener(this);
        binding.debugbt.setOnClickListener(this);
        binding.agingbt.setOnClickListener(this);
        binding.joytest.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.systemUpdateTitle.sysFragTitleImg.setVisibility(View.INVISIBLE);
        binding.systemUpdateTitle.sysFragTitleTv.setText(getString(R.string.Joystick_Calibrate));
    }

    @Override
    public void onClick(View v) {
        // Recovers the application reference and re-registers the callback if the setup in
        // onCreateView did not leave it set.
        if (application == null) {
            application = (TheApplication) getActivity().getApplication();
            application.initReadKey(this);
        }

        int id = v.getId();

        switch (id) {
            // Clearing the log skips the click guard and returns at once.
            case R.id.cleartv:
                binding.input.setText("");
                return;

            case R.id.joytest:
                if (!isClickValid()) {
                    ToastUtils.showShort(R.string.operation_invalid);
                } else {
                    // Toggles test mode; onCallback checks this selected state to route joystick
                    // events to the live display.
                    binding.joytest.setSelected(!binding.joytest.isSelected());
                    if (binding.joytest.isSelected()) {
                        binding.joytesttv.setVisibility(View.VISIBLE);
                        binding.checkviewlay.setVisibility(View.VISIBLE);
                        binding.tvlayout.setVisibility(View.GONE);
                    } else {
                        binding.tvlayout.setVisibility(View.VISIBLE);
                        binding.checkviewlay.setVisibility(View.GONE);
                        binding.joytesttv.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.starttv:
                // Only enables the raw key log; outside test mode, onCallback drops events until
                // this flag is set.
                keyTestStarted = true;
                break;
            case R.id.checkjoystart:
                if (!isClickValid()) {
                    ToastUtils.showShort(R.string.operation_invalid);
                    return;
                }
                // Calibration is refused while the joystick test is on; otherwise the test views
                // are hidden, the key log is stopped and cleared, and the centre button is shown.
                if (binding.joytest.isSelected()) {
                    ToastUtils.showShort(R.string.joystick_testing);
                } else {
                    binding.tvlayout.setVisibility(View.VISIBLE);
                    binding.checkviewlay.setVisibility(View.GONE);
                    binding.joytesttv.setVisibility(View.GONE);
                    isCalibrating = true;
                    binding.starttv.setVisibility(View.GONE);
                    binding.cleartv.setVisibility(View.GONE);
                    keyTestStarted = false;
                    binding.input.setText("");
                    binding.tips.setText((CharSequence)(getResources().getString(R.string.check_step1) + getResources().getString(R.string.check_step1tips) + getResources().getString(R.string.check_step2) + getResources().getString(R.string.check_step3)));
                    binding.checkjoystart.setVisibility(View.GONE);
                    binding.checkjoycent.setVisibility(View.VISIBLE);
                    binding.input.append(getResources().getString(R.string.Calibration_median_tips));
                }
                break;
            case R.id.checkjoycent:
                if (!isClickValid()) {
                    ToastUtils.showShort(R.string.operation_invalid);
                    return;
                }
                binding.checkjoycent.setVisibility(View.GONE);
                binding.checknext.setVisibility(View.VISIBLE);
                binding.input.setText("");
                binding.input.append(getResources().getString(R.string.check_step1));
                binding.input.append(getResources().getString(R.string.check_step1tips));
                binding.input.append(getResources().getString(R.string.click_Next));
                // Step 1 is set together with the centre command, so the next Next tap leads to
                // the range prompt.
                calibrationStep = 1;
                application.sendXlongTTL(InputKeyTools.check01joycent);
                break;
            case R.id.checkjoyleft:
                if (!isClickValid()) {
                    ToastUtils.showShort(R.string.operation_invalid);
                    return;
                }
                // Step 2 makes each later Next tap show one boundary prompt and advance the step.
                calibrationStep = 2;
                binding.checkjoyleft.setVisibility(View.GONE);
                binding.checknext.setVisibility(View.VISIBLE);
                binding.input.setText("");
                binding.input.append(getResources().getString(R.string.joy_boundary_top));
                binding.input.append(getResources().getString(R.string.click_Next));
                application.sendXlongTTL(InputKeyTools.check02joyleft);
                break;
            case R.id.checkjoysave:
                if (!isClickValid()) {
                    ToastUtils.showShort(R.string.operation_invalid);
                    return;
                } else if (calibrationStep == 10) {
                    calibrationStep = 0;
                    isCalibrating = false;
                    binding.input.append(getResources().getString(R.string.check_step3));
                    binding.checkjoysave.setVisibility(View.GONE);
                    application.sendXlongTTL(InputKeyTools.check03joysave);
                    break;
                } else {
                    ToastUtils.showShort(R.string.Calibration_failed);
                    return;
                }
            case R.id.checknext:
                if (!isClickValid()) {
                    ToastUtils.showShort(R.string.operation_invalid);
                    return;
                } else if (calibrationStep == 1) {
                    binding.checknext.setVisibility(View.GONE);
                    binding.checkjoyleft.setVisibility(View.VISIBLE);
                    binding.input.setText("");
                    binding.input.append(getResources().getString(R.string.Calibration_range_tips));
                    break;
                } else if (calibrationStep == 10) {
                    binding.checknext.setVisibility(View.GONE);
                    binding.checkjoysave.setVisibility(View.VISIBLE);
                    break;
                } else {
                    // Steps 2 to 8 show the matching prompt and then increment: at step 2 the
                    // down-boundary prompt appears and the step becomes 3, and at step 8 the
                    // right-switch prompt appears and it becomes 9. Any other step still clears
                    // the log, appends click_Next and increments.
                    binding.input.setText("");
                    if (calibrationStep == 2) {
                        binding.input.append(getResources().getString(R.string.joy_boundary_down));
                    } else if (calibrationStep == 3) {
                        binding.input.append(getResources().getString(R.string.joy_boundary_left));
                    } else if (calibrationStep == 4) {
                        binding.input.append(getResources().getString(R.string.joy_boundary_right));
                    } else if (calibrationStep == 5) {
                        binding.input.append(getResources().getString(R.string.joy_boundary_zoom_left));
                    } else if (calibrationStep == 6) {
                        binding.input.append(getResources().getString(R.string.joy_boundary_zoom_right));
                    } else if (calibrationStep == 7) {
                        binding.input.append(getResources().getString(R.string.switch_on_the_left));
                    } else if (calibrationStep == 8) {
                        binding.input.append(getResources().getString(R.string.switch_on_the_right));
                    } else if (calibrationStep == 9) {
                        // Step 9 jumps straight to 10 and shows the save button; this break leaves
                        // the switch, skipping the increment and the click_Next text below.
                        calibrationStep = 10;
                        binding.input.append(getResources().getString(R.string.Calibration_Save_Results_tips));
                        binding.checknext.setVisibility(View.GONE);
                        binding.checkjoysave.setVisibility(View.VISIBLE);
                        break;
                    }
                    calibrationStep++;
                    binding.input.append(getResources().getString(R.string.click_Next));
                    break;
                }
            default:
        }
    }
    /**
     * Maps a signed speed to a level from 1 to 7 by its magnitude, capped at 10: (min(|speed|, 10)
     * - 1) * 2/3, rounded, plus 1. For example, 10 gives 6 so 7, 5 gives 2.67 rounded to 3 so 4,
     * -4 gives 3, and 0 gives -0.67 rounded to -1 so 0, which the lower bound lifts to 1.
     */
    public static int convertSpeedToLevel(int speed) {
        int clampedInput = Math.abs(speed);

        // 应用缩放函数（线性压缩）
        int scaled = Math.round((Math.min(clampedInput, 10) - 1) * 2.0f / 3.0f) + 1;

        // 边界处理
        if (scaled < 1) scaled = 1;
        if (scaled > 7) scaled = 7;

        return scaled;
    }

    /**
     * Debounce shared by the guarded buttons. A click within 1500 ms of the last accepted one
     * returns false and leaves the timestamp alone, so a burst of taps keeps failing until 1.5 s
     * after the last accepted click.
     */
    public boolean isClickValid() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1500) {
            return false;
        } else {
            lastClickTime = currentTime;
            return true;
        }
    }

    @Override
    public void onCallback(int type, final String devuid, final SerialKeyBean bean) {
        // Events that arrive after the activity is gone are dropped before any view is touched.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        // In joystick test mode every event is handled here and the method returns, so the raw key
        // log below never sees it.
        if (binding.joytest.isAttachedToWindow() && binding.joytest.isSelected()) {
            if (bean != null) {
                if (!TextUtils.isEmpty(devuid)) {
                    // A device id containing "T" is copied into the bean's description before
                    // display.
                    if (devuid.contains("T")) {
                        bean.setDes(devuid);
                    }
                }
                // Only bean types 3 and 2 reach the live display; all other types are ignored in
                // test mode.
                if (bean.getType() == 3 || bean.getType() == 2) { // 摇杆
                    long currentTime = System.currentTimeMillis();
                    // Allows one joystick event per 200 ms. left_stop and zoom_stop still pass
                    // inside the window so a stop is not lost, but they do not reset lastJoyTime.
                    // For example, an event at 1000 ms passes, a move at 1100 ms is dropped, a
                    // stop at 1100 ms passes, and moves pass again from 1200 ms.
                    if (currentTime - lastJoyTime < 200) {
                        // 检查是否为需要特殊处理的状态
                        boolean isSpecialState =
                                bean.getDirection() == JoyKeyHandle.Direction.left_stop ||
                                        bean.getDirection() == JoyKeyHandle.Direction.zoom_stop;
                        if (!isSpecialState) return;
                    } else {
                        lastJoyTime = currentTime;
                    }
                    // View changes are posted to the main thread; JoyUpdateTask receives the
                    // fragment and the bean.
                    getActivity().runOnUiThread(new JoyUpdateTask(this, bean));
                }
            }
            return;
        }
        // Outside test mode, events are shown only after starttv has set keyTestStarted.
        if (!keyTestStarted) {
            return;
        }
        getActivity().runOnUiThread(new androidx.appcompat.widget.UiTask(27, this, bean));
    }
}
