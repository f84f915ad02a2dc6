package com.torvavex.douyin.model;

import java.util.List;

/**
 * One page of the viewers of a live room.
 */
public class CuckooLiveUserListModel {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private int total;
        private int per_page;
        private int current_page;
        private List<CuckooUserListInfoBean> data;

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

        public List<CuckooUserListInfoBean> getData() {
            return data;
        }

        public void setData(List<CuckooUserListInfoBean> data) {
            this.data = data;
        }
    }
}
