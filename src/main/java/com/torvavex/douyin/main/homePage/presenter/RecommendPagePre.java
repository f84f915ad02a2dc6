package com.torvavex.douyin.main.homePage.presenter;

import com.torvavex.douyin.main.homePage.bean.VideoList;

/**
 * Gets a page of the home (recommended) videos.
 */
public interface RecommendPagePre {
    void onHomeSuccess(VideoList videoList);
}
