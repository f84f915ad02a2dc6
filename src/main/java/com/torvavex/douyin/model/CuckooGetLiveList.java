package com.torvavex.douyin.model;

import com.torvavex.douyin.bean.CuckooLiveListBean;

import java.util.List;

/**
 * One page of live rooms.
 */
public class CuckooGetLiveList {
    private List<CuckooLiveListBean> data;

    public List<CuckooLiveListBean> getData() {
        return data;
    }

    public void setData(List<CuckooLiveListBean> data) {
        this.data = data;
    }
}
