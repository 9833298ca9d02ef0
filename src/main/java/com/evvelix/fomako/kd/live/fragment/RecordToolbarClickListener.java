/*
 * Handles the toolbar of the record file list: select all, invert selection, export to USB,
 * delete, and switching between the video, photo and collection tabs. Each list action works on
 * the fragment's recordAdapter and its selected items and is skipped while recordAdapter is null.
 * Delete and every tab change end by calling fragment.loadRecords to rebuild the list.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.bean.RecordFileBean;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.ralvotec.sdk.tool.FileUtils;
import com.ralvotec.sdk.tool.SystemApiTool;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.adapter.set.RecordAdapter;

import java.io.File;
import java.util.List;

/**
 * 文件列表的工具栏
 */
public final class RecordToolbarClickListener implements View.OnClickListener {

    public final RecordFragment fragment;

    public RecordToolbarClickListener(RecordFragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all://全选
                if (fragment.recordAdapter != null) {
                    fragment.recordAdapter.selectAllSavedDevices();
                    fragment.recordAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.select_invert:
                //反选
                if (fragment.recordAdapter != null) {
                    fragment.recordAdapter.selectInvertSavedDevices();
                    fragment.recordAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.Export:
                //导出
                if (fragment.recordAdapter != null) {
                    List<RecordFileBean> exportlist = fragment.recordAdapter.getSelectedItem();
                    if (exportlist != null) {
                        String exportPath = FileUtils.getUSBSpecifyPath(fragment.mActivity, fragment.getString(R.string.Export));
                        // An empty path means no USB drive was found; OTG is then switched off
                        // through SystemApiTool, and "USBModel" is stored as "true" in a new
                        // OrmMapDao.
                        if (TextUtils.isEmpty(exportPath)) {
                            //没有识别到U盘
                            ToastUtils.showShort(R.string.usb_not_recognized);
                            SystemApiTool.ENABLED_OTG(fragment.getActivity(), false);
                            OrmMapDao mapDao = new OrmMapDao(fragment.getActivity());
                            mapDao.inputCrashVel("USBModel", "true", 1);

                        } else {
                            String msg = fragment.getString(R.string.directoryinfo) + " /" + fragment.getString(R.string.Export);
                            //创建 目录
                            File dir = new File(exportPath);
                            // The export directory is created when absent, before the copy thread
                            // starts.
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            ToastUtils.getDefaultMaker().show(msg);

                            // The copy runs on a new thread, so the click returns at once and the
                            // directory toast above appears before the copy finishes.
                            new Thread(new android.support.v4.media.BackgroundJob(RecordToolbarClickListener.this, exportlist, 7, exportPath)).start();
                        }
                    }
                }
                break;
            case R.id.delete:
                //删除
                if (fragment.recordAdapter != null) {
                    List<RecordFileBean> list = fragment.recordAdapter.getSelectedItem();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            // In the collection tab (selectedTab 3), delete only unmarks items
                            // whose status is 2 by setting it to 0 and updating the record, and
                            // the files stay on disk. In the other tabs, the database row, the
                            // file and any thumbnail are all removed.
                            if (fragment.selectedTab == 3) {
                                if (list.get(i).getStatus() == 2) {
                                    list.get(i).setStatus(0);
                                    fragment.recordDao.updateBb(list.get(i));
                                }
                            } else {
                                fragment.recordDao.deleteFromId(list.get(i).get_id());
                                File file = new File(list.get(i).getPath());
                                if (file.exists()) {
                                    file.delete();
                                }

                                // The thumbnail path may be empty, so it is checked before a File
                                // is built from it.
                                if (!TextUtils.isEmpty(list.get(i).getThumpath())) {
                                    File thumbFile = new File(list.get(i).getThumpath());
                                    if (thumbFile.exists()) {
                                        thumbFile.delete();
                                    }
                                }
                            }
                        }
                        fragment.loadRecords();
                    }
                }
                break;
            case R.id.videotv:
                // The tab codes used here are 2 for video, 1 for photo and 3 for collection.
                RecordFragment.setTabSelected(fragment, 2);
                // 视频列表
                fragment.loadRecords();
                break;
            case R.id.phototv:
                // 照片列表
                RecordFragment.setTabSelected(fragment, 1);
                fragment.loadRecords();
                break;
            case R.id.collectiontv:
                // 收藏列表
                RecordFragment.setTabSelected(fragment, 3);
                fragment.loadRecords();
                break;
            default:
                break;
        }
    }
}
