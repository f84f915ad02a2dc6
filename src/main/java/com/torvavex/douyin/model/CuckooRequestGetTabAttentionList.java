package com.torvavex.douyin.model;

import com.torvavex.douyin.main.homePage.bean.Video;

import java.util.List;

/**
 * One page of videos of the users the user follows.
 */
public class CuckooRequestGetTabAttentionList {
    private List<Video> data;

    public List<Video> getData() {
        return data;
    }

    public void setData(List<Video> data) {
        this.data = data;
    }
}
