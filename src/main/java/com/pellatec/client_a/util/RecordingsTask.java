/*
 * Background Runnable that queries recordings from the device. find selects the findRecordings.xml
 * template, otherwise getRecording.xml, and neither takes extra arguments. The request is posted
 * to the media URL, and the XML reply is decoded into a RecordBean using the same find flag. The
 * bean is logged as JSON and is neither returned nor stored.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.google.gson.Gson;
import com.pellatec.client_a.onvif.OnvifUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.onvifBean.RecordBean;

public final class RecordingsTask implements Runnable {
    public final ONVDevice device;

    public final boolean find;
    public final Context context;

    public RecordingsTask(Context context, ONVDevice device, boolean find) {
        this.find = find;
        this.context = context;
        this.device = device;
    }

    @Override
    public final void run() {
        try {
            String postString;
            if (find) {
                postString = OnvifUtils.getPostString("findRecordings.xml", context, device, true);
            } else {
                postString = OnvifUtils.getPostString("getRecording.xml", context, device, true);
            }
            // Recordings are requested from the media URL, not the PTZ or imaging URL.
            String url = device.getMediaUrl();
            String response = HttpUtil.postRequest(url, postString);
            LogClientUtils.d("DevDebug", "getRecordings   postString= " + postString + " \nurl " + url);
            LogClientUtils.d("DevDebug", "getRecordings rest= " + response);

            // Passing the same find flag keeps the decoder paired with the template that was
            // actually sent.
            RecordBean recordBean = XmlDecodeUtil.getRecording(response, find);
            LogClientUtils.d("DevDebug", "getRecordings mRecordBean= " + new Gson().toJson(recordBean));
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }
}
