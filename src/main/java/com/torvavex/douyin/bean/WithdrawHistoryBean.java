package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of the user's withdrawals. status "0" is in progress.
 */
public class WithdrawHistoryBean {
    private List<DataBean> data;

    public static WithdrawHistoryBean objectFromData(String str) {
        return new Gson().fromJson(str, WithdrawHistoryBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private long addtime;
        private String new_money;
        private String status;

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public String getNew_money() {
            return new_money;
        }

        public void setNew_money(String new_money) {
            this.new_money = new_money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
