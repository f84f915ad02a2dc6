// Stand-in for the Tencent live SDK (com.tencent.rtmp): state shared by the live and the VOD
// player stand-ins. Nothing is decoded or drawn: the player keeps its url, view and play state and
// reports PLAY_EVT_PLAY_BEGIN to its listener on the main thread once play starts.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

abstract class BasePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private String url;
    private boolean started;
    private boolean paused;
    private int session;
    private int renderMode;

    BasePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    int start(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        url = playUrl;
        started = true;
        paused = false;
        final int current = ++session;
        handler.post(() -> {
            if (current == session && listener != null) {
                Bundle bundle = new Bundle();
                bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION, 0);
                bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, 0);
                listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, bundle);
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        session++;
        started = false;
        paused = false;
        url = null;
        return 0;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPlaying() {
        return started && !paused;
    }
}
