package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The shopping cart grouped by shop, parsed from the whole response.
 */
public class ShoppingCarDataBean {
    private List<ShoppingBuyGoodBean> data;

    public static ShoppingCarDataBean objectFromData(String str) {
        return new Gson().fromJson(str, ShoppingCarDataBean.class);
    }

    public List<ShoppingBuyGoodBean> getData() {
        return data;
    }

    public void setData(List<ShoppingBuyGoodBean> data) {
        this.data = data;
    }
}
