package com.torvavex.douyin.utils;

import com.torvavex.douyin.CuckooApplication;

public class DisplayUtils {

    /**
     * dp to pixels at the screen's density, rounded.
     */
    public static int dp2px(float dp) {
        float density = CuckooApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
