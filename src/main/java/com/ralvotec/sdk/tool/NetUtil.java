/*
 * Wraps the device's YNHAPI network controls and adds static IPv4 helpers. A lazily created shared
 * instance reads the IP mode, Ethernet state and static IP config from YNHAPI into its
 * mNetworkInfo. setNetwork pushes a NetworkInfo back to YNHAPI as either DHCP or a static
 * IpConfig. The static methods scan local interfaces to guess the link type or host address. They
 * also convert between dotted IPv4 text, 32-bit numbers and netmask prefix lengths, and ipCheck
 * gates ipToLong, netmaskCheck and netmaskToInt.
 */
package com.ralvotec.sdk.tool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.innohi.YNHAPI;
import com.innohi.entity.IpConfig;
import com.ralvotec.sdk.db.bean.NetworkInfo;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

public class NetUtil {

    /**
     * Set once in getInstance from YNHAPI.getInstance(). Every instance method goes through it, so
     * an instance made with new NetUtil() instead of getInstance fails with a
     * NullPointerException.
     */
    protected YNHAPI mYNHAPI;

    public static NetUtil instance;

    /**
     * Filled in place by getNetworkInfo. For static IP, setNetwork replaces it with the caller's
     * object, and callers read it directly.
     */
    public NetworkInfo mNetworkInfo;

    public static boolean network_link_status = false;

    public static NetUtil getInstance(Context context) {

        // The context is not used. The instance is built fully in a local before being stored, so
        // instance never points at an object whose mYNHAPI or mNetworkInfo is still null.
        if (instance == null) {

            NetUtil instanceTmp = new NetUtil();
            instanceTmp.mYNHAPI = YNHAPI.getInstance();
            instanceTmp.mNetworkInfo = new NetworkInfo();
            instance = instanceTmp;

        }

        return instance;
    }

    public NetworkInfo.NetworkType getNetworkType() {
        // getIpMode is asked twice. Any mode other than DHCP or STATIC falls through to DHCP.
        if (mYNHAPI.getIpMode() == YNHAPI.IpMode.DHCP) {
            return NetworkInfo.NetworkType.DHCP;

        }
        if (mYNHAPI.getIpMode() == YNHAPI.IpMode.STATIC) {
            return NetworkInfo.NetworkType.STATIC_IP;
        }

        //默认DHCP
        return NetworkInfo.NetworkType.DHCP;
    }

    public boolean getEthernetState() {
        return mYNHAPI.isEthernetOpen();
    }

    public void setEthernetState(boolean open) {
        mYNHAPI.setEthernetState(open);
    }

    /**
     * Returns nothing; the result lands in mNetworkInfo. initNetworkInfo runs first, and if YNHAPI
     * has no IpConfig the fields stay as it left them.
     */
    public void getNetworkInfo() {
        mNetworkInfo.initNetworkInfo();
        //静态IP信息
        IpConfig ipConfig = mYNHAPI.getIpConfig();
        if (ipConfig != null) {
            mNetworkInfo.setIp(ipConfig.ip);
            mNetworkInfo.setGateway(ipConfig.gateway);
            mNetworkInfo.setNetmask(ipConfig.mask);
            ArrayList<String> list = ipConfig.dnsList;
            // Only the first two DNS entries are kept. A one-entry list leaves dns2 as
            // initNetworkInfo set it.
            if (!(list == null || list.isEmpty())) {
                mNetworkInfo.setDns1(ipConfig.dnsList.get(0));
                if (ipConfig.dnsList.size() > 1) {
                    mNetworkInfo.setDns2(ipConfig.dnsList.get(1));
                }
            }
        }
    }

    /**
     * @return 0：无网络，1：wifi，2：以太网
     */
    public static int getNetType() {

        // Stays 0 unless a non-loopback IPv4 address is found on an interface whose name starts
        // with eth (2) or wlan (1), ignoring case.
        int netType = 0;

        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements() && netType != 2; ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                     enumIpAddr.hasMoreElements(); ) {

                    InetAddress inetAddress = enumIpAddr.nextElement();

                    if (inetAddress instanceof Inet6Address) {

                        // skip ipv6

                    } else if (!"127.0.0.1".equals(inetAddress.getHostAddress())) {

                        final String hostName = intf.getName();
                        if (!TextUtils.isEmpty(hostName)) {
                            if (hostName.toLowerCase().startsWith("eth")) {
                                netType = 2;
                                break;
                            } else if (hostName.toLowerCase().startsWith("wlan")) {
                                netType = 1;
                            }

                        }


                        break;
                    }

                }
            }
        } catch (SocketException ex) {
            // On SocketException the value found so far is returned, 0 if nothing was found.
            ex.printStackTrace();
        }

        return netType;

    }

    /**
     * Returns null when no non-loopback IPv4 address exists or enumeration throws.
     */
    public static String getHostIP() {
        String hostIp = null;
        try {
            Enumeration nis = NetworkInterface.getNetworkInterfaces();
            InetAddress ia = null;
            while (nis.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    if (ia instanceof Inet6Address) {
                        LogUtils.d("ipv6:" + ia.getHostAddress());
                        continue;// skip ipv6
                    }
                    String ip = ia.getHostAddress();
                    // The break leaves only this interface's address loop, so a later interface
                    // with a qualifying address replaces hostIp. The result is the first such
                    // address of the last interface that has one.
                    if (!"127.0.0.1".equals(ip)) {
                        hostIp = ia.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        LogUtils.d("getHostIP " + hostIp);

        return hostIp;
    }

    public void setNetwork(NetworkInfo data) {
        if (data == null) {
            return;
        }
        // For DHCP only YNHAPI is told; mNetworkInfo is left unchanged. A type that is neither
        // DHCP nor STATIC_IP does nothing.
        if (data.getNetworkType() == NetworkInfo.NetworkType.DHCP) {

            mYNHAPI.setDhcpIp();

        } else if (data.getNetworkType() == NetworkInfo.NetworkType.STATIC_IP) {
            // The list always has two entries; a null dns2 is added as null.
            ArrayList<String> dnsList = new ArrayList<>();
            dnsList.add(data.getDns1());
            dnsList.add(data.getDns2());
            IpConfig mIpConfig = new IpConfig(data.getIp(), data.getNetmask(), data.getGateway(), dnsList);
            mYNHAPI.setStaticIp(mIpConfig);

            Log.d("Debug", "setStaticIp mIpConfig " + GsonUtils.toJson(mIpConfig));

            // Keeps the caller's object itself, so later changes the caller makes to it show up
            // here.
            mNetworkInfo = data;

        }
    }

    /**
     * @param prefix 子网掩码位数
     * @return 按照指定子网掩码位数生成的IPv4 地址
     */
    public static String intToNetmask(int prefix) {
        int value = 0xffffffff << (32 - prefix);
        StringBuilder netmask = new StringBuilder();
        netmask.append(String.valueOf((value >>> 24) & 0xff)).append(".")
                .append(String.valueOf((value & 0xffffff) >>> 16)).append(".")
                .append(String.valueOf((value & 0xffff) >>> 8)).append(".")
                .append(String.valueOf(value & 0xff));
        return netmask.toString();
    }

    /**
     * 是否是合法IP地址
     *
     * @param ip
     * @return 是：true ，否：false
     */
    public static boolean ipCheck(String ip) {
        if (ip != null && !ip.isEmpty()) {
            // 定义正则表达式
            String regex = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\." + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
                    + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\." + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
            // 判断ip地址是否与正则表达式匹配
            if (ip.matches(regex)) {
                // 返回判断信息
                return true;
            } else {
                // 返回判断信息
                return false;
            }
        }

        return false;
    }

    /**
     * @param ipString ip地址
     * @return ip转换为数字
     */
    public static long ipToLong2(String ipString) {

        final String ip_addr = ipString;

        // Only the part count is checked, not the value ranges. A non-numeric part makes
        // Long.parseLong throw NumberFormatException.
        String[] ips = ip_addr.split("\\.");
        if (ips.length != 4) {
            return -1;
        }
        long[] ip = new long[4];
        ip[0] = Long.parseLong(ips[0]);
        ip[1] = Long.parseLong(ips[1]);
        ip[2] = Long.parseLong(ips[2]);
        ip[3] = Long.parseLong(ips[3]);
        return (ip[0] << 24) + (ip[1] << 16) + (ip[2] << 8) + ip[3];

    }

    /**
     * @param ipString ip地址
     * @return ip转成数字
     */
    public static long ipToLong(String ipString) {

        // -1 marks text that ipCheck rejects; every valid result is 0 or more.
        if (!ipCheck(ipString)) {
            return -1;
        }

        final String ip_addr = ipString;

        String[] ips = ip_addr.split("\\.");
        if (ips.length != 4) {
            return -1;
        }
        long[] ip = new long[4];
        ip[0] = Long.parseLong(ips[0]);
        ip[1] = Long.parseLong(ips[1]);
        ip[2] = Long.parseLong(ips[2]);
        ip[3] = Long.parseLong(ips[3]);
        return (ip[0] << 24) + (ip[1] << 16) + (ip[2] << 8) + ip[3];

    }

    /**
     * @param ip 数字形式的IP地址
     * @return 数字形式IP地址转换为字符串显示的
     */
    public static String longToIp(long ip) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf((ip >>> 24))).append(".").append(String.valueOf((ip & 0xffffff) >>> 16)).append(".")
                .append(String.valueOf((ip & 0xffff) >>> 8)).append(".").append(String.valueOf((ip & 0xff)));
        return sb.toString();
    }

    /**
     * The text must pass ipCheck, then Utils.bitCntInLeft is summed over the four octets. An octet
     * for which it returns -1, or a total outside 0..32, rejects the mask.
     */
    public static boolean netmaskCheck(String netmask) {
        String[] args = netmask.split("\\.");
        if (!ipCheck(netmask)) {
            return false;
        }
        int[] nets = new int[4];
        int nbits = 0;

        for (int i = 0; i < args.length; i++) {
            nets[i] = Integer.parseInt(args[i]);

            int bits = Utils.bitCntInLeft(nets[i]);
            if (bits != -1) {
                if (bits > 0 && nbits != 8 * i) {
                    return false;
                }
                nbits += bits;
            } else {
                return false;
            }
        }
        if (nbits < 0 || nbits > 32)
            return false;

        return true;
    }

    /**
     * Same walk as netmaskCheck, but the summed count is returned as the prefix length, with -1
     * for any rejection.
     */
    public static int netmaskToInt(String netmask) {
        String[] args = netmask.split("\\.");
        if (!ipCheck(netmask)) {
            return -1;
        }
        int[] nets = new int[4];
        int nbits = 0;

        for (int i = 0; i < args.length; i++) {
            nets[i] = Integer.parseInt(args[i]);

            int bits = Utils.bitCntInLeft(nets[i]);
            if (bits != -1) {
                if (bits > 0 && nbits != 8 * i) {
                    return -1;
                }
                nbits += bits;
            } else {
                return -1;
            }
        }
        if (nbits < 0 || nbits > 32)
            return -1;

        return nbits;
    }


}
