/*
 * Helpers for calling a device's HTTP interface. A GET fetches XML text and a PUT sends a text
 * body, both through one OkHttpClient built on first use with a digest authenticator. Both return
 * the response text on a 2xx status and an empty string otherwise. A separate helper URL-encodes
 * strings that contain CJK characters. The client is built once, so the authenticator passed on
 * the first call is used for every later call, whatever authenticator those calls pass.
 */
package com.ralvotec.sdk.tool.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * http网络交流工具类
 */
public class ISAPIOkhttpTool {
    /**
     * Created by the first request method called and reused for the life of this instance.
     */
    public OkHttpClient httpClient = null;

    /**
     * @tip 获取带中文的文本添加编码
     */
    public static String getChineseValueEncoded(String temp) {
        String encoded = "";
        // A null or empty input is returned unchanged, so null stays null.
        if (TextUtils.isEmpty(temp)) {
            return temp;
        }
        // Strings with no character in the CJK range pass through untouched, even if they hold
        // other non-ASCII characters.
        if (isContainChinese(temp)) {
            // Newlines are dropped only on this encoding path.
            temp = temp.replace("\n", "");
            int length = temp.length();
            boolean encodNeed=false;
            for (int i = 0; i < length; i++) {
                char c = temp.charAt(i);
                //中文肯定不是控制符
                if (c<0x20||c>=0x7f) {
                    encodNeed=true;
                    break;
                }
            }
            // 将中文转换成UTF-8编码
            if (encodNeed) {
                try {
                    // Uses form encoding: "a b中" becomes "a+b%E4%B8%AD".
                    encoded = URLEncoder.encode(temp, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    encoded=temp;
                    e.printStackTrace();
                }
            } else {
                encoded = temp;
            }
        } else {
            encoded = temp;
        }
        return encoded;
    }

    public static boolean isContainChinese(String str) {
        // Matches a single character from U+4E00 to U+9FA5; find succeeds on the first match
        // anywhere in the string.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public String getbodyFromUrl(String path, DigestAuthenticator authenticator) {
        // An empty path or a URL built from a null host is rejected before any network call.
        if (TextUtils.isEmpty(path) || path.startsWith("http://null")) {
            return "";
        }
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(6, TimeUnit.SECONDS)
                    .authenticator(authenticator)
                    .build();
        }
        // If the device answers 401, the client's authenticator retries this request with an
        // Authorization header.
        Request request = new Request.Builder()
                .url(path)
                .get()
                .header("User-Agent", "Android")
                .addHeader("Accept", "application/xml")
                .addHeader("Home", "china")
                .build();
        try {
            Response response = httpClient.newCall(request).execute();
            // Any non-2xx status falls through to the empty string, including a 401 left after a
            // failed authentication.
            if (response.isSuccessful()) {
                return response.body().string();
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String postToServerString(String url, String bodys, DigestAuthenticator authenticator) {

        if (TextUtils.isEmpty(url) || url.startsWith("http://null")) {
            return "";
        }
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(6, TimeUnit.SECONDS)
                    .authenticator(authenticator)
                    .build();
        }

        // The body string is sent as UTF-8 text/html.
        MediaType mediaType = MediaType.parse("text/html;charset=utf-8");
        // Sends the body with PUT, not POST.
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(mediaType, bodys))
                .header("User-Agent", "Android")
                .addHeader("Home", "china")
                .build();

        try {
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().string();
            } else {
                LogUtils.d("服务器端错误: " + response);
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
