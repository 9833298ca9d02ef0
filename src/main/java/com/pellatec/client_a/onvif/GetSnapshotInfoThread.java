/*
 * Takes one snapshot on its own thread: asks the media service for the current profile's snapshot
 * URI (GetSnapshotUri), downloads the image into the file set with setPath, and reports the file's
 * path, or failure with the reason.
 */
package com.pellatec.client_a.onvif;

import android.content.Context;

import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.HttpUtil;
import com.pellatec.client_a.util.LogClientUtils;
import com.pellatec.client_a.util.XmlDecodeUtil;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The callback runs on this worker thread, so a receiver that touches views must move the result
 * to the main thread itself.
 */
public class GetSnapshotInfoThread extends Thread {
    public final ONVDevice device;
    public final Context context;
    public final GetSnapshotInfoCallBack callBack;
    /**
     * Null until setPath is called, so setPath must come before start(). Otherwise the
     * FileOutputStream throws and the failure is reported.
     */
    public File file;

    public GetSnapshotInfoThread(ONVDevice device, Context context, GetSnapshotInfoCallBack callBack) {
        this.device = device;
        this.context = context;
        this.callBack = callBack;
    }

    public void setPath(String path, String filename) {
        file = new File(path, filename);
    }

    @Override
    public void run() {
        try {
            // postRequest returns the body even for an error status, so a SOAP fault reaches
            // getUri as text and gives "".
            String rest = HttpUtil.postRequest(device.getMediaUrl(), OnvifUtils.getPostString("getSnapshotUri.xml", context, device, true, device.getCurProfileToken()));
            // An empty uri makes Request.Builder.url throw. The catch below reports that as a
            // failure.
            String uri = XmlDecodeUtil.getUri(rest);
            try (Response response = HttpUtil.client.newCall(new Request.Builder().url(uri).build()).execute()) {
                // A non-2xx status or a missing body reports the status, for example "HTTP 401",
                // before the file is opened.
                if (!response.isSuccessful() || response.body() == null) {
                    callBack.getSnapshotInfoResult(false, device, "HTTP " + response.code());
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The whole image is read into memory and replaces any earlier content of the
                    // file.
                    out.write(response.body().bytes());
                }
            }
            // Success is reported only after both resources are closed, so the file is complete
            // when the caller reads it.
            callBack.getSnapshotInfoResult(true, device, file.getAbsolutePath());
        } catch (Exception e) {
            LogClientUtils.printErro(e);
            callBack.getSnapshotInfoResult(false, device, e.toString());
        }
    }

    public interface GetSnapshotInfoCallBack {
        void getSnapshotInfoResult(boolean isSucc, ONVDevice device, String resultCode);
    }
}
