/*
 * One reply to a VISCA network search as FindSonyVicsaTool.parseResponse reads it: the raw text,
 * the address, port, MAC, names and type the device announced, and extra text whose meaning
 * depends on the type (the gateway, or user and password joined by "##").
 */
package com.pellatec.client_a.onvif;

public class DiscoveryResult {
    public String infoJson;
    public String ip;
    public int port;
    public String mac;
    public String name;
    public String type;
    public String extraInfo;
    public String alias;
}
