/*
 * Reads the imaging state of the device's current video source from its imaging service: the
 * current values (GetImagingSettings) into the device's ImageSetting, then the allowed ranges
 * (GetOptions) and the focus move ranges (GetMoveOptions) into its ImageOption, in that order as
 * XmlImageTool requires. run() works on the calling thread; the callback hears success, or
 * failure with the reason.
 */
package com.pellatec.client_a.onvif;

import android.content.Context;
import android.text.TextUtils;

import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.HttpUtil;
import com.pellatec.client_a.util.LogClientUtils;
import com.pellatec.client_a.util.XmlDecodeUtil;
import com.pellatec.client_a.util.XmlImageTool;

public class GetImagingSettingsThread extends Thread {
    public final ONVDevice device;
    public final Context context;
    public final GetImagingSettingsCallBack callBack;

    public GetImagingSettingsThread(ONVDevice device, Context context, GetImagingSettingsCallBack callBack) {
        this.device = device;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            String videoSource = device.getCurVideoSourceToken();
            if (TextUtils.isEmpty(videoSource) || TextUtils.isEmpty(device.getImageUrl())) {
                callBack.getImagingSettingsThreadResult(false, device, "未获取到设备token");
                return;
            }
            String rest = HttpUtil.postRequest(device.getImageUrl(), OnvifUtils.getPostString("getImagingSettings.xml", context, device, true, videoSource));
            device.setImageSetting(XmlDecodeUtil.getImageSetting(rest));
            rest = HttpUtil.postRequest(device.getImageUrl(), OnvifUtils.getPostString("getImagingOptions.xml", context, device, true, videoSource));
            XmlImageTool.getGetImageOptions(rest, device);
            rest = HttpUtil.postRequest(device.getImageUrl(), OnvifUtils.getPostString("getMoveOptions.xml", context, device, true, videoSource));
            XmlImageTool.getGetImageOptionMoveSetting(rest, device);
            callBack.getImagingSettingsThreadResult(true, device, "");
        } catch (Exception e) {
            LogClientUtils.printErro(e);
            callBack.getImagingSettingsThreadResult(false, device, e.toString());
        }
    }

    public interface GetImagingSettingsCallBack {
        void getImagingSettingsThreadResult(boolean isSucc, ONVDevice device, String resultCode);
    }
}
