/*
 * Static helpers for unauthenticated HTTP GETs to a device and for saving a stream to a file. Each
 * client is built lazily and kept: checkClient (4-second timeouts) for reachability checks,
 * cgiClient shared by getAvSend and getCgiSend, and awClient for getAwSend. The GET helpers return
 * the body text on a 2xx status and an empty string otherwise, while CheckUrl returns only a
 * boolean.
 */
package com.ralvotec.sdk.tool.net;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.tool.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetTool {
    /**
     * Each is built by the first method that needs it and kept for the process; separately built
     * clients have their own connection pools.
     */
    public static OkHttpClient checkClient, awClient, cgiClient;

    public static boolean CheckUrl(String url, boolean isOnvif) {
        boolean isOk = false;
        if (checkClient == null) {
            checkClient = new OkHttpClient.Builder().connectTimeout(4, TimeUnit.SECONDS).readTimeout(4, TimeUnit.SECONDS)
                    .build();
        }
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "text/xml;charset=UTF-8")
                .addHeader("SOAPAction", "")
                .addHeader("Accept", "application/x-www-form-urlencoded;charset=utf-8")
                .get()
                .build();
        try {
            // Try-with-resources closes the response and frees its connection without reading the
            // body.
            try (Response response = checkClient.newCall(request).execute()) {
                isOk = response.isSuccessful();
                if (!isOk) {
                    // Any status of 200 or above counts as reachable: a 401 or 404 gives true.
                    // Only an IOException such as a timeout or refused connection leaves false.
                    if (response.code() >= 200) {
                        isOk = true;
                    }
                }
                DebugLog.print("response code " + response.code() + " isOk " + isOk + " url " + url);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isOk;
    }

    public static String getAvSend(String url) {
        String txtxml = "";
        if (cgiClient == null) {
            cgiClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "text/xml;charset=UTF-8")
                .addHeader("Accept", "application/x-www-form-urlencoded;charset=utf-8")
                .get()
                .build();
        try {
            try (Response response = cgiClient.newCall(request).execute()) {
                // The body is read only on 2xx; string() consumes the whole body into memory.
                boolean isOk = response.isSuccessful();
                if (isOk) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        txtxml = response.body().string();
                    }
                }
                LogUtils.d("response code " + response.code() + " isOk " + isOk);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return txtxml;
    }

    /**
     * Behaves like getAvSend but runs on awClient.
     */
    public static String getAwSend(String url) {
        String txtxml = "";
        if (awClient == null) {
            awClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "text/xml;charset=UTF-8")
                .addHeader("Accept", "application/x-www-form-urlencoded;charset=utf-8")
                .get()
                .build();
        try {
            try (Response response = awClient.newCall(request).execute()) {
                boolean isOk = response.isSuccessful();
                if (isOk) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        txtxml = response.body().string();
                    }
                }
                LogUtils.d("response code " + response.code() + " isOk " + isOk);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return txtxml;
    }

    public static String getCgiSend(String url) {
        String txtxml = "";
        if (cgiClient == null) {
            cgiClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS)
                    .build();
        }

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "text/xml;charset=UTF-8")
                .addHeader("Accept", "application/x-www-form-urlencoded;charset=utf-8")
                .get()
                .build();
        // Declared outside the try so the finally block can close it on every path, including when
        // string() throws.
        Response response = null;
        try {
            // cgiClient was created just above if missing, so these checks always pass.
            if (cgiClient != null) {
                Call call = cgiClient.newCall(request);
                if (call != null) {
                    response = call.execute();
                    if (response != null && response.isSuccessful()) {
                        txtxml = response.body().string();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return txtxml;
    }

    /**
     * Static synchronized, so only one file write at a time runs across all callers.
     */
    public static synchronized boolean putFileByteInputToSD(InputStream input, long len, String path) {
        InputStream is = input;
        if (is == null) {
            return false;
        }
        File file = null;
        file = new File(path);
        // Creates missing parent directories, then deletes any existing file so the content fully
        // replaces it.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (file.exists())
            file.delete();
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            // Copies in chunks of up to 1 MiB.
            byte b[] = new byte[1024 * 1024];
            int j = 0;
            int per = 0;
            int backPer = 0;
            try {
                while ((j = is.read(b)) != -1) {
                    // Percent from bytes already written over len, before this chunk: len 4 MiB
                    // after one full 1 MiB chunk gives 25; backPer keeps the last whole percent
                    // reached.
                    per = (int) (((float) file.length() / (float) len) * 100);
                    if (per >= backPer + 1) {
                        backPer = per;
                    }
                    fos.write(b, 0, j);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                // Closes the caller's input stream as well as the output file.
                is.close();
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // False when creating or opening the file fails, or when closing a stream throws; a
            // failed read or write returns false from the copy loop.
            return false;
        }
        return true;
    }

}
