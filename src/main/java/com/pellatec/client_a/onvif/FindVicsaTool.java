/*
 * Finds cameras on the local network by sending a fixed-header JSON search datagram to UDP port
 * 54352 on many IPv4 hosts, while listening on a multicast group for JSON replies.
 * discoverViscaDevices starts a FindTask thread, then sendProbes submits one
 * SonyVicsaDiscoveryTask per local IPv4 address and waits for them. Replies reach handleResponse,
 * which records each device by IP in devicesByIp and in the devices list. After a further
 * DISCOVERY_TIMEOUT pause, the caller gets clones of the map's entries and the map is emptied. The
 * timeout fields are shared by every stage, so set them before starting a search.
 */
package com.pellatec.client_a.onvif;

import android.text.TextUtils;

import app.discovery.SonyVicsaDiscoveryTask;
import app.discovery.VicsaDiscoveryTask;

import com.google.gson.Gson;
import com.pellatec.client_a.onvif.bean.ViscaInfo;
import com.pellatec.client_a.util.LogClientUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索局域网摄像头
 */
public class FindVicsaTool {

    /**
     * Raw list whose entries handleResponse casts to String; a non-String entry makes the cast
     * throw, and the reply is then dropped by the outer catch.
     */
    public List ignoreIpList =  new ArrayList();

    /**
     * Milliseconds; bounds the multicast listen window, each receive window, the latch wait in
     * sendProbesFrom and the pause after probing in discoverViscaDevices.
     */
    public int DISCOVERY_TIMEOUT = 5000;
    /**
     * Only bounds the executor wait in sendProbes, plus 2000 ms; sendProbes doubles it for range
     * scans, and it stays doubled for later calls on the same instance.
     */
    public int AWAIT_TIMEOUT = 5000;


    // Thread-safe random
    public final SecureRandom random = new SecureRandom();

    // Keep track of discovered devices - HashMap to avoid duplicates
    public final HashMap<String, ViscaInfo> devicesByIp = new HashMap<>();
    /**
     * Nothing in this class clears this list, so it keeps every device first seen in any search;
     * getDeviceList returns it directly.
     */
    public final ArrayList<ViscaInfo> devices = new ArrayList();

    /**
     * 广播开启，监听组播地址，并将返回的组播数据解析
     */
    public final void listenMulticast() {
        // Declared outside the try so the finally block can leave the group it joined.
        InetAddress group = null;
        String host = "234.200.200.1";
        int multiPort = 54351;
        MulticastSocket mSocket = null;
        try {
            group = InetAddress.getByName(host);
            mSocket = new MulticastSocket(multiPort);
            mSocket.joinGroup(group);
            // The socket timeout makes receive return at least once per window, so the
            // elapsed-time check below can end the loop even when no datagram arrives.
            mSocket.setSoTimeout(DISCOVERY_TIMEOUT);
            byte recBuf[] = new byte[8 * 1024];
            long stime = System.currentTimeMillis();
            while (System.currentTimeMillis() - stime < DISCOVERY_TIMEOUT) {
                try {
                    DatagramPacket recPacket = new DatagramPacket(recBuf, recBuf.length);
                    mSocket.receive(recPacket);
                    // The buffer is reused for every datagram, so only the bytes of this datagram
                    // are copied out before parsing.
                    handleResponse(Arrays.copyOf(recPacket.getData(), recPacket.getLength()));
                } catch (IOException e) {
                }
            }
        } catch (IOException e) {
            LogClientUtils.printErro(e);
        } finally {
            try {
                if (null != mSocket) {
                    // Runs only when the socket was created; if joinGroup failed, leaveGroup
                    // throws and the empty catch ignores it, and the socket is closed below.
                    mSocket.leaveGroup(group);
                }
            } catch (IOException e) {
            }
            if (null != mSocket) {
                mSocket.close();
            }
            LogClientUtils.d("startReceive exit ");
        }
    }

    /**
     * Blocks for roughly the probe wait plus DISCOVERY_TIMEOUT. With defaults and no range, that
     * is up to 7000 ms in sendProbes plus 5000 ms here.
     */
    public List<ViscaInfo> discoverViscaDevices(String startIP, String endIP) throws InterruptedException {
        devicesByIp.clear();
        Thread multicast = new Thread(new FindTask(this));
        multicast.start();
        sendProbes(startIP, endIP);
        // Gives late replies time to arrive after sendProbes returns, before the map is read.
        Thread.sleep(DISCOVERY_TIMEOUT);
        List<ViscaInfo> list = new ArrayList<ViscaInfo>();
        synchronized (this) {
            Iterator<String> it = devicesByIp.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                ViscaInfo device = devicesByIp.get(key);
                if (device != null)
                    list.add(device.clone());
            }
            // Emptied again so the next search's first-seen check in handleResponse starts fresh.
            devicesByIp.clear();
        }
        return list;
    }

    /**
     * Returns only after every submitted task has finished or the await limit has passed.
     */
    public final void sendProbes(String startIP, String endIP) {
        final CountDownLatch latch = new CountDownLatch(1);
        List<InetAddress> broadcastAddresses = new ArrayList<>();
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    // Loopback is skipped, and IPv6 addresses are skipped below, so each remaining
                    // entry is one of this host's own IPv4 addresses, not a broadcast address.
                    if (!networkInterface.isLoopback()) {
                            List<InterfaceAddress> list = networkInterface.getInterfaceAddresses();
                            for (InterfaceAddress interfaceAddress : list) {
                                if(interfaceAddress.getAddress() instanceof Inet6Address){
                                    continue;
                                }
                                broadcastAddresses.add(interfaceAddress.getAddress());
                            }
                    }
                }
            }
        } catch (SocketException e) {
            LogClientUtils.printErro(e);
        }

        ExecutorService multiDis = Executors.newCachedThreadPool();
        // Exactly one of ipRange and scanRange is true. A missing bound means each local subnet is
        // swept; two bounds mean the given range is scanned.
        boolean ipRange = TextUtils.isEmpty(startIP) || TextUtils.isEmpty(endIP);
        boolean scanRange = !ipRange;
        if(scanRange){
            // A range can cover many /24 blocks, so the executor wait grows. With
            // DISCOVERY_TIMEOUT 5000, the await becomes 10000 + 2000 ms.
            AWAIT_TIMEOUT = DISCOVERY_TIMEOUT * 2;
        }
        for (int i = 0, size = broadcastAddresses.size(); i < size; ++i) {
            // one probe sender per local IPv4 address
            final InetAddress address = broadcastAddresses.get(i);
            multiDis.submit(new SonyVicsaDiscoveryTask(this,address,latch,ipRange,scanRange,startIP,endIP,1));
        }

        try {
            // A short pause before shutdown; shutdown still lets the already submitted tasks run
            // to completion.
            Thread.sleep(100);
            multiDis.shutdown();
            multiDis.awaitTermination(AWAIT_TIMEOUT + 2000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
            multiDis.shutdown();
            Thread.currentThread().interrupt();
        }

    }
    public final void sendProbesFrom(InetAddress source, CountDownLatch latch, boolean ipRange, boolean scanRange, String startIP, String endIP) {
        // Picks a port from 40000 to 59999, bound to the given local address so probes leave
        // through that interface.
        int srcPort = 40000 + random.nextInt(20000); // Source port range to avoid conflicts
        // Try-with-resources closes the socket after the latch wait below, which also ends any
        // receiver still blocked on it.
        try (DatagramSocket socket = new DatagramSocket(srcPort, source)) {
            // Start receiver in a new thread
            new Thread(new VicsaDiscoveryTask(this, socket, latch, 1)).start();

            // Each call builds a new packet, so every source address sends a different random
            // search id.
            byte[] sendData = buildSearchPacket();

            if (ipRange) {

                String[] start_arr = source.getHostAddress().split("\\.");
                String start_str = start_arr[0] + "." + start_arr[1] + ".";
                int c_n = Integer.parseInt(start_arr[2]);

                // The address given here is replaced before every send; only the data and port
                // 54352 stay fixed.
                DatagramPacket sendPacket = new DatagramPacket(
                        sendData,
                        sendData.length,
                        InetAddress.getByName("192.168.2.88"),
                        54352);

                for (int ntry = 0; ntry <= 255; ntry = ntry + 1) {

                    sendPacket.setAddress(InetAddress.getByName(start_str + c_n + "." + ntry));
                    socket.send(sendPacket);
                }
            } else if (scanRange) {
                // Only the first two octets of startIP are used, plus its third octet as the first
                // block; its fourth octet is never read.
                String[] start_arr = startIP.split("\\.");
                String start_str = start_arr[0] + "." + start_arr[1] + ".";

                String[] arr1 = endIP.split("\\.");

                int itry_c = Integer.parseInt(start_arr[2]);
                int endIP_c = Integer.parseInt(arr1[2]);
                int d_n = Integer.parseInt(arr1[3]);

                int d_n_one = 1;


                // If the end block is lower than the start block, only the start block is scanned.
                if (itry_c>endIP_c) {
                    endIP_c=itry_c;
                }

                String srchn = source.getHostAddress();
                DatagramPacket sendPacket = new DatagramPacket(
                        sendData,
                        sendData.length,
                        InetAddress.getByName("192.168.2.88"),
                        54352);

                long start_sendpacket = System.currentTimeMillis();

                for (int c = itry_c; c<=endIP_c; c++) {

                    srchn.startsWith(start_str + c + ".");

                    for (int d = d_n_one; (d < 255); d++) {

                        if ((c != endIP_c) || (d <= d_n)) {

                            sendPacket.setAddress(InetAddress.getByName(start_str + c + "." + d));
                            socket.send(sendPacket);

                        }
                    }
                }

                LogClientUtils.d("sendPacket end time "+System.currentTimeMillis()+" needtime="+(System.currentTimeMillis()-start_sendpacket));
            }

            // Wait for all responses to arrive
            try {
                // Waits until the latch is counted down or DISCOVERY_TIMEOUT passes, whichever
                // comes first, and only then closes the socket.
                latch.await(DISCOVERY_TIMEOUT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
               LogClientUtils.printErro(e);
            }
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
    }

    /**
     * Only logs the sender of each reply; nothing received here reaches handleResponse.
     */
    public final void receiveResponses(DatagramSocket socket, CountDownLatch latch) {
        try {
            byte buf[] = new byte[4096];
            DatagramPacket recPacket = new DatagramPacket(buf, buf.length);
            socket.setSoTimeout(DISCOVERY_TIMEOUT);

            long start = System.currentTimeMillis();

            // Keep receiving until timeout (not fixed packet count)
            while (System.currentTimeMillis() - start < DISCOVERY_TIMEOUT) {
                try {
                    socket.receive(recPacket);
                } catch (IOException e) {
                    // When the socket is closed from another thread, receive throws and the loop
                    // ends at once; other errors such as timeouts are logged and receiving goes
                    // on.
                    if (socket.isClosed() || (e.getMessage() != null && e.getMessage().contains("closed"))) {
                        break;
                    }
                    LogClientUtils.printErro(e);
                }
                LogClientUtils.d("Receive packet  getAddress "+recPacket.getAddress().toString());
            }
        } catch (Exception e) {
            LogClientUtils.printErro(e);
        }
        finally {
            // Counted down on every exit path, so a sender waiting on the latch is released even
            // after a failure.
            latch.countDown();
        }
    }

    /**
     * Synchronized so replies handled on different threads do not update devicesByIp and devices
     * at the same time.
     */
    public final synchronized void handleResponse(byte[] res) {
        // Decoded with the platform default charset. Any bytes before the first '{' are dropped,
        // so a payload such as "xxxx{...}" parses from its JSON part.
        String data = new String(res);
        if (data.length() > 5) {
            LogClientUtils.d("Debug","Visca getDeviceInfo = "+data);
            if(data.contains("{")){
                data = data.substring(data.indexOf("{"));
            }
        }
        try {
            JSONObject json = new JSONObject(data);
            // A reply without SapSearch throws and is only logged by the outer catch.
            JSONObject obj1 = json.getJSONObject("SapSearch");
            ViscaInfo device = null;
            // If stNetInfo is missing, device stays null and the reply is ignored. Fields absent
            // from stNetInfo keep the defaults of ViscaInfo.
            try {
                JSONObject obj = obj1.getJSONObject("stNetInfo");
                device = new ViscaInfo();
                if (obj.has("szDevName")) device.setName(obj.getString("szDevName"));
                if (obj.has("szIP")) device.setIp(obj.getString("szIP"));
                if (obj.has("wViscaPort")) device.setViscaPort(obj.getInt("wViscaPort"));
                if (obj.has("wRtspPort")) device.setRtspPort(obj.getInt("wRtspPort"));
                if (obj.has("wOnvifPort")) device.setOnvifPort(obj.getInt("wOnvifPort"));
                if (obj.has("wWebPort")) device.setWebPort(obj.getInt("wWebPort"));
                if (obj.has("wDataPort")) device.setDataPort(obj.getInt("wDataPort"));
                if (obj.has("wSoapPort")) device.setSoapPort(obj.getInt("wSoapPort"));
                if (obj.has("szMacAddr")) device.setMac(obj.getString("szMacAddr"));
                if (obj.has("nDeviceType")) device.setDevType(obj.getInt("nDeviceType"));
                if (obj.has("nChannels")) device.setnChannels(obj.getInt("nChannels"));
                // Stores the whole SapSearch object as text, not only stNetInfo.
                device.setInfoJson(obj1.toString());
            } catch (JSONException ex) {
                LogClientUtils.printErro(ex);
            }
            // Replies without szIP are discarded, because the IP is the de-duplication key.
            if (device != null && device.getIp() != null) {

                if(ignoreIpList.size() > 0){
                    for (int i=0;i<ignoreIpList.size();i++){
                        String ip = (String)ignoreIpList.get(i);
                        // An entry matches when it equals the device IP, and a
                        // matched reply is dropped before anything is recorded.
                        if(ip.equals(device.getIp())){
                            return;
                        }
                    }
                }

                // A device is added to the list only the first time its IP appears since the map
                // was last cleared; the map entry below is always replaced with the latest reply.
                if(!devicesByIp.containsKey(device.getIp())){
                    devices.add(device);
                }

                ArrayList list = new ArrayList();
                String json1 = new Gson().toJson(device);
                list.add(json1);

                devicesByIp.put(device.getIp(), device);
            }
        } catch (Exception e) {
           LogClientUtils.printErro(e);
        }
    }

    public List<ViscaInfo> getDeviceList() {
        return devices;
    }

    public void setDISCOVERY_TIMEOUT(int DISCOVERY_TIMEOUT) {
        this.DISCOVERY_TIMEOUT = DISCOVERY_TIMEOUT;
    }

    public void setIgnoreIPlist(List<String> ignoreIPlist) {
        this.ignoreIpList = ignoreIPlist;
    }

    /**
     * Builds the search datagram: a 112-byte header, then the JSON request in the platform default
     * encoding, joined end to end.
     */
    public static byte[] buildSearchPacket() {
        // 112-байтовый заголовок
            byte[] header = new byte[112];
            // Задаем значения для первых 5 байт, остальные нули
            for (int i = 0; i < header.length; i++) {
                // Bytes 0 to 4 get fixed values and every later header byte is zero.
                switch (i) {
                    case 0:     header[i] = (byte)0x02;  break;
                    case 1:     header[i] = (byte)0xBB;  break;
                    case 2:     header[i] = (byte)0x01;  break;
                    case 3:     header[i] = (byte)0xBB;  break;
                    case 4:     header[i] = (byte)0x35;  break;
                    default:    header[i] = (byte)0x00;  break;
                }
            }

        // JSON строка запроса
            Random random = new Random();
            StringBuffer buffer = new StringBuffer();
                // Eight characters are drawn from this set with java.util.Random, not the
                // SecureRandom field.
                String characterBase = "Aa1Bb2Cc3Dd4Ee5Ff6Gg7Hh8Ii9JjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz";
            for (int i = 0; i < 8; i++) {
                buffer.append(characterBase.charAt(random.nextInt(characterBase.length())));
            }
            String JSON_REQUEST = "{\"NetSearch\":{\"SapSearch\":{\"id\":\"5A0C7E5C00000000\"}}}";
            // Replaces the first eight characters of the fixed id with the random token, so each
            // packet carries a new 16-character id ending in eight zeros.
            String SEARCH_REQUEST = JSON_REQUEST.replace("5A0C7E5C",buffer.toString());
            byte[] jsonBytes = SEARCH_REQUEST.getBytes();

        // Общая длина пакета
            byte[] packet = new byte[header.length + jsonBytes.length];
            System.arraycopy(header, 0, packet, 0, header.length);
            System.arraycopy(jsonBytes, 0, packet, header.length, jsonBytes.length);
            return packet;
        }

}
