/*
 * Runnable that carries an owner and two arguments and, selected by an integer, performs one of
 * several jobs. These are: setting a window's soft input mode, sending an HTTP camera command,
 * copying recorded files to an export folder, and discovering VISCA-over-IP cameras. The discovery jobs
 * turn each camera found into an ONVDevice with RTSP URLs chosen from its reported info, then
 * store it in a queue owned by the caller. What owner, arg1 and arg2 must be depends entirely on
 * taskId, so each creator must pass matching types.
 */
package android.support.v4.media;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Window;

import com.blankj.utilcode.util.LogUtils;
import com.pellatec.client_a.onvif.FindSonyVicsaTool;
import com.pellatec.client_a.onvif.bean.ViscaInfo;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.RecordFileBean;
import com.ralvotec.sdk.keytool.aw.AwTools;
import com.ralvotec.sdk.tool.FileUtils;
import com.ralvotec.sdk.tool.net.NetTool;
import com.evvelix.fomako.kd.live.data.OnvifDeviceQueue;
import com.evvelix.fomako.kd.live.fragment.CamListFragment;
import com.evvelix.fomako.kd.live.fragment.FragmentActionTask;
import com.evvelix.fomako.kd.live.tool.AutoFindAllTool;

import java.io.File;
import java.util.List;

public final class BackgroundJob implements Runnable {
    public final int taskId;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;

    /**
     * The parameter order (owner, arg1, taskId, arg2) differs from the field order, so callers
     * must place the selector third.
     */
    public BackgroundJob(Object owner, Object arg1, int taskId, Object arg2) {
        this.taskId = taskId;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 3:
                // Any exception while reaching the window is swallowed, so a failing activity or a
                // mode that is not an Integer silently does nothing; a null window is skipped.
                try {
                    final Window window = ((Activity) this.arg1).getWindow();
                    if (window != null) {
                        window.setSoftInputMode((Integer) this.arg2);
                    }
                } catch (Exception e) {
                }
                break;
            case 5:
                String cmd = (String) this.arg1;
                String res = (String) this.arg2;
                AwTools awTools = (AwTools) this.owner;
                // Only commType 2 sends anything; every other type leaves this case without doing
                // work.
                if (awTools.commType == 2) {
                    String url;
                    if (awTools.httpPort == 80) {
                        url = "http://" + awTools.host;
                    } else {
                        url = "http://" + awTools.host + ":" + awTools.httpPort;
                    }
                    // The URL is base + /cgi-bin/ + cmd + res + &res=1; res is appended as is, so
                    // it must bring its own query punctuation.
                    String requestUrl = url + "/cgi-bin/" + cmd + res + "&res=1";
                    // The request is sent inside the log call, and its response is only logged.
                    LogUtils.d("httpCmdSend url " + requestUrl + " rest " + NetTool.getAwSend(requestUrl));
                }
                break;
            case 6:
                searchViscaDevices();
                break;
            case 7:
                File snapFile;
                List<RecordFileBean> fileBeans = (List<RecordFileBean>) this.arg1;
                int i = 0;
                // Copies each file that exists into the arg2 folder under its own name; paths with
                // no file are skipped without notice.
                while (i < fileBeans.size()) {
                    snapFile = new File(fileBeans.get(i).getPath());
                    if (snapFile.exists()) {
                        String expath = (String) this.arg2 + File.separator + snapFile.getName();
                        FileUtils.copyFile(snapFile.getAbsolutePath(), expath);
                        LogUtils.d(i + " Export path：" + fileBeans.get(i).getPath() + "\nexpath " + expath);
                    }
                    i++;
                }
                break;
            default:
                // Discovery for an AutoFindAllTool owner, using arg1 and arg2 as the two discovery
                // parameters; results are merged into its thirdQueue.
                try {
                    FindSonyVicsaTool findSonyVicsaTool = new FindSonyVicsaTool();
                    List<ViscaInfo> viscaInfos = findSonyVicsaTool.discoverViscaDevices((String) this.arg1, (String) this.arg2);
                    if (viscaInfos == null || viscaInfos.isEmpty()) {
                        return;
                    }
                    for (int index = 0; index < viscaInfos.size(); index++) {
                        ViscaInfo viscaInfo = viscaInfos.get(index);
                        // Cameras that report no IP are skipped, since every URL is built from the
                        // IP.
                        if (TextUtils.isEmpty(viscaInfo.getIp())) {
                            continue;
                        }
                        ONVDevice device = new ONVDevice();
                        // A zero RTSP port is replaced by 554 before URLs are built, and the
                        // change is written back into the ViscaInfo.
                        if (viscaInfo.getRtspPort() == 0) {
                            viscaInfo.setRtspPort(554);
                        }
                        // Both URLs default to the root path. Two marker strings in the info JSON
                        // each select specific main and sub stream paths and a manufacturer entry
                        // from Constant.ViscaBrands; with neither marker, entry 2 is used.
                        String mainUrl = "rtsp://" + viscaInfo.getIp() + ":" + viscaInfo.getRtspPort() + "/";
                        String subUrl = "rtsp://" + viscaInfo.getIp() + ":" + viscaInfo.getRtspPort() + "/";
                        String loginType = Constant.ViscaBrands[2];
                        LogUtils.d(" viscaInfo info " + viscaInfo.getInfoJson());
                        if (!TextUtils.isEmpty(viscaInfo.getInfoJson())) {
                            if (viscaInfo.getInfoJson().contains("Minrray")) {
                                mainUrl = "rtsp://" + viscaInfo.getIp() + ":" + viscaInfo.getRtspPort() + "/live/av0";
                                subUrl = "rtsp://" + viscaInfo.getIp() + ":" + viscaInfo.getRtspPort() + "/live/av1";
                                loginType = Constant.ViscaBrands[0];
                            } else if (viscaInfo.getInfoJson().contains("G50.MG")) {
                                mainUrl = "rtsp://" + viscaInfo.getIp() + ":" + viscaInfo.getRtspPort() + "/stream1";
                                subUrl = "rtsp://" + viscaInfo.getIp() + ":" + viscaInfo.getRtspPort() + "/stream2";
                                loginType = Constant.ViscaBrands[1];
                            }
                        }
                        device.setManufacturer(loginType);
                        device.setMediaUrl(mainUrl);
                        device.setEventUrl(subUrl);
                        // The service URL reuses the main stream URL, and the port stored is the
                        // VISCA port, not the RTSP port.
                        device.setServiceUrl(mainUrl);
                        device.setIpAddress(viscaInfo.getIp());
                        device.setPort(viscaInfo.getViscaPort());
                        device.setSerialNumber(viscaInfo.getMac());
                        device.setName(viscaInfo.getName());
                        device.setProtocol(1);
                        device.setType("visca-over-ip-udp-sony");
                        // The device is appended only when updateDeviceInfo returns false.
                        if (!((AutoFindAllTool) this.owner).thirdQueue.updateDeviceInfo(device)) {
                            ((AutoFindAllTool) this.owner).thirdQueue.addLast(device);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block always advances the tool's index and calls checkCallback,
                    // including after the early return on an empty result or after an exception,
                    // so each finished search is counted once.
                    AutoFindAllTool.increaseIndexEnd((AutoFindAllTool) this.owner);
                    ((AutoFindAllTool) this.owner).checkCallback();
                }
        }
    }

    /**
     * Discovery for a CamListFragment owner. Its deviceQueue is replaced with a fresh queue only
     * when at least one camera is found, so an empty result leaves the old queue in place. As in
     * the default case, results with an empty IP are skipped.
     */
    private void searchViscaDevices() {
        try {
            try {
                FindSonyVicsaTool findSonyVicsaTool = new FindSonyVicsaTool();
                List<ViscaInfo> viscaInfos =
                        findSonyVicsaTool.discoverViscaDevices((String) this.arg1, (String) this.arg2);

                if (viscaInfos != null && !viscaInfos.isEmpty()) {
                    // The old queue is cleared before the reference is replaced.
                    if (((CamListFragment) this.owner).deviceQueue != null) {
                        ((CamListFragment) this.owner).deviceQueue.clear();
                    }

                    ((CamListFragment) this.owner).deviceQueue =
                            new OnvifDeviceQueue();

                    for (int i = 0; i < viscaInfos.size(); ++i) {
                        ViscaInfo viscaInfo = viscaInfos.get(i);
                        if (TextUtils.isEmpty(viscaInfo.getIp())) {
                            continue;
                        }
                        ONVDevice device = new ONVDevice();
                        if (viscaInfo.getRtspPort() == 0) {
                            viscaInfo.setRtspPort(554);
                        }

                        String mainUrl = "rtsp://" + viscaInfo.getIp() + ":" + viscaInfo.getRtspPort() + "/";
                        String subUrl = "rtsp://" + viscaInfo.getIp() + ":" + viscaInfo.getRtspPort() + "/";
                        String loginType = Constant.ViscaBrands[2];
                        LogUtils.d(" viscaInfo info " + viscaInfo.getInfoJson());
                        if (!TextUtils.isEmpty(viscaInfo.getInfoJson())) {
                            if (viscaInfo.getInfoJson().contains("Minrray")) {
                                mainUrl = "rtsp://" + viscaInfo.getIp() + ":" + viscaInfo.getRtspPort() + "/live/av0";
                                subUrl = "rtsp://" + viscaInfo.getIp() + ":" + viscaInfo.getRtspPort() + "/live/av1";
                                loginType = Constant.ViscaBrands[0];
                            } else if (viscaInfo.getInfoJson().contains("G50.MG")) {
                                mainUrl = "rtsp://" + viscaInfo.getIp() + ":" + viscaInfo.getRtspPort() + "/stream1";
                                subUrl = "rtsp://" + viscaInfo.getIp() + ":" + viscaInfo.getRtspPort() + "/stream2";
                                loginType = Constant.ViscaBrands[1];
                            }
                        }

                        device.setManufacturer(loginType);
                        device.setMediaUrl(mainUrl);
                        device.setEventUrl(subUrl);
                        device.setServiceUrl(mainUrl);
                        device.setIpAddress(viscaInfo.getIp());
                        device.setPort(viscaInfo.getViscaPort());
                        device.setSerialNumber(viscaInfo.getMac());
                        device.setName(viscaInfo.getName());
                        device.setProtocol(1);
                        device.setType("visca-over-ip-udp-sony");
                        ((CamListFragment) this.owner).deviceQueue.addLast(device);
                    }
                }
            } catch (InterruptedException e) {
                // An interruption during discovery is only printed, and the method continues to
                // the UI step after the catch.
                e.printStackTrace();
            }
        } catch (Throwable e) {
            // Failures are rethrown only while the fragment's activity is alive
            if (((CamListFragment) this.owner).getActivity() != null && !((CamListFragment) this.owner).getActivity().isDestroyed()) {
                // When the progress dialog is showing, a FragmentActionTask with selector 0 is
                // posted to the UI thread before the failure is rethrown.
                if (((CamListFragment) this.owner).progressDialog != null && ((CamListFragment) this.owner).progressDialog.isShowing()) {
                    ((CamListFragment) this.owner).getActivity().runOnUiThread(new FragmentActionTask(0, this));
                }
                throw e;
            }
            // If the activity is gone or destroyed, the failure is dropped and nothing is posted.
            return;
        }
        // After a normal finish, the same UI-thread task is posted under the same conditions, so
        // success and failure share the dialog step.
        if (((CamListFragment) this.owner).getActivity() != null && !((CamListFragment) this.owner).getActivity().isDestroyed()) {
            if (((CamListFragment) this.owner).progressDialog != null && ((CamListFragment) this.owner).progressDialog.isShowing()) {
                ((CamListFragment) this.owner).getActivity().runOnUiThread(new FragmentActionTask(0, this));
            }
        }

    }
}
