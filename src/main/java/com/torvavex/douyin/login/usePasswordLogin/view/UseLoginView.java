/*
 * Callbacks a login request uses to report failure, success or a blocked account.
 */
package com.torvavex.douyin.login.usePasswordLogin.view;

public interface UseLoginView {
    void loginFailure(String errorMsg);

    void openMainPage();

    void febirdAccount();
}
