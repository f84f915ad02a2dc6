package com.torvavex.douyin.main.homePage.presenter;

/**
 * Told the outcome of a like or unlike of a video.
 */
public interface LikeVideoPre {
    void onChangeLikeSuccess();

    void onChangeLikeFailed(String errorMsg);
}
