/*
 * Describes one discovered network video source as a mutable record of strings and ints, filled in
 * through setters and read back through getters. The discovery finisher builds one per resolved
 * service. It sets address, port, service URL, groups, discovery, a shortened name, the cache key
 * as serial number, and the protocol constant. The other fields keep their defaults until
 * something sets them. clone gives a copy that callers can change without affecting the device
 * held in a shared list.
 */
package me.dalbemex.devolay.find;

public class NDIDevice implements Cloneable{
    public String uuid;
    public String name;
    public String ipAddress;
    public int port;
    public String groups;
    public String discovery;
    public String serviceUrl;
    public String modle;
    public String manufacturer;
    public String serialNumber;
    public String firmwareVersion;
    public int protocol;

    public String userName;
    public String psw;

    /**
     * Stored in protocol for every device the finisher builds; a device built any other way keeps
     * protocol at 0 until setProtocol is called.
     */
    public static final int Protocol_NDI = 2;

    /**
     * Shallow copy via Object.clone; because every field is a String or an int, the copy shares no
     * mutable state with the original.
     */
    @Override
    public NDIDevice clone() {
        try {
            return (NDIDevice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String getDiscovery() {
        return discovery;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getGroups() {
        return groups;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModle() {
        return modle;
    }

    public String getName() {
        return name;
    }

    public int getPort() {
        return port;
    }

    public int getProtocol() {
        return protocol;
    }

    public String getPsw() {
        return psw;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDiscovery(String discovery) {
        this.discovery = discovery;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModle(String modle) {
        this.modle = modle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
