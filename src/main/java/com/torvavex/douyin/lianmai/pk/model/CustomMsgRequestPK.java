package com.torvavex.douyin.lianmai.pk.model;

import com.torvavex.douyin.lianmai.model.CustomMsg;

/**
 * A host asks another host for PK pkid.
 */
public class CustomMsgRequestPK extends CustomMsg {
    private String pkid;

    public CustomMsgRequestPK() {
        super(TYPE_REQUEST_PK);
    }

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }
}
