// Stand-in for the Tencent IM SDK (com.tencent.imsdk): one conversation of the in-process IM
// service; it keeps its messages (oldest first) and how far they have been read.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private int readCount;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    synchronized int getMessageCount() {
        return messages.size();
    }

    /** Keeps a message that the service delivered to this device. */
    synchronized void receive(TIMMessage msg) {
        messages.add(msg);
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager manager = TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            TIMManager.error(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        msg.stamp(this, manager.getLoginUser());
        synchronized (this) {
            messages.add(msg);
        }
        TIMManager.success(cb, msg);
        manager.deliver(msg, type == TIMConversationType.Group ? msg.getSender() : null);
    }

    /**
     * The newest messages, newest first.
     */
    public synchronized List<TIMMessage> getLastMsgs(long count) {
        return olderThan(messages.size(), count);
    }

    /**
     * Up to count messages older than lastMsg (or the newest ones when lastMsg is null), newest
     * first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> list;
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            list = olderThan(end < 0 ? 0 : end, count);
        }
        TIMManager.success(cb, list);
    }

    private List<TIMMessage> olderThan(int end, long count) {
        List<TIMMessage> list = new ArrayList<>();
        for (int i = end - 1; i >= 0 && list.size() < count; i--) {
            list.add(messages.get(i));
        }
        return list;
    }

    public synchronized long getUnreadMessageNum() {
        long unread = 0;
        for (int i = readCount; i < messages.size(); i++) {
            if (!messages.get(i).isSelf()) {
                unread++;
            }
        }
        return unread;
    }

    public synchronized void setReadMessage() {
        readCount = messages.size();
    }

    /**
     * Marks messages up to lastRead (all of them when it is null) as read.
     */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack cb) {
        synchronized (this) {
            int index = lastRead == null ? -1 : messages.indexOf(lastRead);
            readCount = index < 0 ? messages.size() : Math.max(readCount, index + 1);
        }
        TIMManager.success(cb);
    }
}
