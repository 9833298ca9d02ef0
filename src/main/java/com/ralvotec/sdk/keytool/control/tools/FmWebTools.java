/*
 * Builds JSON command strings for mono tracking on the device at ip and hands each one to
 * sendCommand. Each builder fills the "###" placeholder of a fixed template (setMonostbXY also
 * fills "FFF") with a number or 0/1 flag. sendCommand wraps the string, together with this
 * instance, in a MonoTrackTask and runs it on a single-thread executor that is created on first
 * use, so commands run one at a time in call order. getMonoTrackingArg also stores the caller's
 * callback in the shared webCallback field before sending. TrackAI holds tracking values that
 * default to -1 until set.
 */
package com.ralvotec.sdk.keytool.control.tools;

import android.os.Build;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description:单目跟踪相关的Http通信方法,设置单目跟踪开关,设置单目跟踪模式(静态和动态),查询单目当前的单目跟踪参数和单目跟踪信息
 */
public class FmWebTools {
    public final String ip;
    public   ExecutorService executor ;
    public FmWebTools.WebCallback webCallback;
    /**
     * Volatile, so a value written by setWaiTime on one thread is visible to any other thread that
     * reads it; setWaiTime applies no range check.
     */
    public volatile int waitTime = 1000;
    public FmWebTools(String ip) {
        this.ip = ip;
    }

    public TrackAI getTrackAI() {
        return trackAI;
    }
    /**
     * Returns baseUrl + "?szCmd=" + the UTF-8 URL-encoded command. For example, {"a":1} becomes
     * %7B%22a%22%3A1%7D. On any exception the bare baseUrl is returned, with no query part.
     */
    public static String buildUrlWithSpecialChars(String baseUrl, String szCmd) {
        try {
            String encodedCmd;
            //适配android 13以下版本 和android 13及以上版本
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                encodedCmd = URLEncoder.encode(szCmd, String.valueOf(StandardCharsets.UTF_8));
            }else {
                encodedCmd = URLEncoder.encode(szCmd, StandardCharsets.UTF_8.toString());
            }

            return baseUrl + "?szCmd=" + encodedCmd;
        } catch (Exception e) {
            e.printStackTrace();
            return baseUrl; // fallback to original
        }
    }

    public void setWaiTime(int waitTime) {
        this.waitTime = waitTime;
    }

    // 通用请求方法
    public final void sendCommand(String json) {
        // 使用线程池执行任务
        if(executor == null){
            executor = Executors.newSingleThreadExecutor();
        }

        executor.execute(new MonoTrackTask(this,json));
    }
    public void getMonoTrackingArg(int nChannel,WebCallback webCallback) {
        //0-左 1-右 2-双
        //先获取当前单目  {"GetEnv":{"MonoTracking":{"nChannel":0}}}
        //"nChannel":###
        if(nChannel < 0){
            nChannel = -1;
        }
        String url=  "{\"GetEnv\":{\"MonoTracking\":{\"nChannel\":###}}}".replace("###","" + nChannel);
        // The callback is stored before the command is queued and is shared by all queries, so a
        // second query made before the first is handled replaces the first callback.
        this.webCallback = webCallback;
        sendCommand(url);
    }
    // 设置单目跟踪开启并且启动
    public void setMonoTracking(boolean start) {
        //{"SetEnv":{"MonoTracking":{"bEnable":1}}}
        // 0=禁用跟踪    1=启用跟踪
        //"bEnable":###

        String url=  "{\"SetEnv\":{\"MonoTracking\":{\"bEnable\":###}}}";
        if(start){
            url = url.replace("###","1");
        }else{
            url = url.replace("###","0");
        }
        sendCommand(url);
    }
    //设置静态和动态跟踪模式,动态跟踪下只移动视角,画质不会拉近,静态下视角不会移动,画质会拉近
    public void setMonostModel(boolean start) {
        //{"SetEnv":{"MonoTracking":{"nTrackMode":0}}}
        // 0=动态跟踪    1=静态跟踪
        String url=  "{\"SetEnv\":{\"MonoTracking\":{\"nTrackMode\":###}}}";
        // The mapping is inverted relative to the flag: true sends nTrackMode 0 (dynamic) and
        // false sends 1 (static).
        if(start){
            url = url.replace("###","0");
        }else{
            url = url.replace("###","1");
        }
        sendCommand(url);
    }

    //高级版本-开启传入xy信息
    public void setMonostSelect(boolean start) {
        //{"SetEnv":{"MonoTracking":{"stSelect":{"bEnable":0}}}}
        //"bEnable":###

        String url=  "{\"SetEnv\":{\"MonoTracking\":{\"stSelect\":{\"bEnable\":###}}}}";
        if(start){
            url = url.replace("###","1");
        }else{
            url = url.replace("###","0");
        }
        sendCommand(url);
    }

    //打开设置osd显示框
    public void setMonostbFaceOsd(boolean start) {
        //{"SetEnv":{"MonoTracking":{"bFaceOsd":0}}}
        //"bFaceOsd":###

        String url=  "{\"SetEnv\":{\"MonoTracking\":{\"bFaceOsd\":###}}}";
        if(start){
            url = url.replace("###","1");
        }else{
            url = url.replace("###","0");
        }
        sendCommand(url);
    }


    //设置xy
    public void setMonostbXY(int x, int y) {
        //{"SetEnv":{"MonoTracking":{"stSelect":{"bEnable":1,"x":39,"y":129}}}}

        String url=  "{\"SetEnv\":{\"MonoTracking\":{\"stSelect\":{\"bEnable\":1,\"x\":###,\"y\":FFF}}}}";
        // x and y use different placeholders, "###" and "FFF", so the digits of x can never be
        // matched by the second replace. bEnable is always sent as 1 here.
        url = url.replace("###","" + x);
        url = url.replace("FFF","" + y);

        sendCommand(url);
    }


    //0-半身拉近 1-半身拉远 2-半身至全身
    public void setMonostnTrackMode(int start) {

        //{"SetEnv":{"MonoTracking":{"nBodyPos":{"emBodyPosMod":1}}}}

        String url=  "{\"SetEnv\":{\"MonoTracking\":{\"nBodyPos\":{\"emBodyPosMod\":###}}}}";
        // 0 and 1 are sent as they are; every other value, including negatives, is sent as 2.
        if(start == 0){
            url = url.replace("###","0");
        }else if(start == 1){
            url = url.replace("###","1");
        }else{
            url = url.replace("###","2");
        }
        sendCommand(url);
    }


    public String getIP() {
        return ip;
    }

    public interface WebCallback {
        void getMonoTracking(TrackAI trackAI);
    }

    /**
     * Not assigned anywhere in this class, so getTrackAI returns whatever an outside writer last
     * stored, or null.
     */
    public TrackAI trackAI;
    /**
     * A non-static inner class, so it can only be created through an FmWebTools instance. Each
     * field stays -1 until its setter is called.
     */
    public class TrackAI{
        public int bEnable = -1;
        public int nTrackMode = -1;
        public int bFaceOsd = -1;
        public int isSelect = -1;

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
        public int getEmBodyPosMod() {
            return emBodyPosMod;
        }

        public void setEmBodyPosMod(int emBodyPosMod) {
            this.emBodyPosMod = emBodyPosMod;
        }

        public int emBodyPosMod = -1;

        public void setbEnable(int bEnable) {
            this.bEnable = bEnable;
        }

        public int getbEnable() {
            return bEnable;
        }

        public void setnTrackMode(int nTrackMode) {
            this.nTrackMode = nTrackMode;
        }

        public int getnTrackMode() {
            return nTrackMode;
        }

        public void setbFaceOsd(int bFaceOsd) {
            this.bFaceOsd = bFaceOsd;
        }

        public int getbFaceOsd() {
            return bFaceOsd;
        }
    }


}
