package com.torvavex.douyin.lianmai.model;

/**
 * The host turns down a link-mic request; msg says why.
 */
public class CustomMsgRejectLinkMic extends CustomMsg {
    private String msg;

    public CustomMsgRejectLinkMic() {
        super(TYPE_REJECT_LINK_MIC);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
