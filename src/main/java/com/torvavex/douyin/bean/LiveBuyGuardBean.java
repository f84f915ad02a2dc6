package com.torvavex.douyin.bean;

import com.google.gson.Gson;

/**
 * Result of buying a guard: the user's coin left.
 */
public class LiveBuyGuardBean {
    private DataBean data;

    public static LiveBuyGuardBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveBuyGuardBean.class);
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int coin;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }
}
