/*
 * The network address of an NDI source: the IP and port that a receiver connected to. The port of
 * a source whose url names none is the NDI default that getNdiPort reports.
 */
package me.dalbemex.devolay;

public class NdiResourBean {

    /** The TCP port on which an NDI sender offers its first source. */
    private static final int NDI_PORT = 5961;

    private final String ip;
    private final int port;

    public NdiResourBean(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public static int getNdiPort() {
        return NDI_PORT;
    }

    public String getIp() {
        return ip;
    }

    @Override
    public String toString() {
        return "NdiResourBean{ip=" + ip + ", port=" + port + "}";
    }
}
