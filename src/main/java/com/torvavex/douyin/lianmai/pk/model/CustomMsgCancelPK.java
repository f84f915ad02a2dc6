package com.torvavex.douyin.lianmai.pk.model;

import com.torvavex.douyin.lianmai.model.CustomMsg;

/**
 * The requesting host withdraws a PK request.
 */
public class CustomMsgCancelPK extends CustomMsg {
    public CustomMsgCancelPK() {
        super(TYPE_CANCEL_PK);
    }
}
