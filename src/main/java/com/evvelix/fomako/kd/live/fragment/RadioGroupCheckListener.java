/*
 * Receives radio group check changes and takes no action on them.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.widget.RadioGroup;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {

    }
}
