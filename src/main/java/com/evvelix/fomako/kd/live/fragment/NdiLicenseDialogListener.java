/*
 * Stores the text submitted in the NDI license dialog under "NDILicenseKeys" in the hardware
 * fragment's mapDao and shows a success toast; the text is saved exactly as entered.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.view.dialog.SettingNdiDialog;

public final class NdiLicenseDialogListener implements SettingNdiDialog.OnClickListener {

    public final HardwareFragment fragment;

    public NdiLicenseDialogListener(HardwareFragment f) {
        fragment = f;
    }

    @Override
    public final void onClickSubmit(String text) {
        fragment.mapDao.inputCrashVel("NDILicenseKeys", text, 1);
        ToastUtils.showShort(R.string.success);
    }
}
