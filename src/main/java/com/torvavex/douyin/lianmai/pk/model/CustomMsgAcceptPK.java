package com.torvavex.douyin.lianmai.pk.model;

import com.torvavex.douyin.lianmai.model.CustomMsg;

/**
 * The asked host accepts PK pk_id.
 */
public class CustomMsgAcceptPK extends CustomMsg {
    private String pk_id;

    public CustomMsgAcceptPK() {
        super(TYPE_ACCEPT_PK);
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }
}
