package com.torvavex.douyin.bean;

/**
 * The answer to a transfer request; 200 is a success, and msg tells why any other status failed.
 */
public class BindUptBankBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
