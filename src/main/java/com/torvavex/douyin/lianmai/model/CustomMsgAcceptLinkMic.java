package com.torvavex.douyin.lianmai.model;

/**
 * The host accepts a viewer's link-mic request. play_rtmp_acc is the host's low-latency stream and
 * push_rtmp2 the address the viewer pushes to.
 */
public class CustomMsgAcceptLinkMic extends CustomMsg {
    private String play_rtmp_acc;
    private String push_rtmp2;

    public CustomMsgAcceptLinkMic() {
        super(TYPE_ACCEPT_LINK_MIC);
    }

    public String getPlay_rtmp_acc() {
        return play_rtmp_acc;
    }

    public void setPlay_rtmp_acc(String play_rtmp_acc) {
        this.play_rtmp_acc = play_rtmp_acc;
    }

    public String getPush_rtmp2() {
        return push_rtmp2;
    }

    public void setPush_rtmp2(String push_rtmp2) {
        this.push_rtmp2 = push_rtmp2;
    }
}
