/*
 * Shows a progress dialog, waits three seconds on a background thread, then refreshes the network
 * fragment from netUtil.mNetworkInfo. The refresh updates the network type, the radio selection
 * and the address fields, and shows a success toast when an IP is present. The fragment is held
 * through a WeakReference. saveEnabled is set true in both the background step and the result
 * step.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.blankj.utilcode.util.ToastUtils;
import com.evvelix.fomako.kd.live.R;

import java.lang.ref.WeakReference;

/**
 * 获取IP
 */
public final class DhcpTask extends AsyncTask<String, Void, Boolean> {

    public final WeakReference<NetworkFragment> fragmentRef;

    public DhcpTask(NetworkFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public final Boolean doInBackground(String... cmd) {

        try {
            // The fixed three-second pause is the only background work; the returned Boolean is
            // always false, and onPostExecute does not read it.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        NetworkFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.saveEnabled = true;
        }
        return false;
    }

    @Override
    public final void onPreExecute() {
        fragmentRef.get().progressDialog = ProgressDialog.show(fragmentRef.get().getActivity(), "", fragmentRef.get().getResources().getString(R.string.dhcp_progress_dialog_message), true);
    }

    @Override
    public final void onPostExecute(Boolean result) {
        NetworkFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        if (fragmentRef.get().progressDialog.isShowing()) {
            fragmentRef.get().progressDialog.dismiss();
        }
        fragmentRef.get().updateNetworkType();
        fragmentRef.get().updateRadioSelection();
        // An empty IP string counts as failure, and any non-empty value counts as success.
        if (fragmentRef.get().netUtil.mNetworkInfo.getIp().length() > 0)
            ToastUtils.showShort(R.string.dhcp_success_message);
        else
            ToastUtils.showShort(R.string.dhcp_failed_message);

        fragmentRef.get().binding.etIpAddress.setText(fragmentRef.get().netUtil.mNetworkInfo.getIp());
        fragmentRef.get().binding.etNetMask.setText(fragmentRef.get().netUtil.mNetworkInfo.getNetmask());
        fragmentRef.get().binding.etGateway.setText(fragmentRef.get().netUtil.mNetworkInfo.getGateway());
        fragmentRef.get().binding.etDns1.setText(fragmentRef.get().netUtil.mNetworkInfo.getDns1());
        fragmentRef.get().saveEnabled = true;
    }
}
