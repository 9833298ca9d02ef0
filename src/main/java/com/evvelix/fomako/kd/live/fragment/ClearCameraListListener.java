/*
 * Clears the camera list from the confirm dialog. Only a confirm empties the camera table, blanks
 * the stored userCameraBean entry and hands the adapter a new empty list; a cancel changes
 * nothing.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.evvelix.fomako.kd.live.view.AlertDialogConfirm;

import java.util.ArrayList;

public final class ClearCameraListListener implements AlertDialogConfirm.OnDialogButtonClickListener {
    
    public final CamListFragment fragment;

    /*
     * 构造函数
     */
    public ClearCameraListListener(final CamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogButtonClick(final boolean isConfirm) {
        if (isConfirm) {
            this.fragment.cameraDao.clearData();
            OrmMapDao mapDao = new OrmMapDao(this.fragment.getActivity());
            mapDao.inputCrashVel("userCameraBean", "", 1);
            this.fragment.cameraBeans = new ArrayList<>();
            this.fragment.cameraAdapter.resetListData(this.fragment.cameraBeans);
        }
    }
}
