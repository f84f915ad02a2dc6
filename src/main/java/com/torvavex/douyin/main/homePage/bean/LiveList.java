package com.torvavex.douyin.main.homePage.bean;

import java.util.List;

/**
 * One page of live rooms.
 */
public class LiveList {
    private List<LiveModel> data;

    public List<LiveModel> getData() {
        return data;
    }

    public void setData(List<LiveModel> data) {
        this.data = data;
    }
}
