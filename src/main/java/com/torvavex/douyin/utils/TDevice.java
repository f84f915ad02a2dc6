package com.torvavex.douyin.utils;

import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.torvavex.douyin.CuckooApplication;

/**
 * Facts about the device and the installed app.
 */
public class TDevice {

    public static float getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * The installed version name, "" when it cannot be read.
     */
    public static String getVersionName() {
        try {
            return CuckooApplication.getAppContext().getPackageManager()
                    .getPackageInfo(CuckooApplication.getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The installed version code, 0 when it cannot be read.
     */
    public static int getVersionCode() {
        try {
            return CuckooApplication.getAppContext().getPackageManager()
                    .getPackageInfo(CuckooApplication.getAppContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static DisplayMetrics getDisplayMetrics() {
        return CuckooApplication.getAppContext().getResources().getDisplayMetrics();
    }
}
