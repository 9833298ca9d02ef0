/*
 * Moves one camera a step up or down in CamListFragment's list by swapping its slotID with its
 * neighbour's. Both changed beans are written through cameraDao.updateBbOnly, and the list is then
 * re-sorted and refreshed, so the new order comes from the slot values. A camera already at the
 * edge gets a toast instead, and an id not in the list changes nothing.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.bean.CameraBean;

public final class MoveCameraTask implements Runnable {
    public final CamListFragment fragment;
    public final long cameraId;
    public final boolean moveUp;

    public MoveCameraTask(CamListFragment fragment, long cameraId, boolean moveUp) {
        this.fragment = fragment;
        this.cameraId = cameraId;
        this.moveUp = moveUp;
    }

    @Override
    public final void run() {
        int i = 0;
        CamListFragment fragment = this.fragment;
        // Linear search by id; the break after handling the first match always ends the loop.
        while (i < fragment.cameraBeans.size()) {
            if (((CameraBean) fragment.cameraBeans.get(i)).get_id().longValue() != cameraId) {
                i++;
                continue;
            }
            if (moveUp) {
                // Example: slots [3, 5, 9] with the camera at index 2 moving up become [3, 9, 5],
                // and the re-sort then puts it second.
                if (i > 0) {
                    int slotID = ((CameraBean) fragment.cameraBeans.get(i)).getSlotID();
                    int slotID2 = ((CameraBean) fragment.cameraBeans.get(i - 1)).getSlotID();
                    ((CameraBean) fragment.cameraBeans.get(i)).setSlotID(slotID2);
                    ((CameraBean) fragment.cameraBeans.get(i - 1)).setSlotID(slotID);
                    fragment.cameraDao.updateBbOnly((CameraBean) fragment.cameraBeans.get(i));
                    fragment.cameraDao.updateBbOnly((CameraBean) fragment.cameraBeans.get(i - 1));
                    CamListFragment.sortAndRefreshList(fragment);
                } else {
                    ToastUtils.showShort("It's already at the top");
                }
            } else if (i < fragment.cameraBeans.size() - 1) {
                int slotID = ((CameraBean) fragment.cameraBeans.get(i)).getSlotID();
                int slotID3 = ((CameraBean) fragment.cameraBeans.get(i + 1)).getSlotID();
                ((CameraBean) fragment.cameraBeans.get(i)).setSlotID(slotID3);
                ((CameraBean) fragment.cameraBeans.get(i + 1)).setSlotID(slotID);
                fragment.cameraDao.updateBbOnly((CameraBean) fragment.cameraBeans.get(i));
                fragment.cameraDao.updateBbOnly((CameraBean) fragment.cameraBeans.get(i + 1));
                CamListFragment.sortAndRefreshList(fragment);
            } else {
                ToastUtils.showShort("It's already over");
            }
            break;
        }
    }
}
