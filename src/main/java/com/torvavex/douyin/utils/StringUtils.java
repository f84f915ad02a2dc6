package com.torvavex.douyin.utils;

/**
 * Text checks and masks.
 */
public class StringUtils {

    /**
     * True for null and "".
     */
    public static boolean isEmptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A phone number with its middle four digits hidden, e.g. "13812345678" gives "138****5678".
     * Shorter text than eight characters, or null, is given back as it is.
     */
    public static String toHidePhone(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
