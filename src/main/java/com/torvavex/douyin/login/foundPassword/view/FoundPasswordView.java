package com.torvavex.douyin.login.foundPassword.view;

public interface FoundPasswordView {
    void changePassWordSuccess();
}
