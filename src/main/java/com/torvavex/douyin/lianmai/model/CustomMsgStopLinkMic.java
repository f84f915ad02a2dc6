package com.torvavex.douyin.lianmai.model;

/**
 * Ends a link mic, or withdraws a request for one.
 */
public class CustomMsgStopLinkMic extends CustomMsg {
    public CustomMsgStopLinkMic() {
        super(TYPE_STOP_LINK_MIC);
    }
}
