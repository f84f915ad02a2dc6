// Stand-in for the Tencent live SDK (com.tencent.rtmp): event codes, bundle keys and flags that the
// app reads. Push codes match the literals that the app's BaseRoom tests; play codes are distinct.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;

    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2101;
    public static final int PLAY_EVT_PLAY_BEGIN = 2102;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2103;
    public static final int PLAY_EVT_PLAY_END = 2104;
    public static final int PLAY_EVT_PLAY_LOADING = 2105;
    public static final int PLAY_ERR_NET_DISCONNECT = -2101;
    public static final int PLAY_ERR_GET_RTMP_ACC_URL_FAIL = -2102;

    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";
    public static final String NET_STATUS_VIDEO_HEIGHT = "VIDEO_HEIGHT";

    public static final int PAUSE_FLAG_PAUSE_VIDEO = 1;
    public static final int PAUSE_FLAG_PAUSE_AUDIO = 2;

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;

    public static final int RENDER_ROTATION_PORTRAIT = 0;
}
