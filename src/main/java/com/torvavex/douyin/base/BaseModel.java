package com.torvavex.douyin.base;

/**
 * The frame of every server answer, {"status":200,"msg":"..."}, read without its data. The status
 * is kept as text, so a success compares equal to "200".
 */
public class BaseModel {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
