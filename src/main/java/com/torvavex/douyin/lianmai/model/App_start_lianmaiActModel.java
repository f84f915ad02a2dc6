package com.torvavex.douyin.lianmai.model;

/**
 * Answer of the start-link-mic request: the host's low-latency stream and the guest's push
 * address.
 */
public class App_start_lianmaiActModel {
    private String play_rtmp_acc;
    private String push_rtmp2;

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
