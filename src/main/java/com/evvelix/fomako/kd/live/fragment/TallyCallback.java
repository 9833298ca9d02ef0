/*
 * Dialog callback whose behaviour is chosen by mode: mode 0 serves a CamListFragment search, and
 * any other mode serves a TabOSDFragment tally dialog. The fragment is cast to the type its mode
 * expects, so pairing a mode with the other fragment type throws ClassCastException.
 */
package com.evvelix.fomako.kd.live.fragment;

import android_serialport_api.protocol.InputKeyTools;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.evvelix.fomako.kd.live.interfaces.CallBackDailog;

public final class TallyCallback implements CallBackDailog {
    public final int mode;
    public final BaseFragment fragment;

    public TallyCallback(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override 
    public final void callbackMsg(long result, String msg) {
        BaseFragment baseFragment = fragment;
        switch (mode) {
            case 0: 
                // Only result code 1 takes the auto-find tool's device queue as the fragment's
                // queue and then opens the search result dialog; other codes do nothing.
                if (result == 1) {
                    CamListFragment camListFragment = (CamListFragment) baseFragment;
                    camListFragment.deviceQueue = camListFragment.autoFindTool.getmDeviceQueue();
                    CamListFragment.createSearchResultDialog((CamListFragment) baseFragment);
                    break;
                }
                break;
            default: 
                TabOSDFragment tabOSDFragment = (TabOSDFragment) baseFragment;
                boolean[] tallyIOStates = tabOSDFragment.tallyDialog.getTallyIOStates();
                // only the first selected tally IO (1..8) is sent
                for (int index = 0; index < tallyIOStates.length; index++) {
                    // Example: states {false, true, true} stop at index 1 and send IO 2. The loop
                    // also breaks when application is null, so in that case nothing is sent.
                    if (tallyIOStates[index] && index <= 7) {
                        if (tabOSDFragment.application != null) {
                            byte[] setTallyIO = InputKeyTools.getSetTallyIO(index + 1);
                            if (setTallyIO != null) {
                                tabOSDFragment.executor.submit(new KeyActionTask(this, setTallyIO, 0));
                            }
                        }
                        break;
                    }
                }
                LogUtils.d(GsonUtils.toJson(tallyIOStates));
                break;
        }
    }
}
