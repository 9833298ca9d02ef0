/*
 * The work of OnvifIntentService ("ALL"): every camera of the account is checked again. NDI
 * cameras get their ports from a discovery run; ONVIF cameras are asked for their stream URLs and
 * presets, which CameraSetupCallback saves. The waiting caller is told, its entry is dropped, and
 * the camera-update broadcast lets the main console read the cameras again.
 */
package tasks;

import android.content.Intent;

import com.pellatec.client_a.util.OnvifClientTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.evvelix.fomako.kd.live.data.FMConstant;
import com.evvelix.fomako.kd.live.interfaces.CamBroadReceiver;
import com.evvelix.fomako.kd.live.server.CallbackHolder;
import com.evvelix.fomako.kd.live.server.CameraIdMapper;
import com.evvelix.fomako.kd.live.server.CameraSetupCallback;
import com.evvelix.fomako.kd.live.server.OnvifIntentService;
import com.evvelix.fomako.kd.live.tool.PTZControl;

import java.util.Comparator;
import java.util.List;

public final class CameraUpdateTask implements Runnable {
    public final OnvifIntentService service;
    public final String param1;
    public final String param2;
    public final long uuid;

    public CameraUpdateTask(OnvifIntentService service, String param1, String param2, long uuid) {
        this.service = service;
        this.param1 = param1;
        this.param2 = param2;
        this.uuid = uuid;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        OrmCameraDao cameraDao = new OrmCameraDao(service);
        List<CameraBean> cameras = cameraDao.getBeanFromAuther();
        if (cameras != null) {
            cameras.sort(Comparator.comparingLong(new CameraIdMapper()));
            service.startNdiDiscovery(cameraDao, cameras);
            for (CameraBean camera : cameras) {
                if (PTZControl.Protocols.onvif.name().equals(camera.getProtocol())) {
                    OnvifClientTool onvifClient = new OnvifClientTool(service);
                    onvifClient.setOnvifCallBack(new CameraSetupCallback(service, camera, cameraDao, onvifClient));
                    onvifClient.initDevice(FMConstant.getONVFromCamera(camera));
                }
            }
        }
        CallbackHolder holder = OnvifIntentService.takePendingUpdate(uuid, false);
        if (holder != null && holder.callback != null) {
            holder.callback.callbackMsg(1, param1);
        }
        OnvifIntentService.takePendingUpdate(uuid, true);
        service.sendBroadcast(new Intent(CamBroadReceiver.BroadCameraUpdate)
                .setPackage(service.getPackageName()).putExtra("type", 1));
        service.closeForegroundService();
    }
}
