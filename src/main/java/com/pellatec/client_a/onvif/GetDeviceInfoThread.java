/*
 * Reads what the client needs to drive one ONVIF device, on the calling thread when run() is
 * called directly (as OnvifSdk does) or on its own thread after start(). From the device service
 * it takes the service addresses (GetCapabilities), the identity (GetDeviceInformation) and the
 * first network interface; from the media service the profiles (GetProfiles) and each profile's
 * RTSP URL (GetStreamUri). The results are written into the given device, which the callback then
 * receives: success once the media service has given at least one profile, otherwise failure
 * with the reason.
 */
package com.pellatec.client_a.onvif;

import android.content.Context;
import android.text.TextUtils;

import com.pellatec.client_a.onvifBean.MediaProfile;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.HttpUtil;
import com.pellatec.client_a.util.LogClientUtils;
import com.pellatec.client_a.util.XmlDecodeUtil;

import java.util.ArrayList;

public class GetDeviceInfoThread extends Thread {
    public final ONVDevice device;
    public final Context context;
    public final GetDeviceInfoCallBack callBack;

    public GetDeviceInfoThread(ONVDevice device, Context context, GetDeviceInfoCallBack callBack) {
        this.device = device;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            String rest = HttpUtil.postRequest(device.getServiceUrl(), OnvifUtils.getPostString("getCapabilities.xml", context, device, true));
            XmlDecodeUtil.getCapabilities(rest, device);
            if (TextUtils.isEmpty(device.getMediaUrl())) {
                callBack.getDeviceInfoResult(false, device, rest);
                return;
            }
            rest = HttpUtil.postRequest(device.getServiceUrl(), OnvifUtils.getPostString("getDeviceInformation.xml", context, device, true));
            XmlDecodeUtil.getDeviceInformation(rest, device);
            rest = HttpUtil.postRequest(device.getServiceUrl(), OnvifUtils.getPostString("getNetworkInterfaces.xml", context, device, true));
            device.setNetworkInterface(XmlDecodeUtil.getNetworkInterface(rest));

            rest = HttpUtil.postRequest(device.getMediaUrl(), OnvifUtils.getPostString("getProfiles.xml", context, device, true));
            ArrayList<MediaProfile> profiles = XmlDecodeUtil.getProfiles(rest);
            if (profiles.isEmpty()) {
                callBack.getDeviceInfoResult(false, device, rest);
                return;
            }
            for (MediaProfile profile : profiles) {
                rest = HttpUtil.postRequest(device.getMediaUrl(), OnvifUtils.getPostString("getStreamUri.xml", context, device, true, profile.getToken()));
                profile.rtspUrl = XmlDecodeUtil.getUri(rest);
            }
            device.addProfiles(profiles);
            LogClientUtils.d("OnvifSdk", "getDeviceInfo " + device);
            callBack.getDeviceInfoResult(true, device, "");
        } catch (Exception e) {
            LogClientUtils.printErro(e);
            callBack.getDeviceInfoResult(false, device, e.toString());
        }
    }

    public interface GetDeviceInfoCallBack {
        void getDeviceInfoResult(boolean isSucc, ONVDevice device, String resultCode);
    }
}
