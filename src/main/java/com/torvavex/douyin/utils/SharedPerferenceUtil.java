package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvavex.douyin.CuckooApplication;

/**
 * The app's small settings: session token, search and video records, invite flag, VIP expiry
 * (epoch seconds as text) and single values under their own key.
 */
public class SharedPerferenceUtil {

    private static final String FILE_NAME = "cuckoo_share_data";

    private static SharedPreferences sp() {
        return CuckooApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static void saveSearchRecord(String record) {
        sp().edit().putString("search_record", record).apply();
    }

    public static void saveVideoRecord(String record) {
        sp().edit().putString("video_record", record).apply();
    }

    public static void saveInvite(String invite) {
        sp().edit().putString("invite", invite).apply();
    }

    public static void saveVipTime(String vipTime) {
        sp().edit().putString("vip_time", vipTime).apply();
    }

    /**
     * The saved VIP expiry, "" when none was saved.
     */
    public static String getVipTime() {
        return sp().getString("vip_time", "");
    }

    /**
     * Saves a String, Integer, Boolean, Float or Long under key; other objects as their text.
     */
    public static void saveData(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The value under key, of the same type as defaultValue, which is returned when nothing is
     * saved.
     */
    public static Object getData(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
