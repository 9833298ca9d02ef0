/*
 * Full-screen browser for a device's web interface. The page comes from intent extras: a weburl is
 * loaded if given, otherwise an ip becomes an HTTP address on port 80, otherwise a bundled asset
 * page loads. When the process runs under the system uid, it first fills WebView's static provider
 * slot by reflection. This is needed because WebViewFactory rejects privileged processes when it
 * creates the provider itself. Serial key input is routed here through a WebSerialKeyListener
 * registered with the application.
 */
package com.evvelix.fomako.kd.live.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.tool.DebugLog;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.view.ProgressWebView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WebActivity extends AppCompatActivity
{
    public String ipAddress;
    public String userName;
    public String devicePassword;
    public String webUrl = "";
    public ProgressWebView webView;
    /**
     * Used only when building a URL from ipAddress.
     */
    public final int  httpPort = 80;
    public TextView titleView;
    /**
     * Always true, so loadPage falls back to the asset page when neither weburl nor ip is given.
     */
    public final boolean autoLoad = true;//自動加載
    /**
     * ipcName has no initial value. currentUrl starts as the bundled asset page and is then
     * overwritten by loadPage.
     */
    public String ipcName,currentUrl = "file:///android_asset/web_gui.html";
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //設置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before setContentView, which this method reaches only after the reflection
        // block below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // The keyboard starts hidden, and the window resizes when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // hook webview
        if (Process.myUid() == Process.SYSTEM_UID) {
            final int sdkInt = Build.VERSION.SDK_INT;
            try {
                Class<?> factoryClass = Class.forName("android.webkit.WebViewFactory");
                Field field = factoryClass.getDeclaredField("sProviderInstance");
                field.setAccessible(true);
                Object sProviderInstance = field.get(null);
                // An existing provider means WebView is already set up in this process, so nothing
                // is replaced.
                if (sProviderInstance != null) {
                    LogUtils.d("sProviderInstance isn't null");
                } else {
                    Method getProviderClassMethod = factoryClass.getDeclaredMethod("getProviderClass");
                    getProviderClassMethod.setAccessible(true);
                    Class<?> factoryProviderClass = (Class<?>) getProviderClassMethod.invoke(factoryClass);

                    Class<?> delegateClass = Class.forName("android.webkit.WebViewDelegate");
                    Constructor<?> delegateConstructor = delegateClass.getDeclaredConstructor();
                    delegateConstructor.setAccessible(true);

                    Object provider = null;
                    // Below API 26 the provider is built through its constructor that takes a
                    // WebViewDelegate. From API 26 on it comes from a static factory method whose
                    // name is read from WebViewFactory, with "create" used if that name is null.
                    if (sdkInt < 26) {//8.0
                        Constructor<?> providerConstructor = factoryProviderClass.getConstructor(delegateClass);
                        if (providerConstructor != null) {
                            providerConstructor.setAccessible(true);
                            provider = providerConstructor.newInstance(delegateConstructor.newInstance());
                        }
                    } else {
                        Field chromiumMethodName = factoryClass.getDeclaredField("CHROMIUM_WEBVIEW_FACTORY_METHOD");
                        chromiumMethodName.setAccessible(true);
                        String chromiumMethodNameStr = (String) chromiumMethodName.get(null);
                        if (chromiumMethodNameStr == null) {
                            chromiumMethodNameStr = "create";
                        }
                        Method staticFactoryMethod = factoryProviderClass.getMethod(chromiumMethodNameStr, delegateClass);
                        if (staticFactoryMethod != null) {
                            provider = staticFactoryMethod.invoke(null, delegateConstructor.newInstance());
                        }
                    }
                    // Whether the provider was built or not, the result is only logged and the
                    // activity goes on to its layout.
                    if (provider != null) {
                        field.set("sProviderInstance", provider);
                        LogUtils.d("Hook success!");
                    } else {
                        LogUtils.d("Hook failed!");
                    }
                }
            } catch (Exception e) {
                // Any reflection failure is logged, and the screen is still set up.
                LogUtils.d("hookWebView error", e);
            }
        }

        setContentView(R.layout.activity_web);
        titleView = findViewById(R.id.webtitle);

        Intent intent = getIntent();
        ipAddress =   intent.getStringExtra("ip");
        ipcName =   intent.getStringExtra("name");
        userName =   intent.getStringExtra("user");
        webUrl =   intent.getStringExtra("weburl");
        devicePassword =   intent.getStringExtra("password");

        DebugLog.print("ip " + ipAddress + " name " + ipcName);
        webView = findViewById(R.id.webview);
        LinearLayout weblay = findViewById(R.id.weblay);

        webView.setWebChrom(this);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true);//启用内置缩放装置
        webView.getSettings().setUseWideViewPort(true);//调整到适合webview大小
        webView.getSettings().setDisplayZoomControls(false);

        // This switch is static, so it enables remote debugging for every WebView in the process,
        // not only this one.
        WebView.setWebContentsDebuggingEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setSupportMultipleWindows(true);
        settings.setSupportZoom(true);//支持缩放，默认为true。

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//页面适应大小


        // 是否使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        webView.setWebViewClient(new WebPageClient(this));
        // loadPage needs titleView, webView and the intent extras read above, so it must stay
        // after them.
        loadPage();
        findViewById(R.id.iv_back).setOnClickListener(new WebClickListener(this,0));
        findViewById(R.id.setimg).setOnClickListener(new WebClickListener(this,1));


        ((TheApplication) getApplication()).setGlobalCall(
                new WebSerialKeyListener(this));

    }
    // 加载网页
    public final void loadPage() {


        try {
            String url = "";
            if (!TextUtils.isEmpty(webUrl)) {
                url = webUrl;

                titleView.setText(getString(R.string.webguititle));
                webView.loadUrl(url);
            } else if (!TextUtils.isEmpty(ipAddress)){
                url = "http://" + ipAddress + ":" + httpPort;
                titleView.setText("Web | IPC Name:" +
                        ipcName + " IP:" + ipAddress);
                webView.loadUrl(url);
            }else if (autoLoad){
                webView.loadUrl(currentUrl);
            }
            currentUrl = url;
        } catch (Exception ex) {
            // Any exception thrown while loading is printed and then ignored.
            ex.printStackTrace();
        }
    }

}
