package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of shop orders.
 */
public class ShopOrderListBean {
    private int current_page;
    private int per_page;
    private List<OrderInfoBean> data;

    public static ShopOrderListBean objectFromData(String str) {
        return new Gson().fromJson(str, ShopOrderListBean.class);
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public List<OrderInfoBean> getData() {
        return data;
    }

    public void setData(List<OrderInfoBean> data) {
        this.data = data;
    }
}
