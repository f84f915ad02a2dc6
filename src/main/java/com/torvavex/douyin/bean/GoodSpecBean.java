package com.torvavex.douyin.bean;

/**
 * One spec of a good: its name, price in cents and stock.
 */
public class GoodSpecBean {
    private int sa_id;
    private String name;
    private int price;
    private String stock;

    public GoodSpecBean() {
    }

    public GoodSpecBean(String name, int price, String stock) {
        this.name = name;
        this.price = price;
        this.stock = stock;
    }

    public int getSa_id() {
        return sa_id;
    }

    public void setSa_id(int sa_id) {
        this.sa_id = sa_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
