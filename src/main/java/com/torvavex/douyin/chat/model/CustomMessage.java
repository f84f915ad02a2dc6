package com.torvavex.douyin.chat.model;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMMessage;

/**
 * Message with a custom element: app signals such as live-room commands, not chat text. It has no
 * summary and shows an empty bubble.
 */
public class CustomMessage extends Message {

    public CustomMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void showMessage(BaseViewHolder helper, Context context) {
        getBubbleView(helper);
    }
}
