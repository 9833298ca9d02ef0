/*
 * Static helpers for an Android device: they read device identifiers (serial, Android ID, MAC,
 * IMEI, IP), report connectivity and network type, and run blocking OkHttp requests (GET into a
 * string or a file, JSON POST, multipart upload). Two clients are created lazily in static fields
 * and then reused. httpClient serves ordinary requests, and uploadHttpClient has a much longer
 * read timeout for uploads. Every request uses execute(), so callers must stay off Android's main
 * thread. Query strings go from paramtrand through cleanQueryString, upload header values pass
 * through getChineseValueEncoded, and getAndroidSN stores its answer in cachedSerialNumber.
 */
package com.ralvotec.sdk.tool.net;

import util.StringHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * okhttp3网络请求工具类
 */
public class OkhttpTool {

    /**
     * Built with default settings by the first download, GET or POST call and reused afterward, so
     * those requests share one connection pool.
     */
    public static OkHttpClient httpClient;
    /**
     * Built only by postFilesWithHeaders, with a 10 second connect timeout and a 120 minute read
     * timeout so long uploads are not cut off while waiting for the reply.
     */
    public static OkHttpClient uploadHttpClient;
    /**
     * Cache for getAndroidSN, where the empty string means "not computed yet"; an empty result is
     * therefore looked up again on every call.
     */
    public static String cachedSerialNumber = "";

    /**
     * Returns "" for null, empty or whitespace-only input, otherwise trims, drops one trailing '&'
     * and turns literal '+' into "%2B"; for example " a=1+2& " becomes "a=1%2B2".
     */
    public static synchronized String cleanQueryString(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        string = string.trim();
        if (TextUtils.isEmpty(string))
            return "";

        if (string.endsWith("&")) {
            //去掉最后一个&符号
            if (string.endsWith("&")) {
                // Only a single '&' is removed, so "a=1&&" comes out as "a=1&".
                string = string.substring(0, string.length() - 1);
            }
        }

        // Form decoders read a bare '+' as a space, so it is percent-encoded to keep its literal
        // meaning.
        string = string.replace("+", "%2B");

        return string;
    }

    /**
     * Tries Build.SERIAL first, then the Android ID, then the WiFi MAC when the active network is
     * WiFi, and caches whichever value it ends with.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidSN(Context context) {
        if (!TextUtils.isEmpty(cachedSerialNumber)) {
            return cachedSerialNumber;
        }
        String sAndSN = android.os.Build.SERIAL; //Android自带获取序列号的方法
        // A serial of "unknown" in any letter case counts as missing.
        if (!TextUtils.isEmpty(sAndSN) && !sAndSN.toLowerCase().equals("unknown")) {
            cachedSerialNumber = sAndSN;
            return sAndSN;
        }
        // 取不到序列号时从 Android ID获取，WiFi下仍为空则取MAC地址
        String androidID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The MAC fallback runs only when the Android ID is empty and getNetworkType reports
        // exactly "WIFI".
        if (TextUtils.isEmpty(androidID) && TextUtils.isEmpty(androidID) && getNetworkType(context).equals("WIFI")) {
            androidID = getLocalMacAddressFromWifiInfo(context);
        }
        if (!TextUtils.isEmpty(androidID)) {
            sAndSN = androidID;
        }
        // If both fallbacks are empty, sAndSN still holds the Build.SERIAL value, for example
        // "unknown", and that value is cached and returned.
        cachedSerialNumber = sAndSN;
        return sAndSN;
    }

    /**
     * Reads the sysfs address file of eth<port> for ports 0 to 99, upper-cases it and keeps the
     * first 17 characters (the "XX:XX:XX:XX:XX:XX" form), which drops the trailing newline.
     * Out-of-range ports and IOExceptions give "".
     */
    public static String getNetworkMacFromPort(int port) {
        if (port >= 0 && port < 100) {
            try {
                StringBuffer sbDat = new StringBuffer(1000);
                String portStr = "/sys/class/net/eth" + port + "/address";
                BufferedReader myread = new BufferedReader(new FileReader(portStr));
                char[] buffer = new char[1024];
                while (true) {
                    int x = myread.read(buffer);
                    if (x == -1) break;
                    sbDat.append(String.valueOf(buffer, 0, x));
                }
                myread.close();
                // A file shorter than 17 characters makes substring throw
                // StringIndexOutOfBoundsException, which this catch does not handle.
                return sbDat.toString().toUpperCase().substring(0, 17);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getEth0Mac() {
        return getNetworkMacFromPort(0);
    }

    /***
     * 检查是否有权限android.permission.READ_PHONE_STATE
     */
    public static boolean hasReadPhoneStatePermission(Context context) {
        // checkCallingOrSelfPermission grants when either the calling process or this app holds
        // the permission.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }


    /**
     * 取到IMEI时返回IMEI，取不到时返回getDeviceIMEI的结果
     */
    @SuppressLint("MissingPermission")
    @Deprecated
    public static String getIMEI(Context context) {
        String deviceId = null;
        // On API 29 and above the read is guarded by the permission check. Below 29 there is no
        // check, so the caller must hold READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT >= 29) {
            if (hasReadPhoneStatePermission(context)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    deviceId = telephonyManager.getDeviceId();
                }
            }
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId();
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            return getDeviceIMEI(context);
        }
        return deviceId;
    }


    /**
     * Below API 29 it calls TelephonyManager.getImei by reflection; on 29 and above it returns the
     * upper-cased Android ID.
     */
    public static String getDeviceIMEI(Context context) {
        String deviceId;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT < 29) {
                @SuppressLint("MissingPermission")
                Method method = telephonyManager.getClass().getMethod("getImei");
                deviceId = (String) method.invoke(
                        telephonyManager);
            } else {
                deviceId = (Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
            }

        } catch (Exception e) {
            // Any failure ends up here and yields "": getImei missing before API 26, a denied
            // permission, a null TelephonyManager or a null Android ID.
            e.printStackTrace();
            deviceId = "";
        }
        return deviceId;
    }


    /**
     * 获取本机ip地址
     */
    public static String getLocalIp() {
        try {
            Enumeration<NetworkInterface> netInts = NetworkInterface.getNetworkInterfaces();
            while (netInts.hasMoreElements()) {
                NetworkInterface networkInterface = netInts.nextElement();
                String name = networkInterface.getDisplayName();
                Log.i("tag", "网络名字" + name);
                if (name.startsWith("eth") || name.startsWith("wlan")) {
                    //eth0:以太网 wlan0:无线网
                    Enumeration<InetAddress> netAddresses = networkInterface.getInetAddresses();
                    while (netAddresses.hasMoreElements()) {
                        InetAddress nextAddress = netAddresses.nextElement();
                        if (!nextAddress.isLoopbackAddress() && nextAddress instanceof Inet4Address) {//只要ipv4,不要ipv6
                            String s = nextAddress.getHostAddress();
                            // Addresses of four characters or fewer are skipped as a plausibility
                            // filter.
                            if (!TextUtils.isEmpty(s) && s.length() > 4) {
                                Log.i("tag", nextAddress.getHostAddress() + "   ");
                                return nextAddress.getHostAddress();
                            }
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取wifi连接后的IP地址
     */
    public static String getIpAccess(Context context) {
        int IpAccess = ((WifiManager) context.getApplicationContext()
                .getSystemService(context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
        String ip = String.format("%d.%d.%d.%d", (IpAccess & 0xFF), ((IpAccess >> 8) & 0xFF),
                ((IpAccess >> 16) & 0xFF), (IpAccess >> 24 & 0xFF));
        return StringHelper.join(ip, "");
    }


    /**
     * 获取WiFi连接信息中的MAC地址
     */
    public static synchronized String getLocalMacAddressFromWifiInfo(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext()
                .getSystemService(context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // The value comes straight from WifiInfo and is not checked for null or placeholder forms.
        return info.getMacAddress();
    }


    /**
     * 网络判断
     */
    public static boolean isNetWorkAvailable(Context context) {

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Only isAvailable is checked, not isConnected, so this is looser than isConnectedInWifi.
        return (networkInfo != null && networkInfo.isAvailable());
    }


    /**
     * 检查当前是否通过WiFi连接网络
     */
    public static boolean isConnectedInWifi(Context context) {
        WifiManager wifimanager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connet = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connet.getActiveNetworkInfo();
        if (ni == null) {
            return false;
        }
        // All four conditions must hold, and the type name must match "WIFI" exactly.
        return ni.isAvailable() && ni.isConnected() && wifimanager.isWifiEnabled() && ni.getTypeName().equals("WIFI");
    }


    /**
     * 网络状态
     */
    public static String getNetworkType(Context context) {
        // Returns "NONE", "WIFI", "4G", "3G", "2G" or "NO DISPLAY". Non-WiFi, non-mobile types
        // such as Ethernet keep the initial "NONE".
        String netType = "NONE";
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();

        if (info == null) {
            return "NONE";
        }

        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = "WIFI";
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = info.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Because && binds tighter than ||, the roaming test covers only LTE here, EVDO_0 in
            // the 3G branch and CDMA in the 2G branch. A roaming LTE link therefore falls through
            // to "NO DISPLAY".
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                    && !mTelephony.isNetworkRoaming()) {
                netType = "4G";
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephony.isNetworkRoaming()) {
                netType = "3G";
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE || nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                    && !mTelephony.isNetworkRoaming()) {
                netType = "2G";
            } else {
                netType = "NO DISPLAY";
            }
        }
        return netType;
    }


    /**
     * HTTP下载文件，将响应的Body写入到指定文件
     */
    public static boolean getbodyBytesFromUrl(Context context, String url, File file, boolean IsGzip) {
        boolean isPutSDSuccess = false;
        //该客户端将重复使用应用程序的生命周期的所有连接。
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        // The Accept header asks for raw bytes when IsGzip is set, and for URL-encoded UTF-8 text
        // otherwise.
        String contentType = IsGzip ? "application/octet-stream" : "application/x-www-form-urlencoded;charset=utf-8";
        // 创建实例的请求
        Request request = new Request.Builder()
                .url(url)
                .get()
                .header("User-Agent", "Android")
                .addHeader("Accept", contentType)
                .addHeader("Home", "china")
                .build();

        Call call = httpClient.newCall(request);
        Response response = null;
        try {
            response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // OkHttp reports -1 when the server sends no Content-Length, and that value is
                    // passed on as is.
                    long fileSizeBytes = responseBody.contentLength();
                    LogUtils.d("file contentLength : " + fileSizeBytes);
                    //IO:PUT SDCARD
                    isPutSDSuccess = NetTool.putFileByteInputToSD(responseBody.byteStream(), fileSizeBytes, file.getAbsolutePath());
                }
            } else {
                LogUtils.d("服务器端错误: " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (response != null) {
                // Closing in finally releases the connection on every path, including non-2xx
                // replies and I/O errors.
                response.close();
            }
        }
        return isPutSDSuccess;
    }


    //-------------GET方式获取其产生的数据方式--------------------

    /**
     * 访问网络获取body
     */
    public static String getbodyFromUrl(String url) {
        StringBuilder body = new StringBuilder();
        if (TextUtils.isEmpty(url) || url.startsWith("http://null")) {
            return "";
        }

        //该客户端将重复使用应用程序的生命周期的所有连接。
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }

        // 创建实例的请求
        Request request = new Request.Builder()
                .url(url)
                .get()
                .header("User-Agent", "Android")
                .addHeader("Accept", "text/html")
                .addHeader("Home", "china")
                .build();

        // 使用这客户端执行这次请求
        Call call = httpClient.newCall(request);

        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                // string() reads the whole body into memory and closes it.
                body.append(response.body().string());
                LogUtils.d(body.toString());
            } else {
                LogUtils.d(("服务器端错误: " + response));
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Failures and empty bodies both return "", so callers cannot tell them apart.
        return body.toString();
    }


    /**
     * 拼接参数，去掉结尾的&并转义+号
     */
    public static synchronized String paramtrand(TreeMap<String, String> map) {
        if (map == null) {
            return "";
        }
        String params = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    String value = entry.getValue();
                    if (TextUtils.isEmpty(value)) {
                        value = "";
                    }
                    params = params + entry.getKey().trim() + "=" + value + "&";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every '+' has already become "%20" at this point, so cleanQueryString's "%2B" step never
        // changes strings coming from here.
        return cleanQueryString(params.replaceAll("\\+", "%20"));
    }


    /**
     * 上传多个文件到服务器.
     */
    public static synchronized boolean postFilesWithHeaders(String url, File[] files, JSONObject jsonObject) {
        if (uploadHttpClient == null) {
            uploadHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.MINUTES).build();
        }

        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);

        for (int i = 0; i < files.length; i++) {
            final RequestBody fileLoade = new FileProgressRequestBody(files[i], "multipart/form-data", null, false);
            String mediaFileName = "file";
            int n = i + 1;
            String MediaFileName = mediaFileName + n;
            // Part names are "file" for the first file, then "file2", "file3" and so on; three
            // files give file, file2, file3.
            if (i == 0) {
                MediaFileName = mediaFileName;
            }
            requestBodyBuilder.addFormDataPart(MediaFileName, files[i].getName(), fileLoade);
        }

        RequestBody body = requestBodyBuilder.build();

        Request.Builder requestBuilder = new Request.Builder().url(url);
        requestBuilder.addHeader("AppToken", "YOUR_APP_TOKEN");

        Iterator<String> jsonkeys = jsonObject.keys();
        while (jsonkeys.hasNext()) {
            String key = jsonkeys.next();
            String autoExchangeURL = null;
            try {
                // Each JSON entry becomes a header named "json_<key>". OkHttp rejects non-ASCII
                // header values, so values with Chinese characters are URL-encoded first.
                autoExchangeURL = OkhttpTool.getChineseValueEncoded(jsonObject.getString(key));
                requestBuilder.addHeader("json_" + key, autoExchangeURL);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Request request = requestBuilder.post(body).build();

        Call call = uploadHttpClient.newCall(request);
        Response response = null;
        try {
            response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    String s = responseBody.string();
                    try {
                        JSONObject jsonsresult = new JSONObject(s);
                        // A missing "url" key makes getString throw JSONException, which is
                        // caught, and the method falls through to false.
                        if (jsonsresult.has("code") && jsonsresult.getInt("code") == 0) {
                            if (!TextUtils.isEmpty(jsonsresult.getString("url"))) {
                                return true;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                return false;
            }
            // Reached when the body is null or the JSON does not meet the success rule.
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (response != null) {
                response.close();
            }
        }

    }


    /**
     * 字符串含中文时整体进行URL编码
     */
    public static String getChineseValueEncoded(String value) {
        // Only strings containing a Chinese character are changed. Newlines are removed, and then,
        // on the first character outside printable ASCII (32 to 126), the whole string is
        // URL-encoded as UTF-8, with spaces becoming '+'. For example "名 a" becomes "%E5%90%8D+a".
        // Other strings, and null or empty ones, are returned unchanged.
        if (TextUtils.isEmpty(value)) return value;
        if (OkhttpTool.isContainChinese(value)) {
            value = value.replace("\n", "");
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                // A Chinese character is always above 126, so in this branch the loop always
                // reaches the encode call.
                if (c > 31 && c < 127) {
                    continue;
                } else {
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                        return value;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return value;
    }


    /**
     * 判断是否包含中文
     */
    public static boolean isContainChinese(String str) {
        // Matches any code point from U+4E00 to U+9FA5, the basic CJK ideograph range. The pattern
        // is compiled on every call, and a null str throws from matcher.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Sends postBody as a JSON POST and returns the reply body, or "" for a rejected URL, a
     * non-2xx status or an I/O error.
     */
    public static String postToServerString(String url, String postBody) {

        if (TextUtils.isEmpty(url) || url.startsWith("http://null")) {
            return "";
        }

        // 创建一个Client
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }


        // No charset is given, so OkHttp encodes the string as UTF-8 and adds that charset to the
        // content type.
        MediaType mediaType = MediaType.parse("application/json");
        LogUtils.d(StringHelper.concat("postBody ", postBody));
        Request request = null;
        RequestBody requestBody = RequestBody.create(mediaType, postBody);
        request = new Request.Builder().url(url).post(requestBody)
                .header("User-Agent", "Android")
                .addHeader("Home", "china")
                .build();

        try {
            Call call = httpClient.newCall(request);
            Response response = call.execute();
            if (response.isSuccessful()) {
                return response.body().string();
            } else {
                LogUtils.d("服务器端错误: " + response);
                response.close();
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


}
