package com.torvavex.douyin.chat.model;

import com.tencent.imsdk.TIMMessage;

/**
 * Wraps a TIMMessage by the type of its first element: text or custom. Other types give null.
 */
public class MessageFactory {

    public static Message getMessage(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Text:
                return new TextMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
