package com.torvavex.douyin.main.mine.view;

import com.torvavex.douyin.login.userBean.UserInfoBean;

public interface SaveProfileViewInterface {
    void onSaveProfileSuccess(UserInfoBean userInfoBean);

    void onSaveProfileFailed();
}
