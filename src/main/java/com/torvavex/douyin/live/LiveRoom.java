package com.torvavex.douyin.live;

import android.content.Context;
import android.util.Log;

import cn.tillusory.sdk.TiSDKManager;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

/**
 * The live room's media: BaseRoom's pusher for the host, a player for viewers, and the record of
 * the host's main stream for mixing link-mic guests in.
 */
public class LiveRoom extends BaseRoom {
    private static final String TAG = "LiveRoom";

    private final Context mAppContext;
    private TXLivePlayer mTXLivePlayer;
    private final StreamMixturer mStreamMixturer = new StreamMixturer();
    private final TiSDKManager mTiSDKManager = new TiSDKManager();

    public LiveRoom(Context context) {
        super(context);
        mAppContext = context.getApplicationContext();
    }

    /**
     * Null until startLocalPreview has created the pusher.
     */
    public TXLivePusher getTXLivePusher() {
        return mTXLivePusher;
    }

    public TXLivePushConfig getTxPushConfig() {
        return config;
    }

    public synchronized TXLivePlayer getTXLivePlayer() {
        if (mTXLivePlayer == null) {
            mTXLivePlayer = new TXLivePlayer(mAppContext);
        }
        return mTXLivePlayer;
    }

    public StreamMixturer getmStreamMixturer() {
        return mStreamMixturer;
    }

    /**
     * The face-sticker SDK that draws the host's prop stickers on the camera picture.
     */
    public TiSDKManager getTiSDKManager() {
        return mTiSDKManager;
    }

    /**
     * Stops the preview, the push and any playing stream.
     */
    public void release() {
        stopLocalPreview();
        if (mTXLivePlayer != null) {
            mTXLivePlayer.stopPlay(true);
        }
    }

    @Override
    protected void invokeDebugLog(String log) {
        Log.d(TAG, log);
    }

    @Override
    protected void invokeError(int code, String msg) {
        Log.e(TAG, "error " + code + ": " + msg);
    }

    /**
     * Keeps the host's own stream, the one link-mic guests are mixed into.
     */
    public static class StreamMixturer {
        private String mMainStreamUrl;

        public void setMainVideoStream(String streamUrl) {
            mMainStreamUrl = streamUrl;
        }

        public String getMainVideoStream() {
            return mMainStreamUrl;
        }
    }
}
