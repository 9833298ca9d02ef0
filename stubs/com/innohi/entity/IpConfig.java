/*
 * Stand-in for the vendor system API's static IP record (com.innohi, not served by any
 * registry): address, netmask, gateway and DNS servers.
 */
package com.innohi.entity;

import java.util.ArrayList;

public class IpConfig {
    public String ip;
    public String mask;
    public String gateway;
    public ArrayList<String> dnsList;

    public IpConfig(String ip, String mask, String gateway, ArrayList<String> dnsList) {
        this.ip = ip;
        this.mask = mask;
        this.gateway = gateway;
        this.dnsList = dnsList;
    }
}
