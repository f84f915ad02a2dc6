package com.torvavex.douyin.bean;

import com.google.gson.Gson;

/**
 * Answer to sending a gift.
 */
public class LiveSendGiftBackBean {

    public static LiveSendGiftBackBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveSendGiftBackBean.class);
    }
}
