package com.torvavex.douyin.event;

/**
 * Carries the good chosen for a video being published. Both fields are null until set; an empty
 * gid means no good.
 */
public class PushVideoSelectGoodEvent {
    private String gid;
    private String name;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
