/*
 * Decides whether the device counts as a supported platform for the native video buffer. The
 * singleton's constructor classifies the SoC from Build fields, then from /proc/cpuinfo, then from
 * a sysfs soc model file. isPlatformSupported combines that class with the SDK level and with two
 * static switches, and text in config can turn off either switch. A passing result is cached in
 * platformVerified. config can be assigned directly or through readFile with a path starting
 * "PSD#", and getInstance applies it again on every call.
 */
package com.ralvotec.xlong.ffm.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class HPCTool {
    /**
     * Created lazily, under the class lock, by getInstance.
     */
    public static HPCTool instance;
    public volatile boolean initialized = false;
    public volatile boolean platformVerified = false;

    /**
     * 0 means no match, 1 means an Allwinner/sunxi match and 2 means a Rockchip match in
     * detectSoc.
     */
    public int socType = 0;
    public static String config = "";
    public static boolean strictSdkCheck = true;
    public static boolean rejectUnknownSoc = true;

    /**
     * initialized becomes true only if detectSoc returns normally; after a failure it stays false
     * and isPlatformSupported always returns false.
     */
    public HPCTool() {
        try {
            detectSoc();
            initialized = true;
            if (!TextUtils.isEmpty(config)) {
                if (config.contains("@無限V")) {
                    strictSdkCheck = false;
                }
                if (config.contains("@無限P")) {
                    rejectUnknownSoc = false;
                }
            }
        } catch (Exception e) {
        }
    }

    public static synchronized HPCTool getInstance() {
        if (instance == null) {
            instance = new HPCTool();
        }
        // Applies config on every call, so a config set after the singleton was built still takes
        // effect; it can only relax the checks.
        if (!TextUtils.isEmpty(config)) {
            if (config.contains("@無限V")) {
                strictSdkCheck = false;
            }
            if (config.contains("@無限P")) {
                rejectUnknownSoc = false;
            }
        }
        return instance;
    }

    /**
     * Checks run in order and the first match wins, so a device matching both groups is classed as
     * 1. The Rockchip test also matches any product or board name that merely contains "rk".
     */
    public final void detectSoc() {
        String hardware = Build.HARDWARE.toLowerCase();
        String product = Build.PRODUCT.toLowerCase();
        String board = Build.BOARD.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String device = Build.DEVICE.toLowerCase();

        if (device.contains("ceres-aw3")
                || hardware.contains("sun50")
                || product.contains("ceres_aw3")
                || board.contains("exdroid")
                || manufacturer.contains("allwinner")) {
            socType = 1;
            return;
        }

        if (device.contains("rk3568")
                || hardware.contains("rk30board")
                || product.contains("rk")
                || board.contains("rk")
                || manufacturer.contains("rockchip")) {
            socType = 2;
            return;
        }

        // The file fallbacks run only when no Build field matched; readFile returns null when a
        // file cannot be read.
        String cpuInfo = readFile("/proc/cpuinfo");
        if (cpuInfo != null) {
            String cpuInfoLower = cpuInfo.toLowerCase();
            if (cpuInfoLower.contains("allwinner") ||
                    cpuInfoLower.contains("sunxi")) {
                socType = 1;
                return;
            }
            if (cpuInfoLower.contains("rockchip")) {
                socType = 2;
                return;
            }
        }

        String socModel = readFile("/sys/class/socinfo/soc_model");
        if (socModel != null) {
            String socModelLower = socModel.toLowerCase();
            // Once the socinfo file can be read, its content decides the result, and text naming
            // neither vendor gives 0.
            socType = socModelLower.contains("allwinner") ? 1 :
                    (socModelLower.contains("rockchip") ? 2 : 0);
            return;
        }
        socType = 0;
    }

    public void getStorageInfo(String dirPath) {
    }

    public void getAllStorageInfo(String dirPath) {
    }

    public String getReason() {
        return "InfoUtils";
    }

    /**
     * Fills a new MemoryInfo through the ActivityManager system service; context must not be null.
     */
    public ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public long getSystemPartitionSize() {
        return 0;
    }

    /**
     * Example: socType 2 on SDK 30 in strict mode passes the 26 floor, 30 <= 30 holds, and the
     * result is cached. socType 1 on SDK 30 fails and is rechecked on each call. With
     * strictSdkCheck off the SDK is treated as 29, so both known SoC classes pass.
     */
    public boolean isPlatformSupported() {
        boolean supported = false;

        if (initialized) {
            if (platformVerified) {
                supported = true;
            } else {
                int sdkVersion = Build.VERSION.SDK_INT;

                if (sdkVersion <= 26 && strictSdkCheck) {
                    supported = false;
                } else {
                    int normalizedSdk = strictSdkCheck ? sdkVersion : 29;
                    switch (socType) {
                        case 1:
                            if (normalizedSdk <= 29) {
                                platformVerified = true;
                                supported = true;
                            }
                            break;
                        case 2:
                            if (normalizedSdk <= 30) {
                                platformVerified = true;
                                supported = true;
                            }
                            break;
                        default:
                            // A result for an unknown SoC is never cached in platformVerified.
                            supported = !rejectUnknownSoc;
                            break;
                    }
                }
            }
        }
        if (!supported) {
            if (!TextUtils.isEmpty("") && "".equals(Build.ID)) {
                return true;
            }
        }
        return supported;
    }

    /**
     * Returns the whole file with each line followed by "\n", or null on an IOException. A path
     * starting "PSD#" also stores the text between the first and second '#' into config before the
     * open is attempted.
     */
    public String readFile(String filePath) {
        StringBuilder content = new StringBuilder();

        if (!TextUtils.isEmpty(filePath) && filePath.startsWith("PSD#")) {
            String[] sp = filePath.split("#");
            if (sp.length > 1) {
                config = sp[1];
            }
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\n");
            }
            return content.toString();
        } catch (IOException e) {
            return null;
        }
    }

}
