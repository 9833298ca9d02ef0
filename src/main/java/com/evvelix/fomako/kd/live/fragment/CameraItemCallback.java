/*
 * Handles actions from a camera list item in CamListFragment, keyed by the long code. Code 2 opens
 * the modify-device dialog, 5 and 6 call switchCameraIndex with true and false, and 7 calls
 * switchCameraTop. Any other code, or a null bean, does nothing.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.ralvotec.sdk.db.bean.CameraBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.interfaces.CameraCallBack;
import com.evvelix.fomako.kd.live.interfaces.KeyInputCall;
import com.evvelix.fomako.kd.live.view.dialog.DialogAddDevice;

public final class CameraItemCallback implements CameraCallBack {
    public final CamListFragment fragment;

    public CameraItemCallback(CamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callbackMsg(long type, CameraBean cameraBean) {
        if (cameraBean == null) {
            return;
        }
        CamListFragment fragment = this.fragment;
        // Done before dispatching, so every code sees a loaded list whenever dbHelper exists; with
        // no dbHelper the list stays null.
        if (fragment.cameraBeans == null && fragment.dbHelper != null) {
            fragment.cameraBeans = fragment.dbHelper.getAllDevicesFromDatabaseNormal();
        }
        if (type == 2) {
            DialogAddDevice dialogAddDevice = new DialogAddDevice(fragment, fragment.getActivity(), this.fragment.getString(R.string.modify_device));
            dialogAddDevice.createDialog(cameraBean);
            // The dialog's edit texts are registered with the fragment's key input handler only
            // when one is set.
            KeyInputCall keyInputCall = this.fragment.keyInputCall;
            if (keyInputCall != null) {
                keyInputCall.setGlobalCall(dialogAddDevice.getEditTexts());
                return;
            }
            return;
        }
        if (type == 5) {
            this.fragment.switchCameraIndex(cameraBean.get_id(), true);
        } else if (type == 6) {
            this.fragment.switchCameraIndex(cameraBean.get_id(), false);
        } else if (type == 7) {
            this.fragment.switchCameraTop(cameraBean.get_id(), true);
        }
    }
}
