/*
 * Applies a changed bar setting from the bar list to the camera and to stored settings. For
 * callUuid 1 and 2, callbackMsg records the bar type, but only callUuid 1 applies a value. Speed
 * bars update the shared Constant speeds, call setPresetSpeed for preset speeds and persist
 * through mapDao. Other bars send imaging, gain or exposure values through ptzControl. Other
 * callUuid values or a null bean are ignored.
 */
package com.evvelix.fomako.kd.live.activity;

import com.blankj.utilcode.util.GsonUtils;
import com.pellatec.client_a.util.OnvifSdk;
import com.ralvotec.sdk.db.bean.BarvelBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.evvelix.fomako.kd.live.adapter.BarListAdapter;

public final class BarValueCallback implements BarListAdapter.BarCallBack {
    public final MainPTZActivity activity;

    public BarValueCallback(MainPTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callbackMsg(long callUuid, BarvelBean bean) {
        // callUuid 2 only records which bar is active, without changing any value.
        if (callUuid == 2 && bean != null) {
            activity.barType = bean.getBarType();
        } else if (callUuid == 1 && bean != null) {
            activity.barType = bean.getBarType();
            // Speed bars are recognised by "speed" appearing in the enum name, ignoring case. The
            // whole bean is saved as JSON under its dbKey before its value is applied.
            if (bean.getBarType().name().toLowerCase().contains("speed")) {
                activity.mapDao.inputCrashVel(bean.getDbKey(), GsonUtils.toJson(bean), 1);
                setBarSpddVel(bean);
            } else {
                setCustomVel(bean);
            }
        }
    }

    /**
     * Each case stores the new index, narrowed to int, in a Constant field and then persists that
     * same value. PTSpeed and ZoomSpeed are saved under fixed keys, the rest under the bean's
     * dbKey.
     */
    private void setBarSpddVel(BarvelBean bean) {
        if (bean.getBarType() == null) {
            return;
        }
        switch (bean.getBarType()) {
            case PTSpeed:
                Constant.PTSpeedVel = (int) bean.getIndex();
                activity.mapDao.inputCrashVel("PTSpeed", Constant.PTSpeedVel + "", 1);
                break;
            case PresetSpeed:
                int nowVel = (int) bean.getIndex();
                // step is the change from the stored speed, and isPlus marks an increase. For example,
                // stored 5 and new 7 give step = 2 and isPlus true. With no change, isPlus is true only
                // from index 19 up, and a drop leaves it false.
                int step = nowVel - Constant.PresetSpeedVel;
                boolean isPlus = false;
                if (step > 0) {
                    isPlus = true;
                } else if (step == 0) {
                    if (bean.getIndex() >= 19) {
                        isPlus = true;
                    }
                    if (bean.getIndex() <= 1) {
                        isPlus = false;
                    }
                }
                nowVel = (int) bean.getIndex();
                // The stored speed is updated before setPresetSpeed, so the next call measures its
                // step from this value.
                Constant.PresetSpeedVel = nowVel;

                activity.ptzControl.setPresetSpeed(Constant.PresetSpeedVel, false, isPlus, step);
                activity.mapDao.inputCrashVel(bean.getDbKey(), Constant.PresetSpeedVel + "", 1);
                break;
            case ZoomSpeed:
                Constant.ZoomSpeedVel = (int) bean.getIndex();
                activity.mapDao.inputCrashVel("ZoomSpeed", Constant.ZoomSpeedVel + "", 1);
                break;
            case FocusSpeed:
                Constant.FocusSpeed = (int) bean.getIndex();
                activity.mapDao.inputCrashVel(bean.getDbKey(), Constant.FocusSpeed + "", 1);
                break;
            case PresetZSpeed:
                nowVel = (int) bean.getIndex();
                // Same step logic as PresetSpeed, but measured against PresetZoomSpeedVel, with
                // the unchanged-value threshold at 10 instead of 19; setPresetSpeed receives true
                // as its second argument here.
                step = nowVel - Constant.PresetZoomSpeedVel;
                isPlus = false;
                if (step > 0) {
                    isPlus = true;
                } else if (step == 0) {
                    if (bean.getIndex() >= 10) {
                        isPlus = true;
                    }
                    if (bean.getIndex() <= 1) {
                        isPlus = false;
                    }
                }
                nowVel = (int) bean.getIndex();
                Constant.PresetZoomSpeedVel = nowVel;

                activity.ptzControl.setPresetSpeed(Constant.PresetZoomSpeedVel, true, isPlus, step);
                activity.mapDao.inputCrashVel(bean.getDbKey(), Constant.PresetZoomSpeedVel + "", 1);
                break;
        }
    }

    /**
     * Non-speed bars go straight to the camera and are not persisted here; bar types not listed
     * have no effect. setrbGainVel takes true for blue gain and false for red gain.
     */
    private void setCustomVel(BarvelBean bean) {
        switch (bean.getBarType()) {
            case Brightness:
                activity.ptzControl.setConstantVel(OnvifSdk.ImageingSetOther.Brightness, bean.getIndex());
                break;
            case Saturation:
                activity.ptzControl.setConstantVel(OnvifSdk.ImageingSetOther.ColorSaturation, bean.getIndex());
                break;
            case Sharpness:
                activity.ptzControl.setConstantVel(OnvifSdk.ImageingSetOther.Sharpness, bean.getIndex());
                break;
            case Contrast:
                activity.ptzControl.setConstantVel(OnvifSdk.ImageingSetOther.Contrast, bean.getIndex());
                break;
            case BlueGain:
                activity.ptzControl.setrbGainVel(true, bean.getIndex());
                break;
            case RedGain:
                activity.ptzControl.setrbGainVel(false, bean.getIndex());
                break;
            case IRIS:
                activity.ptzControl.setExposureVel(OnvifSdk.ExposureItem.IRIS, bean.getIndex());
                break;
            case Shutter:
                activity.ptzControl.setExposureVel(OnvifSdk.ExposureItem.ExposureTime, bean.getIndex());
                break;
            case EXGain:
                activity.ptzControl.setExposureVel(OnvifSdk.ExposureItem.Gain, bean.getIndex());
                break;
        }
    }

}
