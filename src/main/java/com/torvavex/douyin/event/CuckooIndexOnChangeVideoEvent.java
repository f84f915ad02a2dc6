package com.torvavex.douyin.event;

/**
 * Posted when the home pager changes page. isVideo is true only for the video page, and false
 * until setVideo is called.
 */
public class CuckooIndexOnChangeVideoEvent {
    private boolean isVideo;

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
