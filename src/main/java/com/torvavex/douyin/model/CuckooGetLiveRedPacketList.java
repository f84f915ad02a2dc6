package com.torvavex.douyin.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * The preset red packet amounts, parsed from the whole response.
 */
public class CuckooGetLiveRedPacketList {
    private List<DataBean> data;

    public static CuckooGetLiveRedPacketList objectFromData(String str) {
        return new Gson().fromJson(str, CuckooGetLiveRedPacketList.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
