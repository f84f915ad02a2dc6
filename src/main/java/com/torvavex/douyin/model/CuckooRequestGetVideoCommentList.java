package com.torvavex.douyin.model;

import com.torvavex.douyin.bean.CommonBean;

import java.util.List;

/**
 * One page of comments on a video.
 */
public class CuckooRequestGetVideoCommentList {
    private int total;
    private List<CommonBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CommonBean> getData() {
        return data;
    }

    public void setData(List<CommonBean> data) {
        this.data = data;
    }
}
