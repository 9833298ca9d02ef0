/*
 * Holds one row of a device search: IP, port, name, protocol name, RTSP URL, the full ONVIF result
 * and whether the user has selected it, exposed both as public fields and through plain getters
 * and setters.
 */
package com.evvelix.fomako.kd.live.data;

import com.pellatec.client_a.onvifBean.ONVDevice;

public class DeviceSearchResultItem {
  public String deviceIp;
  public int port;
  public String deviceName;
  public String proName;
  public String rtspurl;
  public boolean selected;
  public ONVDevice onvifDeviceInfo;
  /**
   * Only IP and port are set here; the other fields stay null or false until assigned.
   */
  public DeviceSearchResultItem(String ip, int port) {
    super();
    this.deviceIp = ip;
    this.port = port;
  }

  public String getDeviceIp() {
    return deviceIp;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public ONVDevice getOnvifDeviceInfo() {
    return onvifDeviceInfo;
  }

  public int getPort() {
    return port;
  }



  public String getProName() {
    return proName;
  }

  public String getRtspurl() {
    return rtspurl;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setDeviceIp(String deviceIp) {
    this.deviceIp = deviceIp;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

  public void setOnvifDeviceInfo(ONVDevice onvifDeviceInfo) {
    this.onvifDeviceInfo = onvifDeviceInfo;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public void setProName(String proName) {
    this.proName = proName;
  }

  public void setRtspurl(String rtspurl) {
    this.rtspurl = rtspurl;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

}
