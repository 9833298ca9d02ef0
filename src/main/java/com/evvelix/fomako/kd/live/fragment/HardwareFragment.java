/*
 * Builds the hardware and system settings screen. onCreateView registers the fragment with the
 * application as a serial key callback. onViewCreated restores switch states from stored key/value
 * strings and the global Constant flags, and only then attaches the listener objects, so the
 * restore does not trigger them. All clickable setting rows share one HardwareClickListener, while
 * each switch has its own listener class. onResume reapplies the navigation and keep-alive system
 * calls, and copyFileToUsb is a static helper that exports a file to a USB directory.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.ralvotec.sdk.db.dao.OrmSenceDao;
import com.ralvotec.sdk.keytool.KeyboardToolHandle;
import com.ralvotec.sdk.tool.FileUtils;
import com.ralvotec.sdk.tool.SystemApiTool;
import com.ralvotec.sdk.tool.net.OkhttpTool;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.TheApplication;
import com.evvelix.fomako.kd.live.databinding.FragmentSettingHardwareBinding;
import com.evvelix.fomako.kd.live.interfaces.CallBackDailog;
import com.evvelix.fomako.kd.live.interfaces.KeyInputCall;
import com.evvelix.fomako.kd.live.view.AlertDialogConfirm;
import com.evvelix.fomako.kd.live.view.dialog.SettingFNDialog;
import com.evvelix.fomako.kd.live.view.dialog.SettingNdiDialog;

import java.io.File;

public class HardwareFragment extends BaseFragment implements KeyboardToolHandle.SerialPortCallback {
    /**
     * Inflated in onCreateView and unbound in onDestroy; every view lookup in onViewCreated goes
     * through it, so it must exist before that method runs.
     */
    public FragmentSettingHardwareBinding binding;

    /**
     * Created in onViewCreated from the activity and null before that; it is the store the switch
     * values are read back from as strings.
     */
    public OrmMapDao mapDao;

    public KeyInputCall keyInputCall;

    public SettingFNDialog settingFnDialog;

    public SettingNdiDialog settingNdiDialog;

    public AlertDialogConfirm alertDialogConfirm;
    public OrmCameraDao cameraDao = null;
    public OrmSenceDao sceneDao = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_hardware, container, false);
        TheApplication theApplication = (TheApplication) getActivity().getApplication();
        // Hands this fragment to the application as its SerialPortCallback; onCallback below is
        // empty, so incoming key events have no effect on this screen.
        theApplication.initReadKey(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before its view was ever created.
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both system calls run on every resume, so returning to this screen reapplies the
        // navigation state and the keep-alive request for this package.
        SystemApiTool.setStatueNav(false, false);
        setKeepLiveState(true);
    }

    public static final String ACTION_CAST_SETTINGS = "android.settings.CAST_SETTINGS";

    /**
     * Copies file to the USB directory that FileUtils finds for the name PTZV, under the name
     * fileName, and returns what FileUtils.copyFile reported; it returns false without copying when no
     * directory is found.
     */
    public static boolean copyFileToUsb(HardwareFragment hardwareFragment, File file, String fileName) {
        String udiskPath;

        boolean copied = false;
        String usbSpecifyPath = FileUtils.getUSBSpecifyPath(hardwareFragment.mActivity, "PTZV");
        // An empty path means no USB drive was recognised: the user gets a toast, the empty
        // fallback makes the copy block below be skipped, and copied stays false.
        if (TextUtils.isEmpty(usbSpecifyPath)) {
            ToastUtils.showShort(R.string.usb_not_recognized);
            udiskPath = "";
        } else {
            udiskPath = usbSpecifyPath;
        }
        if (!TextUtils.isEmpty(udiskPath)) {
            hardwareFragment.getString(R.string.directoryinfo);
            File dir = new File(udiskPath);
            // Creates the target directory first so the copy has a folder to write into.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            // The target is udiskPath, the platform separator, then fileName, so a fileName of data.db
            // ends up directly inside the USB directory.
            String join = udiskPath + File.separator + fileName;
            copied = FileUtils.copyFile(absolutePath, join);
            LogUtils.d(" Export path：" + join);
            // The source is deleted after the copy attempt whatever copied holds, so callers must treat
            // the passed file as consumed.
            file.delete();
        }
        return copied;
    }

    /**
     * Both branches pass 1 as the second argument; true names this app's package, while false
     * passes an empty package name instead.
     */
    public final void setKeepLiveState(boolean keepAlive) {
        if (keepAlive) {
            SystemApiTool.setForegroundAppKeepLive(getActivity().getPackageName(), 1);
        } else {
            SystemApiTool.setForegroundAppKeepLive("", 1);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.hardwareTitle.sysFragTitleImg.setImageResource(R.mipmap.setting_hardware_set_bt);
        binding.hardwareTitle.sysFragTitleTv.setText(R.string.system_setting);
        mapDao = new OrmMapDao(getActivity());

        // Stored values come back as strings; each switch below changes only on an exact match, so
        // a missing or unexpected value leaves the layout's default state.
        String winsw = mapDao.getVelFromKey("WinSwitch");
        String logcat = mapDao.getVelFromKey("LogcatSwitch");
        String logsave = mapDao.getVelFromKey("LogSave");
        String UsbModel = mapDao.getVelFromKey("USBModel");
        if (!TextUtils.isEmpty(winsw) && winsw.equals("true")) {
            binding.layoutsw.setChecked(true);
            binding.layouttv.setText(getString(R.string.winlay4));
        }
        if (!TextUtils.isEmpty(logcat) && logcat.equals("true")) {
            binding.logcatimg.setChecked(true);
        }
        if (!TextUtils.isEmpty(logsave) && logsave.equals("true")) {
            binding.logsaveimg.setChecked(true);
        }
        // The OTG switch works the other way round: only an explicit "false" unchecks and relabels
        // it, and any other value keeps the layout default.
        if (!TextUtils.isEmpty(UsbModel) &&
                UsbModel.equals("false")) {
            binding.otgsw.setChecked(false);
            binding.otgswtv.setText("USB (OTG)");
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.Download_log));
        stringBuilder.append(": http://");
        stringBuilder.append(OkhttpTool.getLocalIp());
        stringBuilder.append(":8080/logcat");
        String adb = stringBuilder.toString();
        binding.localiptv.setText(adb);
        // Listeners are attached only after the stored states were applied, so restoring a saved
        // checked state does not fire them and write the value back.
        binding.layoutsw.setOnCheckedChangeListener(new WinSwitchListener(this));
        binding.logcatimg.setOnCheckedChangeListener(new DebugSwitchListener(this));
        binding.logsaveimg.setOnCheckedChangeListener(new LogcatSaveSwitchListener(this));
        binding.otgsw.setOnCheckedChangeListener(new OtgSwitchListener(this));
        // 所有设置项共用同一个点击监听
        HardwareClickListener clickListener = new HardwareClickListener(this);
        binding.networkset.setOnClickListener(clickListener);
        binding.languageset.setOnClickListener(clickListener);
        binding.debugset.setOnClickListener(clickListener);
        binding.displayset.setOnClickListener(clickListener);
        binding.soundset.setOnClickListener(clickListener);
        binding.reboot.setOnClickListener(clickListener);
        binding.clear.setOnClickListener(clickListener);
        binding.dataextbt.setOnClickListener(clickListener);
        binding.dataimportbt.setOnClickListener(clickListener);
        binding.logextbt.setOnClickListener(clickListener);
        binding.clearlogbt.setOnClickListener(clickListener);
        binding.fileset.setOnClickListener(clickListener);
        binding.inputset.setOnClickListener(clickListener);
        binding.ndiset.setOnClickListener(clickListener);
        binding.fnset.setOnClickListener(clickListener);
        binding.langavset.setOnClickListener(clickListener);
        binding.langenset.setOnClickListener(clickListener);
        binding.langcnset.setOnClickListener(clickListener);
        binding.timeset.setOnClickListener(clickListener);
        binding.joycheck.setOnClickListener(clickListener);

        binding.rtspcheckimg.setOnCheckedChangeListener(new HardwareIdleCheckListener(this));
        binding.onvifsimg.setOnCheckedChangeListener(new HardwareStandbyCheckListener(this));
        // The speed switches mirror the global Constant flags; setChecked runs before their
        // listeners are set, so the restore does not trigger them.
        binding.ptspeedsw.setChecked(Constant.isFixedSpeed);
        binding.zoomspeedsw.setChecked(Constant.isFixedZoomSpeed);
        binding.zoomspeedsw.setOnCheckedChangeListener(new FixedZoomSpeedSwitchListener());
        binding.ptspeedsw.setOnCheckedChangeListener(new FixedSpeedSwitchListener());

    }

    /**
     * Serial key events are accepted but ignored on this screen.
     */
    @Override
    public void onCallback(int type, String devuid, SerialKeyBean bean) {

    }

    public void setKeyInputCall(KeyInputCall keyInputCall) {
        this.keyInputCall = keyInputCall;
    }

    /**
     * Set from outside through setmCallBackDailog; this file only stores it.
     */
    public CallBackDailog mCallBackDailog;
    public void setmCallBackDailog(CallBackDailog callBackDailog) {
        this.mCallBackDailog = callBackDailog;
    }

}
