/*
 * Dispatches clicks on the hardware settings page by view id. Most ids leave the app for a system
 * settings screen and first call setKeepLiveState(false) on the fragment. Other ids open NDI
 * licence or FN command dialogs prefilled from mapDao, change language, pick an input method,
 * confirm a reboot, copy or delete log files, or confirm a data wipe. The rest export data to a
 * USB drive on a background thread or toggle the joystick check. State is read from and written
 * back to the fragment's fields, such as its dialogs, DAOs and binding.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.ralvotec.sdk.db.dao.OrmSenceDao;
import com.ralvotec.sdk.tool.SystemApiTool;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.InputMethodManagerUtil;
import com.evvelix.fomako.kd.live.view.AlertDialogConfirm;
import com.evvelix.fomako.kd.live.view.dialog.SettingFNDialog;
import com.evvelix.fomako.kd.live.view.dialog.SettingNdiDialog;

import java.io.File;

public final class HardwareClickListener implements View.OnClickListener {
    
    public final HardwareFragment fragment;

    public HardwareClickListener(final HardwareFragment fr) {
        fragment = fr;
    }

    @Override
    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ndiset:
                Dialog settingNdiDialog = fragment.settingNdiDialog;
                // Any NDI dialog still showing is dismissed before the field is replaced, so the
                // old one is not left on screen without a reference.
                if (settingNdiDialog != null && settingNdiDialog.isShowing()) {
                    fragment.settingNdiDialog.dismiss();
                }
                String ndiLicense = fragment.mapDao.getVelFromKey("NDILicenseKeys");
                // The dialog opens prefilled with the stored NDILicenseKeys value, and
                // NdiLicenseDialogListener receives its result.
                fragment.settingNdiDialog = new SettingNdiDialog(fragment.getActivity(), new NdiLicenseDialogListener(fragment), ndiLicense);
                fragment.settingNdiDialog.show();
                break;
            case R.id.networkset:
                fragment.setKeepLiveState(false);
                // Opens the airplane mode settings screen as a new task.
                Intent locale = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                locale.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.getActivity().startActivity(locale);
                break;
            case R.id.soundset:
                fragment.setKeepLiveState(false);
                Intent soud = new Intent(Settings.ACTION_SOUND_SETTINGS);
                soud.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.getActivity().startActivity(soud);
                break;
            case R.id.displayset:
                fragment.setKeepLiveState(false);
                Intent dis = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                dis.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.getActivity().startActivity(dis);
                break;
            case R.id.debugset:
                fragment.setKeepLiveState(false);
                // Opens Bluetooth settings, started through the fragment without the new-task
                // flag.
                fragment.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                break;
            case R.id.languageset:
                fragment.setKeepLiveState(false);
                Intent languageset = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                languageset.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.getActivity().startActivity(languageset);
                break;
            case R.id.timeset:
                Intent time;
                // From API 26 the action alone is used; older versions build the same intent with
                // the default category added. Unlike the other settings screens, this case does
                // not call setKeepLiveState.
                if (Build.VERSION.SDK_INT >= 26) {
                    time = new Intent(Settings.ACTION_DATE_SETTINGS);
                } else {
                    time = new Intent();
                    time.setAction(Settings.ACTION_DATE_SETTINGS);
                    time.addCategory(Intent.CATEGORY_DEFAULT);
                }
                // If no activity handles the intent, the exception is only printed.
                try {
                    time.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(time);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.fileset:
                fragment.setKeepLiveState(false);
                try {
                    Intent tt = new Intent(Intent.ACTION_VIEW);
                    // Targets the primary external storage root of the documents provider.
                    // setStatueNav runs only after the activity start succeeds, and any exception
                    // skips it.
                    Uri uri = Uri.parse("content://com.android.externalstorage.documents/root/primary");
                    tt.setData(uri);
                    fragment.startActivity(tt);
                    SystemApiTool.setStatueNav(false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.langavset:
                fragment.setKeepLiveState(false);
                Intent langav = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                langav.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // unlike the getActivity calls in the other cases.
                fragment.requireActivity().startActivity(langav);
                break;
            case R.id.langcnset:
                SystemApiTool.updateLanguage(true);
                break;
            case R.id.langenset:
                SystemApiTool.updateLanguage(false);
                break;
            case R.id.inputset:
                InputMethodManagerUtil inpututil = new InputMethodManagerUtil(fragment.getActivity());
                // All input methods are enabled before the count is taken. The picker opens only
                // when more than one method is installed; otherwise a toast is shown.
                inpututil.setInputAllEnable();
                LogUtils.d("setInputAllEnable");
                InputMethodManager imm = (InputMethodManager) fragment.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.getInputMethodList().size() > 1) {
                    imm.showInputMethodPicker();
                } else {
                    ToastUtils.showShort(R.string.noselectable_input_methods);
                }
                break;
            case R.id.reboot:
                // The confirm dialog is created once and reused, while its message and
                // RebootDialogListener are set again on every click.
                if (fragment.alertDialogConfirm == null) {
                    fragment.alertDialogConfirm = new AlertDialogConfirm(fragment.getActivity());
                }
                fragment.alertDialogConfirm.setMessge(fragment.getActivity().getString(R.string.Are_you_sure_reboot));
                fragment.alertDialogConfirm.setOnDialogClickListener(new RebootDialogListener());
                fragment.alertDialogConfirm.show();
                break;
            case R.id.logextbt:
                File logdir = new File(LogUtils.getConfig().getDefaultDir());
                if (logdir.exists() && logdir.isDirectory()) {
                    // listFiles returns null on an I/O error. A missing directory, a null listing
                    // or an empty listing starts no thread and shows no toast.
                    final File[] filelog = logdir.listFiles();
                    if (filelog != null && filelog.length > 0) {
                        // Copying runs off the UI thread, and LogFileCopyTask reports the outcome
                        // with a toast.
                        new Thread(new LogFileCopyTask(this, filelog)).start();
                    }
                }
                break;
            case R.id.clearlogbt:
                // The success toast is shown whatever deleteAllInDir returns.
                FileUtils.deleteAllInDir(LogUtils.getConfig().getDefaultDir());
                ToastUtils.showShort(R.string.msg_delete_success);
                break;
            case R.id.clear:
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.mActivity);
                builder.setTitle(R.string.tip_title);
                builder.setMessage(R.string.tip_delete_message);
                // ClearDataDialogListener mode 0 is attached to the confirm button and mode 1 to
                // cancel.
                builder.setPositiveButton(R.string.tip_sure, new ClearDataDialogListener(fragment, 0));
                builder.setNegativeButton(R.string.tip_cancel, new ClearDataDialogListener(fragment, 1));
                builder.show();
                break;
            case R.id.dataextbt:
                ToastUtils.showShort(R.string.Export_Data);
                // The lock covers only the USB check, DAO creation and thread start; the export
                // itself runs on the new thread outside it.
                synchronized (fragment) {
                    // 导出前需要识别到U盘
                    String usbPath = com.ralvotec.sdk.tool.FileUtils.getUSBSpecifyPath(fragment.mActivity, "PTZV");
                    if (TextUtils.isEmpty(usbPath)) {
                        ToastUtils.showShort(R.string.usb_not_recognized);
                        // This break leaves the switch and releases the lock, so no export starts
                        // without a USB path.
                        break;
                    }
                    // sceneDao is created only together with cameraDao, so it is left unchanged
                    // whenever cameraDao already exists.
                    if (fragment.cameraDao == null) {
                        fragment.cameraDao = new OrmCameraDao(fragment.mActivity);
                        fragment.sceneDao = new OrmSenceDao(fragment.mActivity);
                    }
                    new Thread(new ExportConfigRunnable(fragment)).start();
                }
                break;
            case R.id.dataimportbt:
                ToastUtils.showShort(R.string.connect_wireless_tips);
                fragment.setKeepLiveState(false);
                Intent cast = new Intent(Settings.ACTION_CAST_SETTINGS);
                cast.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.getActivity().startActivity(cast);
                break;
            case R.id.joycheck:
                // Toggles the selected state. When callBackDialog is set, the new state is
                // reported as joycheck#true or joycheck#false along with the current time in
                // milliseconds.
                if (fragment.binding.joycheck.isSelected()) {
                    fragment.binding.joycheck.setSelected(false);
                } else {
                    fragment.binding.joycheck.setSelected(true);
                }
                if (fragment.mCallBackDailog != null) {
                    fragment.mCallBackDailog.callbackMsg(System.currentTimeMillis(), "joycheck#" + fragment.binding.joycheck.isSelected());
                }
                break;
            case R.id.rtspcheckimg:
                break;
            case R.id.onvifsimg:
                break;
            case R.id.fnset:
                Dialog settingFnDialog = fragment.settingFnDialog;
                // As with the NDI dialog, an open FN dialog is dismissed before it is replaced.
                // The new one is prefilled from FNCmdDbKeys, which FnSettingSubmitListener writes.
                if (settingFnDialog != null && settingFnDialog.isShowing()) {
                    fragment.settingFnDialog.dismiss();
                }
                String fncmd = fragment.mapDao.getVelFromKey("FNCmdDbKeys");
                fragment.settingFnDialog = new SettingFNDialog(fragment.getActivity(), new FnSettingSubmitListener(fragment), fncmd);
                fragment.settingFnDialog.show();
                // The dialog's edit fields are handed to keyInputCall only after show, and only
                // when that callback exists.
                if (fragment.keyInputCall != null) {
                    fragment.keyInputCall.setGlobalCall(fragment.settingFnDialog.getEditList());
                }
                break;
            default:
        }
    }
}
