/*
 * Keeps the camera's web pages inside the WebView, remembers the page shown (reloaded by the
 * reload button) and answers the camera's HTTP login with the camera's user and password.
 */
package com.evvelix.fomako.kd.live.activity;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebPageClient extends WebViewClient {
    public final WebActivity activity;
    private String lastAuthKey;

    public WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.currentUrl = url;
        lastAuthKey = null;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        String key = host + ":" + realm;
        if (key.equals(lastAuthKey)) {
            handler.cancel();
            return;
        }
        lastAuthKey = key;
        handler.proceed(activity.userName, activity.devicePassword);
    }
}
