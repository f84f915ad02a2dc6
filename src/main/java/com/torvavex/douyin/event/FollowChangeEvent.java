package com.torvavex.douyin.event;

/**
 * Posted after a follow or unfollow succeeds. isFollow is false until setFollow is called.
 */
public class FollowChangeEvent {
    private boolean isFollow;

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }
}
