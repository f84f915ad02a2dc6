package com.torvavex.douyin.bean;

import com.google.gson.Gson;

/**
 * The answer to a VIP purchase, parsed from the whole response.
 */
public class BuyVipBackBean {
    private int status;
    private DataBean data;

    public static BuyVipBackBean objectFromData(String str) {
        return new Gson().fromJson(str, BuyVipBackBean.class);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private long vip_time;

        public long getVip_time() {
            return vip_time;
        }

        public void setVip_time(long vip_time) {
            this.vip_time = vip_time;
        }
    }
}
