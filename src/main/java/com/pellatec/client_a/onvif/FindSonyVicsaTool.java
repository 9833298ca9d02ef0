/*
 * Finds camera-control devices on the local IPv4 network by sending a fixed 14-byte UDP probe to
 * port 52380 and collecting the replies into ViscaInfo records. discoverViscaDevices starts a
 * listener thread and, when a start address is given, runs sendDiscovery, which hands each local
 * IPv4 address to a task on a thread pool; sendProbes sends the probes from a socket bound to one
 * such address. Each reply goes through handleResponse, which runs parseResponse and then
 * toViscaInfo and stores the result by IP in devicesByIp and deviceList. discoverViscaDevices
 * sleeps for discoveryTimeout, then returns clones of what devicesByIp holds.
 */
package com.pellatec.client_a.onvif;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pellatec.client_a.onvif.bean.DJIFlyBean;
import com.pellatec.client_a.onvif.bean.ViscaInfo;
import com.pellatec.client_a.util.LogClientUtils;
import com.ralvotec.sdk.db.bean.Constant;

import app.discovery.SonyVicsaDiscoveryTask;
import app.discovery.VicsaDiscoveryTask;
import lombok.SneakyThrows;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class FindSonyVicsaTool {
    public static final int DevType_Fly = 1335;
    public static final String ViscaType_Fly = "DJI_FLY";
    /**
     * Destination port of every probe and the port used in the group join; replies are read from
     * whatever socket sent the probe.
     */
    public final int port = 52380;
    /**
     * The system property discovery.address, when set, replaces the broadcast address (runs and
     * tests on a host point it at the host itself).
     */
    public final String broadcastAddress = System.getProperty("discovery.address", "255.255.255.255");
    /**
     * Volatile because it is read from the send, join and discovery threads; sendProbe does
     * nothing while it is null.
     */
    public volatile MulticastSocket multicastSocket;
    public final SecureRandom random = new SecureRandom();
    /**
     * Maps an IP string to its latest ViscaInfo for the current run; it is cleared at the start
     * and end of discoverViscaDevices and written only inside the synchronized handleResponse.
     */
    public final HashMap devicesByIp = new HashMap();
    public List ignoreIpList = new ArrayList();
    public int discoveryTimeout = 5000;
    /**
     * Set from discoveryTimeout once, at construction, so setDISCOVERY_TIMEOUT does not change it;
     * sendDiscovery doubles it for range scans and it keeps that value afterwards.
     */
    public volatile int replyTimeout = discoveryTimeout;
    /**
     * Only the first sighting of an IP in a run is added, but nothing shown clears this list, so
     * entries stay across runs.
     */
    public volatile ArrayList deviceList = new ArrayList<>();

    /**
     * SneakyThrows rethrows the checked SocketException from getNetworkInterfaces without
     * declaring it; join failures on single interfaces are swallowed so the remaining interfaces
     * are still tried.
     */
    @SneakyThrows
    public final void joinAllGroups() {
        Enumeration e = NetworkInterface.getNetworkInterfaces();

        while (e.hasMoreElements()) {
            NetworkInterface iface = (NetworkInterface) e.nextElement();

            if (!iface.isLoopback() && iface.isUp()) {
                try {
                    // Joins on the multicastSocket field, not a parameter, so the field must be
                    // set before this runs.
                    multicastSocket.joinGroup(new InetSocketAddress(broadcastAddress, port), iface);
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        }
    }

    /**
     * Sends one probe to the broadcast address; errors while sending are logged, while a failed
     * host lookup is rethrown by SneakyThrows.
     */
    @SneakyThrows
    public final void sendProbe() throws IOException {
        if (multicastSocket == null) {
            return;
        }
        InetAddress multicastGroup = InetAddress.getByName(broadcastAddress);
        int groupPort = port;
        // Copies the volatile field once so the null check above and the send below use the same
        // socket even if the field is reassigned in between.
        MulticastSocket multicastSocket = this.multicastSocket;

        try {
            byte[] pack = new byte[14];
            char[] chars = "02454E513A6E6574776F726BFF03".toCharArray();

            // Each pair of hex characters becomes one byte, so the 28 characters fill the 14-byte
            // array exactly.
            for (int i = 0; i < chars.length; i += 2) {
                String hexData = new String(chars, i, 2);
                pack[i / 2] = (byte) Integer.parseInt(hexData, 16);
            }
            DatagramPacket pad2 = new DatagramPacket(pack, pack.length, multicastGroup, groupPort);
            multicastSocket.send(pad2);
        } catch (Exception ex) {
            LogClientUtils.printErro(ex);
        }
    }

    /**
     * Blocks the caller: when a start address is given it first waits for the whole sendDiscovery
     * scan, then sleeps another discoveryTimeout ms while replies arrive on other threads. With
     * startip null or shorter than 5 characters, only the listener thread is started and no
     * per-interface scan runs.
     */
    public List<ViscaInfo> discoverViscaDevices(String startip, String endip) throws InterruptedException {
        devicesByIp.clear();
        if (startip == null || startip.length() < 5) {
            (new Thread(new SocketStartTask(this, true))).start();
        } else {
            (new Thread(new SocketStartTask(this, false))).start();
            this.sendDiscovery(startip, endip);
        }

        Thread.sleep(discoveryTimeout);
        ArrayList<ViscaInfo> list = new ArrayList();
        synchronized (this) {
            Set set = devicesByIp.keySet();
            Iterator iterator = set.iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                ViscaInfo v = (ViscaInfo) devicesByIp.get(key);
                if (v != null) {
                    // Clones are returned so that clearing devicesByIp, or later replies that replace
                    // entries, do not touch the caller's list.
                    list.add((ViscaInfo) v.clone());
                }
            }
            devicesByIp.clear();
        }
        return list;
    }

    @SneakyThrows
    public final void receiveLoop(MulticastSocket multicastSocket) {
        InetAddress addr = InetAddress.getByName(broadcastAddress);
        try {
            multicastSocket.setSoTimeout(discoveryTimeout);
            multicastSocket.setReuseAddress(true);
            this.joinAllGroups();
            byte[] buf = new byte[1024 * 8];
            long startTime = System.currentTimeMillis();
            while (true) {
                if (System.currentTimeMillis() - startTime < discoveryTimeout) {
                    try {
                        if (multicastSocket.isClosed()) {
                            break;
                        }
                        DatagramPacket packet = new DatagramPacket(buf, buf.length);
                        multicastSocket.receive(packet);
                        // The receive buffer is reused on every pass, so only the bytes of this
                        // packet are copied out before parsing.
                        final byte[] responseData = Arrays.copyOf(packet.getData(), packet.getLength());
                        handleResponse(responseData, packet.getAddress().toString());
                    } catch (IOException e) {
                        // receive timeouts are expected while waiting for replies
                    }
                    continue;
                }
                break;
            }
        } catch (IOException e) {
            LogClientUtils.printErro(e);
        } finally {
            // Leaving the group and closing the socket run even after an error; any exception from
            // these is ignored.
            try {
                if (multicastSocket != null) {
                    multicastSocket.leaveGroup(addr);
                }
            } catch (IOException e) {
            }
            if (multicastSocket != null) {
                multicastSocket.close();
            }
        }
        System.out.println("startReceive exit ");
    }

    /**
     * One latch with a count of 1 is shared by every interface task, so the first countDown
     * releases all of them.
     */
    public final void sendDiscovery(String pingip, String endip) {
        CountDownLatch latch = new CountDownLatch(1);
        List<InetAddress> interfaces = new ArrayList<>();
        boolean continousScan = false;// two ip address
        boolean fullIPsScan = false;//class Ctype
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    // Down interfaces are not filtered out here, unlike in joinAllGroups; every
                    // non-loopback IPv4 address gets its own task.
                    if (!networkInterface.isLoopback()) {
                        for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                            if (interfaceAddress.getAddress() instanceof Inet6Address) {
                                continue;
                            }
                            interfaces.add(interfaceAddress.getAddress());
                        }
                    }
                }
            }
        } catch (SocketException e) {
            LogClientUtils.printErro(e);
        }

        ExecutorService executorService = Executors.newCachedThreadPool();
        if (!TextUtils.isEmpty(pingip) && !TextUtils.isEmpty(endip)) {
            continousScan = true;
        } else {
            fullIPsScan = true;
        }
        if (continousScan) {
            replyTimeout = 2 * discoveryTimeout;
        }
        for (InetAddress inetAddress : interfaces) {
            SonyVicsaDiscoveryTask netTask = new SonyVicsaDiscoveryTask(this, inetAddress, latch, fullIPsScan,
                    continousScan, pingip, endip, 0);
            try {
                executorService.submit(netTask);
            } catch (Exception ex) {
                LogClientUtils.printErro(ex);
            }
        }
        try {
            Thread.sleep(100);
            executorService.shutdown();
            // Stops new submissions and waits at most replyTimeout + 2000 ms, e.g. 5000 doubled to
            // 10000 plus 2000 gives 12000 ms for a range scan; tasks still running after that are
            // left running.
            executorService.awaitTermination(replyTimeout + 2000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
        }
    }

    /**
     * The socket is opened in try-with-resources, so it closes when the method returns and any
     * thread still reading it then sees a closed socket.
     */
    public final void sendProbes(InetAddress localAddress, CountDownLatch latch, boolean fullIPsScan,
            boolean continousScan, String pingip, String endip) {
        // Picks a local port from 40000 to 59999 on the given address; a clash with a port in use
        // throws, and the error is logged by the outer catch.
        int randomPort = 40000 + random.nextInt(20000);
        try (DatagramSocket socket = new DatagramSocket(randomPort, localAddress)) {
            new Thread(new VicsaDiscoveryTask(this, socket, latch, 0)).start();
            byte[] pack = new byte[14];
            char[] hexChars = "02454E513A6E6574776F726BFF03".toCharArray();
            for (int i = 0; i < hexChars.length; i += 2) {
                String hexData = new String(hexChars, i, 2);
                pack[i / 2] = (byte) Integer.parseInt(hexData, 16);
            }
            String ipName = "";
            try {
                if (fullIPsScan) {
                    // Assumes a dotted IPv4 string with at least three parts; any other form
                    // throws and is logged by the inner catch.
                    String[] parts = localAddress.getHostAddress().split("\\.");
                    String firstTwoAddr = parts[0] + "." + parts[1] + ".";
                    int thirdIPAddr = Integer.parseInt(parts[2]);//e.g net=192.168.4
                    InetAddress groupAddress = InetAddress.getByName(broadcastAddress);
                    DatagramPacket ddPacket = new DatagramPacket(pack, pack.length, groupAddress, port);
                    for (int i = 0; i <= 255; i++) {
                        ipName = firstTwoAddr + thirdIPAddr + "." + i;
                        if (i != 0)// the first probe goes to the broadcast address
                            ddPacket.setAddress(InetAddress.getByName(ipName));
                        socket.send(ddPacket);
                    }
                } else if (continousScan) {
                    // The host range takes its first two octets from pingip and its third octets
                    // from both endpoints; the fourth octet of pingip is not used, so scanning
                    // always starts at .1.
                    String[] parts = pingip.split("\\.");
                    String firstTwoAddr = parts[0] + "." + parts[1] + ".";
                    String[] endParts = endip.split("\\.");
                    int thirdIPAddrLast;
                    int thirdIPAddrEnd = Integer.parseInt(parts[2]);
                    // Holds the larger of the two third octets after the swap below, so the loop
                    // always counts upward from the pingip subnet.
                    int thirdIPAddrStart = Integer.parseInt(endParts[2]);
                    int IPAddrLast = Integer.parseInt(endParts[3]);
                    if (thirdIPAddrEnd > thirdIPAddrStart)
                        thirdIPAddrStart = thirdIPAddrEnd;
                    thirdIPAddrLast = thirdIPAddrStart;
                    String localip = localAddress.getHostAddress();
                    InetAddress groupAddress = InetAddress.getByName(broadcastAddress);
                    DatagramPacket ddPacket = new DatagramPacket(pack, pack.length, groupAddress, port);
                    long startTime = System.currentTimeMillis();
                    for (int nets = thirdIPAddrEnd; nets <= thirdIPAddrStart; nets++) {
                        localip.startsWith(firstTwoAddr + nets + ".");
                        for (int i = 1; i < 255; i++) {
                            if (nets != thirdIPAddrLast || i <= IPAddrLast) {
                                ipName = firstTwoAddr + nets + "." + i;
                                try {
                                    ddPacket.setAddress(InetAddress.getByName(ipName));
                                    socket.send(ddPacket);
                                } catch (IOException e) {
                                    LogClientUtils.d("send IOException " + e.getMessage() + " ipname " + ipName);
                                    // A socket that has been closed ends only the current subnet's
                                    // host loop; the outer loop moves on and each send fails
                                    // again.
                                    if (socket.isClosed() || (e.getMessage() != null && e.getMessage().contains("closed"))) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                try {
                    // Returns early once any task has counted the shared latch down, or after
                    // discoveryTimeout ms.
                    latch.await(discoveryTimeout, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    LogClientUtils.printErro(e);
                }
            } catch (Exception ex) {
                LogClientUtils.printErro(ex);
            }
        } catch (Exception ex) {
            LogClientUtils.printErro(ex);
        }
    }

    /**
     * Always counts the latch down in finally, whether the loop ends by timeout, by a closed
     * socket or by an unexpected error.
     */
    public final void receiveResponses(DatagramSocket socket, CountDownLatch latch) {
        try {
            byte[] packetBuffer = new byte[4096];
            DatagramPacket pack = new DatagramPacket(packetBuffer, packetBuffer.length);
            socket.setSoTimeout(discoveryTimeout);
            long startTime = System.currentTimeMillis();
            // replies are drained here but not parsed
            while (System.currentTimeMillis() - startTime < discoveryTimeout) {
                try {
                    socket.receive(pack);
                } catch (IOException e) {
                    if (socket.isClosed() || (e.getMessage() != null && e.getMessage().contains("closed"))) {
                        return;
                    } else {
                        LogClientUtils.printErro(e);
                    }
                    continue;
                }
            }
            return;
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        } finally {
            latch.countDown();
        }
    }

    /**
     * Returns null for replies shorter than 24 bytes and for replies that fit neither format;
     * exceptions from Gson or from the string handling reach the caller.
     */
    public static DiscoveryResult parseResponse(byte[] data, int len) {
        DiscoveryResult ret = null;
        if (len < 24)
            return ret;
        // Changes the caller's array in place, over its whole length rather than only len; 35 is
        // the ASCII code of '#', so 0xFF bytes become the separators split on below.
        for (int i = 0; i < data.length; ++i) {
            if (data[i] == -1)
                data[i] = 35;
        }
        String jsonMsg = new String(data, 0, len, StandardCharsets.UTF_8).trim();
        if (jsonMsg.contains(ViscaType_Fly)) {
            ret = new DiscoveryResult();
            ret.infoJson = jsonMsg;
            // If the JSON parses to null, the reply still falls through to the IPADR check below.
            DJIFlyBean bean = new Gson().fromJson(jsonMsg, DJIFlyBean.class);
            if (bean != null) {
                ret.ip = bean.getIp();
                ret.port = bean.getPort();
                ret.mac = bean.getDid();
                ret.name = bean.getName();
                String version = bean.getVersion();
                String info = bean.getModel();
                ret.type = ViscaType_Fly;
                // Username and password are joined with ## so toViscaInfo can split them apart
                // again.
                ret.extraInfo = bean.getUser() + "##" + bean.getPwd();//username + pwd;
                ret.alias = "FLY";
                return ret;
            }
        }
        // Parsing works on the upper-cased text, so every extracted value (MAC, IP, name, type) is
        // upper case, while infoJson keeps the original text.
        String upperMsg = jsonMsg.toUpperCase();
        if (upperMsg.contains("IPADR")) {
            ret = new DiscoveryResult();
            ret.infoJson = jsonMsg;
            ret.port = Constant.getVISCA_PORT();
            String[] infos = upperMsg.split("#");
            for (int i = 0; i < infos.length; ++i) {
                if (infos[i].startsWith("MAC")) {
                    // Strips the MAC: prefix and spaces and turns colons into dashes, e.g. MAC:
                    // aa:bb:cc becomes AA-BB-CC.
                    ret.mac = infos[i].replace("MAC:", "").replace(" ", "").trim().replace(":", "-");
                } else if (infos[i].startsWith("MODEL")) {
                    String model = infos[i].replace("MODEL:", "");
                } else if (infos[i].startsWith("SOFTVERSION")) {
                    // software version is not used
                } else if (infos[i].startsWith("IPADR")) {
                    String ipaddr = infos[i].replace("IPADR:", "");
                    ret.ip = ipaddr;
                    String werz = ipaddr.substring(ipaddr.lastIndexOf("."));
                    ret.alias = "IPC" + werz.replace(".", "-");
                } else if (infos[i].startsWith("GATEWAY")) {
                    ret.extraInfo = infos[i].replace("GATEWAY:", "");
                } else if (infos[i].startsWith("NAME")) {
                    ret.name = infos[i].replace("NAME:", "");
                } else if (infos[i].startsWith("WRITE")) {
                    ret.type = infos[i].replace("WRITE:", "");
                }
            }
        }
        return ret;

    }

    /**
     * Name is the alias by default; only results typed ViscaType_Fly get the real name, an RTSP
     * port and the credentials, and for other types extraInfo is not copied.
     */
    public static ViscaInfo toViscaInfo(DiscoveryResult r) {
        ViscaInfo info = new ViscaInfo();
        info.setIp(r.ip);
        info.setMac(r.mac);
        info.setName(r.alias);
        info.setInfoJson(r.infoJson);
        info.setViscaPort(r.port);
        if (!TextUtils.isEmpty(r.type)) {
            if (r.type.equals(ViscaType_Fly)) {
                info.setRtspPort(r.port);
                info.setDevType(DevType_Fly);
                info.setName(r.name);
                info.setAlias(r.alias);
                // Needs both halves; a value without ## leaves user and password unset.
                String infos[] = r.extraInfo.split("##");//user+##+pwd
                if (infos.length >= 2) {
                    info.setUser(infos[0]);
                    info.setPwd(infos[1]);
                }
            }
        }
        return info;
    }

    /**
     * Synchronized because replies from several receiving threads update the unsynchronized
     * HashMap and ArrayList.
     */
    public final synchronized void handleResponse(final byte[] data, String ipSource) {
        try {
            DiscoveryResult ret = parseResponse(data, data.length);
            if (ret == null) {
                return;
            }
            ViscaInfo info = toViscaInfo(ret);
            // Falls back to the packet's sender address when the reply carries no usable IP;
            // InetAddress.toString gives a "/a.b.c.d" form, so the slash is stripped.
            if ((TextUtils.isEmpty(info.getIp()) || info.getIp().equals("0.0.0.0"))
                    && !TextUtils.isEmpty(ipSource) && ipSource.length() > 4) {
                String addr = ipSource.replace("/", "");
                if (!addr.equals("0.0.0.0")) {
                    info.setIp(addr);
                }
            }
            String ip = info.getIp();
            if (TextUtils.isEmpty(ip) || ip.length() < 5)
                return;
            ArrayList<String> results = new ArrayList<>();//just for debug
            if (ignoreIpList.size() > 0) {
                for (int i = 0; i < ignoreIpList.size(); i++) {
                    // An entry matches when it equals the IP.
                    if (((String) ignoreIpList.get(i)).equals(info.getIp())) {
                        return;
                    }
                }
            }
            if (!devicesByIp.containsKey(info.getIp())) {
                deviceList.add(info);
            }
            results.add(new Gson().toJson(info));
            // Later replies from the same IP replace the stored record, while deviceList keeps the
            // first one.
            devicesByIp.put(info.getIp(), info);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }

    public List<ViscaInfo> getDeviceList() {
        // Returns the live list, not a copy, so the caller sees later additions made by
        // handleResponse.
        return this.deviceList;
    }

    /**
     * Changes only the receive and sleep timing; replyTimeout keeps its earlier value.
     */
    public void setDISCOVERY_TIMEOUT(int dISCOVERY_TIMEOUT) {
        this.discoveryTimeout = dISCOVERY_TIMEOUT;
    }

    public void setIgnoreIPlist(List<String> list) {
        // Stores the caller's list itself, not a copy, so later changes to that list take effect
        // in handleResponse.
        this.ignoreIpList = list;
    }

}
