package com.torvavex.douyin.lianmai.pk.model;

import com.torvavex.douyin.lianmai.model.CustomMsg;

/**
 * Sent to a host's group when a PK starts. data.user_id is that host, whose PK the receivers look
 * up; it defaults to the sender.
 */
public class CustomMsgStartPK extends CustomMsg {
    private DataBean data = new DataBean();

    public CustomMsgStartPK() {
        super(TYPE_START_PK);
        data.setUser_id(getSender().getUid());
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
