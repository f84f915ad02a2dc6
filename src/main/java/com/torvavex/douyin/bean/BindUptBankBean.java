package com.torvavex.douyin.bean;

/**
 * The answer to a transfer request; 200 is a success.
 */
public class BindUptBankBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
