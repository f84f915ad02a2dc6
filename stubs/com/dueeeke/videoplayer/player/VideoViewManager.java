// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.player.VideoViewManager): the global config
// and the video view that started playing last.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private static VideoViewConfig sConfig = VideoViewConfig.newBuilder().build();
    private VideoView mPlayer;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }

    void setCurrentVideoPlayer(VideoView player) {
        mPlayer = player;
    }

    VideoView getCurrentVideoPlayer() {
        return mPlayer;
    }

    /** Releases the video view that played last. */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
