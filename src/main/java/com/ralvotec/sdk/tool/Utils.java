/*
 * Static helpers shared across the SDK. They cover hex, Base64, MD5 and comma-separated
 * character-code conversions, dp/px and screen queries, manifest meta-data and version lookups,
 * keyboard hiding, random strings, RTSP/ONVIF URL checks and a device fingerprint test. Most
 * methods stand alone, with a few chains: getDevTypeInfo feeds EncoderByMd5, which uses
 * Base64encodeToStringNopad, and isCheckedDevType compares the result. hexToByte relies on
 * hexCharToInt, getStrWithLetter on isURLCodeDigit, and makeRadomIp on makeRadomInt. The only
 * mutable shared state is the static manufacturer string, which getAppMetaDataString writes for
 * callers to read afterwards.
 */
package com.ralvotec.sdk.tool;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.tool.net.NetTool;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    public static final String META_CUSTOMIZED_KEY = "META_CUSTOMIZED";
    public static final String TARGET_CANON = "Canon";
    /**
     * Uppercase digits indexed by nibble value 0–15; bytesToHexFun2 looks up each half-byte here,
     * so its output is always uppercase.
     */
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /**
     * Written only by getAppMetaDataString; it stays empty until that runs and becomes null if the
     * meta-data key is absent, since Bundle.getString returns null then.
     */
    public static String manufacturer = "";
    public static boolean IS_CANON_MANUFACTURER = false;

    public static byte[] Base64decode(byte[] data) {
        return Base64.decode(data, 0);
    }

    public static String Base64encodeToString(byte[] data) {
        return Base64.encodeToString(data, 0);
    }

    /**
     * 用base64编码待比较数据
     */
    public static String Base64encodeToStringNopad(byte[] data) {
        return Base64.encodeToString(data, 9);
    }

    /**
     * Hashes the UTF-8 bytes of text with MD5 and returns the 16-byte digest as Base64 text via
     * Base64encodeToStringNopad; null comes back only when the MD5 algorithm is unavailable, and a
     * null text throws NullPointerException.
     */
    public static String EncoderByMd5(String text) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            text = Base64encodeToStringNopad(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
            result = text;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each branch subtracts the code that maps its range to its value: 'f' is 102, and 102-87=15;
     * 'B' is 66, and 66-55=11; '7' is 55, and 55-48=7. The final mask keeps the low four bits, so
     * characters outside 0-9/A-F/a-f give some value in 0–15 instead of an error.
     */
    public static int hexCharToInt(char c) {
        int value;
        if (c >= 'a') {
            value = c - 87;
        } else if (c >= 'A') {
            value = c - 55;
        } else {
            value = c - 48;
        }

        return value & 15;
    }

    /**
     * Reverses stringToAscii by parsing each comma-separated decimal code into one char, so
     * "72,105" gives "Hi". A piece that is not an integer, including empty input, throws
     * NumberFormatException, and the char cast keeps only the low 16 bits of larger codes.
     */
    public static String asciiToString(String devName) {
        StringBuffer sbu = new StringBuffer();
        String[] chars = devName.split(",");

        for (int i = 0; i < chars.length; i++) {
            sbu.append((char) Integer.parseInt(chars[i]));
        }
        return sbu.toString();
    }

    /**
     * Counts the leading 1 bits; returns -1 if another 1 follows the first 0.
     */
    public static int bitCntInLeft(int iPortraitListPos) {
        boolean findBC = false;
        // Positive values have no leading zeros here, so counting starts at the top set bit: 14 is
        // "1110" and yields 3, and 13 is "1101" and yields -1. Zero gives "0" and returns 0, and a
        // negative value uses the full 32-bit pattern, so -2 yields 31.
        String x = Integer.toBinaryString(iPortraitListPos);
        int BitCnt = 0;

        for (int j = 0; j < x.length(); ++j) {
            if (!findBC) {
                if (x.charAt(j) == '1') {
                    ++BitCnt;
                } else {
                    findBC = true;
                }
            }

            // After the first 0, any further 1 means the ones do not form a single block at the
            // top.
            if (findBC && x.charAt(j) == '1') {
                return -1;
            }
        }

        return BitCnt;
    }

    /**
     * Writes two uppercase hex chars per byte, high nibble first, so {0x0A, (byte)0xFF} becomes
     * "0AFF"; an empty array gives an empty string.
     */
    public static String bytesToHexFun2(byte[] devName) {
        char[] buf = new char[devName.length * 2];
        int index = 0;
        byte[] data = devName;
        int length = devName.length;

        for (int i = 0; i < length; ++i) {
            byte b = data[i];
            int next = index + 1;
            // The byte is sign-extended before >>>, but & 15 keeps only bits 4–7, so negative
            // bytes still give the right high nibble (0xAB gives 'A').
            buf[index] = HEX_DIGITS[b >>> 4 & 15];
            index = next + 1;
            buf[next] = HEX_DIGITS[b & 15];
        }

        return new String(buf);
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating: 3dp at density 2.75 is 8.25 +
     * 0.5 = 8.75, giving 8.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    //通过线程id返回线程实例
    public static TranfileThread findThread(long numId) {
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        // Climbs from the caller's group to the root. enumerate(..., true) includes subgroups, so
        // each higher group rescans the lower ones, and the first TranfileThread with the id wins.
        for (ThreadGroup topGroup = group; topGroup != null; topGroup = topGroup.getParent()) {
            // activeCount is only an estimate, so the array gets 20% slack; enumerate drops
            // threads that don't fit, and actualSize limits the loop to filled slots.
            int estimatedSize = (int) (topGroup.activeCount() * 1.2);
            Thread[] slackList = new Thread[estimatedSize];
            int actualSize = topGroup.enumerate(slackList, true);
            for (int j = 0; j < actualSize; j++) {
                if (numId == slackList[j].getId()) {
                    // A thread with the id but of another type is skipped rather than ending the
                    // search, so null is returned in that case.
                    if (!(slackList[j] instanceof TranfileThread)) {
                        continue;
                    }
                    return (TranfileThread) slackList[j];
                }
            }
        }
        return null;
    }

    /**
     * Reads a string from this activity's own manifest meta-data. An empty key returns "" without
     * a lookup, an absent key yields null, and a failed component lookup leaves "". The finally
     * block logs the value in every case.
     */
    public static String getActivityMetaDataString(Activity act, String metaKey) {
        if ("".equals(metaKey)) {
            return "";
        }
        String val = "";
        try {
            ActivityInfo info1 = act.getPackageManager().getActivityInfo(act.getComponentName(), PackageManager.GET_META_DATA);
            val = info1.metaData != null ? info1.metaData.getString(metaKey) : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            Log.e("customer name:", "" + val);
        }
        return val;
    }

    public static void getActivityTaskList(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        am.getRunningTasks(10);
    }

    /**
     * Returns defval both when the key is absent and when the package lookup fails.
     */
    public static boolean getAppMetaDataBoolean(Context act, String metaKey, boolean defval) {
        boolean val = defval;
        try {
            ApplicationInfo info1 = act.getPackageManager().getApplicationInfo(act.getPackageName(), PackageManager.GET_META_DATA);
            val = info1.metaData != null ? info1.metaData.getBoolean(metaKey, defval) : defval;
            Log.e("meta-data", metaKey + " = " + val);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Returns nothing: the value goes into the static manufacturer field, so callers must run this
     * before reading Utils.manufacturer. An empty key leaves the field unchanged.
     */
    public static void getAppMetaDataString(Context act, String metaKey) {
        if ("".equals(metaKey)) {
            return;
        }
        try {
            ApplicationInfo info1 = act.getPackageManager().getApplicationInfo(act.getPackageName(), PackageManager.GET_META_DATA);
            manufacturer = info1.metaData != null ? info1.metaData.getString(metaKey) : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            Log.e("customer name:", "" + manufacturer);
        }

    }

    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageInfo info = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // From API 28 getLongVersionCode is used, which also carries versionCodeMajor in its
            // upper 32 bits; older releases only expose the int versionCode. 0 is returned if the
            // lookup throws.
            appVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() :
                    info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // This is null when the manifest sets no version name; "" is returned only when the
            // lookup throws.
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }

    /**
     * Builds an MD5 (Base64) fingerprint from the device's build properties.
     */
    public static String getDevTypeInfo() {
        StringBuilder builder = new StringBuilder();
        String board = "manufacturer:" + Build.BRAND;
        String brand = "_model:" + Build.MODEL;
        String model = "_hardware:" + Build.HARDWARE;
        String devic = "_device:" + Build.DEVICE;
        String product = "_product:" + Build.PRODUCT;
        String SDK_INT = "_sdk:" + Build.VERSION.SDK_INT;
        String ID = "_id:" + Build.ID;
        // Variable names don't match their contents (board holds BRAND, brand holds MODEL), but
        // only the appended text matters. The labels and their order are part of the hashed text,
        // so any change alters the fingerprint that isCheckedDevType tests.
        builder.append(board).append(brand).append(model).
                append(devic).append(product).append(SDK_INT).append(ID);
        return EncoderByMd5(builder.toString());
    }

    public static int getDisplay_screenH(Activity act) {
        return act.getWindowManager().getDefaultDisplay().getHeight();
    }

    public static int getDisplay_screenW(Activity act) {
        return act.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕dpi
     */
    public static int getDpi(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.densityDpi;
    }

    /**
     * getRealSize reports the whole display including system decoration areas, so this can exceed
     * getScreenHeight, which reads the app-usable metrics.
     */
    public static int getScreenFullHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return point.y;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metric);
        int height = metric.heightPixels; // 屏幕高度（像素）
        return height;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        return width;
    }

    /**
     * Keeps each single character that isURLCodeDigit accepts. For a one-character string only the
     * last class applies, so lowercase letters and '?', '!', ':', ',', '.' and ';' are dropped:
     * "ab-C1?" becomes "-C1".
     */
    public static String getStrWithLetter(String text) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < text.length(); ++i) {
            String ch = text.substring(i, i + 1);
            if (isURLCodeDigit(ch)) {
                builder.append(ch);
            }
        }

        return builder.toString();
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * An odd length gets a leading '0', so "ABC" becomes "0ABC" and yields {0x0A, (byte)0xBC}, and
     * "F" becomes "0F" and yields {0x0F}. Characters go through hexCharToInt, so invalid ones are
     * masked rather than rejected.
     */
    public static byte[] hexToByte(String hex) {
        int length;
        if (hex.length() >= 2) {
            length = hex.length() / 2;
            if (hex.length() % 2 == 1) {
                hex = "0".concat(hex);
                ++length;
            }
        } else {
            hex = "0".concat(hex);
            length = hex.length() / 2;
        }

        byte[] result = new byte[length];
        char[] chars = hex.toCharArray();

        for (int i = 0; i < length; ++i) {
            // pos is i*2, the high-nibble character of pair i; pos+1 is its low nibble.
            int pos = i << 1;
            int value = hexCharToInt(chars[pos]) << 4 | hexCharToInt(chars[pos + 1]);
            result[i] = (byte) value;
        }

        return result;
    }

    /**
     * Stricter than hexToByte: null or blank input gives an empty array, and a trailing odd
     * character is dropped ("ABC" gives {0xAB}). A non-hex pair throws NumberFormatException, and
     * the byte cast wraps values above 127, so "FF" gives -1.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex != null && !hex.trim().equals("")) {
            byte[] result = new byte[hex.length() / 2];

            for (int i = 0; i < hex.length() / 2; ++i) {
                String pair = hex.substring(i * 2, i * 2 + 2);
                result[i] = (byte) Integer.parseInt(pair, 16);
            }

            return result;
        } else {
            return new byte[0];
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            boolean active = imm.isActive();
            // A hide is issued only while the input method is active. The decor view's token
            // covers whichever view in this activity holds focus.
            if (active) {
                IBinder token = activity.getWindow().getDecorView().getWindowToken();
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(token, 0);
            }
        }

    }

    /**
     * Creates the WebView provider instance via reflection if none exists yet.
     */
    public static void hookWebView() {
        // Creates and stores a WebViewFactory provider only when none is cached; an existing one
        // leaves everything unchanged.
        try {
            Class factoryClass = Class.forName("android.webkit.WebViewFactory");
            Field sProviderInstanceField = factoryClass.getDeclaredField("sProviderInstance");
            sProviderInstanceField.setAccessible(true);
            Object existingProvider = sProviderInstanceField.get(null);
            if (existingProvider != null) {
                Log.e("hookWebView", "sProviderInstance isn\'t null");
                return;
            }

            Method getProviderClassMethod = factoryClass.getDeclaredMethod("getProviderClass");
            getProviderClassMethod.setAccessible(true);
            // getProviderClass is static, so the receiver passed to invoke is ignored.
            Class factoryProviderClass = (Class) getProviderClassMethod.invoke(factoryClass);
            Class delegateClass = Class.forName("android.webkit.WebViewDelegate");
            Constructor delegateConstructor = factoryProviderClass.getConstructor(delegateClass);
            if (delegateConstructor != null) {
                delegateConstructor.setAccessible(true);
                Constructor delegateDefaultConstructor = delegateClass.getDeclaredConstructor();
                delegateDefaultConstructor.setAccessible(true);
                // The provider is built through its constructor taking a WebViewDelegate, and the
                // delegate comes from its non-public no-arg constructor.
                Object providerInstance = delegateConstructor.newInstance(delegateDefaultConstructor.newInstance());
                Log.e("sProviderInstance:{}", "" + providerInstance);
                // For a static field Field.set ignores its object argument, so the string passed
                // has no effect and the provider lands in the static slot.
                sProviderInstanceField.set("sProviderInstance", providerInstance);
            }

            Log.e("hookWebView", "Hook done!");
        } catch (Throwable e) {
            Log.e("hookWebView", "" + e);
        }

    }

    /**
     * Compares with the fully qualified class name of the top activity in the most recent task, so
     * a simple class name never matches. getRunningTasks is deprecated since API 21 and from then
     * on reports only the caller's own tasks.
     */
    public static boolean isActivityTop(Context ctx, String activityName) {
        if (ctx == null || TextUtils.isEmpty(activityName)) {
            return false;
        }

        ActivityManager am = (ActivityManager) ctx.getSystemService(ctx.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            return activityName.equals(list.get(0).topActivity.getClassName());
        }
        return false;
    }

    /**
     * Checks whether this device's fingerprint matches the expected one.
     */
    public static boolean isCheckedDevType() {
        String info = getDevTypeInfo().trim();
        // The test is String.contains against a fixed value, so true means the fingerprint occurs
        // inside that value; any change in getDevTypeInfo's text changes the outcome.
        if ("naKWzN1gWerDZNnaunOTGw==".contains(info.toString())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 简单检测摄像机的相关信息
     */
    public static synchronized boolean isConnect(String url) {
        // Synchronized on the Utils class, so checks from different threads run one at a time.
        if (url != null && url.length() > 0) {
            boolean isok = false;
            boolean isSoap = false;
            if (url.startsWith("http") && url.toLowerCase().contains("onvif")) {
                isSoap = true;
            }
            isok = NetTool.CheckUrl(url, isSoap);

            String ipurl = "";

            if (!isok) {
                if (isSoap) {
                    ipurl = url.split("/onvif/")[0];
                    String ips[] = ipurl.split(":");
                    if (ips.length >= 2) {

                        ipurl = ips[0] + ":" + ips[1];
                        isok = NetTool.CheckUrl(ipurl, isSoap);
                    } else {
                        ipurl = "";
                    }
                }
            }
            LogUtils.d("isConnect url " + url + " isOk= " + isok + " isSoap " + isSoap, " ipurl " + ipurl);
            // Returns the retry's result when one was made, else the first check's; ipurl only
            // feeds the log.
            return isok;
        } else {
            return false;
        }


    }

    /**
     * matches() covers the whole string, so only one ASCII digit passes: "7" gives true and "12"
     * gives false.
     */
    public static boolean isDigit(String text) {
        return text.matches("[0-9]");
    }

    /**
     * Like isDigit, this accepts exactly one character.
     */
    public static boolean isLetterDigit(String text) {
        return text.matches("[a-z0-9A-Z]");
    }

    /**
     * Whole-string match: any run from the first class, then a final character from the narrower
     * second class, which excludes '?', '!', ':', ',', '.' and ';'. Only uppercase letters pass,
     * so "A/B" is true and "A/b" and "A?" are false.
     */
    public static boolean isURLCodeDigit(String text) {
        return text.matches("[-A-Z0-9+&@#/%?=~_|!:,.;]*[-A-Z0-9+&@#/%=~_|]");
    }

    /**
     * Each call uses a new Random and keeps leading zeros; zero or negative length gives an empty
     * string.
     */
    public static String makeRadomInt(int paramInt) {
        String StrTarget = "0123456789";
        Random rnd = new Random();
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < paramInt; i++) {
            sb.append("" + StrTarget.charAt(rnd.nextInt(StrTarget.length())));
        }
        return sb.toString();
    }

    public static String makeRadomIp() {
        return "121." + makeRadomInt(2) + "." + makeRadomInt(2) + "." + makeRadomInt(2);
    }

    public static String makeRadomString(int paramInt) {
        // The pool holds 61 characters, all 52 letters plus digits 1–9, so '0' never appears.
        String StrTarget = "Aa1Bb2Cc3Dd4Ee5Ff6Gg7Hh8Ii9JjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz";
        Random rnd = new Random();
        StringBuffer sb = new StringBuffer("");

        for (int i = 0; i < paramInt; i++) {
            sb.append("" + StrTarget.charAt(rnd.nextInt(StrTarget.length())));
        }

        return sb.toString();
    }

    /**
     * UNSPECIFIED specs let the view report its preferred size; nothing is returned, so read
     * getMeasuredWidth/getMeasuredHeight afterwards.
     */
    public static void measureWidthAndHeight(View view) {
        int widthPxSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightPxSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthPxSpec, heightPxSpec);
    }

    /**
     * Uses the same +0.5 truncation as dp2px: 50px at density 3 is 16.67 + 0.5 = 17.17, giving 17.
     */
    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5F);
    }

    public static String regetIPUrl(String url) {
        String result = url;

        for (int i = 0; i < url.length(); ++i) {
            String ch = url.substring(i, i + 1);

            try {
                Integer.parseInt(ch);
                result = url.substring(i);
                break;
            } catch (NumberFormatException e) {
                ;
            }
        }

        return result;
    }

    public static String regetRtspUrl(String paramString) {
        String[] rsts = paramString.split("rtsp://");
        return rsts.length > 1 ? ("rtsp://" + rsts[1]) : paramString;
    }

    public static String reverseString(String text) {
        return (new StringBuffer(text)).reverse().toString();
    }

    /**
     * Writes each UTF-16 char as its decimal code, comma-separated with no trailing comma, so "Hi"
     * gives "72,105"; empty input gives an empty string.
     */
    public static String stringToAscii(String value) {
        StringBuffer sbu = new StringBuffer();
        char[] chars = value.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            if (i != chars.length - 1) {
                sbu.append(((int) chars[i]));
                sbu.append(",");
            } else {
                sbu.append((int) chars[i]);
            }
        }
        return sbu.toString();
    }

    public static boolean verifyRtspUrl(String paramString) {
        String httpDefaPrefix = "rtsp://";
        if (!paramString.startsWith(httpDefaPrefix)) {
            return false;
        }
        paramString = paramString.substring(httpDefaPrefix.length());
        String[] ipPortSplit = paramString.split(":");
        // With no ':' the host is taken before the first '/'; with neither, the whole remainder is
        // tested.
        if (ipPortSplit.length < 2) {
            ipPortSplit = paramString.split("/");
        }
        String parenIp = "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}";
        Pattern p = Pattern.compile(parenIp);
        Matcher m = p.matcher(ipPortSplit[0]);
        return m.matches();
    }

    /**
     * Clears the view's focus first and hides through that view's window token; a null view does
     * nothing.
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            boolean active = imm.isActive();
            if (active && view != null) {
                view.clearFocus();
                IBinder token = view.getWindowToken();
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(token, 0);
            }
        }

    }
}
