package com.torvavex.douyin.live.im;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

/**
 * IM helpers for the live room.
 */
public class IMUtils {
    /**
     * Unread private messages over all private conversations.
     */
    public static int getIMUnReadMessageCount() {
        long count = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                count += conversation.getUnreadMessageNum();
            }
        }
        return (int) count;
    }
}
