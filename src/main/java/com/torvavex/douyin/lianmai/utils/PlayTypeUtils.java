package com.torvavex.douyin.lianmai.utils;

import android.text.TextUtils;

import com.tencent.rtmp.TXLivePlayer;

/**
 * Picks the player's play type from a stream address.
 */
public class PlayTypeUtils {
    public static int getPlayType(String url) {
        if (TextUtils.isEmpty(url)) {
            return TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        }
        String path = url.toLowerCase();
        int query = path.indexOf('?');
        String file = query >= 0 ? path.substring(0, query) : path;
        if (path.startsWith("rtmp://")) {
            // A signed address is a low-latency (acc) stream.
            return path.contains("txsecret") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC : TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            if (file.endsWith(".m3u8")) {
                return TXLivePlayer.PLAY_TYPE_VOD_HLS;
            }
            if (file.endsWith(".mp4")) {
                return TXLivePlayer.PLAY_TYPE_VOD_MP4;
            }
            return TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        }
        return TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO;
    }
}
