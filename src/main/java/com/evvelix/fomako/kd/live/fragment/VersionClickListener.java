/*
 * Handles clicks on the version page, with mode choosing the action. Mode 0 either switches the
 * USB port back to host mode or, once it is in host mode, installs an update package found on a
 * USB drive. Any other mode reboots the device with a shell command.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.ralvotec.sdk.tool.AppUpateTool;
import com.ralvotec.sdk.tool.SystemApiTool;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.Tools;

import java.io.File;
import java.io.IOException;

/**
 * 版本页点击监听
 */
public final class VersionClickListener implements View.OnClickListener {
    
    /**
     * 0 means USB update; every other value means reboot.
     */
    public final int mode;
    
    public final VersionFragment fragment;

    /*
     * 构造函数
     */
    public VersionClickListener(final VersionFragment fr, final int mod) {
        mode = mod;
        fragment = fr;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                OrmMapDao mapDao = new OrmMapDao(fragment.getActivity());
                String usbModel = mapDao.getVelFromKey("USBModel");
                // Only the stored string "false" triggers the switch, and the value is then stored
                // as "true" so the next click searches for a package; an empty or missing value
                // goes straight to the search.
                if (!TextUtils.isEmpty(usbModel) && usbModel.equals("false")) {
                    SystemApiTool.ENABLED_OTG(fragment.getActivity(), false);
                    mapDao.inputCrashVel("USBModel", "true", 1);
                    Tools.showToast(R.string.USB_mode_to_HOST);
                } else {
                    String updateFilePath = AppUpateTool.getUsbOtaApk(fragment.mActivity);
                    if (TextUtils.isEmpty(updateFilePath)) {
                        // Toast duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(fragment.mActivity, R.string.update_file_find_error_msg, 0).show();
                    } else if ("NOU".equals(updateFilePath)) {
                        Toast.makeText(fragment.mActivity, R.string.usb_not_recognized, 0).show();
                    } else {
                        File file = new File(updateFilePath);
                        AppUpateTool.installApk(fragment.mActivity, file);
                    }
                }
                break;
            default:
                try {
                    // An IOException from starting the command is only printed, and the click then
                    // has no visible effect.
                    Runtime.getRuntime().exec("reboot");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
