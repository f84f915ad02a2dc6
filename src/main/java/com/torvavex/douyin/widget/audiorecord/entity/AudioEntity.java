package com.torvavex.douyin.widget.audiorecord.entity;

/**
 * An audio to play: its link or file path.
 */
public class AudioEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
