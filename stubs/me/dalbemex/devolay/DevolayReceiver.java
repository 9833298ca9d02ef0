/*
 * Stand-in for the NDI runtime's receiver (NDI receive, PTZ and vendor signing need the native NDI
 * library, which this machine lacks). It connects over TCP to the source it is given as "ip:port"
 * (the port defaults to NdiResourBean's), on a background thread, and counts that connection;
 * getNdiResourBean reports the source. Captures wait for their timeout and yield no frames. PTZ
 * calls are accepted and go nowhere. No vendor signature can be set, so sessions stay unsigned.
 */
package me.dalbemex.devolay;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class DevolayReceiver {

    public enum ColorFormat {
        H264HEVCCVA
    }

    /** The colour format that receivers ask their source for. */
    public static ColorFormat MeColorFormat;

    private static final int CONNECT_TIMEOUT_MS = 3000;

    private final NdiResourBean source;
    private final int port;
    private volatile Socket socket;
    private volatile boolean closed;

    public DevolayReceiver(String name, long bandwidth, String url, boolean isHD, boolean audioOnly) {
        String host = url == null ? "" : url;
        int port = NdiResourBean.getNdiPort();
        int colon = host.lastIndexOf(':');
        if (colon >= 0) {
            try {
                port = Integer.parseInt(host.substring(colon + 1).trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            host = host.substring(0, colon);
        }
        this.port = port;
        source = new NdiResourBean(host.trim(), port);
        Thread connector = new Thread(this::connect, "NDI-" + name);
        connector.setDaemon(true);
        connector.start();
    }

    private void connect() {
        if (source.getIp().isEmpty()) return;
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(source.getIp(), port), CONNECT_TIMEOUT_MS);
            socket = s;
            if (closed) close();
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static boolean isSignature() {
        return false;
    }

    public static void setSignature(boolean sign, String name, String id) {
    }

    /** Waits up to timeoutMs; no frame ever arrives. */
    public DevolayFrameType receiveCapture(DevolayVideoFrame videoFrame, DevolayAudioFrame audioFrame,
                                           DevolayMetadataFrame metadataFrame, int timeoutMs) {
        try {
            Thread.sleep(timeoutMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return DevolayFrameType.NONE;
    }

    public int getConnectionCount() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed() ? 1 : 0;
    }

    public NdiResourBean getNdiResourBean() {
        return source;
    }

    public boolean getPtzisSupported() {
        return true;
    }

    public void close() {
        closed = true;
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void reCallPreset(int preset, float speed) {
    }

    public void setStorePreset(int preset) {
    }

    public void reCallHome() {
    }

    public void setPanTiltSpeed(float pan, float tilt) {
    }

    public void setPtzZoomSpeed(float speed) {
    }

    public void setPtzZoomSpeedStop() {
    }

    public void setAutoFocus() {
    }

    public void setFocusSeep(float speed) {
    }

    public void setFocusDistance(float distance) {
    }

    public void setPtzExposureAuto() {
    }

    public void setPtzExposureDefManual() {
    }

    public void resetExposureDefVel(float iris, float gain, float shutter) {
    }

    public void setPtzExposureArgManual(float iris, float gain, float shutter) {
    }

    public void setPtzWhitebalanceAuto() {
    }

    public void resetWhitebalanceDefManual() {
    }

    public void resetWbRBGainDefVel(float red, float blue) {
    }

    public void setPtzWhitebalanceRBGain(float red, float blue) {
    }
}
