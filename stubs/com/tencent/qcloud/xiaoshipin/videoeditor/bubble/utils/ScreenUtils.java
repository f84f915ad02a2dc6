// Stand-in for the Tencent short-video kit (com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils.ScreenUtils).
package com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
