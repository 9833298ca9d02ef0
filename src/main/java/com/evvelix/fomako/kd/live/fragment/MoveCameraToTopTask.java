/*
 * Moves one camera in CamListFragment's list to the top by swapping its slotID with the first
 * item's, then persists both through cameraDao.updateBbOnly and re-sorts. When moveUp is false,
 * the matching camera is found but nothing changes.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.bean.CameraBean;

public final class MoveCameraToTopTask implements Runnable {
    public final CamListFragment fragment;
    public final long cameraId;
    public final boolean moveUp;

    public MoveCameraToTopTask(CamListFragment fragment, long cameraId, boolean moveUp) {
        this.fragment = fragment;
        this.cameraId = cameraId;
        this.moveUp = moveUp;
    }

    @Override 
    public final void run() {
        int i = 0;
        CamListFragment fragment = this.fragment;
        while (i < fragment.cameraBeans.size()) {
            if (((CameraBean) fragment.cameraBeans.get(i)).get_id().longValue() != cameraId) {
                i++;
                continue;
            }
            if (moveUp) {
                // A straight swap, not a shift: slots [1, 4, 7] with index 2 moved to the top
                // become [7, 4, 1]. The former top camera lands in the moved camera's old slot,
                // and the middle one stays.
                if (i > 0) {
                    int slotID = ((CameraBean) fragment.cameraBeans.get(i)).getSlotID();
                    int slotID2 = ((CameraBean) fragment.cameraBeans.get(0)).getSlotID();
                    ((CameraBean) fragment.cameraBeans.get(i)).setSlotID(slotID2);
                    ((CameraBean) fragment.cameraBeans.get(0)).setSlotID(slotID);
                    fragment.cameraDao.updateBbOnly((CameraBean) fragment.cameraBeans.get(i));
                    fragment.cameraDao.updateBbOnly((CameraBean) fragment.cameraBeans.get(0));
                    CamListFragment.sortAndRefreshList(fragment);
                } else {
                    ToastUtils.showShort("It's already at the top");
                }
            }
            break;
        }
    }
}
