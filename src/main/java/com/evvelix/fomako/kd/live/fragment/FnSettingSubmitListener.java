/*
 * Saves the FN command text submitted from SettingFNDialog under FNCmdDbKeys, the same key
 * HardwareClickListener reads to prefill that dialog, then shows a success toast.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.view.dialog.SettingFNDialog;

/**
 * 保存FN设置
 */
public final class FnSettingSubmitListener implements SettingFNDialog.OnClickListener {
    
    public final HardwareFragment fragment;

    /*
     * 构造函数
     */
    public FnSettingSubmitListener(final HardwareFragment fr) {
        fragment = fr;
    }

    @Override
    public final void onClickSubmit(final String msg) {
        fragment.mapDao.inputCrashVel("FNCmdDbKeys", msg, 1);
        ToastUtils.showShort(R.string.success);
    }
}
