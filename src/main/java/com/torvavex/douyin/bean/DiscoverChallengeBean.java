package com.torvavex.douyin.bean;

/**
 * A challenge found by search.
 */
public class DiscoverChallengeBean {
    private String c_title;
    private String c_content;

    public String getC_title() {
        return c_title;
    }

    public void setC_title(String c_title) {
        this.c_title = c_title;
    }

    public String getC_content() {
        return c_content;
    }

    public void setC_content(String c_content) {
        this.c_content = c_content;
    }
}
