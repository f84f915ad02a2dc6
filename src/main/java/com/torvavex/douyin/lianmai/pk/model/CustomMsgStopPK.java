package com.torvavex.douyin.lianmai.pk.model;

import com.torvavex.douyin.lianmai.model.CustomMsg;

/**
 * A PK has ended.
 */
public class CustomMsgStopPK extends CustomMsg {
    public CustomMsgStopPK() {
        super(TYPE_STOP_PK);
    }
}
