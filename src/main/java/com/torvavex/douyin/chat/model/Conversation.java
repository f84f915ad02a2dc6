package com.torvavex.douyin.chat.model;

import android.content.Context;

/**
 * One row of the conversation list. Rows sort newest first by the time of their last message, and
 * two rows are equal when they have the same identify.
 */
public abstract class Conversation implements Comparable<Conversation> {

    /**
     * Peer id of a chat; null for rows that are not a chat.
     */
    protected String identify;

    /**
     * Display name; empty until known.
     */
    protected String nickName = "";

    public String getIdentify() {
        return identify;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Opens the screen behind this row.
     */
    public abstract void navToDetail(Context context);

    public abstract String getLastMessageSummary();

    /**
     * Time of the last message in seconds, 0 when there is none.
     */
    public abstract long getLastMessageTime();

    public abstract long getUnreadNum();

    @Override
    public int compareTo(Conversation another) {
        return Long.compare(another.getLastMessageTime(), getLastMessageTime());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Conversation)) return false;
        Conversation that = (Conversation) o;
        return identify != null && identify.equals(that.identify);
    }

    @Override
    public int hashCode() {
        return identify != null ? identify.hashCode() : 0;
    }
}
