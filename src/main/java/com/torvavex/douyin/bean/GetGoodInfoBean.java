package com.torvavex.douyin.bean;

import java.util.List;

/**
 * A good's details, parsed from the whole response.
 */
public class GetGoodInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String gid;
        private String sid;
        private String uid;
        private String title;
        private String info;
        private String icon;
        private String images;
        private String info_images;
        private String detail;
        private String link_url;
        private int price;
        private double free_shipping;
        private int stock_total;
        private int total_sales;
        private int month_sales;
        private int is_distribution;
        private int is_favorite;
        private List<GoodSpecBean> attr;
        private ShopInfoBean shop_info;
        private List<RecommendGoodBean> shop_goods_list;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getInfo_images() {
            return info_images;
        }

        public void setInfo_images(String info_images) {
            this.info_images = info_images;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public double getFree_shipping() {
            return free_shipping;
        }

        public void setFree_shipping(double free_shipping) {
            this.free_shipping = free_shipping;
        }

        public int getStock_total() {
            return stock_total;
        }

        public void setStock_total(int stock_total) {
            this.stock_total = stock_total;
        }

        public int getTotal_sales() {
            return total_sales;
        }

        public void setTotal_sales(int total_sales) {
            this.total_sales = total_sales;
        }

        public int getMonth_sales() {
            return month_sales;
        }

        public void setMonth_sales(int month_sales) {
            this.month_sales = month_sales;
        }

        public int getIs_distribution() {
            return is_distribution;
        }

        public void setIs_distribution(int is_distribution) {
            this.is_distribution = is_distribution;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public List<GoodSpecBean> getAttr() {
            return attr;
        }

        public void setAttr(List<GoodSpecBean> attr) {
            this.attr = attr;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        public List<RecommendGoodBean> getShop_goods_list() {
            return shop_goods_list;
        }

        public void setShop_goods_list(List<RecommendGoodBean> shop_goods_list) {
            this.shop_goods_list = shop_goods_list;
        }

        public static class ShopInfoBean {
            private String title;
            private String logo;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        public static class RecommendGoodBean {
            private int gid;
            private String title;
            private String icon;
            private int price;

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
        }
    }
}
