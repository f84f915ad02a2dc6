package com.torvavex.douyin.bean;

/**
 * Summary of a live that the anchor ended.
 */
public class JsonRequestLiveEndPush {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String goods_number;
        private String total_diamonds;

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getTotal_diamonds() {
            return total_diamonds;
        }

        public void setTotal_diamonds(String total_diamonds) {
            this.total_diamonds = total_diamonds;
        }
    }
}
