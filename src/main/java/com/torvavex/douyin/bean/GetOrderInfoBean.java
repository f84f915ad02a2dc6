package com.torvavex.douyin.bean;

/**
 * An order's details, parsed from the whole response.
 */
public class GetOrderInfoBean {
    private OrderInfoBean data;

    public OrderInfoBean getData() {
        return data;
    }

    public void setData(OrderInfoBean data) {
        this.data = data;
    }
}
