/*
 * Runs on its own thread to change one imaging value of a device's video source through the
 * device's imaging URL, and reports the outcome through SetImagingSettingsCallBack. The
 * constructor picks the first media profile. Callers then set imageingSetOther to choose
 * brightness, colour saturation, contrast or sharpness. They call either setPresetvel for an
 * absolute value or setPlus for a one-unit step, and then start(). Current values come from the
 * device's stored ImageSetting and are clamped to the ranges in its stored ImageOption. The stored
 * ImageSetting object is written back in place, so it is state shared with whatever code reads the
 * device later.
 */
package com.pellatec.client_a.onvif;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pellatec.client_a.onvifBean.ImageOption;
import com.pellatec.client_a.onvifBean.ImageSetting;
import com.pellatec.client_a.onvifBean.MediaProfile;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.HttpUtil;
import com.pellatec.client_a.util.LogClientUtils;
import com.pellatec.client_a.util.OnvifSdk;

/**
 * 类名称: SetImagingSettingsThread
 * 类描述: 调节图像的线程
 **/
public class SetImagingSettingsThread extends Thread {
    public final ONVDevice device;
    public final Context context;
    public final SetImagingSettingsCallBack callBack;
    /**
     * The device's first profile, chosen in the constructor, whose video source token addresses
     * the request; it stays null when the device has no profiles.
     */
    public MediaProfile mediaProfile;

    /**
     * Absolute target for the selected value; boxed so that null means no preset, and when
     * non-null it takes priority over plus.
     */
    public Float presetVel;

    /**
     * Selects which of the four values to change; while it is null, run builds and posts no
     * request.
     */
    public OnvifSdk.ImageingSetOther imageingSetOther = null;

    /**
     * Step direction used only when presetVel is null: true adds 1 and false subtracts 1.
     */
    public boolean plus = false;


    public void setPresetvel(float val) {
        presetVel = val;
    }

    public void setImageingSetOther(OnvifSdk.ImageingSetOther imageingSetOther) {
        this.imageingSetOther = imageingSetOther;
    }

    public void setPlus(boolean p) {
        plus = p;
    }

    public SetImagingSettingsThread(ONVDevice device, Context context, SetImagingSettingsCallBack callBack) {
        this.device = device;
        this.context = context;
        this.callBack = callBack;
        // The collection's iteration order decides which profile counts as first; a null or empty
        // list leaves mediaProfile null.
        if (device.getProfiles() != null && device.getProfiles().size() > 0) {
            this.mediaProfile = device.getProfiles().iterator().next();
        }
    }

    @Override
    public void run() {
        super.run();
        try {
            if (mediaProfile == null || mediaProfile.getVideSource() == null) {
                if (callBack != null) {
                    callBack.setImagingSettingsThreadResult(false, device, "未获取到设备token");
                }
                return;
            }

            // Defaults of 5 apply when the device has no stored ImageSetting, so a plus step with
            // nothing stored sends 6.
            float brightness = 5;
            float colorSaturation = 5;
            float contrast = 5;
            float sharpness = 5;

            ImageSetting imageSetting = null;
            String xml = null;
            String ret = "";

            if (imageingSetOther != null) {
                if (device.getImageSetting() != null) {
                    imageSetting = device.getImageSetting();

                    brightness = imageSetting.getBrightness();
                    colorSaturation = imageSetting.getColorSaturation();
                    contrast = imageSetting.getContrast();
                    sharpness = imageSetting.getSharpness();
                }


                // A preset replaces only the selected value, and the other three keep their stored
                // or default values; for example, preset 70 for Contrast sends 70 whatever the
                // stored contrast was.
                if (presetVel != null) {
                    if (imageingSetOther == OnvifSdk.ImageingSetOther.Brightness) {
                        brightness = presetVel;
                    } else if (imageingSetOther == OnvifSdk.ImageingSetOther.ColorSaturation) {
                        colorSaturation = presetVel;
                    } else if (imageingSetOther == OnvifSdk.ImageingSetOther.Contrast) {
                        contrast = presetVel;
                    } else if (imageingSetOther == OnvifSdk.ImageingSetOther.Sharpness) {
                        sharpness = presetVel;
                    }
                } else {
                    // Steps are whole units of the device's scale: a stored brightness of 50 with
                    // plus becomes 51.
                    if (plus) {
                        if (imageingSetOther == OnvifSdk.ImageingSetOther.Brightness) {
                            brightness = brightness + 1;
                        } else if (imageingSetOther == OnvifSdk.ImageingSetOther.ColorSaturation) {
                            colorSaturation = colorSaturation + 1;
                        } else if (imageingSetOther == OnvifSdk.ImageingSetOther.Contrast) {
                            contrast = contrast + 1;
                        } else if (imageingSetOther == OnvifSdk.ImageingSetOther.Sharpness) {
                            sharpness = sharpness + 1;
                        }
                    } else {
                        if (imageingSetOther == OnvifSdk.ImageingSetOther.Brightness) {
                            brightness = brightness - 1;
                        } else if (imageingSetOther == OnvifSdk.ImageingSetOther.ColorSaturation) {
                            colorSaturation = colorSaturation - 1;
                        } else if (imageingSetOther == OnvifSdk.ImageingSetOther.Contrast) {
                            contrast = contrast - 1;
                        } else if (imageingSetOther == OnvifSdk.ImageingSetOther.Sharpness) {
                            sharpness = sharpness - 1;
                        }
                        // After a decrement, all four values are floored at 0 before the device's
                        // own range is applied; for example, sharpness 0 minus 1 gives -1 and then
                        // 0.
                        if (sharpness < 0) {
                            sharpness = 0;
                        }
                        if (brightness < 0) {
                            brightness = 0;
                        }
                        if (colorSaturation < 0) {
                            colorSaturation = 0;
                        }
                        if (contrast < 0) {
                            contrast = 0;
                        }
                    }
                }

                // Clamping uses the device-reported min and max for each value; with a brightness
                // range of 0 to 100, a preset of 120 is sent as 100. Without an ImageOption, no
                // range is applied.
                if (device.getImageOption() != null) {
                    ImageOption imageOption = device.getImageOption();

                    if (brightness > imageOption.getBrightness().getMax()) {
                        brightness = (float) imageOption.getBrightness().getMax();
                    }
                    if (brightness < imageOption.getBrightness().getMin()) {
                        brightness = (float) imageOption.getBrightness().getMin();
                    }
                    if (colorSaturation > imageOption.getColorSaturation().getMax()) {
                        colorSaturation = (float) imageOption.getColorSaturation().getMax();
                    }
                    if (colorSaturation < imageOption.getColorSaturation().getMin()) {
                        colorSaturation = (float) imageOption.getColorSaturation().getMin();
                    }
                    if (contrast > imageOption.getContrast().getMax()) {
                        contrast = (float) imageOption.getContrast().getMax();
                    }
                    if (contrast < imageOption.getContrast().getMin()) {
                        contrast = (float) imageOption.getContrast().getMin();
                    }
                    if (sharpness > imageOption.getSharpness().getMax()) {
                        sharpness = (float) imageOption.getSharpness().getMax();
                    }
                    if (sharpness < imageOption.getSharpness().getMin()) {
                        sharpness = (float) imageOption.getSharpness().getMin();
                    }

                    // Writing the clamped values back into the device's ImageSetting, before the
                    // request is posted, keeps the next step relative to what was sent, so
                    // repeated plus calls go 51, 52, 53. This happens only when both ImageSetting
                    // and ImageOption are present.
                    if (imageSetting != null) {
                        imageSetting.setBrightness(brightness);
                        imageSetting.setColorSaturation(colorSaturation);
                        imageSetting.setContrast(contrast);
                        imageSetting.setSharpness(sharpness);
                    }
                    Gson gson = new Gson();
                    LogClientUtils.d("OnvifSdk", "SetImaging " + "imageOption=" + gson.toJson(imageOption));
                } else {
                    LogClientUtils.d("OnvifSdk", "SetImaging, Image information not obtained, please call to obtain 'getImageingSettings' first");
                }

                String val = String.valueOf(brightness);

                // Each value has its own request template, and only the selected value is filled
                // in, as val, together with the video source token.
                String xmlFileName = "setImagingSettings.xml";

                if (imageingSetOther == OnvifSdk.ImageingSetOther.Brightness) {
                    xmlFileName = "setImagingSettingsBr.xml";
                    val = String.valueOf(brightness);
                } else if (imageingSetOther == OnvifSdk.ImageingSetOther.ColorSaturation) {
                    xmlFileName = "setImagingSettingsSt.xml";
                    val = String.valueOf(colorSaturation);
                } else if (imageingSetOther == OnvifSdk.ImageingSetOther.Contrast) {
                    xmlFileName = "setImagingSettingsCn.xml";
                    val = String.valueOf(contrast);
                } else if (imageingSetOther == OnvifSdk.ImageingSetOther.Sharpness) {
                    xmlFileName = "setImagingSettingsSh.xml";
                    val = String.valueOf(sharpness);
                }

                LogClientUtils.d("OnvifSdk", "SetImaging Brightness= " + brightness + " ColorSaturation= " + colorSaturation + " Contrast= " + contrast + " Sharpness= " + sharpness + " setvel= " + val);
                // Reads mediaProfile and its video source here; both were checked for null at the
                // start of run.
                xml = OnvifUtils.getPostString(xmlFileName, context, device, true, mediaProfile.getVideSource().getVideoSourceToken(), val);

                ret = HttpUtil.postRequest(device.getImageUrl(), xml);
                LogClientUtils.v("OnvifSdk", ret);
            }

            // Success is judged only by a non-empty response body, and the selected value's enum
            // name is passed back as the result code.
            if (callBack != null) {
                callBack.setImagingSettingsThreadResult(!TextUtils.isEmpty(ret), device, imageingSetOther.name());
            }
        } catch (Exception e) {
            LogClientUtils.printErro(e);
            if (callBack != null) {
                callBack.setImagingSettingsThreadResult(false, device, e.toString());
            }
        }
    }

    /*****< 调节图像的回调 >*****/
    public interface SetImagingSettingsCallBack {
        /**
         * 调节图像的结果回调
         *
         * @param isSucc     是否成功
         * @param device     设备
         * @param resultCode 结果代码
         */
        void setImagingSettingsThreadResult(boolean isSucc, ONVDevice device, String resultCode);
    }
}
