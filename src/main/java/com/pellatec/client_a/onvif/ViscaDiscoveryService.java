/*
 * Answers UDP discovery queries on port 52380 with a JSON description of this device. The
 * constructor fills a DJIFlyBean with a device id, fixed identity values, the first usable IPv4
 * address, port 8554, a user name and a Base64 password. start sets running and launches a daemon
 * thread with a ViscaServiceTask built from this service. listenForQueries keeps serving only
 * while running is true, and stop clears that flag.
 */
package com.pellatec.client_a.onvif;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import app.discovery.ViscaServiceTask;

import com.google.gson.Gson;
import com.pellatec.client_a.onvif.bean.DJIFlyBean;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

public class ViscaDiscoveryService {

    /**
     * Serialised to JSON for every reply. The field is volatile, so a replacement bean assigned
     * from another thread is seen by the listener; changes made through its setters get no such
     * guarantee.
     */
    public volatile DJIFlyBean djiFlyBean = new DJIFlyBean();
    /**
     * Created only by start and closed by stop. listenForQueries uses its own socket bound to
     * 52380, so closing this one does not unblock that receive.
     */
    public DatagramSocket socket;
    public final String deviceId;
    /**
     * Checked by listenForQueries on each loop pass. After stop clears it, the loop ends once the
     * current receive returns or reaches its 5 second timeout.
     */
    public volatile boolean running;
    public DJIFlyBean getDjiFlyBean() {
        return djiFlyBean;
    }

    public ViscaDiscoveryService(Context context) {
        // 获取设备ID
        String serial = null;
        // Build.getSerial can throw SecurityException when the app lacks permission; that path
        // leaves serial null, and the Android ID is used below instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                serial = Build.getSerial();
            } catch (SecurityException e) {
                serial = null;
            }
        } else {
            serial = Build.SERIAL; // 对于 API < 26
        }
        // A null or empty serial falls back to the ANDROID_ID secure setting.
        if (TextUtils.isEmpty(serial)) {
            serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        deviceId = serial;
        this.running = false;
        //初始化模拟数据
        djiFlyBean.setManufacturer("DJI_FLY");
        djiFlyBean.setName("fly");
        djiFlyBean.setAlias("fly");
        djiFlyBean.setModel("unknown");
        djiFlyBean.setVersion("1.0");
        djiFlyBean.setDid(deviceId);
        // Kept as the advertised address if no interface qualifies or the enumeration throws.
        String localIp = "127.0.0.1";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            search:
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (!networkInterface.isLoopback() && networkInterface.isUp()) {
                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress addr = addresses.nextElement();
                        if (addr instanceof Inet4Address && !addr.getHostAddress().startsWith("169.254.")) { // 跳过链路本地地址
                            localIp = addr.getHostAddress();
                            break search;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            System.err.println("Error getting local IP address: " + e.getMessage());
        }

        djiFlyBean.setIp(localIp);
        // The advertised port replaces the bean's default of 52381.
        djiFlyBean.setPort(8554);
        djiFlyBean.setUser("admin");
        // Stores the password Base64-encoded, not in plain text, in the bean that replies carry.
        resetPWD("admin123");
    }

    /**
     * Encodes a non-empty password's UTF-8 bytes as Base64 without '=' padding. Because NO_WRAP is
     * not set, Android's encoder also ends the result with a line break, so admin123 becomes
     * YWRtaW4xMjM followed by a newline. A null or empty password sets pwd to an empty string.
     */
    public void resetPWD(String password) {
        if (!TextUtils.isEmpty(password)) {
            djiFlyBean.setPwd(Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING));
            byte[] decode = Base64.decode(djiFlyBean.getPwd(), Base64.NO_PADDING);
            String r = new String(decode, StandardCharsets.UTF_8);
        } else {
            djiFlyBean.setPwd("");
        }
    }


    /**
     * 启动服务
     */
    public void start() {
        try {
            // Bound to an ephemeral port chosen by the system; that is the port the log line
            // reports, not 52380.
            socket = new DatagramSocket();
            InetAddress broadcastAddress = InetAddress.getByName("255.255.255.255");
            // Set before the thread starts, so anything in that thread that checks running sees
            // true.
            this.running = true;
            System.out.println("VISCA Discovery Service started");
            System.out.println("Device ID: " + deviceId);
            System.out.println("Listening on port: " + socket.getLocalPort());
            // 启动查询监听线程
            Thread listenThread = new Thread(new ViscaServiceTask(this, 0));
            // A daemon thread, so it does not keep the JVM alive on its own.
            listenThread.setDaemon(true);
            listenThread.start();
        } catch (IOException e) {
            System.err.println("Failed to start discovery service: " + e.getMessage());
        }
    }

    /**
     * 停止服务
     */
    public void stop() {
        // listenForQueries stops after its current receive returns or times out, since it tests
        // this flag on each pass.
        this.running = false;
        if (socket != null && !socket.isClosed()) {
            socket.close();
        }
        System.out.println("Discovery service stopped");
    }

    /**
     * Binds UDP port 52380 for its whole run and replies from that same socket, so the querier
     * sees the reply come from 52380. If running is false on entry, the loop body never runs and
     * the socket is closed at once. If the port is already bound, the SocketException is logged
     * and the method returns.
     */
    public final void listenForQueries() {
        try {
            DatagramSocket listenSocket = new DatagramSocket(52380); // VISCA查询端口
            // Without this timeout, receive could block forever and a cleared running flag would
            // never be noticed.
            listenSocket.setSoTimeout(5000); // 5秒超时，用于定期检查running状态
            System.out.println("Listening for discovery queries on port 52380");
            // One buffer is reused for every packet, so datagrams over 1024 bytes are truncated.
            byte[] buffer = new byte[1024];
            while (this.running) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    listenSocket.receive(packet); // 阻塞等待，但有5秒超时
                    // 简单检查是否为有效的VISCA查询（例如，检查特定字节或消息）
                    byte[] data = packet.getData();
                    int length = packet.getLength();
                    // 检查数据是否包含字符串"network"（不区分大小写）
                    if (length >= 7 && new String(data, 0, length, StandardCharsets.UTF_8).toLowerCase().contains("network")) {
                        System.out.println("Discovery query received from: " + packet.getAddress().getHostAddress() + ":" + packet.getPort());
                        // 回复云台信息
                        String nameDevData = new Gson().toJson(this.djiFlyBean);
                        // 转换为 byte[]
                        byte[] nameDevBytes = null;
                        if (this.djiFlyBean != null) {
                            nameDevBytes = nameDevData.getBytes(StandardCharsets.UTF_8);
                        }
                        // The reply goes straight back to the sender's address and port, not to a
                        // broadcast address.
                        DatagramPacket response = new DatagramPacket(nameDevBytes, nameDevBytes.length, packet.getAddress(), packet.getPort());
                        listenSocket.send(response);
                        System.out.println("Response sent to: " + packet.getAddress().getHostAddress());
                    }
                } catch (SocketTimeoutException e) {
                    // 超时是正常的，继续循环
                    continue;
                } catch (IOException e) {
                    // Other I/O errors are logged only while running is true; the loop continues
                    // either way.
                    if (this.running) {
                        System.err.println("Error in query listener: " + e.getMessage());
                    }
                }
            }
            // Closing here frees port 52380, so a later listener can bind it.
            listenSocket.close();
        } catch (SocketException e) {
            System.err.println("Failed to create listen socket: " + e.getMessage());
        }
    }

    /**
     * Builds a second, separate service instead of configuring this one. It sets that service's
     * state, live type and stream type to 1, 1 and 2, registers a shutdown hook that runs
     * ViscaServiceTask with 1, and then starts it.
     */
    public void test(Context context) {
        ViscaDiscoveryService service = new ViscaDiscoveryService(context);

        service.getDjiFlyBean().setState(1);
        service.getDjiFlyBean().setLiveType(1);
        service.getDjiFlyBean().setStreamType(2);
        // 添加JVM关闭钩子
        Runtime.getRuntime().addShutdownHook(new Thread(new ViscaServiceTask(service, 1)));
        service.start();
    }
}
