/*
 * Holds what is known about one networked camera device: its address, name, MAC, device type,
 * channel count, the ports of its separate services, and a raw JSON text of its info. It has no
 * logic; each field is a plain getter/setter pair. Fields that are never set read as 0 for numbers
 * and null for strings.
 */
package com.ralvotec.sdk.db.bean;

public class ViscaInfo {
  private String ip;


  private String name;

  private String mac;
  /**
   * Stored exactly as given. No mapping from these numbers to device kinds is defined here.
   */
  private int devType;
  private int nChannels;
  private int viscaPort;
  private int webPort;//web port
  private int rtspPort;
  private int dataPort;

  private int onvifPort;
  private int soapPort;

  /**
   * Unparsed text kept beside the individual fields. Nothing here keeps it in step with them.
   */
  private String infoJson;

  public String getInfoJson() {
    return infoJson;
  }

  public void setInfoJson(String infoJson) {
    this.infoJson = infoJson;
  }

  public int getOnvifPort() {
    return onvifPort;
  }

  public void setOnvifPort(int onvifPort) {
    this.onvifPort = onvifPort;
  }

  public int getSoapPort() {
    return soapPort;
  }

  public void setSoapPort(int soapPort) {
    this.soapPort = soapPort;
  }

  public int getDevType() {
    return devType;
  }

  public void setDevType(int devType) {
    this.devType = devType;
  }

  public int getnChannels() {
    return nChannels;
  }

  public void setnChannels(int nChannels) {
    this.nChannels = nChannels;
  }

  public String getIp() {
    return ip;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getMac() {
    return mac;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }

  public int getViscaPort() {
    return viscaPort;
  }

  public void setViscaPort(int viscaPort) {
    this.viscaPort = viscaPort;
  }

  public int getWebPort() {
    return webPort;
  }

  public void setWebPort(int webPort) {
    this.webPort = webPort;
  }

  public int getRtspPort() {
    return rtspPort;
  }

  public void setRtspPort(int rtspPort) {
    this.rtspPort = rtspPort;
  }

  public int getDataPort() {
    return dataPort;
  }

  public void setDataPort(int dataPort) {
    this.dataPort = dataPort;
  }
}
