/*
 * Finds an update package on removable storage, reports the app's own version and starts the
 * system package installer. getSpecifyPathFile reaches the hidden StorageManager.getVolumeList and
 * StorageVolume.getPath by reflection and scans only the top level of the second listed volume.
 * getUsbOtaApk wraps that search with a fixed file-name pattern, and installApk opens the chosen
 * file with an ACTION_VIEW install intent.
 */
package com.ralvotec.sdk.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class AppUpateTool {
    /**
     * Returned by getSpecifyPathFile when fewer than two storage volumes are listed; it is not
     * empty, so getUsbOtaApk passes it through as if it were a path.
     */
    public static final String NO_U = "NOU";

    public static String getSpecifyPathFile(Context context, String text) {

        String retPath = null;

        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        try {
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Class storageManagerClazz = storageManager.getClass();
            Method getVolumeList = storageManagerClazz
                    .getMethod("getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");

            // The result is not kept; the call only makes a missing isRemovable method throw,
            // which ends the search with null.
            storageVolumeClazz.getMethod("isRemovable");
            Object result = getVolumeList.invoke(storageManager);
            int length = Array.getLength(result);

            for (int i = 0; i < length; i++) {
                Object obj = Array.get(result, i);
                String path = (String) getPath.invoke(obj);
                DebugLog.print("length=" + length + ", storage path = " + path);
            }
            // Volume index 1 is scanned, never index 0; if that volume cannot be listed or has no
            // file whose whole name matches the regex, the result stays null.
            if (length > 1) {
                String scanPath = (String) getPath.invoke(Array.get(result, 1));
                File scanFile = new File(scanPath);
                File files[] = scanFile.listFiles();
                if (files != null) {
                    for (File file : files) {
                        DebugLog.print("file=" + file.toString());
                        // An invalid regex throws PatternSyntaxException, which the catch below
                        // handles, so the method then returns null.
                        Pattern p = Pattern.compile(text);
                        if (p.matcher(file.getName()).matches())
                            return file.toString();
                    }
                }
            } else {
                retPath = NO_U;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retPath;
    }

    public static String getUsbOtaApk(Context context) {

        // A null from the lookup becomes null here, but NO_U is returned unchanged because it is a
        // non-empty string.
        String path = getSpecifyPathFile(context, "^Keyboard_PTZV_.*?zap$");

        if (!TextUtils.isEmpty(path)) {
            DebugLog.print("get Usb Ota path " + path);
            return path;
        } else {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // -1 signals that the package could not be looked up; getVersionName returns an empty
            // string in the same case.
            return -1;
        }
        return pi.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return pi.versionName;
    }

    public static boolean installApk(Context context, File apkFile) {

        if (!apkFile.exists()) {
            return false;
        }

        try {
            apkFile.setExecutable(true, false);
            apkFile.setReadable(true, false);
            apkFile.setWritable(true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DebugLog.print("installApk apkFile path " + apkFile.getAbsolutePath() + " canRead " + apkFile.canRead());

        Intent intent = new Intent();
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from a non-Activity context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                DebugLog.print("installApk isHasPermission " + hasInstallPermission);
                // Because the outer test already requires API 26 or newer, this branch opens the
                // unknown-sources settings page only on API 26 itself and returns false without
                // installing.
                if (!hasInstallPermission && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    Intent intent1 = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent1.setData(Uri.parse("package:" + context.getPackageName()));
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    return false;
                }
            }
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            DebugLog.print("installApk N FileProvider");
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        return true;
    }
}
