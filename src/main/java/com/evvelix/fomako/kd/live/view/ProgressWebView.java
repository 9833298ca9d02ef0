/*
 * WebView with a one-pixel-high horizontal ProgressBar added as a child view, which
 * onScrollChanged moves to the current scroll offset so it stays at the top of the visible area.
 * touchTime records the most recent touch, and several lifecycle and key callbacks log through
 * DebugLog before delegating. setWebChrom installs a BarClickListener as the chrome client. The
 * inner CustomWebViewClient starts audio elements and zooms out after each page load, and logs
 * errors and navigations.
 */
package com.evvelix.fomako.kd.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.ralvotec.sdk.tool.DebugLog;

import webchrome.BarClickListener;

public class ProgressWebView extends WebView {
    public final ProgressBar progressBar;
    /**
     * Constant true, so onPageFinished always takes the zoom-out branch.
     */
    public final boolean zoomOutOnLoad = true;
    /**
     * Read in the constructor, where it is still true, so the bar is always added; setShowProBar
     * later shows or hides it.
     */
    public boolean showProgressBar = true;
    public boolean jsTokened = false;
    /**
     * Epoch milliseconds of the latest touch, set at construction and refreshed in onTouchEvent.
     */
    public Long touchTime = System.currentTimeMillis();

    public void setCONTSTRINGUNSHOW(String UNSHOW) {

    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout params place the bar at x=0, y=0 with full width and a height of 1 px;
        // onScrollChanged casts them back and moves that position.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, 0, 0));
        if (showProgressBar)
            addView(progressBar);

        touchTime = System.currentTimeMillis();
    }

    public boolean isJSgetTokened() {
        return jsTokened;
    }

    public void setShowProBar(boolean pBar) {
        showProgressBar = pBar;
        progressBar.setVisibility(pBar ? VISIBLE : GONE);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 进度条跟随滚动位置
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // Copying the new scroll offsets into the bar's position keeps it pinned to the viewport
        // instead of scrolling away with the page content.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stamped before delegating, so every touch counts, whether or not the WebView consumes
        // it.
        touchTime = System.currentTimeMillis();
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        DebugLog.print(" Web onKeyUp");

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.print(" Web onPause");
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void pauseTimers() {
        super.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setWebChrom(Context mctx) {
        // The chrome client is built from this view alone.
        BarClickListener localwebChromeClient = new BarClickListener(this);
        setWebChromeClient(localwebChromeClient);
    }

    public class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After each page load, an injected script finds every audio element on the page and
            // calls play() on it.
            view.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
            if (zoomOutOnLoad) {
                // Four guarded zoomOut calls step out up to four times, and each canZoomOut check
                // stops further steps once the minimum scale is reached.
                if (canZoomOut()) {
                    zoomOut();
                }

                if (canZoomOut()) {
                    zoomOut();
                }
                if (canZoomOut()) {
                    zoomOut();
                }
                if (canZoomOut()) {
                    zoomOut();
                }
            } else {
                if (canZoomIn()) {
                    zoomIn();
                }
                if (canZoomIn()) {
                    zoomIn();
                }
            }

        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Logs the error code, then keeps the default handling.
            DebugLog.print("WebView onReceivedError Code " + error.getErrorCode());
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            DebugLog.print("web HTML LOAD: " + url);

            // Logs each URL, then falls through to the default loading decision.
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }
    }


}
