/*
 * Chrome client of ProgressWebView: moves its thin progress bar while a page loads, unless
 * setShowProBar(false) hid it, and hides it when the page is done.
 */
package webchrome;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evvelix.fomako.kd.live.view.ProgressWebView;

public final class BarClickListener extends WebChromeClient {
    public final ProgressWebView webView;

    public BarClickListener(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            webView.progressBar.setVisibility(View.GONE);
        } else if (webView.showProgressBar) {
            webView.progressBar.setVisibility(View.VISIBLE);
            webView.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
