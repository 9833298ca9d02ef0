/*
 * Holds one public handle per transport (RS-485, RS-232, UDP, TCP, Onvif, NDI receiver, AwTools)
 * next to proType, a code whose values are listed below and which defaults to 1005.
 */
package com.ralvotec.sdk.keytool.control.tools;

import com.ralvotec.sdk.keytool.aw.AwTools;
import com.ralvotec.sdk.keytool.control.client.RS232Handle;
import com.ralvotec.sdk.keytool.control.client.RS485Handle;
import com.ralvotec.sdk.tool.net.OnvifClient;

import me.dalbemex.devolay.DevolayReceiver;

@Deprecated
public class PTZClient {
    /**
     * 1000-RS 485
     * 1001-RS 232
     * 1002-IP/UDP
     * 1003-IP/TCP
     * 1004-IP/Onvif
     * 1005 - IP/NDI
     */
    public int proType =  1005;
    public RS485Handle rs485;
    public RS232Handle rs232;
    public UDPClient udp;
    public TCPClient tcp;
    public OnvifClient onvif;
    public DevolayReceiver ndiReceiver;
    public AwTools awTools;
    //是否使用visca udp
    public boolean isViscaUdp(){
        // The answer depends only on whether udp is non-null, not on proType.
        return udp != null ;
    }

}
