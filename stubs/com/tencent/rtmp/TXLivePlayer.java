// Stand-in for the Tencent live SDK (com.tencent.rtmp): live stream player (device stand-in; see
// BasePlayer).
package com.tencent.rtmp;

import android.content.Context;

public class TXLivePlayer extends BasePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;
    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;

    private TXLivePlayConfig config;
    private int renderRotation;
    private boolean hardwareDecode;
    private int seekSeconds;

    public TXLivePlayer(Context context) {
        super(context);
    }

    public int startPlay(String playUrl, int playType) {
        return start(playUrl);
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void seek(int seconds) {
        seekSeconds = seconds;
    }
}
