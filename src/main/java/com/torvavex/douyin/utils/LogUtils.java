package com.torvavex.douyin.utils;

import android.util.Log;

/**
 * Logging under the app's tag, or under a given one.
 */
public class LogUtils {

    private static final String TAG = "CuckooLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
