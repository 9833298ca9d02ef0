/*
 * Process-wide application object that sets itself as the default uncaught exception handler,
 * registers the database bean classes, and on startup reads the logging, USB and window switches
 * from a key-value table. It owns the one serial handle for the hardware keyboard. initReadKey
 * creates that handle, and screens use it to send bytes and to install key callbacks. It also
 * starts and stops an embedded web server on port 8080. The logged-in user is held in a static
 * field that the whole app shares.
 */
package com.evvelix.fomako.kd.live.activity;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;

import android_serialport_api.XlongTTLHandle;
import android_serialport_api.protocol.InputKeyTools;

import androidx.annotation.NonNull;

import app.tasks.TaskRunner;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.pellatec.client_a.util.LogClientUtils;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.CrashBean;
import com.ralvotec.sdk.db.bean.RecordFileBean;
import com.ralvotec.sdk.db.bean.RecordPlanBean;
import com.ralvotec.sdk.db.bean.SenceHdmiBean;
import com.ralvotec.sdk.db.bean.SequenceBean;
import com.ralvotec.sdk.db.bean.UserBean;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.ralvotec.sdk.keytool.KeyboardToolHandle;
import com.ralvotec.sdk.tool.DebugLog;
import com.ralvotec.sdk.tool.SystemApiTool;
import com.evvelix.fomako.kd.live.server.WebServer;
import com.evvelix.fomako.kd.live.tool.Tools;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;

public class TheApplication extends Application implements Thread.UncaughtExceptionHandler{
    public static UserBean LoginUserBean = null;
    public OrmMapDao ormMapDao;
    public XlongTTLHandle ttlHandle;
    public volatile WebServer webServer;
    public Context application;
    /**
     * The handler that was installed before this one. Main-thread crashes are passed on to it so
     * the platform's normal crash handling still runs.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Saved before being replaced, so uncaughtException can chain to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        Utils.init(this);
        OrmTool.setClassListFromObj(new CrashBean(),
                new UserBean(),new CameraBean(),
                new SenceHdmiBean(),new RecordFileBean(),
                new SequenceBean(),new RecordPlanBean());
        // An empty VM policy replaces the existing one, which turns off the VM checks Android 7
        // enables by default, such as the check for exposed file URIs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // TaskRunner, built with the value 16, runs on its own thread, which starts before the
        // database reads below.
        new Thread(new TaskRunner(
                16,this)).start();

        ormMapDao = new OrmMapDao(this);
        String Logsave = "LogSave";
        String LogcatSwitch = "LogcatSwitch";
        String USBModel = "USBModel";
        String Log = ormMapDao.getVelFromKey(LogcatSwitch);
        String LogSave = ormMapDao.getVelFromKey(Logsave);
        String usbValue = ormMapDao.getVelFromKey(USBModel);
        // Debug logging is on only when the stored value is exactly "true"; a missing, empty or
        // different value turns it off.
        if (!TextUtils.isEmpty(Log) && Log.equals("true")){
            Constant.isDebug = true;
        }else{
            Constant.isDebug = false;
        }

        // The save switch can only be turned on here; any other value leaves Constant.isLogcatSave
        // as it was.
        if (!TextUtils.isEmpty(LogSave) && LogSave.equals("true")){
            Constant.isLogcatSave = true;
        }
        DebugLog.setIsDebug(Constant.isDebug,Constant.isLogcatSave);

        // A missing USBModel entry is stored as "true" and handled like "true", so ENABLED_OTG is
        // called with false. A stored "false" leaves OTG untouched.
        if(TextUtils.isEmpty(usbValue)){
            ormMapDao.inputCrashVel(USBModel,"true",1);
            SystemApiTool.ENABLED_OTG(this.application,false);
        }else{
            if (usbValue.equals("true")){
                SystemApiTool.ENABLED_OTG(this.application,false);
            }else if (usbValue.equals("false")){

            }
        }
        String win = "WinSwitch";
        String WinSwitch = ormMapDao.getVelFromKey(win);
        // WinSwitch is written as "true" on first run only; its value is not used further here.
        if (TextUtils.isEmpty(WinSwitch)){
            ormMapDao.inputCrashVel(win,"true",1);
        }

        SystemApiTool.setStatueNav(false, false);
        SystemApiTool.setBootLaunch(this);
        Tools.initFNConfig(ormMapDao);
        LogClientUtils.setIsDebug(false);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true,
                strategy);//init bugly
    }
    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // Logging is forced on for this one message so the crash is always written, and is then
        // set back from the saved switches.
        final String caughtError = trycatch(e);
        DebugLog.setIsDebug(true,
                true);
        LogUtils.e(caughtError);
        DebugLog.setIsDebug(Constant.isDebug,
                Constant.isLogcatSave);
        // A worker thread that ends with an exception (an RTSP stream's RTCP receiver, whose socket
        // is closed when the stream stops) is only logged, and the app keeps running.
        if (t != Looper.getMainLooper().getThread()) {
            return;
        }
        // onCreate may run again on this instance, which then finds itself as the default handler.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(t, e);
        } else {
            // With no other handler to chain to, the process kills itself, and System.exit follows
            // with status 10.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }
    public static String trycatch(Throwable e){
        StringBuilder trycatch = new StringBuilder();
        String lineString = " ";
        StackTraceElement[] elements = e.getStackTrace();
        trycatch.append("ThrowableMessage:").append(e.getMessage()).append(" \n");
        for(int j=0; j<elements.length;j++){
            if (elements[j].getLineNumber() != -1)
                lineString = "\n ==";
            else
                lineString = " ";
            trycatch.append(lineString).append(j).append(" class:").append(elements[j].getClassName()).append(" Line:")
                    .append(elements[j].getLineNumber()).append(" meth:").append(elements[j].getMethodName()).append(lineString);
        }
        return trycatch.toString();
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // A GC is requested and the process then exits with status 0, so low memory ends the whole
        // app.
        System.gc();
        System.exit(0);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
    public void closeReadKey(){
        // The handle is disconnected but the field keeps the object, so a later initReadKey does
        // not create a new one.
        if(ttlHandle != null){
            ttlHandle.disConnect();
        }
    }
    public void resetReadKey(KeyboardToolHandle.SerialPortCallback mCallback){
        LogUtils.d("resetReadKey mCallback null ");
        // Only replaces the callback on an existing handle, passing null through as well; unlike
        // initReadKey it never creates the handle.
        if(ttlHandle != null){
            ttlHandle.setmCallback(mCallback);
        }
    }

    public void initReadKey(KeyboardToolHandle.SerialPortCallback mCallback){
        // Creates the handle on the first call; a null callback leaves the current callback
        // unchanged.
        if(ttlHandle == null){
            ttlHandle = new XlongTTLHandle(application);
        }
        if(mCallback != null){
            ttlHandle.setmCallback(mCallback);
        }

    }
    public void resetLedKeyColor(){
        if(ttlHandle != null){
            ttlHandle.initKeyColor(new OrmMapDao(application));
        }
    }
    public boolean sendXlongTTL(byte[] byteArray){
        // Returns false without sending when there is no handle yet or the array is null. true
        // only means the bytes were handed to the handle.
        if(ttlHandle != null && byteArray != null){
            ttlHandle.sendData(byteArray);
            return true;
        }
        return false;
    }
    public void setGlobalCall(InputKeyTools.SerialInputKeyCall serialInputKeyCall){
        // Ignored until initReadKey has created the handle, so a callback set before that is
        // dropped.
        if(ttlHandle != null){
            ttlHandle.setSerialInputKeyCall(serialInputKeyCall);
        }
    }

    public void startWebServer() {
        try {
            // Any running server is stopped first, so a fresh one is always built. If start
            // throws, the error is logged and webServer still holds the instance that failed to
            // start.
            stopServer();
            if (webServer == null){
                webServer = new WebServer(application,8080);
                webServer.start();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            LogUtils.d("startWebServer IOException " + ioe.getMessage());
        }
    }

    public void stopServer() {
        // Does nothing when no server exists; otherwise it stops the server and clears the field.
        if (webServer != null) {
            webServer.stop();
            webServer = null;
        }
    }
}
