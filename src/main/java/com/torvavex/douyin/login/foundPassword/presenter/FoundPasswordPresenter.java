/*
 * Sends the two password-recovery requests as JSON posts and handles their results. getSendCode
 * asks the server to send a verification code to a phone number. checkSendCodePass submits the
 * phone, code and new password; on success it saves the returned user and calls the view's
 * changePassWordSuccess. Both requests are tagged with this presenter, and on failure both show
 * the server's error message as a long toast.
 */
package com.torvavex.douyin.login.foundPassword.presenter;

import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.login.foundPassword.view.FoundPasswordView;
import com.torvavex.douyin.login.useCodeLogin.model.GetSendCodeModel;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.ToastUtil;

import java.util.HashMap;

public class FoundPasswordPresenter extends BasePresenter<FoundPasswordView> {
    private final FoundPasswordView foundPasswordView;

    public FoundPasswordPresenter(FoundPasswordView foundPasswordView) {
        this.foundPasswordView = foundPasswordView;
    }


    public void getSendCode(String phoneNo){
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", phoneNo);

        // Success does nothing here; the activity starts its own countdown as soon as this request
        // is sent.
        OkGoUtils.postByJson("https://app.example/api/login/send_code", this, map, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
            @Override
            public void onReqSuccess(GetSendCodeModel getSendCodeModel) {

            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }
        });
    }


    public void checkSendCodePass(String tel, String code, String password){

        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("code", code);
        map.put("password", password);

        OkGoUtils.postByJson("https://app.example/api/login/pass_reset", this, map, UserInfoBean.class, new ReqCallBack<UserInfoBean>() {
            @Override
            public void onReqSuccess(UserInfoBean userInfoBeans) {
                // The returned bean's sig is replaced with the one held by the current user model,
                // so the saved user keeps that value. With no current model, the bean is saved
                // exactly as the server sent it.
                if (CuckooModelUtils.getUserInfoModel()!=null){
                    userInfoBeans.setSig(CuckooModelUtils.getUserInfoModel().getSig());
                }
                SaveData.getInstance().saveData(userInfoBeans);

                foundPasswordView.changePassWordSuccess();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }
        });

    }

}
