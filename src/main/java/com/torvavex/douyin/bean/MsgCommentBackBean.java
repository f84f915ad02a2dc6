package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of comments on the user's videos.
 */
public class MsgCommentBackBean {
    private List<MsgCommentBean> data;

    public static MsgCommentBackBean objectFromData(String str) {
        return new Gson().fromJson(str, MsgCommentBackBean.class);
    }

    public List<MsgCommentBean> getData() {
        return data;
    }

    public void setData(List<MsgCommentBean> data) {
        this.data = data;
    }
}
