/*
 * Mutable record of a discovered device: names, type, MAC and IP, credentials, channel count, six
 * port numbers and a raw info JSON string. clone returns a shallow field-by-field copy. That is
 * enough because every field is a String or an int.
 */
package com.pellatec.client_a.onvif.bean;

import com.pellatec.client_a.util.LogClientUtils;

public class ViscaInfo implements Cloneable {
    public String name;
    public String alias;
    public int devType;
    public String mac;
    public String ip;
    public String user;
    public String pwd;
    public int nChannels;
    public int viscaPort;
    public int rtspPort;
    public int onvifPort;
    public int webPort;
    public int dataPort;
    public int soapPort;
    /**
     * Kept as text exactly as set; nothing in this class parses it.
     */
    public String infoJson;

    public String getAlias() {
		return alias;
	}
	public int getDataPort() {
        return this.dataPort;
    }
	public int getDevType() {
		return this.devType;
	}
	public String getInfoJson() {
		return this.infoJson;
	}
	public String getIp() {
		return this.ip;
	}
	public String getMac() {
		return this.mac;
	}
	public String getName() {
		return this.name;
	}
	public int getOnvifPort() {
		return this.onvifPort;
	}
	public String getPwd() {
		return this.pwd;
	}
	public int getRtspPort() {
		return this.rtspPort;
	}
	public int getSoapPort() {
        return this.soapPort;
    }
	public String getUser() {
		return this.user;
	}
	public int getViscaPort() {
		return this.viscaPort;
	}
	public int getWebPort() {
		return this.webPort;
	}
	public int getnChannels() {
		return this.nChannels;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public void setDataPort(int dataPort) {
        this.dataPort = dataPort;
    }
	public void setDevType(int devType) {
		this.devType = devType;
	}
	public void setInfoJson(String infoJson) {
		this.infoJson = infoJson;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnvifPort(int onvifPort) {
		this.onvifPort = onvifPort;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	public void setRtspPort(int rtspPort) {
		this.rtspPort = rtspPort;
	}
	public void setSoapPort(int soapPort) {
        this.soapPort = soapPort;
    }
	public void setUser(String user) {
		this.user = user;
	}
	public void setViscaPort(int viscaPort) {
		this.viscaPort = viscaPort;
	}
	public void setWebPort(int webPort) {
		this.webPort = webPort;
	}
	public void setnChannels(int nChannels) {
		this.nChannels = nChannels;
	}
	/**
	 * A constant of 52381, the same number DJIFlyBean uses as its default port. No field here
	 * defaults to it; viscaPort starts at 0.
	 */
	public static final int SonyViscaPort = 52381;

	/**
	 * Because the class implements Cloneable, super.clone succeeds, and the null return exists
	 * only to handle the checked exception.
	 */
	@Override
    public ViscaInfo clone() {
        try {
            return (ViscaInfo) super.clone();
        } catch (CloneNotSupportedException ex) {
            LogClientUtils.printErro(ex);
            return null;
        }
    }
}
