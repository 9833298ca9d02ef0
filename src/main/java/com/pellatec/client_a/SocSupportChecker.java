/*
 * Sorts the device's SoC into Allwinner, Rockchip or unknown and combines that with the Android
 * SDK level to decide whether the app may run. Detection first checks Build fields, then
 * /proc/cpuinfo, then /sys/class/socinfo/soc_model, and stops at the first match. The constructor
 * runs detection and then checks the static licenseCode for the two markers. Because readFile
 * stores a code from any path of the form "PSD#...", that call must come before construction for
 * the markers to clear the static allowV/allowP flags. isDeviceSupported caches only a positive
 * answer.
 */
package com.pellatec.client_a;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * @brief 硬件SOC检测器
 *
 * @details 检测设备SOC类型（全志或瑞芯微），并结合安卓系统版本判断设备是否支持
 */
public final  class SocSupportChecker {
    public static final int SOC_UNKNOWN = 0;
    public static final int SOC_ALLWINNER = 1;
    public static final int SOC_ROCKCHIP = 2;
    /**
     * Read only in the constructor, so a later change has no effect until another instance is
     * built.
     */
    public static String licenseCode="";
    /**
     * Both flags start true and are only cleared by the constructor, never set back.
     */
    public static boolean allowV =true;
    public static boolean allowP =true;
    public static SocSupportChecker instance;

    public int socType = SOC_UNKNOWN;
    /**
     * Stays false if detection throws, because the exception is swallowed before the assignment
     * below runs.
     */
    public volatile boolean initialized = false;
    public volatile boolean supported = false;


    /**
     * 构造函数，检测SOC类型并解析授权码
     */
    public SocSupportChecker() {
        try {

            // 1、检测SOC类型
            detectSocType();
            initialized = true;
            if(!TextUtils.isEmpty(licenseCode)){
                // 授权码中含@無限V或@無限P时，关闭对应的标志
                if(licenseCode.contains("@\u7121\u9650V"))  allowV =false;
                if(licenseCode.contains("@\u7121\u9650P"))  allowP =false;
            }
        }catch (Exception err){

        }
    }

    /**
     * @brief 检测SOC类型
     */
    public final void detectSocType() {
        // Every field is lowercased, so matching ignores case; Allwinner is tested first, so a
        // device that matches both vendors counts as Allwinner.
        String hardware = Build.HARDWARE.toLowerCase();
        String product = Build.PRODUCT.toLowerCase();
        String board = Build.BOARD.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String device = Build.DEVICE.toLowerCase();

        // 检测全志SOC
        if (device.contains("ceres-aw3") ||
                hardware.contains("sun50") ||
                product.contains("ceres_aw3") ||
                board.contains("exdroid") ||
                manufacturer.contains("allwinner")) {
            socType =SOC_ALLWINNER;
            return;
        }

        // 检测瑞芯微SOC
        if (device.contains("rk3568") ||
                hardware.contains("rk30board") ||
                product.contains("rk") ||
                board.contains("rk") ||
                manufacturer.contains("rockchip")) {
            socType =SOC_ROCKCHIP;
            return;
        }

        // 尝试从/proc/cpuinfo读取更多信息
        String cpuinfo = readFile("/proc/cpuinfo");
        if (cpuinfo != null) {
            if (cpuinfo.toLowerCase().contains("allwinner") ||
                    cpuinfo.toLowerCase().contains("sunxi")) {
                socType =SOC_ALLWINNER;
                return;
            }
            if (cpuinfo.toLowerCase().contains("rockchip")) {
                socType =SOC_ROCKCHIP;
                return;
            }
        }

        // 尝试从/sys/class/socinfo/soc_model读取
        String socModel = readFile("/sys/class/socinfo/soc_model");
        // Used only when none of the earlier sources named a vendor.
        if (socModel != null) {
            if (socModel.toLowerCase().contains("allwinner")) {
                socType =SOC_ALLWINNER;
            } else if (socModel.toLowerCase().contains("rockchip")) {
                socType =SOC_ROCKCHIP;
            } else {
                socType =SOC_UNKNOWN;
            }
        } else {
            socType =SOC_UNKNOWN;
        }
    }

    /**
     * @brief 读取文件内容
     * @param path 文件路径
     * @return 文件内容，失败则返回null
     */
    public static String readFile(String path) {
        // 定义一个字符串构建器，用于存储文件内容
        StringBuilder builder = new StringBuilder();
        // 路径以PSD#开头时，取其后的部分作为授权码

        if(!TextUtils.isEmpty(path)  && path.startsWith("PSD#")){
            // For example, "PSD#abc" splits to ["PSD","abc"] and gives "abc"; "PSD#" splits to
            // ["PSD"] because trailing empty strings are dropped, so licenseCode is left
            // unchanged.
            String[] str= path.split("#");
            if(str.length>1){
                licenseCode=str[1];
            }
        }

        // 捕获读文件时可能出现的异常
        // 使用try-with-resources语句确保资源正确关闭
        try (BufferedReader br = new BufferedReader(new FileReader(path))) {
            // 定义一个字符串变量，用于存储每一行的内容
            String line;
            // 逐行读取文件内容，直到文件结束
            while ((line = br.readLine()) != null) {
                // 将每一行的内容添加到字符串构建器中，并换行
                builder.append(line).append("\n");
            }
            // 返回字符串构建器的字符串表示
            return builder.toString();
        } catch (IOException e) {
            // 如果读取文件出现异常，直接返回null
            return null;
        }
    }

    /**
     * @brief 判断设备是否支持
     * @return true表示支持，false表示不支持
     */
    public final boolean isDeviceSupported() {
        // This happens when the constructor's detection threw.
        if(!initialized) return false;//不允许运行
        // Only a true result is cached; every false result is recomputed on each call.
        if(supported) return true;

        int SDK_INT= Build.VERSION.SDK_INT;
        // SDK<=26 且 allowV 为真时不支持
        if(SDK_INT <=26 && allowV)
          return false;

        // Example: with allowV false on SDK 33, the value becomes 29, so both Allwinner (29 ≤ 29)
        // and Rockchip (29 ≤ 30) pass and only the SoC type decides.
        if(!allowV) SDK_INT = 29; //allowV 为假时按SDK 29 判断
        switch (socType){
            case SOC_ALLWINNER: //全志芯片，SDK<=29
                if(SDK_INT>29)  return false;
                break;
            case SOC_ROCKCHIP: //瑞芯微芯片，SDK<=30
                if(SDK_INT>30)  return false;
                break;
            case SOC_UNKNOWN: //未知类型，由 allowP 决定
                // Returns without caching, so an unknown SoC is checked against allowP again on
                // every call.
                return  !allowP;
            default: break;
        }
        supported = true;
        return true; //允许

    }


}
