package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of the user's Alipay withdrawals.
 */
public class CashAlipayListBean {
    private List<DataBean> data;

    public static CashAlipayListBean objectFromData(String str) {
        return new Gson().fromJson(str, CashAlipayListBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String new_money;
        private long addtime;
        private int status;

        public String getNew_money() {
            return new_money;
        }

        public void setNew_money(String new_money) {
            this.new_money = new_money;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
