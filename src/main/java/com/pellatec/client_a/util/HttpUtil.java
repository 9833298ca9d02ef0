/*
 * Posts SOAP requests to ONVIF service URLs over OkHttp and returns the reply body as text, also
 * for an error status, so callers can read a SOAP fault; network errors throw.
 */
package com.pellatec.client_a.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
    public static final MediaType SOAP = MediaType.parse("application/soap+xml; charset=utf-8");
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static String postRequest(String url, String soapXml) throws IOException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(SOAP, soapXml)).build();
        try (Response response = client.newCall(request).execute()) {
            return response.body() == null ? "" : response.body().string();
        }
    }

    public static String postToServerRestString(String url, String soapXml) throws IOException {
        return postRequest(url, soapXml);
    }
}
