package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of goods for a live cart.
 */
public class LiveGoodListBean {
    private int total;
    private int per_page;
    private int current_page;
    private List<GoodModel> data;

    public static LiveGoodListBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveGoodListBean.class);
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

    public List<GoodModel> getData() {
        return data;
    }

    public void setData(List<GoodModel> data) {
        this.data = data;
    }
}
