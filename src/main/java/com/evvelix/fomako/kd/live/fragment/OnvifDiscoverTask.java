/*
 * Runs one ONVIF discovery pass with the given credentials and merges the found devices into the
 * fragment's device queue. A device is kept when it has an IP address or a serial number. Kept
 * devices are marked with protocol 0 and either update a matching queue entry or are appended.
 * After merging, a FragmentActionTask with action 1 is posted to the UI thread, but only while the
 * activity is alive and the progress dialog is still showing.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.text.TextUtils;

import com.pellatec.client_a.onvif.FindDevicesTool;
import com.pellatec.client_a.onvifBean.ONVDevice;

import java.util.List;

public final class OnvifDiscoverTask implements Runnable {
    public final CamListFragment fragment;
    public final FindDevicesTool discoverer;
    public final String username;
    public final String password;

    public OnvifDiscoverTask(CamListFragment fragment, FindDevicesTool discoverer, String username, String password) {
        this.fragment = fragment;
        this.discoverer = discoverer;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        discoverer.setOnvifCallback(new OnvifLogCallback());
        discoverer.discoverWsDevicesAsUrls(username, password, fragment.mActivity);
        // The list is read right after the discovery call returns, so only devices gathered by
        // then are merged.
        List<ONVDevice> deviceList = discoverer.getDeviceList();
        if (deviceList != null && deviceList.size() > 0) {
            for (int i = 0; i < deviceList.size(); i++) {
                ONVDevice device = deviceList.get(i);
                if (!TextUtils.isEmpty(device.getIpAddress()) || !TextUtils.isEmpty(device.getSerialNumber())) {
                    device.setProtocol(0);
                    if (!fragment.deviceQueue.updateDeviceInfo(device)) {
                        fragment.deviceQueue.addLast(device);
                    }
                }
            }
        }
        if (fragment.mActivity != null && !fragment.mActivity.isDestroyed() && fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.mActivity.runOnUiThread(new FragmentActionTask(1, this));
        }
    }
}
