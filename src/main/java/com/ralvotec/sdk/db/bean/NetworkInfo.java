/*
 * The Ethernet settings NetUtil reads from and writes to the device: DHCP or a static address
 * with netmask, gateway and two DNS servers. initNetworkInfo resets it to DHCP with empty fields,
 * so readers get "" rather than null for anything the device does not report.
 */
package com.ralvotec.sdk.db.bean;

public class NetworkInfo {

    public enum NetworkType {
        DHCP, STATIC_IP
    }

    private NetworkType networkType;
    private String ip;
    private String netmask;
    private String gateway;
    private String dns1;
    private String dns2;

    public void initNetworkInfo() {
        networkType = NetworkType.DHCP;
        ip = "";
        netmask = "";
        gateway = "";
        dns1 = "";
        dns2 = "";
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }
}
