package com.torvavex.douyin.event;

/**
 * Posted after a video has been deleted, with the deleted video's id.
 */
public class DeleteVideoEvent {

    private String vid;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }
}
