package com.torvavex.douyin.chat.model;

import android.content.Context;

import com.torvavex.douyin.chat.ChatActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * A C2C or group chat. Its last message is the one set last, or else the newest one the
 * conversation holds.
 */
public class NomalConversation extends Conversation {
    private final TIMConversation conversation;
    private Message lastMessage;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        this.identify = conversation.getPeer();
    }

    public TIMConversationType getType() {
        return conversation.getType();
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    private Message getLastMessage() {
        if (lastMessage == null) {
            List<TIMMessage> last = conversation.getLastMsgs(1);
            if (!last.isEmpty()) {
                lastMessage = MessageFactory.getMessage(last.get(0));
            }
        }
        return lastMessage;
    }

    @Override
    public void navToDetail(Context context) {
        ChatActivity.navToChat(context, identify, conversation.getType());
    }

    @Override
    public String getLastMessageSummary() {
        Message message = getLastMessage();
        return message == null ? "" : message.getSummary();
    }

    @Override
    public long getLastMessageTime() {
        Message message = getLastMessage();
        return message == null ? 0 : message.getMessage().timestamp();
    }

    @Override
    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }
}
