/*
 * Plain mutable record of one device's identity, network address, credentials and stream settings,
 * reachable through public fields and matching getters and setters. ViscaDiscoveryService fills it
 * and turns it into the JSON reply with Gson, so field names become JSON keys. By default Gson
 * leaves out null strings, while the int fields always appear.
 */
package com.pellatec.client_a.onvif.bean;

public class DJIFlyBean {

    public String fid;
    public String name;
    public String alias;
    public String px;
    public String arg;

    public String user;
    /**
     * Holds whatever string is set; ViscaDiscoveryService stores a Base64-encoded value here.
     */
    public String pwd;
    /**
     * device serial Id
     */
    public String did;
    /**
     * device model name
     */
    public String model;
    /**
     * device manufacturer
     */
    public String manufacturer;
    /**
     * device version
     */
    public String version;
    /**
     * device ip
     */
    public String ip;
    /**
     * Used until setPort is called; ViscaDiscoveryService overwrites it with 8554.
     */
    public int port = 52381;

    public String gateway;
    public String mac;

    /**
     * These ints default to 0; ViscaDiscoveryService.test sets streamType, liveType and state to
     * 2, 1 and 1.
     */
    public int streamType;
    public int liveType;
    public int state;

    public String getAlias() {
        return alias;
    }
    public int getState() {
        return state;
    }

    public String getArg() {
        return arg;
    }

    public String getDid() {
        return did;
    }

    public String getFid() {
        return fid;
    }

    public String getGateway() {
        return gateway;
    }

    public String getIp() {
        return ip;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getMac() {
        return mac;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public int getPort() {
        return port;
    }

    public String getPwd() {
        return pwd;
    }

    public String getPx() {
        return px;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getUser() {
        return user;
    }

    public String getVersion() {
        return version;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
