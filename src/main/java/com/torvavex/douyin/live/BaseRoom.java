/*
 * Wraps one Tencent TXLivePusher for camera preview and RTMP pushing, and exposes camera, beauty,
 * audio, background-music and pause-image controls. Most controls forward to the pusher and do
 * nothing, or return false or 0, while no pusher exists. startLocalPreview creates the pusher, its
 * config and an event listener on first use; startPushStream then runs on the UI thread, checks
 * camera and microphone flags recorded by that listener, and starts pushing. Push events come back
 * through the inner listener to the per-push callback, the PushCallback from setPushCallback, or
 * the subclass hooks invokeDebugLog and invokeError.
 */
package com.torvavex.douyin.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.bogokj.library.utils.LogUtil;
import com.torvavex.douyin.lianmai.control.IPushSDK;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class BaseRoom implements IPushSDK {

    protected Handler   mHandler;//如果有ui操作，则一定要在主线程进行
    /**
     * Null until initLivePusher runs and again after teardown; the guarded methods treat null as
     * no pusher.
     */
    protected TXLivePusher  mTXLivePusher;//推流器
    private PushCallback mPushCallback;//推流状态回调
    /**
     * Rebuilt by initConfig each time a new pusher is created.
     */
    protected TXLivePushConfig config ;
    protected long mAppID;
    /**
     * Created together with the pusher; startPushStream reads its camera and microphone flags
     * before pushing.
     */
    public TXLivePushListenerImpl mTXLivePushListener;

    /**
     * Read only in initConfig, so a change applies only to the next pusher created.
     */
    protected boolean mScreenAutoEnable = false;


    // 自己的推流地址
    protected String mSelfPushUrl;

    /**
     * Stored as the application context, so the pusher and resource decoding do not hold the
     * Activity that was passed in.
     */
    private final Context mContext;

    public BaseRoom(Context context) {
        this.mContext = context.getApplicationContext();
        this.mHandler = new Handler(mContext.getMainLooper());
    }

    /**
     * Returns at once; the work is posted to the UI thread and results arrive only through
     * callback. startLocalPreview must come first: with no pusher the posted work does nothing and
     * callback is never called.
     */
    public void startPushStream(final String pushUrl, final int videoQuality, final PusherStreamCallback callback) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                    // With no listener both checks are skipped; with one, a flag turned false by
                    // an earlier failure event rejects this call at once with -1.
                    if (mTXLivePushListener != null) {

                        if (!mTXLivePushListener.cameraEnable()) {
                            callback.onError(-1, "获取摄像头权限失败");
                            return;
                        }
                        if (!mTXLivePushListener.micEnable()) {
                            callback.onError(-1, "获取麦克风权限失败");
                            return;
                        }
                    }


                if(mTXLivePusher!=null){
                    invokeDebugLog("[BaseRoom] 开始推流 PushUrl = " + pushUrl);
                    mSelfPushUrl = pushUrl;
                    // Attaching the callback to the listener lets a later success or
                    // camera/microphone failure event reach this caller.
                    mTXLivePushListener.setCallback(callback);
                    mTXLivePusher.setVideoQuality(videoQuality, false, false);
                    mTXLivePusher.startPusher(pushUrl);
                }

            }
        });

    }

    /**
     * 开启本地预览
     * @param videoView
     */
    public synchronized void startLocalPreview(TXCloudVideoView videoView) {


        invokeDebugLog("[BaseRoom] startLocalPreview");
        // initLivePusher reuses an existing pusher, so repeated preview calls keep the current
        // pusher and config.
        initLivePusher();
        if(mTXLivePusher!=null){
            if(videoView!=null){
                // The view is made visible before the camera preview is pointed at it.
                videoView.setVisibility(View.VISIBLE);
            }
            mTXLivePusher.startCameraPreview(videoView);
        }
    }

    /**
     * 停止本地预览
     */
    public synchronized void stopLocalPreview(){
        // Clears the URL, detaches the listener, stops preview and push, then drops the pusher.
        if (mTXLivePusher != null) {
            mSelfPushUrl = "";
            mTXLivePusher.setPushListener(null);
            mTXLivePusher.stopCameraPreview(true);
            mTXLivePusher.stopPusher();
            mTXLivePusher = null;
        }
        unInitLivePusher();
    }

    public void pausePusher() {
        mTXLivePusher.pausePusher();
    }

    public void resumePusher() {
        mTXLivePusher.resumePusher();
    }

    /**
     * 初始化LivePusher
     *
     */
    public void initLivePusher() {


        // Creates a pusher only when none exists; config changes such as the auto-rotate flag need
        // a teardown first to apply.
        if(mTXLivePusher==null) {
            initConfig();
            mTXLivePusher = new TXLivePusher(mContext);
            mTXLivePusher.setConfig(config);
            // 美颜
            mTXLivePusher.setBeautyFilter(0, 5, 3, 2);
            // A new listener starts with the camera and microphone flags true again.
            mTXLivePushListener = new TXLivePushListenerImpl();
            mTXLivePusher.setPushListener(mTXLivePushListener);
        }
    }

    public void initConfig() {
        config = new TXLivePushConfig();
        config.enableScreenCaptureAutoRotate(mScreenAutoEnable);//截屏自动旋转
        // With both flags set, pausing the push pauses video and audio together.
        config.setPauseFlag(TXLiveConstants.PAUSE_FLAG_PAUSE_VIDEO | TXLiveConstants.PAUSE_FLAG_PAUSE_AUDIO);//暂停推流时暂停视频和音频

    }
    /**
     * 销毁LivePusher
     *
     */
    protected void unInitLivePusher() {
        // Order: clear the URL and listener, detach the listener, stop preview and push, then drop
        // the reference.
        if (mTXLivePusher != null) {
            mSelfPushUrl = "";
            mTXLivePushListener = null;
            mTXLivePusher.setPushListener(null);

            mTXLivePusher.stopCameraPreview(true);
            mTXLivePusher.stopPusher();
            mTXLivePusher = null;
        }
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        if (mTXLivePusher != null) {
            mTXLivePusher.switchCamera();
        }
    }

    /**
     * 闪光灯的开关控制
     */
    public boolean turnOnFlashLight(boolean isTurnOn) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.turnOnFlashLight(isTurnOn);
        }
        return false;
    }

    /**
     * 推流过程中，关闭、开启麦克风
     *
     * @param enable 关闭true, 开启false
     */
    public void setMute(boolean enable) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setMute(enable);
        }
    }



    //====================================================================
    // 基础美颜  磨皮、 美白、 红润、 锐化
    public boolean setBeautyFilter(int beautyLevel, int whitenLevel, int ruddinessLevel, int sharpenLevel) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.setBeautyFilter(beautyLevel, whitenLevel, ruddinessLevel, sharpenLevel);
        }
        return false;
    }

    /**
     * 设置缩放
     */
    public boolean setZoom(int zoomRatio) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.setZoom(zoomRatio);
        }
        return false;
    }

    /**
     * 设置镜像
     *
     *
     * @param enable 是否镜像
     */
    public boolean setMirror(boolean enable) {
        if(mTXLivePusher != null)
        {
            return mTXLivePusher.setMirror(enable);
        }
        return false;
    }

    /**
     * 设置曝光度
     *
     *
     * @param value 曝光补偿值
     */
    public void setExposureCompensation(float value) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setExposureCompensation(value);
        }
    }


    //========================================================================
    // 设置麦克风音量
    public boolean setMicVolume(float volume) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.setMicVolume(volume);
        }
        return false;
    }
    // 设置背景音量
    public boolean setBGMVolume(float volume) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.setBGMVolume(volume);
        }
        return false;
    }

    /*
      *设置背景音调
      */
    public void setBgmPitch(float pitch){
        if (mTXLivePusher != null) {
            mTXLivePusher.setBGMPitch(pitch);
        }
    }


    public void setBGMNofify(TXLivePusher.OnBGMNotify onNotify) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setBGMNofify(onNotify);
        }
    }

    /**
     * 获取音乐文件总时长，时长单位ms
     *
     *
     * @param path 音乐文件路径
     * @return 时长(ms)，推流器不存在时返回0
     */
    public int getMusicDuration(String path) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.getMusicDuration(path);
        }
        return 0;
    }

    /**
     * 播放背景音乐
     *
     *
     * @param path 音乐文件路径
     */
    public boolean playBGM(String path) {
        if (mTXLivePusher != null) {
            return mTXLivePusher.playBGM(path);
        }
        return false;
    }

    /**
     * 停止播放背景音乐
     */
    public boolean stopBGM() {
        if (mTXLivePusher != null) {
            return mTXLivePusher.stopBGM();
        }
        return false;
    }

    /**
     * 暂停播放背景音乐
     */
    public boolean pauseBGM() {
        if (mTXLivePusher != null) {
            return mTXLivePusher.pauseBGM();
        }
        return false;
    }

    /**
     * 继续播放背景音乐
     */
    public boolean resumeBGM() {
        if (mTXLivePusher != null) {
            return mTXLivePusher.resumeBGM();
        }
        return false;
    }

    /**
     * 设置滤镜
     * @param bitmap  滤镜图片
     */
    public void setFilter(Bitmap bitmap){
        if(mTXLivePusher!=null){
            mTXLivePusher.setFilter(bitmap);
        }
    }

    /**
     *设置贴纸
     */
    public void setMotionTmpl(String path){
        if(mTXLivePusher != null){
            mTXLivePusher.setMotionTmpl(path);
        }
    }

    /**
     * 设置绿幕文件
     * @param path  文件路径
     */
    public boolean setGreenScreenFile(String path){

        if(mTXLivePusher != null){
            return mTXLivePusher.setGreenScreenFile(path);
        }
        return false;
    }
    
    /*
      *设置大眼级别
      */
    public void setEyeScaleLevel(int eyeScaleLevel){
        if(mTXLivePusher != null){
            mTXLivePusher.setEyeScaleLevel(eyeScaleLevel);
        }

    }

    /**
     *设置瘦脸级别
     */
    public void setFaceSlimLevel(int faceSlimLevel){
        if(mTXLivePusher != null){
            mTXLivePusher.setFaceSlimLevel(faceSlimLevel);
        }
    }

    /**
     * 设置V脸级别
     */
    public void setFaceVLevel(int faceVLevel){
        if(mTXLivePusher != null){
            mTXLivePusher.setFaceVLevel(faceVLevel);
        }
    }

    /**
     * 设置滤镜程度
     */
    public void setSpecialRatio(float specialRatio){
        if(mTXLivePusher != null){
            mTXLivePusher.setSpecialRatio(specialRatio);
        }
    }

    /*
     *设置短脸级别
     */
    public void setFaceShortLevel(int faceShortLevel){
        if(mTXLivePusher != null){
            mTXLivePusher.setFaceShortLevel(faceShortLevel);
        }
    }
    /*
     * 设置下巴级别
     */
    public void setChinLevel(int chinLevel){
        if(mTXLivePusher != null){
            mTXLivePusher.setChinLevel(chinLevel);
        }
    }


    /**
     *设置鼻子级别
     */
    public void setNoseSlimLevel(int noseSlimLevel){
        if(mTXLivePusher != null){
            mTXLivePusher.setNoseSlimLevel(noseSlimLevel);
        }

    }

    //===== 混响效果
    public void setReverb(int reverbType){
        if(mTXLivePusher != null){
            mTXLivePusher.setReverb(reverbType);
        }
    }

    // 变声
    public void setVoiceChangerType(int voiceChangerType){
        if(mTXLivePusher != null){
            mTXLivePusher.setVoiceChangerType(voiceChangerType);
        }
    }

    //======== 自动旋转  =======
    public synchronized void setScreenRecordAutoEnable(boolean enable) {
        // Only stores the flag; nothing is applied until initConfig runs for a new pusher.
        mScreenAutoEnable = enable;
    }

    /**
     * 设置停推时的背景图
     *
     *
     * @param bitmap 推流时看到的背景图
     */
    public void setPauseImage(Bitmap bitmap) {
        if(mTXLivePusher != null) {
            // Reads the pusher's current config, edits it and writes it back; the setConfig call
            // is what applies the change.
            TXLivePushConfig config = mTXLivePusher.getConfig();
            config.setPauseImg(bitmap);
            config.setPauseFlag(TXLiveConstants.PAUSE_FLAG_PAUSE_VIDEO | TXLiveConstants.PAUSE_FLAG_PAUSE_AUDIO);
            mTXLivePusher.setConfig(config);
        }
    }

    /**
     * 设置停推时的背景图
     *
     */
    public void setPauseImage(int resId) {

        // The resource is decoded even when no pusher exists, in which case the bitmap is not
        // used.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
        if(mTXLivePusher != null) {
            TXLivePushConfig config = mTXLivePusher.getConfig();
            config.setPauseImg(bitmap);
            config.setPauseFlag(TXLiveConstants.PAUSE_FLAG_PAUSE_VIDEO | TXLiveConstants.PAUSE_FLAG_PAUSE_AUDIO);
            mTXLivePusher.setConfig(config);
        }
    }
    /**
     * 设置停推时的背景图
     *
     *
     *
     * @param second 背景图持续时间
     */
    public void setPauseTime(int second) {

        if(mTXLivePusher != null) {
            TXLivePushConfig config = mTXLivePusher.getConfig();
            // Changes only the pause-image settings on the current config; setConfig below applies
            // them.
            config.setPauseImg(second, 10);
            LogUtils.i("暂停推流，setPauseTime");
            mTXLivePusher.setConfig(config);
        }
    }
    @Override
    public void setPushCallback(PushCallback pushCallback) {
        this.mPushCallback = pushCallback;
    }

    /**
     * 设置连麦视频辅路编码参数
     */
    public void setConfigLinkMicSub()
    {

        // A local copy means the null check and the later calls use the same pusher reference.
        TXLivePusher pusher = mTXLivePusher;

        if (pusher == null) {
            return;
        }

        // 画质：连麦辅路画质
        pusher.setVideoQuality(5, false, false);
        // The config is written back after the quality change so the pusher reapplies it.
        updatePusherConfig();

        LogUtil.i("setConfigLinkMicSub");
    }

    /**
     * 重新应用推流配置
     */

    private void updatePusherConfig()
    {

        TXLivePusher pusher = mTXLivePusher;

        if (pusher == null) {
            return;
        }

        // Setting the pusher's own config again makes it reapply its current settings.
        pusher.setConfig(pusher.getConfig());
    }

    /**
     * Subclass hooks: invokeDebugLog receives progress messages, and invokeError receives network
     * failures plus camera or microphone failures when no per-push callback is set.
     */
    protected abstract void invokeDebugLog(String log);

    protected abstract void invokeError(int code, String msg);

    private class TXLivePushListenerImpl implements ITXLivePushListener{

        /**
         * Both flags start true and only the failure events below set them false; nothing on this
         * instance resets them.
         */
        private boolean mCameraEnable = true;

        private boolean mMicEnable = true;

        /**
         * Null until startPushStream hands over a callback.
         */
        private PusherStreamCallback mCallback = null;

        public void setCallback(PusherStreamCallback callback) {
            mCallback = callback;
        }

        public boolean cameraEnable() {
            return mCameraEnable;
        }

        public boolean micEnable() {
            return mMicEnable;
        }

        @Override
        public void onPushEvent(int event, Bundle param) {
            // Every event code is logged; codes not matched below have no other effect.
            Log.e("onPushEvent", "" + event);
            // On 1002, logged here as push success, both the per-push callback and the
            // PushCallback are notified.
            if (event == 1002) {
                invokeDebugLog("[BaseRoom] 推流成功");
                if (mCallback != null)
                    mCallback.onSuccess();
                if(mPushCallback != null)
                    mPushCallback.onPushStarted();
            } else if (event == -1301) {
                // Recording the failure makes later startPushStream calls on this listener fail
                // with the camera message before pushing.
                mCameraEnable = false;
                invokeDebugLog("[BaseRoom] 推流失败：打开摄像头失败");
                if (mCallback != null)
                    mCallback.onError(-1, "获取摄像头权限失败");
                else
                    invokeError(-1, "获取摄像头权限失败");
            } else if (event == -1302) {
                // Recording the failure makes later startPushStream calls on this listener fail
                // with the microphone message before pushing.
                mMicEnable = false;
                invokeDebugLog("[BaseRoom] 推流失败：打开麦克风失败");

                if (mCallback != null)
                    mCallback.onError(-1, "获取麦克风权限失败");
                else
                    invokeError(-1, "获取麦克风权限失败");
            } else if (event == -1307 || event == -1313) {
                // Network failures always go to invokeError, never to the per-push callback.
                invokeDebugLog("[BaseRoom] 推流失败：网络断开");
                invokeError(-1, "网络断开，推流失败");
            }

        }

        /**
         * Network status reports are ignored.
         */
        @Override
        public void onNetStatus(Bundle bundle) {

        }
    }

    /**
     * Per-push result; every onError call in this class passes code -1 with a message.
     */
    public interface PusherStreamCallback {
        void onSuccess();

        void onError(int code, String msg);
    }

}
