/*
 * Holds build-wide flags and the serial port names. It also turns a stored CameraBean back into an
 * ONVDevice for ONVIF calls, deriving the port and device-service URL from what the record holds.
 */
package com.evvelix.fomako.kd.live.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.ralvotec.sdk.db.bean.CameraBean;

public class FMConstant {

  public final static String BuildDate="261116";
  public final static boolean isAutoViscaRtsp=true;

  public final static boolean isSoarIPC = false;

  public static ONVDevice getONVFromCamera(CameraBean cameraBean) {
    ONVDevice temdev = new ONVDevice();
    temdev.setIpAddress(cameraBean.getIp());
    temdev.setPort(cameraBean.getPort());
    temdev.setUserName(cameraBean.getUser());
    temdev.setPsw(cameraBean.getPassword());
    temdev.setName(cameraBean.getAliasOrName());

    temdev.setUuid(cameraBean.getUid());
    // The ONVIF port wins over the stream port. If both are 0 or less, the stream port set above
    // remains, and the URL built below carries it.
    if (cameraBean.getOnvifPort() > 0) temdev.setPort(cameraBean.getOnvifPort());
    else if (cameraBean.getPort() > 0) temdev.setPort(cameraBean.getPort());
    if (!TextUtils.isEmpty(cameraBean.getDomain())) {
      // A stored domain is kept only if it starts with http and contains onvif; any other value is
      // replaced by the built default.
      if (cameraBean.getDomain().startsWith("http") && cameraBean.getDomain().contains("onvif")) {
        temdev.setServiceUrl(cameraBean.getDomain());
      } else {
        String domainurl = "http://" + temdev.getIpAddress() + ":" + temdev.getPort() + "/onvif/device_service";
        temdev.setServiceUrl(domainurl);
      }
    } else {
      String domainurl = "http://" + temdev.getIpAddress() + ":" + temdev.getPort() + "/onvif/device_service";
      temdev.setServiceUrl(domainurl);
    }
    temdev.setDigestAuth(false);
    LogUtils.d("getServiceUrl " + temdev.getServiceUrl());
    return temdev;
  }

  public static String[] getTtysNames() {
    return ttyNames;
  }

  public static final String[] ttyNames = {"RS232", "RS485", "RS422"};
}
