/*
 * Holds one flag, isPlus, which stays false until setPlus sets it.
 */
package com.torvavex.douyin.event;

public class FollowNumChangeEvent {
    private boolean isPlus;

    public boolean isPlus() {
        return isPlus;
    }

    public void setPlus(boolean plus) {
        isPlus = plus;
    }
}
