package com.torvavex.douyin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The permission to draw floating windows over other apps.
 */
public class FloatPermissionManager {

    /**
     * Request code of the settings page opened by requestFloatPermission.
     */
    public static final int REQUEST_CODE = 17;

    public static boolean isRequestFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user grants it; the activity hears back under REQUEST_CODE.
     */
    public static void requestFloatPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
