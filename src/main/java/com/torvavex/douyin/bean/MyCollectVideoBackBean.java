package com.torvavex.douyin.bean;

import com.google.gson.Gson;
import com.torvavex.douyin.main.homePage.bean.Video;

import java.util.List;

/**
 * One page of the videos the user has collected.
 */
public class MyCollectVideoBackBean {
    private int total;
    private int per_page;
    private int current_page;
    private List<Video> data;

    public static MyCollectVideoBackBean objectFromData(String str) {
        return new Gson().fromJson(str, MyCollectVideoBackBean.class);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<Video> getData() {
        return data;
    }

    public void setData(List<Video> data) {
        this.data = data;
    }
}
