package com.torvavex.douyin.bean;

/**
 * The user's own info as the server holds it now.
 */
public class SelfUserInfoBean {
    private int is_shop;

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }
}
