/*
 * Sends the two login requests of the password login screen and reports each reply to the
 * UseLoginView it was built with. checkPassword posts phone and password as JSON. otherLogin sends
 * a third-party open id, invite code, login type and the application's stored coordinates as a GET
 * query. Both replies are parsed to a UserInfoBean, and an open value of "2" goes to febirdAccount
 * instead of login. Otherwise both paths end in doLoginIM, which hands the user and the view to
 * CuckooLoginUtils for the IM sign-in step.
 */
package com.torvavex.douyin.login.usePasswordLogin.presenter;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.usePasswordLogin.view.UseLoginView;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class UsePassLoginPresenter extends BasePresenter<UseLoginView> {

    /**
     * The view that every callback reports to. It is set once in the constructor.
     */
    UseLoginView mLoginView;

    public UsePassLoginPresenter(UseLoginView mLoginView) {
        this.mLoginView = mLoginView;
    }

    public void checkPassword(String telNo,String pwd) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("tel",telNo);
        params.put("password",pwd);
        OkGoUtils.postByJson("https://api.live-app.example/api/login/pass_login", UsePassLoginPresenter.this, params, UserInfoBean.class, new ReqCallBack<UserInfoBean>() {
            @Override
            public void onReqSuccess(UserInfoBean result) {
                CuckooDialogHelp.hideWaitDialog();
                // The wait dialog is closed before the branch, so neither outcome leaves it
                // showing. The token and user data are stored only for an account that is not
                // blocked, and only before the IM sign-in starts.
                if ("2".equals(result.getOpen())) {
                    mLoginView.febirdAccount();
                }else {
                    SharedPerferenceUtil.saveToken(result.getToken());
                    SaveData.getInstance().saveData(result);
                    doLoginIM(result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // The dialog is not closed here, because the activity's loginFailure closes it
                // before it shows the message.
                mLoginView.loginFailure(errorMsg);
            }
        });
    }

    public void otherLogin(String openId,String inviteCode,String login_type) {
        HttpParams params = new HttpParams();
        params.put("open_id",openId);
        params.put("invite_code",inviteCode);
        params.put("login_type",login_type);
        // The coordinates are read from the application singleton at call time, so they carry
        // whatever values it last stored.
        params.put("longitude", CuckooApplication.getInstance().lng);
        params.put("latitude", CuckooApplication.getInstance().lat);

        OkGo.<String>get("https://api.live-app.example/api/login/new_other_login")//
                .params(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooApiResultUtils gsonUtils = new CuckooApiResultUtils();
                        // getResult pulls the payload out of the raw body. A null result leaves no
                        // user to parse, so the only work left is to close the wait dialog.
                        String result = gsonUtils.getResult(response.body());
                        if (result != null) {
                            UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
                            // Neither branch closes the wait dialog itself. The activity's
                            // febirdAccount closes it, and the login branch leaves it open as it
                            // hands off to doLoginIM.
                            if ("2".equals(userInfoBean.getOpen())) {
                                // 用户账户被禁用
                                mLoginView.febirdAccount();
                            }else {
                                doLoginIM(userInfoBean);
                            }
                        }else {
                            CuckooDialogHelp.hideWaitDialog();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        CuckooDialogHelp.hideWaitDialog();
                        Throwable exception = response.getException();
                        // Uses the exception's message when there is one, and otherwise falls back
                        // to the response's message.
                        mLoginView.loginFailure(exception != null ? exception.getMessage() : response.message());
                    }
                });

    }

    public void doLoginIM(UserInfoBean result) {
        CuckooLoginUtils.getIMSignLogin(result, mLoginView);
    }
    
}
