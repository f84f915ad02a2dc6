package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of music.
 */
public class MusicBackBean {
    private List<Music> data;

    public static MusicBackBean objectFromData(String str) {
        return new Gson().fromJson(str, MusicBackBean.class);
    }

    public List<Music> getData() {
        return data;
    }

    public void setData(List<Music> data) {
        this.data = data;
    }
}
