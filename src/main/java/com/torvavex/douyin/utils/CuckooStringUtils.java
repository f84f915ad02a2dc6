package com.torvavex.douyin.utils;

import com.torvavex.douyin.CuckooApplication;

public class CuckooStringUtils {

    /**
     * The value as a whole number; 0 when it is null or not a number.
     */
    public static int toInt(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The value as a long; 0 when it is null or not a number.
     */
    public static long toLong(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getResString(int resId) {
        return CuckooApplication.getAppContext().getString(resId);
    }
}
