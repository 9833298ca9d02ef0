/*
 * Posts a network interface change to the device's service URL on its own thread. It reuses the
 * interface token, MTU and prefix length from the device's stored NetworkInterface and supplies
 * only the new address. The result goes to SetNetworkInterfaceCallBack.getDeviceInfoResult.
 */
package com.pellatec.client_a.onvif;

import android.content.Context;

import com.pellatec.client_a.onvifBean.NetworkInterface;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.HttpUtil;
import com.pellatec.client_a.util.LogClientUtils;

/**
 * 类名称: SetNetworkInterfaceThread
 **/
public class SetNetworkInterfaceThread extends Thread {
    public final ONVDevice device;
    public final Context context;
    public final SetNetworkInterfaceCallBack callBack;
    public final String address;


    public SetNetworkInterfaceThread(ONVDevice device, Context context, String address, SetNetworkInterfaceCallBack callBack) {
        this.device = device;
        this.context = context;
        this.callBack = callBack;
        this.address = address;
    }

    @Override
    public void run() {
        super.run();
        try {
            // The device must already hold a NetworkInterface; without one, the resulting
            // exception is reported as failure.
            NetworkInterface networkInterface = device.getNetworkInterface();
            String xml = OnvifUtils.getPostString("setNetworkInterface.xml", context, device, true, networkInterface.getInterfaceToken(), networkInterface.getMtu(), address, networkInterface.getIpvtPrefixLength());
            HttpUtil.postRequest(device.getServiceUrl(), xml);
            // NO_ERROR is reported whenever the post returns without throwing; the reply body is
            // not read.
            callBack.getDeviceInfoResult(true, device, "NO_ERROR");
        } catch (Exception e) {
            LogClientUtils.printErro(e);
            callBack.getDeviceInfoResult(false, device, e.toString());
        }
    }

    public interface SetNetworkInterfaceCallBack {
        void getDeviceInfoResult(boolean isSucc, ONVDevice device, String resultCode);
    }
}
