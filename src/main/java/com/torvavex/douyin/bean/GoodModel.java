package com.torvavex.douyin.bean;

/**
 * A good in a shop or live cart list. Prices are in cents.
 */
public class GoodModel {
    private String gid;
    private String title;
    private String icon;
    private double price;
    private int status;
    private int stock_total;
    private int order_count;
    private int countall;
    private int is_platform;
    private int is_live_shop;
    private String distribution_uid;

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStock_total() {
        return stock_total;
    }

    public void setStock_total(int stock_total) {
        this.stock_total = stock_total;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public int getCountall() {
        return countall;
    }

    public void setCountall(int countall) {
        this.countall = countall;
    }

    public int getIs_platform() {
        return is_platform;
    }

    public void setIs_platform(int is_platform) {
        this.is_platform = is_platform;
    }

    public int getIs_live_shop() {
        return is_live_shop;
    }

    public void setIs_live_shop(int is_live_shop) {
        this.is_live_shop = is_live_shop;
    }

    public String getDistribution_uid() {
        return distribution_uid;
    }

    public void setDistribution_uid(String distribution_uid) {
        this.distribution_uid = distribution_uid;
    }
}
