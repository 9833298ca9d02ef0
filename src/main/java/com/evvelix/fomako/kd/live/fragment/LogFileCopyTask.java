/*
 * Copies each given log file to USB storage under its own name on a background thread, then shows
 * one toast.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.evvelix.fomako.kd.live.R;

import java.io.File;

public final class LogFileCopyTask implements Runnable {
    
    public final HardwareClickListener listener;
    
    public final File[] files;

    /*
     * 构造函数
     */
    public LogFileCopyTask(final HardwareClickListener lis, final File[] files) {
        listener = lis;
        this.files = files;
    }

    @Override
    public final void run() {
        boolean ok = false;
        // ok holds only the last copy's result, so the toast reflects that file. An empty array
        // leaves ok false and shows the failure toast.
        for (int i = 0; i < files.length; i++) {
            ok = HardwareFragment.copyFileToUsb(listener.fragment, files[i], files[i].getName());
        }
        if (ok) {
            ToastUtils.showShort(R.string.save_success);
        } else {
            ToastUtils.showShort(R.string.fail);
        }
    }
}
