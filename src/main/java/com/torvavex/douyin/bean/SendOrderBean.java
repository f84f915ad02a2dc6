package com.torvavex.douyin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods to order, grouped by shop, as handed to the order page.
 */
public class SendOrderBean implements Serializable {
    private List<ShoppingBuyGoodBean> data;

    public List<ShoppingBuyGoodBean> getData() {
        return data;
    }

    public void setData(List<ShoppingBuyGoodBean> data) {
        this.data = data;
    }
}
