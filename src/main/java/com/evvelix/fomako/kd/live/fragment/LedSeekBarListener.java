/*
 * Seek bar listener for KeyledFragment whose mode picks the bar it serves. Mode 0 tracks key LED
 * brightness live and, when the drag ends, submits a FragmentActionTask with action 2. Any other
 * mode ignores live changes and, on release, builds an EK backlight command from the final
 * progress and hands it to the executor.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.widget.SeekBar;

import android_serialport_api.protocol.InputKeyTools;

import com.blankj.utilcode.util.LogUtils;

import util.StringHelper;

public final class LedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final KeyledFragment fragment;

    public LedSeekBarListener(KeyledFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override 
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        KeyledFragment keyledFragment = fragment;
        switch (mode) {
            case 0: 
                // Stored on every change, from the user or from code, because the fromUser flag is
                // not checked; the label shows it as a percentage, such as 40%.
                keyledFragment.ledBrightness = progress;
                keyledFragment.binding.ledseekVel.setText(keyledFragment.ledBrightness + "%");
                break;
            default: 
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        KeyledFragment keyledFragment = fragment;
        switch (mode) {
            case 0: 
                keyledFragment.commandExecutor.submit(new FragmentActionTask(2, this));
                break;
            default: 
                int progress = seekBar.getProgress();
                LogUtils.d(StringHelper.concat("ek Light set ", progress));
                byte[] ledEKBacklight = InputKeyTools.getSetLedEKBacklight(progress);
                if (ledEKBacklight != null) {
                    keyledFragment.commandExecutor.execute(new androidx.appcompat.widget.UiTask(28, this, ledEKBacklight));
                }
                break;
        }
    }
}
