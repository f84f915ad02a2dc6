package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of the goods the user has collected.
 */
public class CollectionGoodBean {
    private int total;
    private int per_page;
    private int current_page;
    private List<DataBean> data;

    public static CollectionGoodBean objectFromData(String str) {
        return new Gson().fromJson(str, CollectionGoodBean.class);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int gid;
        private String title;
        private String icon;
        private int price;
        private int total_sales;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getTotal_sales() {
            return total_sales;
        }

        public void setTotal_sales(int total_sales) {
            this.total_sales = total_sales;
        }
    }
}
