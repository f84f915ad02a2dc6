package com.torvavex.douyin.model;

import com.torvavex.douyin.main.homePage.bean.Video;

/**
 * One video, parsed from the whole response.
 */
public class VideoInfoModel {
    private Video data;

    public Video getData() {
        return data;
    }

    public void setData(Video data) {
        this.data = data;
    }
}
