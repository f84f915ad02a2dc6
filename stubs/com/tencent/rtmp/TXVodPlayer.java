// Stand-in for the Tencent live SDK (com.tencent.rtmp): on-demand video player (device stand-in;
// see BasePlayer).
package com.tencent.rtmp;

import android.content.Context;

public class TXVodPlayer extends BasePlayer {
    public TXVodPlayer(Context context) {
        super(context);
    }

    public int startPlay(String playUrl) {
        return start(playUrl);
    }
}
