/*
 * Finds the device's chip family from Android build properties, or else from system files, and
 * decides from it and the API level whether playback is supported. A shared instance is created
 * lazily and runs detection once in its constructor. Markers in configString clear the
 * unlimitedVideo and unlimitedPlay flags, both in the constructor and on every getInstance call.
 * readFile also sets configString when its path starts with "PSD#". isPlatformSupported reads
 * socType and both flags, and caches a positive answer in supportChecked.
 */
package me.dalbemex.devolay.play;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class HPCTool {

    /**
     * Shared by all instances; only readFile assigns it, and the constructor and getInstance read
     * it.
     */
    public static String configString = "";
    /**
     * Both flags start true and are only ever cleared here, never set back to true.
     */
    public static boolean unlimitedVideo = true;
    public static boolean unlimitedPlay = true;
    /**
     * Set only after detectSoc returns without throwing; otherwise it stays false and
     * isPlatformSupported always returns false.
     */
    public volatile boolean initialized = false;
    public volatile boolean supportChecked = false;
    /**
     * 0 means no match, 1 the Allwinner checks matched, 2 the Rockchip checks matched.
     */
    public int socType = 0;
    public static HPCTool instance;

    public HPCTool() {
        // Any exception from detection or the marker checks is swallowed, so construction never
        // fails.
        try {
            detectSoc();
             initialized = true;
            if (!TextUtils.isEmpty(configString)) {
                if (configString.contains("@無限V")) {
                    unlimitedVideo = false;
                }
                if (configString.contains("@無限P")) {
                    unlimitedPlay = false;
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Synchronized so that only one instance is ever created. The markers are checked again on
     * every call because configString may be set by readFile after the instance exists.
     */
    public static synchronized HPCTool getInstance() {
        if (instance == null) {
            instance=new HPCTool();
        }
        if (!TextUtils.isEmpty(configString)) {
            if (configString.contains("@無限V")) {
                unlimitedVideo = false;
            }
            if (configString.contains("@無限P")) {
                unlimitedPlay = false;
            }
        }



        return instance;
    }


    /**
     * Checks run in a fixed order: build properties, then /proc/cpuinfo, then the socinfo model
     * file, and the first match wins. For example, a board value containing "rk" gives socType 2
     * before any file is read.
     */
    public final void detectSoc() {
        String hardware = Build.HARDWARE.toLowerCase();
        String product = Build.PRODUCT.toLowerCase();
        String board = Build.BOARD.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String device = Build.DEVICE.toLowerCase();

        if (device.contains("ceres-aw3") ||
                hardware.contains("sun50") ||
                product.contains("ceres_aw3") ||
                board.contains("exdroid") ||
                manufacturer.contains("allwinner")) {
            socType = 1;
            return;
        } else if (device.contains("rk3568") ||
                hardware.contains("rk30board") ||
                product.contains("rk") ||
                board.contains("rk") ||
                manufacturer.contains("rockchip")) {
            socType = 2;
            return;
        }

        // readFile returns null when the file can't be read, so detection falls through to the
        // next source.
        String cpuInfo = readFile("/proc/cpuinfo");
        if (cpuInfo != null) {
            if (cpuInfo.toLowerCase().contains("allwinner") ||
                    cpuInfo.toLowerCase().contains("sunxi")) {
                socType = 1;
                return;
            } else if (cpuInfo.toLowerCase().contains("rockchip")) {
                socType = 2;
                return;
            }
        }

        // Last resort: an unreadable file or an unknown vendor leaves socType at 0.
        cpuInfo = readFile("/sys/class/socinfo/soc_model");
        if (cpuInfo != null) {
            if (cpuInfo.toLowerCase().contains("allwinner")) {
                socType = 1;
            } else if (cpuInfo.toLowerCase().contains("rockchip")) {
                socType = 2;
            } else {
                socType = 0;
            }
        } else {
            socType = 0;
        }
    }

    /**
     * Fills a fresh MemoryInfo from the system ActivityManager for the given context.
     */
    public ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public void getAllStorageInfo(String path) {

    }

    public void getStorageInfo(String path) {

    }

    public String getReason(String state) {
        return "InfoUtils";
    }

    public long getSystemPartitionSize() {
        return 0;
    }


    /**
     * Worked example: with API 30, unlimitedVideo still true and socType 1, the version is above
     * 29, so the method returns false. With unlimitedVideo cleared, the version is forced to 29,
     * so both chip types pass. An unknown chip falls back to !unlimitedPlay. API 26 or lower with
     * unlimitedVideo true always gives false.
     */
    public boolean isPlatformSupported() {
        if (!initialized) {
            return false;
        }

        if (supportChecked) return true;
        int androidVersion = Build.VERSION.SDK_INT;
        if (androidVersion > 26 || !unlimitedVideo) {
            if (!unlimitedVideo) androidVersion = 29;
            int chipType = this.socType;
            if (chipType != 0) {
                if (chipType == 1) {
                    if (androidVersion > 29) {
                        return false;
                    }
                } else if (chipType == 2 && androidVersion > 30) {
                    return false;
                }
                // Once true, later calls return true at once without checking again.
                supportChecked = true;
                return true;
            }
            return !unlimitedPlay;
        }
        return false;
    }

    public String readFile(String filePath) {
        StringBuilder content = new StringBuilder();
        // For a path such as "PSD#x", the field after the first '#' becomes configString; the same
        // path is still opened as a file afterwards.
        if (!TextUtils.isEmpty(filePath) && filePath.startsWith("PSD#")) {
            String[] arr = filePath.split("#");
            if (arr.length > 1) {
                configString = arr[1];
            }
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, including the last, gets a trailing newline.
                content.append(line).append("\n");
            }
        } catch (IOException e) {
            return null;
        }
        return content.toString();
    }
}
