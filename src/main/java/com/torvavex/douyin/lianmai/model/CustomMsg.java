package com.torvavex.douyin.lianmai.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.login.userBean.UserInfoBean;

/**
 * Common part of the link-mic, PK and room-event messages: the type that receivers switch on and
 * the sender, which starts as a copy of the signed-in user.
 */
public abstract class CustomMsg implements ICustomMsg {
    private int type;
    private UserInfoBean sender = ICustomMsg.currentSender();

    protected CustomMsg(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public UserInfoBean getSender() {
        return sender;
    }

    public void setSender(UserInfoBean sender) {
        this.sender = sender;
    }
}
