/*
 * Thin static wrappers over YNHAPI device controls and Android system settings: boot launch and
 * keep-alive, screen rotation, status and navigation bars, system language and USB debugging. The
 * class also reads the CPU ABI through getprop and a temperature from the /sys/class/thermal
 * zones. No state is kept between calls, and failures in the settings and file code are caught and
 * printed rather than thrown.
 */
package com.ralvotec.sdk.tool;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.blankj.utilcode.util.LogUtils;
import com.innohi.YNHAPI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class SystemApiTool {

    /**
     * Registers this app's package for boot launch and keep-alive value 1. It then sets the main
     * screen to 270 degrees, but only if it is not already there.
     */
    public static void setBootLaunch(Context context) {

        YNHAPI.getInstance().setBootLaunchApk(context.getPackageName(), true);

        YNHAPI.getInstance().setForegroundAppKeepLive(context.getPackageName(), 1);

        YNHAPI.RotationDegree degree = YNHAPI.getInstance().getScreenRotation(YNHAPI.ScreenType.MAIN);
        LogUtils.d("mang " + degree.mDegree);
        if (degree != YNHAPI.RotationDegree.DEGREE_270) {
            YNHAPI.getInstance().setScreenRotation(YNHAPI.ScreenType.MAIN, YNHAPI.RotationDegree.DEGREE_270);
        }
    }

    public static void setForegroundAppKeepLive(String packageName, int value) {

        YNHAPI.getInstance().setForegroundAppKeepLive(packageName, value);

    }

    /**
     * 启用或禁用adb调试
     */
    public static void ENABLED_OTG(Context context, boolean enabled) {

        try {

            // When enabling, developer options are turned on before ADB. Disabling leaves
            // developer options as they are.
            if (enabled) {
                enableDeveloperOptions(context);
            }

            int devEnabled = 1;
            // No default is passed, so a missing setting throws SettingNotFoundException and the
            // write below is skipped.
            int adbEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED);
            LogUtils.d("ENABLED_USB devEnabled01 = " + devEnabled + " adbEnabled = " + adbEnabled + " isOpen " + enabled);
            // Writes only when the current value differs, so repeated calls change nothing.
            if (enabled) {

                if (adbEnabled == 0) {
                    Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
                }
            } else {
                if (adbEnabled == 1) {
                    Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
                }
            }

            // ALL value 02
            int devEnabled2 = 1;
            // Re-read after the write for the log line only. devEnabled2 and the Wi-Fi ADB flag,
            // which is read only on Android R and later, are used nowhere else.
            int adbEnabled2 = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED);

            boolean isWifiAdb = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                isWifiAdb = Settings.Global.getInt(context.getContentResolver(), "adb_wifi_enabled", 0) == 1;

            }

            LogUtils.d(" ");
            LogUtils.d("ENABLED_USB devEnabled02 = " + devEnabled2 + " adbEnabled = " + adbEnabled2 + " isOpen " + enabled + " isWifiAdb " + isWifiAdb);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void enableDeveloperOptions(Context context) {

        try {
            boolean devEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
            LogUtils.d("setDeveloperOptionsEnabled " + devEnabled);
            if (!devEnabled) {
                Settings.Global.putInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取当前cpu架构
     */
    public static String getCPUABI() {
        // This value is returned when the command fails, gives no line, or the ABI matches neither
        // branch.
        String abi = "armeabi";
        Process process = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            if (line.contains("x86")) {
                abi = "x86";
            } else if (line.contains("armeabi-v7a") || line.contains("arm64-v8a")) {
                abi = "armeabi-v7a";
            }
        } catch (Exception e) {
            return abi;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return abi;
    }

    /**
     * With isCPU true, zones whose type contains "gpu" are used; with false, "soc" or
     * "cpu_thermal_zone" zones are used. A later matching zone overwrites an earlier one. Any
     * exception ends the scan and returns the value found so far, or "Unknow".
     */
    public static String getCpuTemp(boolean isCPU) {

        String cpuTemp = "Unknow";
        FileReader fr = null;
        BufferedReader br = null;
        String cpuTypeAll = "";
        try {
            File thermalDir = new File("/sys/class/thermal/");
            File[] listFiles = thermalDir.listFiles(file -> file.getName().startsWith("thermal_zone"));
            // The filtered file count is taken as the number of zones, which are read by index
            // from thermal_zone0 up to one less than that count.
            int length = listFiles.length;
            for (int i = 0; i < length; i++) {
                final String path = "/sys/class/thermal/thermal_zone" + i + "/type";
                fr = new FileReader(path);
                br = new BufferedReader(fr);
                String cpuType = br.readLine();
                br.close();
                if (null != cpuType) {
                    cpuTypeAll = cpuType;
                }
                String TEMP_DIR = "/sys/class/thermal/thermal_zone" + i + "/temp";
                fr = new FileReader(TEMP_DIR);
                br = new BufferedReader(fr);
                String temp = br.readLine();
                br.close();
                if (null == temp)
                    continue;
                ;
                if (isCPU) {
                    if (cpuTypeAll.contains("gpu")) {// soc 1 gpu 0
                        long temp1 = Long.parseLong(temp);
                        if (temp1 >= 0) {
                            // Millidegrees to one decimal: 45678 becomes 45.678, then 456.78,
                            // which rounds to 457 and gives 45.7.
                            float f = (float) (Math.round((temp1 / 1000.0) * 10)) / 10;
                            cpuTemp = f + "";
                        } else
                            cpuTemp = "Unknow";

                    }

                } else {

                    if (cpuTypeAll.contains("soc")) {// soc 1 gpu 0
                        long temp1 = Long.parseLong(temp);
                        if (temp1 >= 0) {
                            float f = (float) (Math.round((temp1 / 1000.0) * 10)) / 10;
                            cpuTemp = f + "";
                        } else
                            cpuTemp = "Unknow";

                    } else if (cpuTypeAll.contains("cpu_thermal_zone")) {
                        long temp1 = Long.parseLong(temp);
                        if (temp1 >= 0) {
                            // Values above 100 are taken as millidegrees and rounded to whole
                            // degrees, so 45678 gives "46.0". Other values are used as whole
                            // degrees, so 46 gives "46".
                            if (temp1 > 100) {
                                float f = (float) (Math.round(temp1 / 1000.0));
                                cpuTemp = f + "";
                            } else {
                                cpuTemp = temp1 + "";
                            }
                        } else {
                            cpuTemp = "Unknow";
                        }
                    }
                }

            }

        } catch (Exception e) {
        } finally {
            if (fr != null) {
                try {
                    fr.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                fr = null;
            }
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                br = null;
            }

        }
        return cpuTemp;
    }


    /**
     * isVisable picks the extended status bar state and isShuadowing the navigation bar state. The
     * FOREVER values are passed whenever the flag is false.
     */
    public static void setStatueNav(boolean isVisable, boolean isShuadowing) {

        if (isVisable) {

            YNHAPI.getInstance().setExtendStatusBarVisibility(YNHAPI.ExtendStatusBarVisibility.VISABLE_EXPAND);
        } else {
            YNHAPI.getInstance().setExtendStatusBarVisibility(YNHAPI.ExtendStatusBarVisibility.INVISIBLE_FOREVER);

        }

        if (isShuadowing) {
            YNHAPI.getInstance().setNavigationBarVisibility( YNHAPI.NavigationBarVisibility.VISIBLE);
        } else {

            YNHAPI.getInstance().setNavigationBarVisibility( YNHAPI.NavigationBarVisibility.ALWAYS_INVISIBLE_FOREVER);
        }

    }


    /**
     * false selects en/US and true selects zh/CN. YNHAPI is called only when the JVM default
     * locale differs in language or country.
     */
    public static void updateLanguage(boolean isLanguage) {

        String mCountry = "";
        String mLanguage = "";

        if (!isLanguage) {

            mLanguage = "en";
            mCountry = "US";

        } else {


            mLanguage = "zh";
            mCountry = "CN";

        }

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();

        if (mLanguage.equals(language) && mCountry.equals(country)) {
            return;
        }

        locale.toLanguageTag();
        YNHAPI.getInstance().updateLanguage(mLanguage, mCountry);

    }

    /**
     * Restarts the device (the reboot button passes 1); needs the system REBOOT permission.
     */
    public static void CloseSystem(Context context, int type) {
        ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).reboot(null);
    }


}
