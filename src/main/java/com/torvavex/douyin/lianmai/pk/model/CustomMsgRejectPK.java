package com.torvavex.douyin.lianmai.pk.model;

import com.torvavex.douyin.lianmai.model.CustomMsg;

/**
 * The asked host turns down a PK; msg says why.
 */
public class CustomMsgRejectPK extends CustomMsg {
    private String msg;

    public CustomMsgRejectPK() {
        super(TYPE_REJECT_PK);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
