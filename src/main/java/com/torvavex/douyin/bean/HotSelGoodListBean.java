package com.torvavex.douyin.bean;

import java.util.List;

/**
 * One page of the platform's hot goods. Prices are in hundredths.
 */
public class HotSelGoodListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String gid;
        private String title;
        private String icon;
        private int count;
        private int price;
        private int commission_coin;
        private int type;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getCommission_coin() {
            return commission_coin;
        }

        public void setCommission_coin(int commission_coin) {
            this.commission_coin = commission_coin;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
