/*
 * Sets a device's clock on its own thread by posting a setSystemDateAndTime request to the
 * device's service URL. It uses the Date given to setTime before start(), or the current time when
 * none was set. The callback receives an empty result code on success and the exception message on
 * failure.
 */
package com.pellatec.client_a.onvif;

import android.content.Context;

import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.HttpUtil;
import com.pellatec.client_a.util.LogClientUtils;

import java.util.Calendar;
import java.util.Date;

public class SetSystemDateAndTimeThread extends Thread {
    public final Context context;
    public final ONVDevice device;
    public final OnSetSystemDateAndTimeCallBack callBack;
    public Date time;

    public SetSystemDateAndTimeThread(ONVDevice device, Context context, OnSetSystemDateAndTimeCallBack callBack) {
        this.context = context;
        this.device = device;
        this.callBack = callBack;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Calendar.getInstance uses the default time zone, so the fields sent are local
            // wall-clock time, not UTC.
            Calendar cal = Calendar.getInstance();
            if (time != null) {
                cal.setTime(time);
            }

            // Calendar.MONTH is zero-based, so March (2) is sent as 3. The six strings fill the
            // template in year, month, day, 24-hour hour, minute and second order.
            String[] para = {String.valueOf(cal.get(Calendar.YEAR)), String.valueOf(cal.get(Calendar.MONTH) + 1),
                    String.valueOf(cal.get(Calendar.DAY_OF_MONTH)), String.valueOf(cal.get(Calendar.HOUR_OF_DAY)),
                    String.valueOf(cal.get(Calendar.MINUTE)), String.valueOf(cal.get(Calendar.SECOND))
            };

            String xml = OnvifUtils.getPostString("setSystemDateAndTime.xml", context, device, true, para);
            String ret = HttpUtil.postRequest(device.getServiceUrl(), xml);
            LogClientUtils.v("", ret);

            // Success means only that the post returned without throwing; ret is only logged.
            if (callBack != null) {
                callBack.setSystemDateAndTimeResult(true, "");
            }
        } catch (Exception e) {
            LogClientUtils.printErro(e);
            if (callBack != null) {
                callBack.setSystemDateAndTimeResult(false, e.getMessage());
            }
        }
    }

    public interface OnSetSystemDateAndTimeCallBack {
        void setSystemDateAndTimeResult(boolean isSucc, String resultCode);
    }
}
