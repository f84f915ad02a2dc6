package com.torvavex.douyin.main.homePage.view;

/**
 * What a video page is told about a change of its like state.
 */
public interface VideoViewInterface {

    void onChangeLikeSuccess();

    void onChangeLikeFailed(String msg);
}
