/*
 * Receives NDI discovery results for CamListFragment. canStartNdiDiscovery acts as a one-shot
 * guard: failure and finish are handled only while it is false. Whichever arrives first sets it
 * back to true, so a later one is ignored. Found devices are converted to ONVDevice and merged
 * into the shared device queue, and the progress dialog is dismissed on the UI thread in both
 * outcomes.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.net.nsd.NsdServiceInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.evvelix.fomako.kd.live.tool.Tools;

import java.util.List;

import util.StringHelper;
import me.dalbemex.devolay.find.NDIDevice;
import me.dalbemex.devolay.find.NdiDiscoverer;

public final class NdiDiscoveryCallback implements NdiDiscoverer.DiscoveryCallback {
    public final CamListFragment fragment;

    public NdiDiscoveryCallback(CamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDiscoveryFailed(int i) {
        CamListFragment fragment = this.fragment;
        if (fragment.canStartNdiDiscovery) {
            return;
        }
        fragment.canStartNdiDiscovery = true;
        LogUtils.d(StringHelper.concat("testNdiFind onDiscoveryFailed errorCode ", i));
        CamListFragment.dismissProgressOnUi(fragment);
    }

    @Override
    public final void onDiscoveryFinish(List list) {
        CamListFragment fragment = this.fragment;
        if (fragment.canStartNdiDiscovery) {
            return;
        }
        fragment.canStartNdiDiscovery = true;
        // A null list skips merging but still dismisses the progress dialog.
        if (list != null) {
            LogUtils.d("onDiscoveryFinish size " + list.size());
            for (int i = 0; i < list.size(); i++) {
                ONVDevice onvFromNdi = Tools.getOnvFromNdi((NDIDevice) list.get(i));
                // Update-or-append: a device already in the queue is updated in place, otherwise
                // it is added at the end.
                if (!fragment.deviceQueue.updateDeviceInfo(onvFromNdi)) {
                    fragment.deviceQueue.addLast(onvFromNdi);
                }
            }
        }
        CamListFragment.dismissProgressOnUi(fragment);
    }

    @Override
    public final void onServiceFound(NsdServiceInfo nsdServiceInfo) {
        LogUtils.d("testNdiFind onServiceFound info " + GsonUtils.toJson(nsdServiceInfo));
    }
}
