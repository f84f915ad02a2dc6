package com.torvavex.douyin.lianmai.control;

/**
 * What a pushing room offers its owner: a callback once the stream is up.
 */
public interface IPushSDK {
    void setPushCallback(PushCallback pushCallback);

    interface PushCallback {
        void onPushStarted();
    }
}
