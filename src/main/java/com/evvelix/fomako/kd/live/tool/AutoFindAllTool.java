/*
 * Runs a device search behind a spinner dialog, starting an ONVIF search, a second background
 * search and NDI discovery according to tagType. Results go into four OnvifDeviceQueue instances
 * that are replaced on every start. Searches report completion through indexEnd and checkCallback:
 * when all three run, the final step waits until indexEnd reaches 3, while a single search fires
 * on its first check. The final TaskRunner is posted to the UI thread only while the activity is
 * alive and the dialog has not been dismissed.
 */
package com.evvelix.fomako.kd.live.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.media.BackgroundJob;

import androidx.appcompat.view.menu.OnvifSearchLeg;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pellatec.client_a.onvif.FindDevicesTool;
import com.ralvotec.sdk.tool.Utils;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.OnvifDeviceQueue;
import com.evvelix.fomako.kd.live.interfaces.CallBackDailog;

import dmax.dialog.SpotsDialog;

import me.dalbemex.devolay.Devolay;
import me.dalbemex.devolay.find.NdiDiscoverer;

import app.camera.tasks.NdiDiscoveryCallback;

import app.tasks.TaskRunner;

public class AutoFindAllTool  {
    public final static String VISCA_SONY_TYPE="visca-over-ip-udp-sony";
    public volatile OnvifDeviceQueue deviceQueue ;
    public volatile OnvifDeviceQueue secondQueue;
    public volatile OnvifDeviceQueue thirdQueue;
    public volatile OnvifDeviceQueue fourthQueue;
    public AlertDialog searchDialog;
    public CallBackDailog callBack;
    public Activity activity;
    public volatile long searchStartTime=0L;
    public volatile int indexEnd=0;
    /**
     * Starts true and is set false only by tagType 0, where three searches must finish before
     * checkCallback proceeds.
     */
    public volatile boolean isOnlyOne=true;
    public volatile boolean ndiSearching=false;

    /**
     * Static so code holding only the tool can count one finished search.
     */
    public static void increaseIndexEnd(AutoFindAllTool tool){
        synchronized (tool) {
            tool.indexEnd++;
        }
    }

    public void destroyAutoSearchProgressDialog(){
        if(searchDialog!=null&&searchDialog.isShowing()){
            searchDialog.dismiss();
        }
    }

    /**
     * Doubles as a timeout: a dialog still up more than 18 seconds after the search started is
     * dismissed, yet this call still returns true.
     */
    public boolean isShowFinding(){
        if(searchDialog!=null&&searchDialog.isShowing()) {
            if(searchStartTime>0&&System.currentTimeMillis()-searchStartTime>18000){
                destroyAutoSearchProgressDialog();
            }
            return true;
        }
        return false;
    }

    /**
     * Synchronized so search threads finishing together check in one at a time.
     */
    public final synchronized void checkCallback(){
        LogUtils.d("checkCallback isOnlyOne "+isOnlyOne+" indexEnd "+indexEnd);
        if(!isOnlyOne&&indexEnd<3) {
            return;
        }
        if(activity==null||activity .isDestroyed()){
            return;
        }
        // A dismissed dialog, such as one closed by the timeout in isShowFinding, suppresses the
        // final step; a null dialog does not.
        if((searchDialog!=null&&!searchDialog.isShowing())) {
            return;
        }
        activity.runOnUiThread(new TaskRunner(18,this));
    }

    public final void startNdiDiscovery() {
        // If NDI never initialized, the NDI search counts as finished at once, so a tagType 0 run
        // can still reach indexEnd 3.
        if(!Devolay.isIsInited()){
            increaseIndexEnd(this);
            checkCallback();
            LogUtils.d("NDI init Fail");
            ToastUtils.showShort("NDI init Fail");
            return;
        }
        if(activity==null||activity .isDestroyed()){
            return;
        }
        ndiSearching =false;
        NdiDiscoverer ndiDiscoverer = new NdiDiscoverer(activity);
        NdiDiscoveryCallback discoveryCallback = new NdiDiscoveryCallback(this);
        ndiDiscoverer.startDiscovery(discoveryCallback, 6000);
    }

    public static final int NdiOnvifTag=10231;

    /**
     * Replaces all four queues and shows a new dialog before any search starts, so results of a
     * previous run are dropped. tagType 1 runs only FindDevicesTool, 2 only the second thread, 3
     * only NDI; any other value shows the dialog and starts nothing.
     */
    public void startFindDevices(Activity context, int tagType,String ip,String mac) {
        this.activity = context;
        this.deviceQueue = new OnvifDeviceQueue();
        this.secondQueue= new OnvifDeviceQueue();
        this.thirdQueue= new OnvifDeviceQueue();
        this.fourthQueue = new OnvifDeviceQueue();
        Utils.hideKeyboard(activity);
        searchDialog = new SpotsDialog.Builder().setContext(context).build();
        searchDialog.setMessage(context.getString(R.string.auto_search_progress_dialog_message));
        searchDialog.show();
        if(tagType==0) {
            this.isOnlyOne=false;
            FindDevicesTool findDevices = new FindDevicesTool();
            // Devicestype is static, so this blank reset applies to every FindDevicesTool.
            FindDevicesTool.Devicestype="";
            new Thread(new OnvifSearchLeg(3,this,findDevices,ip,mac)).start();
            new Thread(new BackgroundJob(this,ip,8,mac)).start();
            startNdiDiscovery();
        }else if(tagType==1){
            FindDevicesTool findDevices1 = new FindDevicesTool();
            FindDevicesTool.Devicestype="";
            new Thread(new OnvifSearchLeg(3,this,findDevices1,ip,mac)).start();
        }else if(tagType==2){
            new Thread(new BackgroundJob(this,ip,8,mac)).start();
        }else if(tagType==3) {
            startNdiDiscovery();
        }
        // Set after the searches are launched; until then searchStartTime is 0 and the timeout in
        // isShowFinding is off.
        searchStartTime=System.currentTimeMillis();
    }

    public OnvifDeviceQueue getmDeviceQueue() {
        return deviceQueue;
    }

    public void setCallBackDailog(CallBackDailog callBackDailog){
        this.callBack=callBackDailog;
    }
}
