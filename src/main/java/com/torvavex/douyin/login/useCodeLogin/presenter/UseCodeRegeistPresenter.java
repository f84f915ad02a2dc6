/*
 * Sends the server requests behind the phone sign-up screen. It makes two JSON POSTs that ask for
 * an SMS code, one for login and one that also carries a token for the payment password. It also
 * makes a GET that registers an account. The code requests only surface failures, and their
 * success callbacks are empty. A registration reply that CuckooApiResultUtils turns into a
 * non-null result is parsed into a UserInfoBean and passed on, with the stored view, to
 * CuckooLoginUtils.getIMSignLogin. Every registration callback path closes the wait dialog that
 * the caller opened.
 */
package com.torvavex.douyin.login.useCodeLogin.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.useCodeLogin.model.GetSendCodeModel;
import com.torvavex.douyin.login.usePasswordLogin.view.UseLoginView;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.HashMap;

public class UseCodeRegeistPresenter extends BasePresenter<UseLoginView> {

    /**
     * The view given to the constructor; doLoginIM passes it to CuckooLoginUtils after a
     * successful sign-up.
     */
    UseLoginView mLoginView;

    public UseCodeRegeistPresenter(UseLoginView view) {
        mLoginView = view;
    }

    // 获取验证码
    public void getSendCode(String tel) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        // Posts {tel} as JSON and maps the reply to GetSendCodeModel. Only a failure is shown, as
        // a long toast of the error text, so the screen's countdown runs whatever the outcome.
        OkGoUtils.postByJson("https://app.example/api/login/send_code", this, map, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }

            @Override
            public void onReqSuccess(GetSendCodeModel cuckooResult) {
            }
        });
    }

    /**
     * Same flow as getSendCode against a different endpoint, with the token added to the JSON
     * body; success is likewise not read.
     */
    public void getSendPayPasswordCode(String token, String tel) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("token", token);
        OkGoUtils.postByJson("https://app.example/api/login/send_code_pay_pass", this, map, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }

            @Override
            public void onReqSuccess(GetSendCodeModel cuckooResult) {
            }
        });
    }

    public void regeistAccount(String mobileNum, String smsCode, String pwd, String invite_code) {
        // Unlike the code requests, this goes out as a GET with the four values as query
        // parameters; the empty boolean array leaves the optional varargs flag unset.
        HttpParams params = new HttpParams();
        params.put("tel", mobileNum, new boolean[0]);
        params.put("code", smsCode, new boolean[0]);
        params.put("password", pwd, new boolean[0]);
        params.put("invite_code", invite_code, new boolean[0]);
        GetRequest<String> obParams = OkGo.get("https://app.example/api/login/registered");
        obParams.params(params);
        obParams.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetUserInfo", response.body());
                // A null result takes the else branch, which only closes the wait dialog and shows
                // nothing from this class.
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    CuckooDialogHelp.hideWaitDialog();
                    ToastUtil.showShortToast("\u6ce8\u518c\u6210\u529f");
                    // The payload must be JSON that fastjson can map onto UserInfoBean; the dialog
                    // is already closed before parsing starts.
                    UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
                    doLoginIM(userInfoBean);
                } else {
                    CuckooDialogHelp.hideWaitDialog();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showShortToast("\u901a\u4fe1\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    /**
     * Public, so it can be called apart from registration; it forwards the parsed user and the
     * constructor's view unchanged.
     */
    public void doLoginIM(UserInfoBean info) {
        CuckooLoginUtils.getIMSignLogin(info, mLoginView);
    }
}
