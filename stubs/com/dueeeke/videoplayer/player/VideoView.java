// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.player.VideoView): a frame that keeps its
// url and playback state but decodes nothing. start() goes from idle through preparing to
// playing (the last step posted to the main thread, as a player reports it), pause() and
// resume() switch between playing and paused, release() returns to idle; each change reaches
// the listeners. Without a url start() ends in the error state.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<OnVideoViewStateChangeListener> mListeners = new ArrayList<>();
    private String mUrl;
    private int mState = STATE_IDLE;
    private boolean mLooping;
    private int mScreenScale;
    private View mController;

    private final Runnable mPrepared = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_PREPARING) {
                setPlayState(STATE_PREPARED);
                setPlayState(STATE_PLAYING);
            }
        }
    };

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
    }

    public void setVideoController(View controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (mState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
            return;
        }
        if (mState != STATE_IDLE && mState != STATE_ERROR && mState != STATE_PLAYBACK_COMPLETED) {
            return;
        }
        VideoViewManager.instance().setCurrentVideoPlayer(this);
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        MAIN.post(mPrepared);
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        MAIN.removeCallbacks(mPrepared);
        if (VideoViewManager.instance().getCurrentVideoPlayer() == this) {
            VideoViewManager.instance().setCurrentVideoPlayer(null);
        }
        if (mState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    /** There is no full screen mode in the stand-in. */
    public boolean isFullScreen() {
        return false;
    }

    /** Back is used only to leave full screen, which the stand-in never enters. */
    public boolean onBackPressed() {
        return false;
    }

    private void setPlayState(int state) {
        mState = state;
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayStateChanged(state);
        }
    }
}
