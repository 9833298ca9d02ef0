/*
 * Holds one bound ONVIF device and an OnvifSdk, and sends camera commands (PTZ, presets, focus,
 * exposure, white balance, encoder, imaging) to that device. A device is bound either through
 * initDevice, which fetches missing device info asynchronously via getDeviceInfo, or through
 * initDeviceLine and bindDevice, which fetch it synchronously. Most commands check first that
 * myDevice is set and deviceReady is true, and otherwise return without effect. Asynchronous
 * results reach the registered OnvifCallBack through requestResult. Search and preset loading run
 * on new threads, which is why deviceReady is volatile.
 */
package com.pellatec.client_a.util;

import android.content.Context;
import android.text.TextUtils;

import com.pellatec.client_a.onvif.FindDevicesTool;
import com.pellatec.client_a.onvif.SetImagingSettingsThread;
import com.pellatec.client_a.onvif.bean.EncoderSetVideo;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.onvifBean.PresetTourBean;

import java.util.List;

public class OnvifClientTool {

    public String arg;

    public FindDevicesTool findDevicesTool;

    public long uuid = 0;

    public volatile boolean deviceReady = false;
    public final Context context;
    public ONVDevice myDevice;
    public final OnvifSdk onvifSdk;


    public OnvifCallBack callBack;

    public OnvifClientTool(Context context) {
        this.context = context;
        onvifSdk = new OnvifSdk();
    }

    //判断一切是否就绪
    public final void requestResult(String cmd, boolean needDeviceReady, ONVDevice device, String message) {
        if (callBack == null || myDevice == null || (needDeviceReady && !deviceReady)) {
            return;
        }
        String[] results = new String[3];
        if (!TextUtils.isEmpty(message))
            results[0] = message;
        results[1] = myDevice.getIpAddress();

        if (device == null) {
            callBack.requestResult(cmd, needDeviceReady, myDevice, results);
        } else {
            callBack.requestResult(cmd, needDeviceReady, device, results);
        }
    }

    /**
     * Rebinds only when nothing is bound yet or the new device's IP differs from the current one,
     * and then returns bindDevice's code of 0, 1 or 2. A null device or one with the same IP gives
     * -1 and leaves the binding unchanged.
     */
    public int initDeviceLine(ONVDevice onvifDevice) {
        if (onvifDevice != null) {
            if (myDevice == null) {
                return bindDevice(onvifDevice);
            } else if (!myDevice.getIpAddress().equals(onvifDevice.getIpAddress())) {
                return bindDevice(onvifDevice);
            }
        }
        return -1;
    }

    public void initDevice(ONVDevice onvifDevice) {
        // Cleared only when a new device is taken. It is set again here only when that device
        // already carries both media and imaging URLs. Otherwise it stays false until the
        // info fetched by getDeviceInfo comes back.
        if (onvifDevice != null) {
            if (myDevice == null) {
                myDevice = onvifDevice;
                deviceReady = false;
                if (!TextUtils.isEmpty(onvifDevice.getIpAddress())) {
                    if (!TextUtils.isEmpty(onvifDevice.getMediaUrl()) && !TextUtils.isEmpty(onvifDevice.getImageUrl())) {
                        deviceReady = true;
                    } else {
                        getDeviceInfo();
                    }
                }
            } else if (!myDevice.getIpAddress().equals(onvifDevice.getIpAddress())) {
                myDevice = onvifDevice;
                deviceReady = false;
                if (!TextUtils.isEmpty(onvifDevice.getIpAddress())) {
                    if (!TextUtils.isEmpty(onvifDevice.getMediaUrl()) && !TextUtils.isEmpty(onvifDevice.getImageUrl())) {
                        deviceReady = true;
                    } else {
                        getDeviceInfo();
                    }
                }
            }
        }
    }

    @Deprecated
    public void initTestDevice() {
    }

    /**
     * Returns at once, and the search runs on its own thread.
     */
    public void searchDHipc(){
        new Thread(new DeviceSearchTask(this)).start();
    }

    public ONVDevice getMyDevice() {
        return myDevice;
    }


    /**
     * Does nothing without a bound device that has an IP. The reply is handled later by
     * DeviceInfoCallback, which holds this tool.
     */
    public void getDeviceInfo() {
        if (myDevice == null) {
            return;
        }
        if (TextUtils.isEmpty(myDevice.getIpAddress())) {
            return;
        }
        onvifSdk.getDeviceInfo(context, myDevice, new DeviceInfoCallback(this));
    }


    public void getPresets() {
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }

        // Presets are fetched on a new thread, so this returns before they arrive.
        new Thread(new PresetFetchTask(this)).start();
    }

    /**
     * Returns 0 both when nothing is ready and when the current channel really is 0.
     */
    public int getCurChannel(){
        if (myDevice==null){return 0;}
        if (!deviceReady) {
            return 0;
        }
        return myDevice.getCurChannel();
    }

    public List<PresetTourBean> getTours(){
        if (myDevice==null){return null;}
        if (!deviceReady) {
            return null;
        }
        // The list is returned straight from the SDK call, so the fetch runs on the caller's
        // thread.
        List<PresetTourBean> myDevicelt = onvifSdk.getDevicePresetTours(context,myDevice);
        return myDevicelt;
    }

    public int setrbGain(String tp,boolean auto,boolean offOn) {
        // Passes the same -10000 value that the short form of setExposure passes.
        return setrbGain( tp, auto,offOn,-10000);
    }

    public int setExposure(boolean auto,boolean offOn,OnvifSdk.ExposureItem exposureItem) {
        return setExposure(auto, offOn, exposureItem, -10000);
    }
    // Returns 2 when the imaging settings have to be fetched before applying
    public int setExposure(boolean auto,boolean offOn,OnvifSdk.ExposureItem exposureItem,float value) {
        if (myDevice == null) {
            return 2;
        }
        if (auto){
            onvifSdk.setDeviceImagingExposure(context,myDevice,true,offOn,exposureItem,value);
            return 0;
        }else {
            if (myDevice.getImageSetting() == null || myDevice.getImageSetting().getExposure() == null||myDevice.getImageOption()==null || myDevice.getImageOption().getExposure() == null) {
                ExposureCallback exposureCallback = new ExposureCallback(this, auto,offOn,exposureItem,value);
                onvifSdk.getImageingSettings(context, myDevice, exposureCallback);
                return 2;
            }else {
                return onvifSdk.setDeviceImagingExposure(context,myDevice,auto,offOn,exposureItem,value);
            }

        }
    }
    /**
     * The int result is discarded, so a call that only starts a settings fetch looks the same to
     * callers as one that applied.
     */
    public void setManualExposure() {
        setExposure(false, false, OnvifSdk.ExposureItem.Gain, 133333.0F);
    }

    public void setWhiteBalanceManual(String type) {
        setrbGain(type, false, false, 133333.0F);
    }

    /**
     * Returns 2 when nothing is bound or ready, the same code setExposure uses for a pending
     * fetch. A 2 alone therefore does not tell which case happened.
     */
    public int setrbGain(String type,boolean auto,boolean offOn,float value) {
        if (myDevice == null) {
            return 2;
        }
        if (!deviceReady) {
            return 2;
        }
        int rt = onvifSdk.setDeviceImagingWhiteBalance(context, myDevice, type,offOn,auto,value);
        return rt;
    }

    public void setImagingBacklight(boolean outIn,int value) {
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        onvifSdk.setDeviceImagingBacklight(context, myDevice,outIn,value);
    }

    public void setImageingOther(float value,boolean abs,OnvifSdk.ImageingSetOther setO,SetImagingSettingsThread.SetImagingSettingsCallBack scb) {
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        onvifSdk.setImageingOtherSettings(context, myDevice,value,abs,setO,scb);
    }

    public void gotoDeviceHome(){
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        onvifSdk.gotoDeviceHome(context,myDevice,false);
    }

    public void resetDeviceHome(){
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        onvifSdk.gotoDeviceHome(context,myDevice,true);
    }


    public void setPreset(int index ,String name) {
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        LogClientUtils.d("preset set 2");
        onvifSdk.setDevicePreset(context, myDevice, index ,name);
    }

    public void resetPreset(int index,String tk,String name) {
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        LogClientUtils.d("preset set 4");
        onvifSdk.resetDevicePreset(context, myDevice, index,tk,name);
    }



    public void gotoPreset(String tk) {
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        LogClientUtils.d("preset go 2");
        onvifSdk.gotoDevicePreset(context, myDevice, tk);
    }


    public void delPreset(String pk) {
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        onvifSdk.deleteDevicePreset(context, myDevice, pk);
    }

    /**
     * Same as setPreset, which creates or overwrites the preset at index.
     */
    public void addPreset(int index ,String name) {
        setPreset(index ,name);
    }


    @Deprecated
    public void startPTZ(int type, int firstArg) {
        startPTZ(type,firstArg,-1);
    }

    @Deprecated
    public void startPTZ(int type, int firstArg, int secondArg){
        startPTZ(type,firstArg,secondArg,0);
    }
    /**
     * For types 5 and 6, firstArg also becomes the zoom speed. For example, type 5 with firstArg
     * 40 passes mz 40, while any other type passes mz 0.
     */
    public void startPTZ(int type, int firstArg, int secondArg,int thirdArg) {
        int lastZ = 0;
        if (type == 5 ||type == 6){
            lastZ = firstArg;
        }
        startPTZ(type,firstArg,secondArg,lastZ,thirdArg);
    }
    public void startPTZ(int type, int mi, int mx, int mz,int thirdArg) {

        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }

        // If mi or mz lies in 1..100, all three speeds start from mi, then Y takes mx and Z takes
        // mz when those are positive. For example, mi 30, mx -1, mz 0 gives PT, Y and Z all 30,
        // while mi 0, mz 50 gives PT 0, Y 0, Z 50. Otherwise all three are zeroed. mx itself is
        // never range-checked.
        if ((mi > 0 && mi <= 100) || (mz > 0 && mz <= 100)) {
            myDevice.setSpeedPT(mi);
            myDevice.setSpeedY(mi);
            myDevice.setSpeedZ(mi);

            if(mx>0){
                myDevice.setSpeedY(mx);
            }
            if (mz>0){
                myDevice.setSpeedZ(mz);
            }


        } else {
            myDevice.setSpeedPT(0);
            myDevice.setSpeedZ(0);
            myDevice.setSpeedY(0);
        }
        // The speed level is stored whatever the speeds are, before the SDK reads them from
        // myDevice.
        myDevice.setSpeedlevel(thirdArg);

        onvifSdk.setDevicePTZ(context, myDevice, type);
    }

    public void stopPTZ(boolean isPanTilt, boolean isZoom) {
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        onvifSdk.stopDevicePTZ(context,myDevice, isPanTilt,isZoom);
    }

    public void setPTZConfiguration(int mPress, int zPress) {
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }

        // Speeds are written to the device object first because the SDK call takes only the device
        // and reads them from it.
        myDevice.setSpeedPT(mPress);
        myDevice.setSpeedZ(zPress);
        onvifSdk.setPTZConfiguration(context,myDevice);

    }

    public void setPresetTours(String op, OnvifSdk.PresetToursOperate o){
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        if (onvifSdk == null){
            return;
        }
        // Tours must already be loaded on the device; with none cached, the operation is skipped.
        if (myDevice.getPresetTourBeans() == null || myDevice.getPresetTourBeans().size()<=0){
            return;
        }
        onvifSdk.optionDevicePresetTours(context,myDevice,op,o);
    }

    public void switchChannel(int channel){
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        // Only negatives are rejected, with no upper bound. The channel is stored on the device
        // object alone, and no request is sent.
        if (channel < 0)
            return;
        myDevice.setCurChannel(channel);
    }

    public void startFocus(boolean auto ,boolean pb,boolean step) {
        // pb becomes bFar and step becomes bNear, with queue and stop off.
        startFocus(auto,pb,step,false,false);
    }

    public void startFocus(boolean auto,boolean bFar,boolean bNear,boolean queue,boolean bStop){
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        LogClientUtils.d("startFocus");
        // The false in the seventh slot marks a non-relative move; startRelFocus passes true there
        // and puts isUp in the slot used here for queue.
        onvifSdk.setDeviceImagingFocus(context, myDevice,auto, bFar, bNear,queue,false,bStop);
    }

    public void startRelFocus(boolean auto,boolean bFar,boolean bNear,boolean isUp) {
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        LogClientUtils.d("startFocus");
        onvifSdk.setDeviceImagingFocus(context, myDevice,auto, bFar, bNear,isUp,true,false);
    }

    public void setFocusSpeed(double speed){
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        onvifSdk.setFocusSpeed(myDevice, speed);
    }

    /**
     * Changes focus mode only, with no far or near movement and queue set to true.
     */
    public void  setFocusAuto(){
        startFocus(true,false,false,true,false);
    }
    public void  setFocusManual(){
        startFocus(false,false,false,true,false);
    }

    @Deprecated
    public void clickTestStop() {
        if (myDevice==null){return;}
        if (!deviceReady) {
            return;
        }
        LogClientUtils.d("stop auto focus Exposure");
        onvifSdk.setDeviceImagingFocus(context, myDevice,true, true, false);
    }

    public void setMediaEncoder(){
        if (myDevice==null){return;}
        if (!deviceReady) {
            return;
        }
        // Always asks for 640x480 on the sub stream, not the main stream.
        EncoderSetVideo encoderPs = new EncoderSetVideo();
        encoderPs.setW(640);
        encoderPs.setH(480);
        encoderPs.setMainStream(false);
        onvifSdk.setMediaEncoder(context,myDevice,encoderPs);
    }

    public void getImageSetting(){
        if (myDevice==null){return;}
        if (!deviceReady) {return; }
        // Settings come back through ImagingSettingsCallback, not as a return value.
        onvifSdk.getImageingSettings(context, myDevice, new ImagingSettingsCallback(this));
    }

    public void setImagingWide(boolean isEnabled,int wide){
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        onvifSdk.setDeviceImagingWide(context, myDevice, isEnabled, wide);
    }

    public void setDeviceImagingIR(String irMode){
        if (myDevice == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }
        onvifSdk.setDeviceImagingIR(context, myDevice, irMode);
    }

    /**
     * pst receives requestResult's needDeviceReady flag, and message follows the three-slot layout
     * built there.
     */
    public interface OnvifCallBack{
        void requestResult(String cmd, boolean pst, ONVDevice tos, String[] message);
    }

    public void setOnvifCallBack(OnvifCallBack cb){
        this.callBack = cb;
    }

    public OnvifSdk getOnvifSdk() {
        return onvifSdk;
    }

    public String getArg() {
        return arg;
    }
    public long getUuid() {
        return uuid;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public final static String Method_getDeviceInfo = "getDeviceInfo";

    public final static String Method_getImageSetting = "getImageSetting";

    public final static String Method_getPresets = "getPresets";

    /**
     * Returns 2 when the device already has media and imaging URLs, and marks it ready. Returns 1
     * after a synchronous fetch, whose first result must equal "true" for the device to become
     * ready; 1 is returned even when it does not. Returns 0 when the IP is empty; the device stays
     * bound but readiness is not set.
     */
    public final int bindDevice(ONVDevice onvifDevice){
        this.myDevice = onvifDevice;
        deviceReady = false;
        if (!TextUtils.isEmpty(onvifDevice.getIpAddress())) {
            if (!TextUtils.isEmpty(onvifDevice.getMediaUrl()) && !TextUtils.isEmpty(onvifDevice.getImageUrl())) {
                deviceReady = true;
                return 2;
            } else {
                String[] deviceInfo = getOnvifSdk().getDeviceInfoLine(context,myDevice);
                if (deviceInfo[0].equals("true"))
                    deviceReady = true;
                return 1;
            }
        }
        return 0;
    }
}
