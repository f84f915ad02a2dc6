package com.torvavex.douyin.main.homePage.presenter;

import com.torvavex.douyin.main.homePage.bean.VideoList;

/**
 * Gets a page of the videos near the user.
 */
public interface NearbyPagePre {
    void onNearbySuccess(VideoList videoList);
}
