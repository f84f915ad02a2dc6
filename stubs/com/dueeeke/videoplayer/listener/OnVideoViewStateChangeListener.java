// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener):
// a VideoView's screen mode and playback state changes.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {

    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
