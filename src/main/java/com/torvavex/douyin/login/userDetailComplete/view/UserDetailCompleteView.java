package com.torvavex.douyin.login.userDetailComplete.view;

public interface UserDetailCompleteView {
    void openMainPage();
}
