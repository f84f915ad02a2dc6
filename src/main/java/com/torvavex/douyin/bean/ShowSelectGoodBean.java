package com.torvavex.douyin.bean;

/**
 * The answer to whether the user may pick goods for a video; 200 means yes.
 */
public class ShowSelectGoodBean {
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
