/*
 * Finds network video devices by sending WS-Discovery Probe messages over UDP and gathering the
 * replies. discoverDevices collects every non-loopback IPv4 address of the host and submits one
 * DeviceDiscoveryTask per address to a thread pool; all tasks share one result set and one latch.
 * sendProbe binds a socket to a local address, starts a receiver thread, multicasts two probe
 * variants and can also unicast probes across an address range. parseDeviceInfo turns each reply
 * into an ONVDevice, records it in deviceList and in OnvifSdk's map keyed by IP, and returns it as
 * JSON. discoverWsDevicesAsUrls stores the context that sendProbe later uses to load its template,
 * then turns the JSON results into sorted service URLs.
 */
package com.pellatec.client_a.onvif;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.onvifBean.OnvifCallback;
import com.pellatec.client_a.util.LogClientUtils;
import com.pellatec.client_a.util.OnvifSdk;
import com.pellatec.client_a.util.XmlDecodeUtil;

import app.discovery.DeviceDiscoveryTask;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.xml.soap.SOAPException;

public class FindDevicesTool {
    /**
     * Always true, so the null checks guarded by it in discoverDevices and sendProbe never throw
     * AssertionError.
     */
    private static final boolean assertionsOff = true;
    /**
     * Picks the local UDP port for each sendProbe call.
     */
    public final SecureRandom random = new SecureRandom();
    public static String Devicestype = "NetworkVideoTransmitter";
    /**
     * Milliseconds that each receiver listens and that sendProbe waits on the latch; the default
     * is 10000.
     */
    public int discoveryTimeout = 1000 * 10;
    /**
     * Base of the pool wait in discoverDevices. For example, the default 10000 gives a 12000 ms
     * wait; a range scan sets it to twice discoveryTimeout (20000, so 22000 ms), and it keeps that
     * value for later calls on this instance.
     */
    public int awaitTimeout = 1000 * 10;
    public Context context;
    /**
     * Static, so it is shared by every instance. parseDeviceInfo drops any reply whose raw text
     * contains one of these entries, and each entry is cast to String.
     */
    public static List ignoreIpList = new ArrayList();
    public final static String VERSION = "1.0.2";

    public FindDevicesTool() {

    }

    /**
     * Default Probe envelope. sendProbe overwrites this field with the asset template whenever
     * that loads non-empty, then swaps in a fresh MessageID before sending.
     */
    public String probeMessage = "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:wsa=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\" "
            + "xmlns:tns=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\">"
            + "<soap:Header><wsa:Action>http://schemas.xmlsoap.org/ws/2005/04/discovery/Probe</wsa:Action>"
            + "<wsa:MessageID>urn:uuid:c032cfdd-c3ca-49dc-820e-ee6696ad63e2</wsa:MessageID>"
            + "<wsa:To>urn:schemas-xmlsoap-org:ws:2005:04:discovery</wsa:To>"
            + "</soap:Header><soap:Body><tns:Probe/></soap:Body></soap:Envelope>";


    /**
     * discover devices
     *
     * @return set of discovered devices, each serialized as a JSON string
     */
    public final Collection discoverDevices(String startIp, String endIp) {
        // Concurrent, so tasks on several interfaces can add replies at once; identical JSON
        // strings collapse into one entry, kept in natural string order.
        final ConcurrentSkipListSet devices = new ConcurrentSkipListSet();
        // Passed to every task; with a count of one, the first countDown releases every waiter.
        CountDownLatch latch = new CountDownLatch(1);
        final ArrayList localNodes = new ArrayList();
        try {
            for (final Enumeration ifaces = NetworkInterface.getNetworkInterfaces(); ifaces != null && ifaces.hasMoreElements(); ) {
                final NetworkInterface net = (NetworkInterface) ifaces.nextElement();
                if (!net.isLoopback()) {
                    for (final Enumeration addresses = (Enumeration) Collections.enumeration(net.getInterfaceAddresses()); addresses.hasMoreElements(); ) {
                        final InetAddress inetAddress = ((InterfaceAddress) addresses.nextElement()).getAddress();
                        if (assertionsOff || inetAddress != null) {
                            // IPv6 addresses are skipped, so only IPv4 local addresses get a task.
                            if (inetAddress instanceof Inet6Address) {
                                continue;
                            }
                            localNodes.add(inetAddress);
                        } else {
                            throw new AssertionError();
                        }
                    }
                }
            }
        } catch (SocketException socket) {
            // If enumeration fails, localNodes keeps whatever was gathered, possibly nothing; with
            // no nodes the wait below ends at once and an empty set is returned.
            LogClientUtils.printErro(socket);
        }
        final ExecutorService executorService = Executors.newCachedThreadPool();
        // A range scan happens only when both ends of the range are non-empty.
        boolean scanSubnet = (!TextUtils.isEmpty(startIp) && !TextUtils.isEmpty(endIp));

        if (scanSubnet) {
            awaitTimeout = discoveryTimeout * 2;
        }
        for (int i = 0, localNodesSize = localNodes.size(); i < localNodesSize; i++) {
            final InetAddress localNode = (InetAddress) localNodes.get(i);
            // Each task receives this tool, its local address, the shared set and latch, and the
            // range.
            executorService.submit(new DeviceDiscoveryTask(this, localNode, devices, latch, scanSubnet, startIp, endIp));
        }
        try {
            // shutdown refuses new tasks but lets running ones continue; awaitTermination then
            // waits up to awaitTimeout + 2000 ms. An interrupt ends the wait early without notice.
            Thread.sleep(100l);
            executorService.shutdown();
            executorService.awaitTermination(this.awaitTimeout + 2000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignore) {
            // ignore
        }
        // Returns the live set, so tasks still running after the wait can keep adding to it.
        return devices;
    }

    /**
     * @param startIp first address of an optional range to probe by unicast
     * @param endIp   last address of that range
     * @param context used to load the probe template from the assets
     * @return list of URLs
     **/
    public Collection<URL> discoverWsDevicesAsUrls(String startIp, String endIp, Context context) {
        this.context=context;
        // Clearing the shared map lets devices seen in earlier rounds be appended to deviceList
        // again. deviceList itself is not cleared here.
        OnvifSdk.getDeviceHashMap().clear();
        // Ordered by UrlComparator; URLs the comparator treats as equal are kept only once.
        final Collection<URL> discoverWsDevices = new TreeSet<URL>(new UrlComparator());
        Collection<String> deviceUris = discoverDevices(startIp, endIp);

        // The cast holds because discoverDevices always returns a ConcurrentSkipListSet.
        for (final String deviceUri : (ConcurrentSkipListSet<String>) deviceUris) {
            try {
                URL url;
                // Entries longer than 100 characters that do not start with "http" are read as
                // ONVDevice JSON, as parseDeviceInfo produces, and their service URL is used.
                // Other entries are parsed as URLs directly.
                if (deviceUri.length() > 100 && !deviceUri.startsWith("http")) {
                    final Gson gson = new Gson();
                    ONVDevice onvDevice = gson.fromJson(deviceUri, ONVDevice.class);
                    url = new URL(onvDevice.getServiceUrl());
                } else {
                    url = new URL(deviceUri);
                }
                // A host beginning with "[" is an IPv6 literal and is left out.
                if (url.getHost().startsWith("[")) {
                    continue;
                }
                discoverWsDevices.add(url);
            } catch (MalformedURLException e) {
                // A malformed entry is logged and skipped; the rest are still converted.
                LogClientUtils.printErro(e);
            }
        }
        return discoverWsDevices;
    }

    public final void sendProbe(InetAddress address, final Collection devices, final CountDownLatch latch, boolean scanSubnet, String startIp, String endIp) {
        // nextInt(20000) gives 0 to 19999, so the port lies between 40000 and 59999. If binding
        // fails, the outer catch logs it, no receiver starts, and this call never counts the latch
        // down.
        int port = random.nextInt(20000) + 40000;
        final String messageId = UUID.randomUUID().toString();
        // try-with-resources closes the socket on every exit path, and closing it ends the
        // receiver's blocking receive.
        try (DatagramSocket socket = new DatagramSocket(port, address)) {

            String probeTemp = OnvifUtils.getStrFromAsset("probeNVT.xml", context);
            if (!TextUtils.isEmpty(probeTemp)) {
                probeMessage = probeTemp;
            }
            // Gives each call a new UUID MessageID.
            String probeWithId = probeMessage.replaceAll("<wsa:MessageID>urn:uuid:.*</wsa:MessageID>", "<wsa:MessageID>urn:uuid:" + messageId + "</wsa:MessageID>");
            // The second variant replaces the probe type dn:NetworkVideoTransmitter with
            // tds:Device; if the template lacks that text, both probes are identical.
            String probeMessageNew = probeWithId.replace("dn:NetworkVideoTransmitter", "tds:Device");

            // Collects probe responses until the discovery timeout elapses
            Runnable r = () -> {
                try {
                    // A 4096-byte buffer, so longer datagrams are cut off.
                    byte[] receiveBuffer = new byte[4096];
                    DatagramPacket receivePacket = new DatagramPacket(receiveBuffer, receiveBuffer.length);
                    // The socket timeout bounds each receive, and the elapsed-time check ends the
                    // loop once discoveryTimeout has passed.
                    socket.setSoTimeout(discoveryTimeout);
                    long starttime = System.currentTimeMillis();
                    while (true) {
                        if (System.currentTimeMillis() - starttime >= discoveryTimeout) {
                            break;
                        }
                        try {
                            try {
                                socket.receive(receivePacket);
                            } catch (IOException e) {
                                // Stops when the socket has closed; any other receive error is
                                // logged and nothing is parsed for that attempt.
                                if (socket.isClosed() || e.getMessage() != null && e.getMessage().contains("closed")) {
                                    break;
                                }
                                LogClientUtils.printErro(e);
                                continue;
                            }
                            // Copies only the received length, so parsing sees just this datagram
                            // and not leftover bytes.
                            ArrayList devicelist = parseDeviceInfo(Arrays.copyOf(receivePacket.getData(), receivePacket.getLength()));
                            if (null != devicelist) {
                                devices.addAll(devicelist);
                            }
                        } catch (javax.xml.soap.SOAPException e) {
                            LogClientUtils.printErro(e);
                        }

                    }
                } catch (Exception e) {
                    LogClientUtils.printErro(e);
                } finally {
                    // Counting down in finally releases the latch wait even when the receiver
                    // fails.
                    latch.countDown();
                }
            };
            // The receiver starts before any probe is sent, so early replies are not missed.
            new Thread(r).start();

            // From an IPv4 address, the original probe goes to the multicast group on port 3702,
            // then the Device variant follows 100 ms later.
            if (address instanceof Inet4Address) {
                DatagramPacket packet = new DatagramPacket(probeWithId.getBytes(StandardCharsets.UTF_8), probeWithId.length(), InetAddress.getByName(INET4_BROADCAST), WS_DISCOVERY_PORT);
                socket.send(packet);
                if (!TextUtils.isEmpty(probeMessageNew)) {
                    Thread.sleep(100l);
                    packet = new DatagramPacket(probeMessageNew.getBytes(StandardCharsets.UTF_8), probeMessageNew.length(), InetAddress.getByName(INET4_BROADCAST), WS_DISCOVERY_PORT);
                    socket.send(packet);
                }
            } else if (address instanceof Inet6Address) {
                // From an IPv6 address, only the Device variant is multicast.
                if (!TextUtils.isEmpty(probeMessageNew)) {
                    Thread.sleep(100l);
                    DatagramPacket packet = new DatagramPacket(probeMessageNew.getBytes(StandardCharsets.UTF_8), probeMessageNew.length(), InetAddress.getByName(INET6_BROADCAST), WS_DISCOVERY_PORT);
                    socket.send(packet);
                }
            } else {
                if (!assertionsOff) {
                    throw new AssertionError();
                }
            }


            // Unicast probes to every host of the given range, alternating both probe types
            if (scanSubnet) {
                String startAddress = startIp;
                String endAddress = endIp;
                // Only the first two octets of startIp form the prefix. The third octet runs from
                // startIp's value to endIp's value, raised to the start if lower, and startIp's
                // fourth octet is ignored. For example, a.b.1.x to a.b.3.50 probes hosts 1 to 254
                // in segments 1 and 2, and hosts 1 to 50 in segment 3, because the loop breaks
                // when i passes 50.
                String[] startArray = startAddress.split("\\.");
                String subnet = startArray[0] + "." + startArray[1] + ".";
                String[] endArray = endAddress.split("\\.");
                int startSegment = Integer.parseInt(startArray[2]);
                int endSegment = Integer.parseInt(endArray[2]);
                int endAddressPart = Integer.parseInt(endArray[3]);
                if (startSegment > endSegment) {
                    endSegment = startSegment;
                }
                String hostAddress = address.getHostAddress();
                // setAddress replaces the destination before every send, so one packet per variant
                // is reused for all hosts.
                DatagramPacket packet_Cam = new DatagramPacket(probeWithId.getBytes(StandardCharsets.UTF_8), probeWithId.length(), InetAddress.getByName("192.168.2.88"), WS_DISCOVERY_PORT);
                DatagramPacket packet_Dvr = new DatagramPacket(probeMessageNew.getBytes(StandardCharsets.UTF_8), probeMessageNew.length(), InetAddress.getByName("192.168.2.88"), WS_DISCOVERY_PORT);
                // Four passes: passes 0 and 2 send the original probe, passes 1 and 3 send the
                // Device variant, so each host receives each variant twice.
                int reSend = 4;
                long sendPacket = System.currentTimeMillis();
                LogClientUtils.d("Debug", "sendPacket start time " + sendPacket + " startSegment " + startSegment + " endSegment " + endSegment);
                for (int j = 0; j < reSend; j++) {
                    for (int k = startSegment; k <= endSegment; k++) {
                        String segmentPrefix = subnet + k + ".";
                        // Skips the whole segment that the local address belongs to, matched by
                        // text prefix.
                        if (hostAddress.startsWith(segmentPrefix)) {
                            continue;
                        }
                        int i = 1;
                        int endPartAddress = 255;
                        for (; i < endPartAddress; i++) {
                            if (k == endSegment && i > endAddressPart) {
                                break;
                            }
                            String ipname = subnet + k + "." + i;
                            if (j == 0 || j == 2) {
                                try {
                                    packet_Cam.setAddress(InetAddress.getByName(ipname));
                                    socket.send(packet_Cam);
                                } catch (IOException e) {
                                    // This break ends only the current segment's host loop.
                                    LogClientUtils.d("send IOException " + e.getMessage() + " ipname " + ipname);
                                    if (socket.isClosed()) {
                                        break;
                                    }
                                    if (e.getMessage() != null && e.getMessage().contains("closed")) {
                                        break;
                                    }
                                }

                            } else if (j == 1 || j == 3) {
                                try {
                                    if (!TextUtils.isEmpty(probeMessageNew)) {
                                        packet_Dvr.setAddress(InetAddress.getByName(ipname));
                                        socket.send(packet_Dvr);
                                    }
                                } catch (IOException e) {
                                    LogClientUtils.d("send IOException " + e.getMessage() + " ipname " + ipname);
                                    if (socket.isClosed()) {
                                        break;
                                    }
                                    if (e.getMessage() != null && e.getMessage().contains("closed")) {
                                        break;
                                    }
                                }

                            }

                        }
                    }
                }
                LogClientUtils.d("Debug", "sendPacket end time " + System.currentTimeMillis() + " needtime=" + (System.currentTimeMillis() - sendPacket));

            }

            try {
                // Keeps the socket open for up to discoveryTimeout so the receiver can collect
                // replies; the socket is closed after that.
                latch.await(this.discoveryTimeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LogClientUtils.printErro(e);
            }
            socket.close();
        } catch (Exception e) {
            // Any setup or send failure is logged here, and the socket is still closed.
            LogClientUtils.printErro(e);
        }
    }

    public final ArrayList parseDeviceInfo(byte[] respData) throws SOAPException {
        // Decoded with the platform default charset.
        String retVal = new String(respData);

        if (TextUtils.isEmpty(retVal)) {
            // An empty reply yields null, so the receiver adds nothing.
            return null;
        }

        LogClientUtils.d("Debug", "getDeviceInfo = " + retVal);
        if (ignoreIpList.size() > 0) {
            for (int i = 0; i < ignoreIpList.size(); i++) {
                // A match anywhere in the raw text, not only in an address field, drops the reply.
                if (retVal.contains((String) ignoreIpList.get(i))) {
                    return null;
                }
            }
        }

        try {
            if (null != callback) {
                // The raw XML goes to the callback before decoding, including replies that later
                // fail to decode.
                callback.callbackMsg("getDeviceInfo_XML", retVal);
            }
            ONVDevice device = XmlDecodeUtil.getDeviceInfo(retVal);
            if (null != device) {
                if(!TextUtils.isEmpty(device.getIpAddress())){
                    // A device is appended only if its IP is not yet in the map. Because the map
                    // is updated below, a later reply from the same IP is not appended again but
                    // is still returned as JSON.
                    synchronized (deviceList) {
                        if (!OnvifSdk.getDeviceHashMap().containsKey(device.getIpAddress())) {
                            deviceList.add(device);
                        }
                    }
                }else {
                    return null;
                }

            } else {
                return null;
            }
            ArrayList list = new ArrayList();
            Gson gson = new Gson();
            list.add(gson.toJson(device));
            OnvifSdk.getDeviceHashMap().put(device.getIpAddress(), device);
            return list;
        } catch (Exception exception) {
            // Any exception from the callback or decoding is logged, and null is returned.
            LogClientUtils.printErro(exception);
        }
        return null;
    }

    /**
     * Standard WS-Discovery port and multicast groups used for all probes. The system property
     * discovery.address, when set, replaces both groups (runs and tests on a host point it at the
     * host itself).
     */
    private final static int WS_DISCOVERY_PORT = 3702;
    private final static String INET4_BROADCAST = System.getProperty("discovery.address", "239.255.255.250");
    private final static String INET6_BROADCAST = System.getProperty("discovery.address", "[FF02::C]");

    /**
     * Accumulates devices across discovery calls; nothing in this class clears it.
     */
    public final ArrayList<ONVDevice> deviceList = new ArrayList<>();

    public static void setIgnoreIPlist(List<String> ip) {
        // Replaces the static list, affecting every instance.
        ignoreIpList = ip;
    }

    public List<ONVDevice> getDeviceList() {
        // Returns the live list, not a copy.
        return deviceList;
    }

    public OnvifCallback callback;

    public void setOnvifCallback(OnvifCallback cb) {
        this.callback = cb;
    }

    public void setWS_DISCOVERY_TIMEOUT(int timeout) {
        // Also sets the socket receive timeout, and sets the pool wait on the next range scan.
        this.discoveryTimeout = timeout;
    }

}
