package com.torvavex.douyin.main.mine.presenter;

import com.torvavex.douyin.main.mine.bean.MinePageBean;

public interface UserInfoPre {
    void onGetUserInfoSuccess(MinePageBean bean);
}
