/*
 * Changes the video encoder configuration of one of a device's media profiles by posting to its
 * media URL, and reports through its own SetImagingSettingsCallBack. SetMediaEncoder must be
 * called before run, because it stores the requested settings and picks the profile. It picks the
 * first profile for the main stream or on a single-profile device, and otherwise the second. run
 * executes on the calling thread, since the class does not extend Thread. It returns early,
 * without a network call, when the profile already matches the requested encoding and size.
 */
package com.pellatec.client_a.onvif;

import android.content.Context;
import android.text.TextUtils;

import com.pellatec.client_a.onvif.bean.EncoderSetVideo;
import com.pellatec.client_a.onvifBean.MediaProfile;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.HttpUtil;
import com.pellatec.client_a.util.LogClientUtils;

/**
 * 类名称: SetMediaEncoderSettingsThread
 * 类描述: 设置视频编码参数
 **/
public class SetMediaEncoderSettingsThread {
    public final ONVDevice device;
    public final Context context;
    public final SetImagingSettingsCallBack callBack;
    public MediaProfile mediaProfile;

    public EncoderSetVideo encoderSetVideo;


    public SetMediaEncoderSettingsThread(ONVDevice device, Context context, SetImagingSettingsCallBack callBack) {
        this.device = device;
        this.context = context;
        this.callBack = callBack;
    }

    public void SetMediaEncoder(EncoderSetVideo encoderSetVideo) {
        this.encoderSetVideo = encoderSetVideo;
        if (device.getProfiles() != null && device.getProfiles().size() > 0) {
            LogClientUtils.d("OnvifSdk", "getProfiles size= " + device.getProfiles().size());
            // With profiles [main, sub], a request that is not for the main stream picks sub at
            // index 1; with only [main], every request picks main.
            if (encoderSetVideo.isMainStream() || device.getProfiles().size() == 1) {
                this.mediaProfile = device.getProfiles().iterator().next();
            } else {
                //不是主码流
                if (device.getProfiles().size() > 1) {
                    mediaProfile = device.getProfiles().get(1);
                }
            }
        }
    }

    public void run() {
        try {
            // Reports failure and stops when no profile was chosen or the chosen profile lacks a
            // video source or video encoder.
            if (mediaProfile == null || mediaProfile.getVideSource() == null || mediaProfile.getVideoEncode() == null) {
                callBack.setImagingSettingsThreadResult(false, device, "未获取到设备 VideoEncode token");
                return;
            }

            if (encoderSetVideo != null) {
                String xmlFileName = "setVideoEncoderConfiguration.xml";
                String videoEncoderToken = mediaProfile.getVideoEncode().getToken();
                // The match needs the encoding string to contain getCoder() as text, and the width
                // and height to be equal; a match is reported as success.
                if (mediaProfile.getVideoEncode().getEncoding().contains(encoderSetVideo.getCoder() + "") &&
                        mediaProfile.getVideoEncode().getWidth() == encoderSetVideo.getW() && mediaProfile.getVideoEncode().getHeight() == encoderSetVideo.getH()) {
                    callBack.setImagingSettingsThreadResult(true, device, "参数相同,无需配置");
                    return;
                }
                String xml = OnvifUtils.getPostString(xmlFileName, context, device, true, videoEncoderToken, mediaProfile.getVideSource().getName(), mediaProfile.getVideSource().getUserCount());
                String rest = HttpUtil.postRequest(device.getMediaUrl(), xml);
                LogClientUtils.d("OnvifSdk", "setConfiguration rest= " + rest);

                // A reply counts as success only if it is non-empty and contains the
                // SetVideoEncoderConfigurationResponse element name; the raw reply is passed back
                // as the result code.
                boolean success = !TextUtils.isEmpty(rest);
                if (success) {
                    if (!rest.contains("SetVideoEncoderConfigurationResponse")) {
                        success = false;
                    }
                }
                callBack.setImagingSettingsThreadResult(success, device, rest);
                return;
            }
        } catch (Exception e) {
            LogClientUtils.printErro(e);
            callBack.setImagingSettingsThreadResult(false, device, e.toString());
        }
    }

    /*****< 设置编码参数的回调 >*****/
    public interface SetImagingSettingsCallBack {
        /**
         * 设置编码参数的结果回调
         *
         * @param isSucc     是否成功
         * @param device     设备
         * @param resultCode 结果代码
         */
        void setImagingSettingsThreadResult(boolean isSucc, ONVDevice device, String resultCode);
    }
}
