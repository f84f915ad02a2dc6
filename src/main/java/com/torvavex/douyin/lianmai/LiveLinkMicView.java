package com.torvavex.douyin.lianmai;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.torvavex.douyin.lianmai.utils.PlayTypeUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One link-mic window: it either plays a guest's stream or, for the signed-in guest, previews the
 * camera and pushes it. Its events and clicks go to the callback. Hidden while unused.
 */
public class LiveLinkMicView extends BaseAppView implements ITXLivePlayListener, ITXLivePushListener {

    private final TXCloudVideoView videoView;
    private TXLivePlayer mPlayer;
    private TXLivePusher mPusher;
    private String userId;
    private boolean firstFrameReported;
    private LiveLinkMicGroupView.LiveLinkMicGroupViewCallback callback;

    public LiveLinkMicView(Context context) {
        this(context, null);
    }

    public LiveLinkMicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickView(LiveLinkMicView.this);
                }
            }
        });
    }

    public void setCallback(LiveLinkMicGroupView.LiveLinkMicGroupViewCallback callback) {
        this.callback = callback;
    }

    /**
     * The guest shown here, null while the window is unused.
     */
    public String getUserId() {
        return userId;
    }

    public void startPlay(String userId, String playUrl) {
        stop();
        this.userId = userId;
        firstFrameReported = false;
        mPlayer = new TXLivePlayer(getContext());
        mPlayer.setPlayerView(videoView);
        mPlayer.setPlayListener(this);
        mPlayer.startPlay(playUrl, PlayTypeUtils.getPlayType(playUrl));
        setVisibility(VISIBLE);
    }

    public void startPush(String userId, String pushUrl) {
        stop();
        this.userId = userId;
        mPusher = new TXLivePusher(getContext());
        mPusher.setConfig(new TXLivePushConfig());
        mPusher.setPushListener(this);
        mPusher.startCameraPreview(videoView);
        mPusher.startPusher(pushUrl);
        setVisibility(VISIBLE);
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.setPlayListener(null);
            mPlayer.stopPlay(true);
            mPlayer = null;
        }
        if (mPusher != null) {
            mPusher.setPushListener(null);
            mPusher.stopCameraPreview(true);
            mPusher.stopPusher();
            mPusher = null;
        }
        userId = null;
        setVisibility(GONE);
    }

    public void onPause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
        if (mPusher != null) {
            mPusher.pausePusher();
        }
    }

    public void onResume() {
        if (mPlayer != null) {
            mPlayer.resume();
        }
        if (mPusher != null) {
            mPusher.resumePusher();
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (callback == null || userId == null) {
            return;
        }
        if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME || event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            if (!firstFrameReported) {
                firstFrameReported = true;
                callback.onPlayRecvFirstFrame(userId);
            }
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            callback.onPlayDisconnect(userId);
        }
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN && callback != null) {
            callback.onPushStart(this);
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }
}
