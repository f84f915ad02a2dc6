package com.torvavex.douyin.bean;

/**
 * State of the user's real-name certification.
 */
public class IsCertificationBean {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
