package com.torvavex.douyin.main.mine.presenter;

import com.torvavex.douyin.login.userBean.UserInfoBean;

public interface SaveProfilePre {
    void onSaveProfileSuccess(UserInfoBean userInfoBean);

    void onSaveProfileFailed();
}
