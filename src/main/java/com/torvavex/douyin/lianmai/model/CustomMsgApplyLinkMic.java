package com.torvavex.douyin.lianmai.model;

/**
 * A viewer asks the host to link mic.
 */
public class CustomMsgApplyLinkMic extends CustomMsg {
    public CustomMsgApplyLinkMic() {
        super(TYPE_APPLY_LINK_MIC);
    }
}
