// Stand-in for the bogokj library's com.bogokj.library.utils.LogUtil: logs through android.util.Log.
package com.bogokj.library.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
