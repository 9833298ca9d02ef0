/*
 * Wraps camera control for one ONVDevice behind plain method calls. Most calls check that the
 * device has profiles, then build a request from a named XML template with
 * OnvifUtils.getPostString and post it to the device's PTZ URL. Some calls run on the caller's
 * thread and return results or throw. Others queue a task on one of three single-thread executors,
 * so each group of requests runs one at a time, in the order submitted. Shared state lives in
 * instance fields that the queued tasks can see: the last PTZ command, the stop flags, the PTZ
 * futures and the focus speed. The white-balance and exposure setters compute new values
 * synchronously, clamp them to the device's option ranges and return a status code before anything
 * is queued.
 */
package com.pellatec.client_a.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pellatec.client_a.onvif.GetDeviceInfoThread;
import com.pellatec.client_a.onvif.GetImagingSettingsThread;
import com.pellatec.client_a.onvif.GetSnapshotInfoThread;
import com.pellatec.client_a.onvif.OnvifPtzThread;
import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvif.SetImagingSettingsThread;
import com.pellatec.client_a.onvif.bean.EncoderSetVideo;
import com.pellatec.client_a.onvifBean.ImageSetting;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.onvifBean.PresetBean;
import com.pellatec.client_a.onvifBean.PresetTourBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class OnvifSdk {

    /**
     * Static and raw-typed, so one map is shared by every OnvifSdk instance and every caller of
     * getDeviceHashMap.
     */
    public static final HashMap deviceMap ;

    static {
        deviceMap = new HashMap();
    }

    /**
     * Returns the shared map itself, not a copy, so entries added or removed by a caller are seen
     * by all others; the cast to String/ONVDevice keys and values is unchecked.
     */
    public static HashMap<String,ONVDevice> getDeviceHashMap(){
        return deviceMap;
    }

    /**
     * Packs a pan/tilt pair into one command code. When both parts are positive the result is 1000
     * + 10*pt + y, so pt=2 (RIGHT) and y=3 (TOP) gives 1023. With only one positive part, that
     * part is returned unchanged, and with neither it returns 0.
     */
    public static int getPTZ_Mt(int pt, int y){
        if(pt>0&&y>0){
            // 连续移动命令
            return 1000 + 10 * pt + y;
        }else if(pt>0){
            return pt;
        }else if(y>0){
            return y;
        }
        return 0;
    }


    /**
     * 连续移动命令 的值处理  拆分为一组值 pt,y
     */
    public static int[] getPTZ_fromMt(int mt){
        int[] ys = new int[2];
        // Only codes above 1000 are split, so any other code yields {0,0}. For 1023 the string is
        // "1023": substring(1, 3) gives "02", which is 2, and the last character gives 3. This
        // round-trips getPTZ_Mt only while y is a single digit.
        if(mt>1000){
            String mst = mt+"";
            ys[0] = Integer.parseInt(mst.substring(1,mst.length()-1));
            ys[1] = Integer.parseInt(mst.substring(mst.length()-1));
        }
        return ys;
    }



    public static final int ZOOM_STOP = -4;
    public static final int PT_STOP = -3;

    /**
     * setDevicePTZ treats only these two values as zoom directions and tracks them with
     * zoomFuture.
     */
    public static final int ZOOM_PLUS = 5;
    public static final int ZOOM_Reduce = 6;

    /**
     * The basic directions are LEFT=1, RIGHT=2, TOP=3 and BOTTOM=4. Each is a single digit, which
     * is what getPTZ_Mt and getPTZ_fromMt rely on.
     */
    public static final   int RIGHT = 2;
    public static final   int LEFT = RIGHT-1;
    public static final   int TOP = RIGHT+1;
    public static final   int BOTTOM = RIGHT+2;

    /**
     * Diagonals are 10 * horizontal + vertical, so RIGHT_TOP=23, RIGHT_BOTTOM=24, LEFT_TOP=13 and
     * LEFT_BOTTOM=14. They stay below 1000, so setDevicePTZ handles them as pan-tilt commands, not
     * as the combined 1000+ codes.
     */
    public static final   int RIGHT_TOP = 10*RIGHT+3;
    public static final   int RIGHT_BOTTOM = 10*RIGHT+4;
    public static final int LEFT_TOP = 10*LEFT+3;
    public static final   int LEFT_BOTTOM = 10*LEFT+4;
    /**
     * When passed as manualParams to the white-balance or exposure setters, this value takes the
     * absolute branch but leaves the current value unchanged.
     */
    public static final   int ManualModelTag = 133333;


    // 上次PTZ命令的方向和速度
    public volatile int[] lastPtzParams = new int[5];
    /**
     * Set by stopDevicePTZ. While set, setDevicePTZ returns before queuing a command of the
     * matching kind; combined 1000+ codes are blocked only when both flags are set.
     */
    public volatile boolean stopPanTilt = false;
    public volatile boolean stopZoom = false;
    /**
     * Written by setFocusSpeed on the caller's thread. It is volatile because this instance is
     * passed to FocusMoveTask, which runs on imagingExecutor.
     */
    public volatile double focusSpeed = 0.5d;   //onvif 聚焦速度
    /**
     * closeOnvif clears the handler's messages, quits the thread and nulls both fields.
     */
    public HandlerThread handlerThread;
    public StopFocusHandler handler;

    /**
     * The latest pan-tilt and zoom submissions to ptzExecutor. They are kept separately so each
     * kind can be cancelled on its own.
     */
    public volatile Future zoomFuture;
    public volatile Future panTiltFuture;
    /**
     * Each executor is single-threaded, so its tasks run strictly in submit order. Imaging reads
     * and writes share imagingExecutor. Presets, tours, recordings, home, PTZ moves, stops, PTZ
     * configuration and the media encoder all share ptzExecutor.
     */
    public ExecutorService imagingExecutor;
    public ExecutorService ptzExecutor;
    public ExecutorService mediaExecutor;


    /**
     * The executors are created per instance and are not shut down in closeOnvif.
     */
    public OnvifSdk(){
        if (imagingExecutor == null){
            imagingExecutor = Executors.newSingleThreadExecutor() ;
        }
        if (ptzExecutor == null){
            ptzExecutor = Executors.newSingleThreadExecutor() ;
        }
        if (mediaExecutor == null){
            mediaExecutor = Executors.newSingleThreadExecutor() ;
        }
    }

    /**
     * True only when the context and device are non-null and the device has at least one profile.
     * Most request methods return silently, or return null or ErrorNonIpc, when this is false.
     */
    public static boolean hasProfiles(Context mContext,ONVDevice mDevice){
        return mContext != null && mDevice != null && mDevice.getProfiles()!=null&&mDevice.getProfiles().size()>0;
    }


    /**
     * Rounds to two decimals only when the default double string has more than two fractional
     * digits. So 1.23456 becomes "1.23", while 0.5 stays "0.5" and 3.0 stays "3.0". The result is
     * always Double.toString output, never a zero-padded string.
     */
    public static String formatVel(double vel){
        //这里就保留两位小数了
        double mtue= vel;
        String str_pji = mtue+"";
        String[] strPji = str_pji.split("\\.");
        if(strPji.length>1){
            if(strPji[1].length()>2&&str_pji.length()>3){
                // US symbols make the formatter emit a '.' separator, which Double.parseDouble
                // needs; a locale using ',' would make the parse fail.
                DecimalFormat df=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                mtue = Double.parseDouble(df.format(mtue));
            }
        }
        return  (mtue+"");
    }

    public static String formatNonNegativeVel(double vel){
        //这里就保留两位小数了
        double mtue= vel;
        // Negative speeds become 0 before formatting, so -0.256 yields "0.0" rather than "-0.26".
        if(mtue<0d){
            mtue=0d;
        }
        String str_pji = mtue+"";
        String[] strPji = str_pji.split("\\.");
        if(strPji.length>1){
            if(strPji[1].length()>2&&str_pji.length()>3){
                DecimalFormat df=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                mtue = Double.parseDouble(df.format(mtue));
            }
        }
        return  (mtue+"");
    }


    /**
     * IRIS, Gain and ExposureTime select what manual exposure changes. The Min/Max items select
     * which range bound auto exposure changes. MODE_01 to MODE_03 pick entry 0, 1 or 2 of the
     * device's exposure mode list.
     */
    public enum ExposureItem {
        IRIS, Gain, ExposureTime,
        MinIris, MaxIris,
        MinGain, MaxGain,
        MinExposureTime, MaxExposureTime,
        MODE_01,MODE_02,MODE_03
    }


    /**
     * Returns at once. The request runs later on imagingExecutor and reports through
     * onvifCallBack, after any imaging work already queued.
     */
    public void getDeviceInfo(Context mContext, ONVDevice mDevice, GetDeviceInfoThread.GetDeviceInfoCallBack onvifCallBack){
        imagingExecutor.submit(new DeviceInfoTask(mDevice, mContext, onvifCallBack));
    }

    /**
     * Blocking call: run() is invoked directly, so the request executes on the calling thread. The
     * array is handed to DeviceInfoResultHolder, and the caller gets back {"false", ""} unless
     * something writes into it.
     */
    public String[] getDeviceInfoLine(Context mContext, ONVDevice mDevice){
        String[] result = new String[] { "false", "" };
        new GetDeviceInfoThread(mDevice, mContext, new DeviceInfoResultHolder(result)).run();
        return result;
    }


    /**
     * Synchronous: posts the getPresets template with the current profile token and parses the
     * reply with XmlDecodeUtil.getPrsets. Returns null when there are no profiles or when any step
     * throws, because the exception is logged and swallowed.
     */
    public ArrayList<PresetBean> getDevicePresets(Context mContext, ONVDevice mDevice,int Page){
        ArrayList<PresetBean> lists = null;
        if(!hasProfiles(mContext,mDevice)){return null;};
        try {
            String postString = OnvifUtils.getPostString("getPresets.xml",mContext, mDevice, true, mDevice.getCurProfileToken());
            lists = XmlDecodeUtil.getPrsets(HttpUtil.postRequest(mDevice.getPtzUrl(), postString));
            LogClientUtils.d("OnvifDebug","getPresets   postString= "+postString+ " \nurl "+mDevice.getPtzUrl());
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
        return lists;
    }

    /**
     * Returns without queuing anything when the token is empty. The task receives this instance,
     * and runs behind any PTZ work already queued.
     */
    public void resetDevicePreset(Context mContext, ONVDevice mDevice,int position,String name,String token){
        if(!hasProfiles(mContext,mDevice)||TextUtils.isEmpty(token)){return;}
        ptzExecutor.submit(new DeviceStringIntTask(this, mContext, mDevice, token, position, name));
    }


    /**
     * Queued on ptzExecutor, not imagingExecutor, so it waits behind pending PTZ moves and preset
     * operations.
     */
    public void getRecordings(final Context context, final ONVDevice onvDevice, boolean seek) {

        if (!hasProfiles(context, onvDevice)) {
            return;
        }
        ptzExecutor.submit(new RecordingsTask(context, onvDevice, seek));
    }


    public void gotoDeviceHome(Context mContext, ONVDevice mDevice,boolean isHome) {
        if(!hasProfiles(mContext,mDevice)){return;}
        ptzExecutor.submit(new HomePositionTask(mContext, mDevice, isHome));
    }

    /**
     * A fresh thread is started for every snapshot rather than queued, so snapshots neither wait
     * for nor block the executors, and several can run at once.
     */
    public void getSnapshot(Context mContext, ONVDevice mDevice, String path, String filename,
                            GetSnapshotInfoThread.GetSnapshotInfoCallBack onvifCallBack){
        GetSnapshotInfoThread mGetSnapshotThread = new GetSnapshotInfoThread(mDevice, mContext, onvifCallBack);
        mGetSnapshotThread.setPath(path,filename);
        mGetSnapshotThread.start();
    }

    /**
     * gotoDevicePreset, setDevicePreset and deleteDevicePreset all check profiles and then queue
     * on ptzExecutor. Their results reach the caller only through what the tasks do with this
     * instance.
     */
    public void gotoDevicePreset(Context mContext, ONVDevice mDevice,String patrolToken){
        if(!hasProfiles(mContext,mDevice)){return;}
        ptzExecutor.submit(new GotoPresetTask(mContext, mDevice, patrolToken));
    }

    public void setDevicePreset(Context mContext, ONVDevice mDevice,int index,String token){
        if(!hasProfiles(mContext,mDevice)){return;}
        ptzExecutor.submit(new DeviceIntStringTask(this, mContext, mDevice, index, token));
    }

    public void deleteDevicePreset(Context mContext, ONVDevice mDevice,String token){
        if(!hasProfiles(mContext,mDevice)){return;}
        ptzExecutor.submit(new DeviceStringTask(this, mContext, mDevice, token));
    }

    /**
     * Blocking; network or template errors propagate to the caller. The device's reply is only
     * logged, so a rejected delete does not throw here.
     */
    public static void deletePreset(Context mContext, ONVDevice mDevice, String token) throws Exception {
        String postString = OnvifUtils.getPostString("deleteTokenPreset.xml",mContext, mDevice, true,mDevice.getCurProfileToken(),token);
        String rest = HttpUtil.postRequest(mDevice.getPtzUrl(), postString);
        LogClientUtils.d("OnvifDebug","deletePreset   postString= "+postString+ " \nurl "+mDevice.getPtzUrl());
        LogClientUtils.d("OnvifDebug","deletePreset rest= "+rest);
    }

    public static void setPreset(Context mContext, ONVDevice mDevice, int index, String token) throws Exception {
        String curProfileToken = mDevice.getCurProfileToken();
        // With an empty token, the index becomes the preset token, so index 3 is sent as "3";
        // otherwise the given token is used as is.
        String presetName = ""+index;
        String postString = OnvifUtils.getPostString("setPreset.xml",mContext, mDevice, true,curProfileToken,
                TextUtils.isEmpty(token) ? presetName : token);
        String rest = HttpUtil.postRequest(mDevice.getPtzUrl(), postString);
        LogClientUtils.d("OnvifDebug","setPreset   postString= "+postString+ " \nurl "+mDevice.getPtzUrl());
        LogClientUtils.d("OnvifDebug","setPreset rest= "+rest);
    }

    /**
     * 启动/停止/暂停 预置位巡航
     */
    public void optionDevicePresetTours(Context mContext, ONVDevice mDevice,String token,PresetToursOperate ptzStop){
        // The Start, Stop or Pause choice is passed to the queued task, which runs in order with
        // other PTZ work.
        if(!hasProfiles(mContext,mDevice)){return;}
        ptzExecutor.submit(new PresetTourTask(mContext, mDevice, token, ptzStop));
    }
    public enum PresetToursOperate{
        Start,Stop,Pause
    }


    /**
     * Synchronous like getDevicePresets. Returns null when there are no profiles or when the
     * request or parse throws; the list is serialised with Gson only for logging.
     */
    public List<PresetTourBean> getDevicePresetTours(Context mContext, ONVDevice mDevice){
        if(!hasProfiles(mContext,mDevice)){return null;}
        ArrayList<PresetTourBean> lists = null;
        try {
            String postString = OnvifUtils.getPostString("getPresetTours.xml",mContext, mDevice, true,mDevice.getCurProfileToken());
            String responString = HttpUtil.postRequest(mDevice.getPtzUrl(), postString);
            lists = XmlDecodeUtil.getPrsetTours(responString);
            LogClientUtils.d("OnvifDebug","getPresetTours"+"   postString= "+postString+ " \nurl "+mDevice.getPtzUrl());
            LogClientUtils.d("OnvifDebug","getPresetTours"+" rest= "+responString);
            if(lists!=null){
                LogClientUtils.d("OnvifDebug","getPresetTours"+" list= "+ new Gson().toJson(lists));
            }
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
        return lists;
    }



    /**
     * Unlike most methods, this checks only that the device is non-null, not its profiles. The
     * thread object's run() is called inside the executor task, so no extra thread is created.
     */
    public void getImageingSettings(final Context context, final ONVDevice mDevice, GetImagingSettingsThread.GetImagingSettingsCallBack loginBack) {
        if (null != mDevice) {
            imagingExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    new GetImagingSettingsThread(mDevice, context, loginBack).run();
                }
            });
        }
    }

    /**
     * Blocking variant that runs on the caller's thread. It returns {"false", ""} untouched when
     * the device is null, or if the callback does not fill the array.
     */
    public String[] getImageingSettingsLine(Context mContext, ONVDevice mDevice){
        String[] mOnvifResponse = new String[]{"false",""};
        if (null != mDevice) {
            new GetImagingSettingsThread(mDevice, mContext, new ImagingSettingsResultHolder(mOnvifResponse)).run();
        }
        return mOnvifResponse;
    }


    /**
     * Needs both profiles and a non-empty current video source token; otherwise it returns
     * silently.
     */
    public void setDeviceImagingIR(Context mContext, ONVDevice mDevice,String gainStr){
        if(!hasProfiles(mContext,mDevice)){return;};
        String videoSource = mDevice.getCurVideoSourceToken();
        if(TextUtils.isEmpty(videoSource)) {return;};
        imagingExecutor.submit(new SetIrTask(mContext, mDevice, videoSource, gainStr));
    }

    public void setDeviceImagingFocus(Context mContext, ONVDevice mDevice,boolean auto, boolean isSotp, boolean autoAdd){
        // Arguments pass by position. The second boolean lands in the callee's autoAdd and the
        // third in speedOfFocus, while isStopNow, seeManual and isRelativeSpeed are all false.
        setDeviceImagingFocus(mContext,mDevice,auto,isSotp,autoAdd,false,false,false);
    }

    /**
     * All flags and this instance go to FocusMoveTask on imagingExecutor, so focus changes are
     * ordered with the other imaging writes.
     */
    public void setDeviceImagingFocus(Context mContext, ONVDevice mDevice,boolean isAuto, boolean autoAdd, boolean speedOfFocus,boolean isStopNow,boolean seeManual,boolean isRelativeSpeed){
        if(!hasProfiles(mContext,mDevice)){return;};
        String videoSource = mDevice.getCurVideoSourceToken();
        if(TextUtils.isEmpty(videoSource)) {return;};

        imagingExecutor.submit(new FocusMoveTask(this, isAuto, mDevice, speedOfFocus, autoAdd, mContext, videoSource, isStopNow, seeManual, isRelativeSpeed));
    }


    public int getStopFocusTime(){
        return 500;
    }

    /**
     * focusSpeed ends up equal to speed on every path. The later branch re-assigns the same value
     * when speed lies inside the focus option range and max exceeds min.
     */
    public void setFocusSpeed(ONVDevice mDevice,double speed){
        focusSpeed = speed;
        if(mDevice.getImageOption()!=null&&mDevice.getImageOption().getFocus()!=null){
            double max =  mDevice.getImageOption().getFocus().getMax();
            double min  = mDevice.getImageOption().getFocus().getMin();
            if(max>min){
                if(speed>=min&&speed<=max){
                    focusSpeed = speed;
                }
            }
        }
    }

    /**
     * Reads the fields into locals first, so the checks and calls act on the same objects even if
     * the fields change meanwhile.
     */
    public void closeOnvif(){
        Handler focusHandler = this.handler;
        if(focusHandler!=null){
            focusHandler.removeMessages(1);
            this.handler.removeCallbacksAndMessages(null);
        }
        HandlerThread thread = this.handlerThread;
        if(thread!=null){
            // quitSafely lets messages that are already due finish, but drops delayed ones. Both
            // fields are then nulled, so this instance keeps no reference to the stopped thread.
            thread.quitSafely();
            this.handlerThread = null;
            this.handler = null;
        }
    }

    public enum ImageingSetOther {

        Brightness,
        // The luminance of light emitted from an object. 对象发出的光的亮度
        ColorSaturation, Contrast, Sharpness,

    }

    /**
     * Starts its own thread instead of using imagingExecutor, so it is not ordered with other
     * imaging writes. Like getImageingSettings, it checks only that the device is non-null.
     */
    public void setImageingOtherSettings(final Context context, final ONVDevice device,final float presetVal,final boolean isDown,final ImageingSetOther imageingSet, SetImagingSettingsThread.SetImagingSettingsCallBack onvifCallBack) {
        if (null != device) {
            SetImagingSettingsThread mSetImagingSettings = new SetImagingSettingsThread(device, context, onvifCallBack);
            // A negative presetVal means no absolute value is given, and only the isDown direction
            // is passed on.
            if (presetVal >= 0)
                mSetImagingSettings.setPresetvel(presetVal);
            mSetImagingSettings.setPlus(isDown);
            mSetImagingSettings.setImageingSetOther(imageingSet);
            mSetImagingSettings.start();
        }
    }
    /**
     * @param imageSetFlag true Cb  false Cr
     * @return 0 已提交设置, 1 增益超范围未设置, 2 设备无效或出错
     */
    public int setDeviceImagingWhiteBalance(Context mContext, ONVDevice mDevice,String autoParams,boolean imageSetFlag,boolean autoAdd,final float manualParams){
        // ErrorNonIpc, ErrorStage3 and ErrorIPC all equal 2, so the caller cannot tell a missing
        // profile, a missing video source and an exception apart.
        if(!hasProfiles(mContext,mDevice)){return ErrorNonIpc;};
        String videoSource = mDevice.getCurVideoSourceToken();
        if(TextUtils.isEmpty(videoSource)) {return ErrorStage3;};
        boolean paramOutSet = false;
        String wbMode ;
        String crGain;
        String cbGain;

        try {
            // "auto" in any case becomes "AUTO" and anything else starts as "MANUAL". A null
            // autoParams throws here and ends in ErrorIPC.
            wbMode = (autoParams.equalsIgnoreCase("auto")) ? "AUTO" : "MANUAL";
            ImageSetting.WhiteBalance whiteBalance = null;

            double rangeStep = 1.0;
            double settingValue = 100.0d;

            // The current gain for the selected channel (Cb when imageSetFlag is true, Cr
            // otherwise) is the base value. Without a cached white balance, the base is 100 and
            // both gain strings are "0".
            if(mDevice.getImageSetting()!=null&&mDevice.getImageSetting().getWhiteBalance()!=null){
                whiteBalance = mDevice.getImageSetting().getWhiteBalance();
                settingValue = (imageSetFlag)?whiteBalance.getCbGain():whiteBalance.getCrGain();

                crGain =  whiteBalance.getCrGain()+"";
                cbGain = whiteBalance.getCbGain()+"";
            }else{
                crGain =  0+"";
                cbGain = 0+"";
            }

            if (!wbMode.equalsIgnoreCase("auto")) {
                wbMode = "MANUAL";
                if (!TextUtils.isEmpty(autoParams)) {
                    // A non-empty autoParams other than "auto" is sent as the mode itself. The
                    // gain is then neither stepped nor set, but it is still clamped below.
                    wbMode = autoParams;
                }else{
                    // Values above -1000 are absolute targets. The wrapper overload passes
                    // -10000f, which selects the relative step branch instead.
                    if(manualParams>-1000f) {
                        if(manualParams != ManualModelTag) {
                            settingValue = manualParams;
                        }
                    }else{
                        rangeStep = 1.0d;
                        if(mDevice.getImageOption()!=null&&mDevice.getImageOption().getWhiteBalance()!=null){
                            double max;
                            double min;
                            if(imageSetFlag){
                                max = mDevice.getImageOption().getWhiteBalance().getCbGainMax();
                                min = mDevice.getImageOption().getWhiteBalance().getCbGainMin();
                            }else{
                                max = mDevice.getImageOption().getWhiteBalance().getCrGainMax();
                                min = mDevice.getImageOption().getWhiteBalance().getCrGainMin();
                            }
                            double gap = max -min;

                            // 范围较大时按比例放大步进
                            if(gap>50d){
                                rangeStep = Math.round(gap/50d)*1.0f;
                            }
                        }
                        settingValue = (autoAdd)?(settingValue+rangeStep):(settingValue-rangeStep);
                    }

                }
                // Out-of-range values are clamped to the option bound and flagged. The flag makes
                // the method return ErrorSetNumber without queuing the task.
                if(mDevice.getImageOption()!=null&&mDevice.getImageOption().getWhiteBalance()!=null){
                    if(imageSetFlag){
                        if(settingValue>mDevice.getImageOption().getWhiteBalance().getCbGainMax()){
                            paramOutSet = true;
                            settingValue = mDevice.getImageOption().getWhiteBalance().getCbGainMax();
                        }
                        if(settingValue<mDevice.getImageOption().getWhiteBalance().getCbGainMin()){
                            paramOutSet = true;
                            settingValue = mDevice.getImageOption().getWhiteBalance().getCbGainMin();
                        }
                    }else{
                        if(settingValue>mDevice.getImageOption().getWhiteBalance().getCrGainMax()){
                            paramOutSet = true;
                            settingValue = mDevice.getImageOption().getWhiteBalance().getCrGainMax();
                        }
                        if(settingValue<mDevice.getImageOption().getWhiteBalance().getCrGainMin()){
                            paramOutSet = true;
                            settingValue = mDevice.getImageOption().getWhiteBalance().getCrGainMin();
                        }
                    }
                    LogClientUtils.d("OnvifDebug","setWhiteBalance WhiteBalanceOption="+new Gson().toJson(mDevice.getImageOption().getWhiteBalance()));
                }
            }

            // Only the selected channel's string changes; the other keeps the cached value, so
            // both gains are always sent together.
            if(imageSetFlag){
                cbGain = settingValue+"";
            }else{
                crGain = settingValue+"";
            }
            // The cached white balance gets the values rounded to three decimals by parseRound3.
            // The task still receives the unrounded strings, and this update happens even when the
            // method later returns ErrorSetNumber.
            if (whiteBalance != null) {
                double crNum  = parseRound3(crGain);
                double cbNum  = parseRound3(cbGain);
                whiteBalance.setCrGain(crNum);
                whiteBalance.setCbGain(cbNum);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return ErrorIPC;
        }
        if(paramOutSet) return ErrorSetNumber;
        imagingExecutor.submit(new SetWhiteBalanceTask(mContext, mDevice, videoSource, wbMode, crGain, cbGain));
        return NoError;
    }

    /**
     * 不支持的IPC类型 请屏蔽调用此方法
     * @param imageSetFlag true Cb  false Cr
     */
    public void setDeviceImagingWhiteBalance(Context mContext, ONVDevice mDevice,boolean imageAuto,boolean imageSetFlag,boolean autoAdd){
        // An auto request passes "AUTO"; otherwise "" selects manual stepping, and -10000f selects
        // a relative step of the chosen channel.
        setDeviceImagingWhiteBalance(mContext,mDevice,imageAuto?"AUTO":"",imageSetFlag,autoAdd,-10000f);
    }

    /**
     * Returns NoError after queuing the exposure task. It returns ErrorSetNumber when the adjusted
     * manual item hit an option bound, and 2 on a missing profile, a missing video source or any
     * exception; the same codes apply as for white balance.
     */
    public int setDeviceImagingExposure(Context mContext, ONVDevice mDevice,boolean imageExposureFlag,boolean autoAdd,ExposureItem imageSetFlag,float manualParams) {
        if(!hasProfiles(mContext,mDevice)){return ErrorNonIpc;};
        String videoSource = mDevice.getCurVideoSourceToken();
        if(TextUtils.isEmpty(videoSource)) {return ErrorStage3;};
        // 获取参数
        boolean paramOutSet = false;
        String exposureMode ;

        // Fallback values, used when the device has no usable cached exposure; the initial d_*
        // variables are the current iris, gain and exposure time.
        double min_IRIS = 0d;
        double max_IRIS = 12d;

        double d_mminiris = 6;

        double min_Gain = 0d;
        double max_Gain = 100d;
        double d_gain = 3.0d;

        double min_Expo = 0d;
        double max_Expo = 12d;
        double d_expo = 6.0d;
        try {
            ImageSetting.Exposure releaseExposure = null;
            ImageSetting.Exposure optionExposure = null;

            // The cached exposure is used only if its iris or exposure time is above LostFloat;
            // values at or below LostFloat count as absent.
            if(mDevice.getImageSetting()!=null&&mDevice.getImageSetting().getExposure()!=null
                    &&(mDevice.getImageSetting().getExposure().getIris()>LostFloat
                    ||mDevice.getImageSetting().getExposure().getExposureTime()>LostFloat)){
                releaseExposure = mDevice.getImageSetting().getExposure();
            }
            if(mDevice.getImageOption()!=null&&mDevice.getImageOption().getExposure()!=null){
                optionExposure = mDevice.getImageOption().getExposure();
            }

            if (releaseExposure!= null) {
                d_mminiris = (releaseExposure.getIris()>LostFloat)?releaseExposure.getIris():d_mminiris;
                d_expo = (releaseExposure.getExposureTime()>LostFloat)?releaseExposure.getExposureTime():d_expo;

                d_gain = (releaseExposure.getGain()>LostFloat)?releaseExposure.getGain():d_gain;

                max_IRIS = releaseExposure.getMaxIris();
                min_IRIS = releaseExposure.getMinIris();

                max_Gain = releaseExposure.getMaxGain();
                min_Gain = releaseExposure.getMinGain();

                max_Expo = releaseExposure.getMaxExposureTime();
                min_Expo = releaseExposure.getMinExposureTime();

                // With option data present, the ranges from the current settings are replaced by
                // option ranges. The plain Min/Max getters are used for manual mode and the *Auto
                // getters for auto mode.
                if(optionExposure!=null){
                    if(!imageExposureFlag){
                        max_IRIS = optionExposure.getMaxIris();
                        min_IRIS = optionExposure.getMinIris();
                        max_Gain = optionExposure.getMaxGain();
                        min_Gain = optionExposure.getMinGain();
                        max_Expo = optionExposure.getMaxExposureTime();
                        min_Expo = optionExposure.getMinExposureTime();
                    }else{
                        max_IRIS = optionExposure.getMaxIrisAuto();
                        min_IRIS = optionExposure.getMinIrisAuto();
                        max_Gain = optionExposure.getMaxGainAuto();
                        min_Gain = optionExposure.getMinGainAuto();
                        max_Expo = optionExposure.getMaxExposureTimeAuto();
                        min_Expo = optionExposure.getMinExposureTimeAuto();
                    }
                }
            }
            // Manual mode changes one item, either set absolutely when manualParams is above -1000
            // or stepped by exactly 1, and sends all three values.
            if (!imageExposureFlag) {// manual
                exposureMode = "MANUAL";
                // 判定是绝对值还是相对调节
                if (manualParams > -1000f) {// 有值 > -1000 为绝对值
                    if (manualParams != ManualModelTag) {
                        if (imageSetFlag == ExposureItem.IRIS) {
                            d_mminiris = manualParams;
                        } else if (imageSetFlag == ExposureItem.Gain) {
                            d_gain = manualParams;
                        } else if (imageSetFlag == ExposureItem.ExposureTime) {
                            d_expo = manualParams;
                        }
                    }
                } else {
                    if (autoAdd){
                        if (imageSetFlag == ExposureItem.IRIS) {
                            d_mminiris = d_mminiris + 1;
                        } else if (imageSetFlag == ExposureItem.Gain) {
                            d_gain = d_gain + 1;
                        } else if (imageSetFlag == ExposureItem.ExposureTime) {
                            d_expo = d_expo + 1;
                        }
                    }else {
                        if (imageSetFlag == ExposureItem.IRIS) {
                            d_mminiris = d_mminiris - 1;
                        } else if (imageSetFlag == ExposureItem.Gain) {
                            d_gain = d_gain - 1;
                        } else if (imageSetFlag == ExposureItem.ExposureTime) {
                            d_expo = d_expo - 1;
                        }
                    }
                }
                // 避免超范围
                if(optionExposure!=null){
                    if(d_mminiris>optionExposure.getMaxIris()){
                        d_mminiris = optionExposure.getMaxIris()-0d;
                        if(imageSetFlag == ExposureItem.IRIS){
                            paramOutSet = true;
                        }
                    }
                    if(d_mminiris<optionExposure.getMinIris()){
                        d_mminiris = optionExposure.getMinIris()+0d;
                        if(imageSetFlag == ExposureItem.IRIS){
                            paramOutSet = true;
                        }
                    }
                    if(d_gain>optionExposure.getMaxGain()){
                        d_gain = optionExposure.getMaxGain()-0d;
                        if(imageSetFlag == ExposureItem.Gain){
                            paramOutSet = true;
                        }
                    }
                    if(d_gain<optionExposure.getMinGain()){
                        d_gain = optionExposure.getMinGain()+0d;
                        if(imageSetFlag == ExposureItem.Gain){
                            paramOutSet = true;
                        }
                    }
                    if(d_expo>optionExposure.getMaxExposureTime()){
                        d_expo = optionExposure.getMaxExposureTime()-0d;
                        if(imageSetFlag == ExposureItem.ExposureTime){
                            paramOutSet = true;
                        }
                    }
                    if(d_expo<optionExposure.getMinExposureTime()){
                        d_expo = optionExposure.getMinExposureTime()+0d;
                        if(imageSetFlag == ExposureItem.ExposureTime){
                            paramOutSet = true;
                        }
                    }
                    // Items other than the adjusted one are reset to half their option maximum
                    // when the cached value is negative or above the maximum, e.g. a max gain of
                    // 100 gives 50.
                    if(releaseExposure!=null){
                        if( imageSetFlag != ExposureItem.ExposureTime&&(releaseExposure.getExposureTime()<0d||releaseExposure.getExposureTime()>optionExposure.getMaxExposureTime())){
                            d_expo = optionExposure.getMaxExposureTime()/2;
                        }
                        if( imageSetFlag != ExposureItem.IRIS&&(releaseExposure.getIris()<0d||releaseExposure.getIris()>optionExposure.getMaxIris())){
                            d_mminiris = optionExposure.getMaxIris()/2;
                        }
                        if( imageSetFlag != ExposureItem.Gain&&(releaseExposure.getGain()<0d||releaseExposure.getGain()>optionExposure.getMaxGain())){
                            d_gain = optionExposure.getMaxGain()/2;
                        }
                        // The cached exposure is updated before the range result is checked, so it
                        // holds the clamped values even when ErrorSetNumber is returned.
                        releaseExposure.setIris(d_mminiris);
                        releaseExposure.setGain(d_gain);
                        releaseExposure.setExposureTime(d_expo);
                    }
                }else {
                    // Without option ranges, the only guard is to raise negative values to 0, and
                    // only on a decrease; an increase has no upper bound.
                    if (!autoAdd) {
                        if (d_mminiris < 0d) {
                            d_mminiris = 0d;
                        }
                        if (d_gain < 0d) {
                            d_gain = 0d;
                        }
                        if (d_expo < 0d) {
                            d_expo = 0d;
                        }
                    }
                }

                // The MODE items replace "MANUAL" with the device's mode at index 0, 1 or 2 when
                // the list is long enough. A null mode list throws and ends in ErrorIPC.
                if(mDevice.getImageOption()!=null&&mDevice.getImageOption().getExposure()!=null){
                    if(imageSetFlag == ExposureItem.MODE_01&&!mDevice.getImageOption().getExposure().getModes().isEmpty()){
                        exposureMode = mDevice.getImageOption().getExposure().getModes().get(0);
                    }else if(imageSetFlag == ExposureItem.MODE_02&&mDevice.getImageOption().getExposure().getModes().size()>1){
                        exposureMode = mDevice.getImageOption().getExposure().getModes().get(1);
                    }else if(imageSetFlag == ExposureItem.MODE_03&&mDevice.getImageOption().getExposure().getModes().size()>2){
                        exposureMode = mDevice.getImageOption().getExposure().getModes().get(2);
                    }
                }
            } else { // Auto
                exposureMode = "AUTO";
                // Auto mode changes one bound, and only if min stays at or below max. With
                // max_Gain at 100, MinGain 20 is accepted but 120 is ignored, and no out-of-range
                // code is returned.
                if (imageSetFlag == ExposureItem.MinIris) {
                    double bound = autoBound(manualParams, min_IRIS, autoAdd);
                    if (bound <= max_IRIS) {
                        min_IRIS = bound;
                    }
                } else if (imageSetFlag == ExposureItem.MaxIris) {
                    double bound = autoBound(manualParams, max_IRIS, autoAdd);
                    if(bound >= min_IRIS) {
                        max_IRIS = bound;
                    }
                } else if (imageSetFlag == ExposureItem.MinGain) {
                    double bound = autoBound(manualParams, min_Gain, autoAdd);
                    if (bound <= max_Gain) {
                        min_Gain = bound;
                    }
                } else if (imageSetFlag == ExposureItem.MaxGain) {
                    double bound = autoBound(manualParams, max_Gain, autoAdd);
                    if(bound >= min_Gain) {
                        max_Gain = bound;
                    }
                } else if (imageSetFlag == ExposureItem.MinExposureTime) {
                    double bound = autoBound(manualParams, min_Expo, autoAdd);
                    if (bound <= max_Expo) {
                        min_Expo = bound;
                    }
                } else if (imageSetFlag == ExposureItem.MaxExposureTime) {
                    double bound = autoBound(manualParams, max_Expo, autoAdd);
                    if(bound >= min_Expo) {
                        max_Expo = bound;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return ErrorIPC;
        }
        if(paramOutSet)return ErrorSetNumber;

        // Bounds and current values are passed to the task in the fixed order exposure, gain,
        // iris, with min before max.
        imagingExecutor.submit(new ExposureSetTask(mContext, mDevice, videoSource, exposureMode,
                min_Expo, max_Expo, min_Gain, max_Gain, min_IRIS, max_IRIS, d_expo, d_gain, d_mminiris));
        return NoError;
    }
    public void setDeviceImagingExposure(Context mContext, ONVDevice mDevice,boolean imageExposureFlag,boolean autoAdd,ExposureItem imageSetFlag){
        // -10000f selects a relative ±1 step in manual mode. In auto mode it selects a ±1 step of
        // the chosen bound.
        setDeviceImagingExposure(mContext,mDevice,imageExposureFlag,autoAdd,imageSetFlag,-10000f);
    }


    /**
     * Backlight and wide-range requests use the same guards and go through imagingExecutor in
     * order with the other imaging writes.
     */
    public void setDeviceImagingBacklight(Context mContext, ONVDevice mDevice,boolean enabled,float level){
        if(!hasProfiles(mContext,mDevice)){return;};
        String videoSource = mDevice.getCurVideoSourceToken();
        if(TextUtils.isEmpty(videoSource)) {return;};
        imagingExecutor.submit(new SetBacklightTask(enabled, level, mDevice, mContext, videoSource));
    }

    public void setDeviceImagingWide(Context mContext, ONVDevice mDevice,boolean enabled,float level){
        if(!hasProfiles(mContext,mDevice)){return;};
        String videoSource = mDevice.getCurVideoSourceToken();
        if(TextUtils.isEmpty(videoSource)) {return;};
        imagingExecutor.submit(new SetWideDynamicRangeTask(enabled, level, mDevice, mContext, videoSource));
    }



    /**
     * Rounds half-up at three decimals, so "12.34567" gives 12.346 and " 2.0005 " gives 2.001
     * after trimming. An empty or null string gives 0, and a non-numeric string throws
     * NumberFormatException.
     */
    public static double parseRound3(String val){
        if(TextUtils.isEmpty(val)){return 0;}
        BigDecimal decimal = new BigDecimal(val.trim());
        BigDecimal roundValue = decimal.setScale(3, RoundingMode.HALF_UP);
        return roundValue.doubleValue();
    }

    private static double autoBound(float manualParams, double current, boolean autoAdd){
        return manualParams > -1000f ? manualParams : (autoAdd ? current + 1 : current - 1);
    }


    /**
     * Drops a call whose direction and four speeds all equal the previous call's, so repeated
     * identical moves send nothing.
     */
    public void setDevicePTZ(Context mContext,ONVDevice mDevice, int direction){
        if(direction!=lastPtzParams[0]||lastPtzParams[1]!=mDevice.getSpeedPT()||lastPtzParams[2]!=mDevice.getSpeedY()
                ||lastPtzParams[3]!=mDevice.getSpeedZ()||lastPtzParams[4]!=mDevice.getSpeedlevel()){
            // The parameters are recorded before the stop-flag checks. A command blocked by a stop
            // flag still becomes the last one, and an identical repeat is then ignored as well.
            lastPtzParams[0] = direction;
            lastPtzParams[1] = mDevice.getSpeedPT();
            lastPtzParams[2] = mDevice.getSpeedY();
            lastPtzParams[3] = mDevice.getSpeedZ();
            lastPtzParams[4] = mDevice.getSpeedlevel();
            OnvifPtzThread thread = new OnvifPtzThread(mDevice,mContext);
            boolean isZoom = direction==ZOOM_PLUS||direction==ZOOM_Reduce;
            // Combined codes above 1000 send pan, tilt and zoom speeds. Zoom directions send only
            // the zoom speed, and all other directions send pan and tilt speeds. A speed of 0 or
            // less leaves the thread's own setting unchanged.
            if(direction>1000){
                if(stopZoom&&stopPanTilt){return;}
                if(mDevice.getSpeedPT()>0) thread.setSpeed(mDevice.getSpeedPT());
                if(mDevice.getSpeedY()>0) thread.setSpeedY(mDevice.getSpeedY());
                if(mDevice.getSpeedZ()>0) thread.setSpeedZ(mDevice.getSpeedZ());
            }else if(isZoom){
                if(stopZoom){return;}
                if(mDevice.getSpeedZ()>0) thread.setSpeedZ(mDevice.getSpeedZ());
            }else{
                if(stopPanTilt){return;}
                if(mDevice.getSpeedPT()>0) thread.setSpeed(mDevice.getSpeedPT());
                if(mDevice.getSpeedY()>0) thread.setSpeedY(mDevice.getSpeedY());
            }
            thread.setDirection(direction);
            thread.setIslowSpeed(mDevice.getSpeedlevel());


            // Zoom moves are tracked in zoomFuture and everything else in panTiltFuture. Both
            // share the single ptzExecutor, so a move waits for any earlier queued PTZ task.
            if(isZoom){
                if(zoomFuture!=null&&zoomFuture.isDone()){zoomFuture.cancel(true);}
                zoomFuture = ptzExecutor.submit(new PtzThreadStarter(thread) ) ;
            }else{
                if(panTiltFuture!=null&&panTiltFuture.isDone()){panTiltFuture.cancel(true);}
                panTiltFuture = ptzExecutor.submit(new PtzThreadLauncher(thread)) ;
            }

        }
    }

    /**
     * Queued on ptzExecutor rather than mediaExecutor, so encoder changes wait behind PTZ work.
     */
    public void setMediaEncoder(Context mContext, ONVDevice mDevice,EncoderSetVideo call){
        if(!hasProfiles(mContext,mDevice)){return;};
        ptzExecutor.submit(new EncoderSetTask(this, mContext, mDevice, call));
    }

    public void setPTZConfiguration(final Context mContext, final ONVDevice mDevice) {
        if(!hasProfiles(mContext,mDevice)){return;};
        // Speeds are scaled down by ten, so a speedPT of 5 gives 0.5f and a speedZ of 10 gives
        // 1.0f.
        final float panParam = mDevice.getSpeedPT()/10f;
        final float zoomParam = mDevice.getSpeedZ()/10f;
        ptzExecutor.submit(new PtzConfigTask(mDevice, panParam, zoomParam, mContext));
    }


    /**
     * 停止PTZ命令
     */
    public void stopDevicePTZ(Context mContext, ONVDevice mDevice,boolean isPanTilt,boolean isZoom){
        if(!hasProfiles(mContext,mDevice)){return;};
        if(isPanTilt){
            // The flag is set before the stop task is queued, so new moves of that kind are
            // refused at once even while earlier tasks are still queued.
            stopPanTilt = true;
            if(panTiltFuture!=null&&!panTiltFuture.isDone()){ panTiltFuture.cancel(true);}
        }
        if(isZoom){
            stopZoom = true;
            if(zoomFuture!=null&&!zoomFuture.isDone()){ zoomFuture.cancel(true);}
        }
        // The stop runs after every PTZ task already queued, and it receives this instance with
        // both stop choices.
        ptzExecutor.submit(new PtzStopTask(this, mDevice, isPanTilt, isZoom, mContext));
    }

    /**
     * Status codes returned by the white-balance and exposure setters. Three of them share the
     * value 2.
     */
    private static final int NoError = 0;
    private static final int ErrorStage3 = 2;
    private static final int ErrorSetNumber = 1;
    private static final int ErrorNonIpc = 2;
    private static final int ErrorIPC = 2;

    /**
     * Threshold used by setDeviceImagingExposure: cached exposure readings at or below this value
     * are ignored.
     */
    private static final float LostFloat = -11111111;

}
