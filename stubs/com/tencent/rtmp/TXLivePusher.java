// Stand-in for the Tencent live SDK (com.tencent.rtmp): camera + stream pusher (device stand-in).
// No camera is opened and nothing is sent: the pusher keeps its state (config, url, preview view,
// pushing/paused, camera, mirror, mute, beauty settings) and, once startPusher is called, reports
// PUSH_EVT_PUSH_BEGIN to its listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TXLivePusher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView previewView;
    private String url;
    private boolean pushing;
    private boolean paused;
    private int session;
    private boolean frontCamera = true;
    private boolean flashLight;
    private boolean mirror;
    private boolean mute;
    private int videoQuality;
    private int renderRotation;
    private float exposure;
    private int beautyStyle, beautyLevel, whiteningLevel, ruddyLevel;
    private int eyeScaleLevel, faceSlimLevel, faceVLevel, faceShortLevel, chinLevel, noseSlimLevel;
    private float specialRatio;
    private Bitmap filter;
    private String motionTmpl;
    private String greenScreenFile;
    private int zoom;
    private float micVolume = 1f;
    private float bgmVolume = 1f;
    private int reverb;
    private int voiceChangerType;
    private OnBGMNotify bgmNotify;
    private String bgmPath;
    private boolean bgmPaused;
    private float bgmPitch;

    /**
     * Background music events.
     */
    public interface OnBGMNotify {
        void onBGMStart();

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int err);
    }

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
    }

    public int startPusher(String pushUrl) {
        if (TextUtils.isEmpty(pushUrl)) {
            return -1;
        }
        url = pushUrl;
        pushing = true;
        paused = false;
        final int current = ++session;
        handler.post(() -> {
            if (current == session && listener != null) {
                listener.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, new Bundle());
            }
        });
        return 0;
    }

    public void stopPusher() {
        session++;
        pushing = false;
        paused = false;
        url = null;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /**
     * Only a back camera has a flash light.
     */
    public boolean turnOnFlashLight(boolean enable) {
        if (frontCamera) {
            return false;
        }
        flashLight = enable;
        return true;
    }

    public boolean setMirror(boolean enable) {
        mirror = enable;
        return true;
    }

    public void setMute(boolean enable) {
        mute = enable;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setExposureCompensation(float value) {
        exposure = value;
    }

    public boolean setBeautyFilter(int style, int beauty, int whitening, int ruddy) {
        beautyStyle = style;
        beautyLevel = beauty;
        whiteningLevel = whitening;
        ruddyLevel = ruddy;
        return true;
    }

    public void setEyeScaleLevel(int level) {
        eyeScaleLevel = level;
    }

    public void setFaceSlimLevel(int level) {
        faceSlimLevel = level;
    }

    public void setFaceVLevel(int level) {
        faceVLevel = level;
    }

    public void setFaceShortLevel(int level) {
        faceShortLevel = level;
    }

    public void setChinLevel(int level) {
        chinLevel = level;
    }

    public void setNoseSlimLevel(int level) {
        noseSlimLevel = level;
    }

    public void setSpecialRatio(float ratio) {
        specialRatio = ratio;
    }

    public void setFilter(Bitmap bitmap) {
        filter = bitmap;
    }

    public void setMotionTmpl(String path) {
        motionTmpl = path;
    }

    public boolean setGreenScreenFile(String path) {
        greenScreenFile = path;
        return true;
    }

    public boolean setZoom(int value) {
        zoom = value;
        return true;
    }

    public boolean setMicVolume(float volume) {
        micVolume = volume;
        return true;
    }

    public boolean setBGMVolume(float volume) {
        bgmVolume = volume;
        return true;
    }

    public void setReverb(int type) {
        reverb = type;
    }

    public void setVoiceChangerType(int type) {
        voiceChangerType = type;
    }

    public void setBGMNofify(OnBGMNotify notify) {
        bgmNotify = notify;
    }

    public void setBGMPitch(float pitch) {
        bgmPitch = pitch;
    }

    /**
     * Duration of a music file in ms, or -1 when it can't be read.
     */
    public int getMusicDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? -1 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Starts the music (nothing is heard): false when the file does not exist.
     */
    public boolean playBGM(String path) {
        if (path == null || !new File(path).exists()) {
            return false;
        }
        bgmPath = path;
        bgmPaused = false;
        final OnBGMNotify notify = bgmNotify;
        if (notify != null) {
            handler.post(notify::onBGMStart);
        }
        return true;
    }

    public boolean stopBGM() {
        bgmPath = null;
        bgmPaused = false;
        return true;
    }

    public boolean pauseBGM() {
        bgmPaused = bgmPath != null;
        return bgmPaused;
    }

    public boolean resumeBGM() {
        bgmPaused = false;
        return bgmPath != null;
    }
}
