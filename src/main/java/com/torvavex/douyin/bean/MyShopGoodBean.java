package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of the goods of the user's shop.
 */
public class MyShopGoodBean {
    private int current_page;
    private List<GoodModel> data;

    public static MyShopGoodBean objectFromData(String str) {
        return new Gson().fromJson(str, MyShopGoodBean.class);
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
