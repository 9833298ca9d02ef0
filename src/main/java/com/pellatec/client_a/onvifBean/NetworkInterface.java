/*
 * Holds one network interface's token, MTU and prefix length, all as strings with plain accessors.
 */
package com.pellatec.client_a.onvifBean;

public class NetworkInterface {
    public String interfaceToken;//Token
    public String mtu;
    /**
     * Kept as a string, so nothing here parses or range-checks it; a caller that needs a number
     * must convert it.
     */
    public String ipvtPrefixLength;//SubNetmask

    public String getInterfaceToken() {
        return interfaceToken;
    }

    public String getIpvtPrefixLength() {
        return ipvtPrefixLength;
    }

    public String getMtu() {
        return mtu;
    }

    public void setInterfaceToken(String interfaceToken) {
        this.interfaceToken = interfaceToken;
    }

    public void setIpvtPrefixLength(String ipvtPrefixLength) {
        this.ipvtPrefixLength = ipvtPrefixLength;
    }

    public void setMtu(String mtu) {
        this.mtu = mtu;
    }
}
