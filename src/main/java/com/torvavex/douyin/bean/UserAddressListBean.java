package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The user's delivery addresses, parsed from the whole response.
 */
public class UserAddressListBean {
    private List<UserExpressAddressBean> data;

    public static UserAddressListBean objectFromData(String str) {
        return new Gson().fromJson(str, UserAddressListBean.class);
    }

    public List<UserExpressAddressBean> getData() {
        return data;
    }

    public void setData(List<UserExpressAddressBean> data) {
        this.data = data;
    }
}
