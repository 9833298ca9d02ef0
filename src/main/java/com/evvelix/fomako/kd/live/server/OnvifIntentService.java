/*
 * Runs camera updates in the background. startUpdateAllCamera records the caller's CallBackEvent
 * in the static pendingUpdates list, keyed by its uuid, and starts this service with an action,
 * PARAM1 and that uuid. onStartCommand turns each such intent into a CameraUpdateTask on one
 * worker thread, and code holding the uuid can fetch or drop the matching holder through
 * takePendingUpdate. The service can also start NDI discovery for cameras on one protocol, gated
 * by the static discoveryIdle flag, while saveCamera serializes camera writes on dbLock.
 */
package com.evvelix.fomako.kd.live.server;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.evvelix.fomako.kd.live.interfaces.CallBackEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.dalbemex.devolay.ServiceStarter;
import me.dalbemex.devolay.find.NdiDiscoverer;

import org.jetbrains.annotations.NotNull;

import tasks.CameraUpdateTask;

/**
 * 后台更新摄像头数据
 *
 */
public class OnvifIntentService extends BaseService {
    /**
     * Static so the static starter and the running service instance share it; a holder stays until
     * takePendingUpdate is called for it with remove set.
     */
    public static volatile ArrayList pendingUpdates =new ArrayList();
    /**
     * While false, startNdiDiscovery returns at once without starting a discovery.
     */
    public static volatile boolean discoveryIdle = true;
    public  ExecutorService executor;
    public  static final String Param1_ONE = "ONE";
    public static final String Param1_ALL = "ALL";
    public  static final String Param2_SPLIT = "#";
    public  static final String param2_Sence = "Sence";
    public  static final String param2_Sence_Cover = "SenceCover";

    /**
     * Per-instance lock; it serializes only calls to saveCamera made on the same service instance.
     */
    public final Object dbLock = new Object();

    // 获取匹配的 CallbackHolder, remove为true时移除并返回null
    public static CallbackHolder takePendingUpdate(long uuid, boolean remove) {
        if(pendingUpdates!=null) {
            // Linear scan for the first holder whose timestamp equals uuid. With holders for 7 and
            // -1, (7,false) returns the 7 holder and keeps it, while (7,true) removes it and
            // returns null. A uuid with no match also returns null, so null does not tell the two
            // cases apart.
            for (int i=0;i<pendingUpdates.size();i++) {
                if (uuid == ((CallbackHolder)pendingUpdates.get(i)).timestamp) {
                    CallbackHolder holder =((CallbackHolder)pendingUpdates.get(i));
                    if (remove && holder != null) {
                        pendingUpdates.remove(holder);
                        return  null;
                    }
                    return holder;

                }
            }
        }
        return null;
    }

    public static void startUpdateAllCamera(Context context, CallBackEvent callBack) {
        // Without a callback the key is -1, so every callback-less request shares it and
        // takePendingUpdate(-1, ...) reaches only the earliest of them.
        long timestamp = -1;
        if (callBack != null) {
             timestamp = callBack.callUuid();
        }
        CallbackHolder dataHolder = new CallbackHolder();
        dataHolder.timestamp = timestamp;
        dataHolder.callback = callBack;
        // The holder is listed before the service is started, so it is already present when the
        // intent is handled.
        pendingUpdates.add(dataHolder);
        Intent intent = new Intent(context, OnvifIntentService.class);
        intent.setAction("com.fomako.matrixkeyboard.server.action.FOO");
        intent.putExtra("com.fomako.matrixkeyboard.server.extra.PARAM1", OnvifIntentService.Param1_ALL);
        intent.putExtra("com.fomako.matrixkeyboard.server.extra.PARAM2", "");
        intent.putExtra("com.fomako.matrixkeyboard.server.extra.UUID", timestamp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ServiceStarter.startForeground(context, intent);
        }else{
            context.startService(intent);
        }
    }

    @Override
    public @Nullable IBinder onBind(Intent intent) {
        LogUtils.d("service onBind");
         // Local binder: clients in the same process call getService to reach this instance
         // directly.
         return new TrackBinder();
    }

    public  class TrackBinder extends Binder {
        public  OnvifIntentService getService(){
            return OnvifIntentService.this;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("service creat");
    }

    @Override
    public void onDestroy() {
        if (executor != null) {
            // shutdown refuses new tasks but lets tasks already queued finish.
            executor.shutdown();
        }
        super.onDestroy();
    }

    @Override
     public int onStartCommand( final Intent intent,  int flags, int startId) {
         onHandleWork(intent);
         return super.onStartCommand(intent, flags, startId);
    }

    public void onHandleWork(@NonNull @NotNull Intent intent) {
        // onStartCommand can receive a null intent when the system restarts the service, hence the
        // check despite the annotation.
        if (intent != null) {
            final String action = intent.getAction();
            final String param1 = intent.getStringExtra("com.fomako.matrixkeyboard.server.extra.PARAM1");
            LogUtils.d("onStartCommand action "+action+" param1 "+param1);
            // Goes to the foreground for every intent, before the action is checked, so any start
            // is followed by startForeground whatever the action.
            openForegroundService("Service","runing-"+System.currentTimeMillis());
            if ("com.fomako.matrixkeyboard.server.action.FOO".equals(action)) {
                final String param2 = intent.getStringExtra("com.fomako.matrixkeyboard.server.extra.PARAM2");
                // A missing UUID extra reads as 0, which matches no holder from
                // startUpdateAllCamera unless a callback returned 0.
                final long uuid =intent.getLongExtra("com.fomako.matrixkeyboard.server.extra.UUID",0);
                // The single worker thread runs tasks one at a time in arrival order; the executor
                // is rebuilt if onDestroy has shut it down.
                if (executor == null || executor.isShutdown()) {
                    // 创建单线程线程池
                    executor = Executors.newSingleThreadExecutor();
                }
                // 创建一个Runnable任务
                Runnable task = new CameraUpdateTask(OnvifIntentService.this, param1, param2, uuid);
                executor.execute(task);
            } else if ("com.fomako.matrixkeyboard.server.action.BAZ".equals(action)) {
                intent.getStringExtra("com.fomako.matrixkeyboard.server.extra.PARAM2");
            }
        }
    }

    public final void startNdiDiscovery(final OrmCameraDao ormCameraDao, List<CameraBean> cameraBeans) {
        if (!discoveryIdle){
            return;
        }
        discoveryIdle = false;
        ArrayList<CameraBean> cameraNDis = new ArrayList<>();
        for (int i = 0; i < cameraBeans.size(); i++) {
            // Keeps only cameras whose protocol equals Constant.protocolNet[2]; getProtocol must
            // return non-null for every bean or this throws.
            if (cameraBeans.get(i).getProtocol().equals(Constant.protocolNet[2])) {
                cameraNDis.add(cameraBeans.get(i));
           }
        }
        if(cameraNDis.isEmpty()) return;
        // The filtered cameras and the DAO go to CameraPortUpdater, which is handed to
        // startDiscovery together with 5000.
        NdiDiscoverer discoverer = new NdiDiscoverer(OnvifIntentService.this);
        // Start the discovery process and call the callback with our discovery logic
        discoverer.startDiscovery(new CameraPortUpdater(this,cameraNDis,ormCameraDao), 5000);
    }

    public final void saveCamera(OrmCameraDao ormCameraDao, CameraBean cameraBean) {
        // A null DAO or bean makes this a silent no-op.
        if (ormCameraDao != null && cameraBean != null) {
            // Ensure that no other thread can use this code at the same time
            synchronized (dbLock) {
                ormCameraDao.updateBbOnly(cameraBean);
            }
        }
    }
}
