/*
 * Sends the completed profile to the edit_userinfo endpoint as a JSON POST and reacts to the
 * reply. The profile is uid, nickname, birthday and sex, plus the stored session token. On success
 * it stores the returned user info and asks the view to open the main page. On failure it only
 * shows the error as a toast, which leaves the user on the form.
 */
package com.torvavex.douyin.login.userDetailComplete.presenter;

import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.login.userDetailComplete.view.UserDetailCompleteView;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.ToastUtil;

import java.util.HashMap;

public class UserDetailCompletePresenter extends BasePresenter<UserDetailCompleteView> {


    /**
     * View that receives openMainPage after a successful save; it is set once in the constructor.
     */
    UserDetailCompleteView mLoginView;

    public UserDetailCompletePresenter(UserDetailCompleteView loginView) {
        mLoginView = loginView;
    }


    public void edit_userinfo(String uid, String headpic, String nickname, String birthday, String sex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("headpic", "");
        params.put("nickname", nickname);
        params.put("birthday", birthday);
        params.put("sex", sex);
        //token
        params.put("token", CuckooModelUtils.getUserInfoModel().getToken());
        OkGoUtils.postByJson("https://zhibo.example/api/login/edit_userinfo", this, params, UserInfoBean.class,new ReqCallBack<UserInfoBean>(){
            @Override
            public void onReqSuccess(UserInfoBean bean) {
                // Copies sig and token from the currently stored user model onto the response bean
                // before saving, so the saved record keeps the current session's values; this is
                // skipped when no model is stored.
                if(CuckooModelUtils.getUserInfoModel()!=null) {
                    bean.setSig(CuckooModelUtils.getUserInfoModel().getSig());
                    bean.setToken(CuckooModelUtils.getUserInfoModel().getToken());
                }
                SaveData.getInstance().saveData(bean);// 保存用户信息
                mLoginView.openMainPage();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }
        });
    }
}
