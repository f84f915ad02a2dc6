package com.torvavex.douyin.bean;

/**
 * A music file on the phone.
 */
public class Song {
    public String song;
    public String singer;
    public String path;
    public int duration;
}
