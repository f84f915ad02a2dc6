package com.torvavex.douyin.utils;

import android.widget.Toast;

import com.torvavex.douyin.CuckooApplication;

public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(CuckooApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(CuckooApplication.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }
}
