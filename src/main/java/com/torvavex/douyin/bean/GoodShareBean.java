package com.torvavex.douyin.bean;

/**
 * Result of sharing a good: the commission it earns, in cents.
 */
public class GoodShareBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int commission_coin;

        public int getCommission_coin() {
            return commission_coin;
        }

        public void setCommission_coin(int commission_coin) {
            this.commission_coin = commission_coin;
        }
    }
}
