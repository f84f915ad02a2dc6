/*
 * Sends the current user's token to the server, either to fetch profile data or to save profile
 * edits, and passes results back to the presenter given. getUserInfo goes through OkGoUtils with a
 * typed callback. saveProfile calls OkGo directly and unwraps the response body itself.
 */
package com.torvavex.douyin.main.mine.model;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.mine.bean.MinePageBean;
import com.torvavex.douyin.main.mine.presenter.SaveProfilePre;
import com.torvavex.douyin.main.mine.presenter.UserInfoPre;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MinePageModel {

    /**
     * On failure this shows only a long toast. The presenter is never called, so it gets no
     * failure callback.
     */
    public void getUserInfo(final UserInfoPre pre) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", CuckooModelUtils.getUserInfoModel().getToken());

        OkGoUtils.post("https://api.example/api/user/info", this, map, MinePageBean.class,
                new ReqCallBack<MinePageBean>() {
                    @Override
                    public void onReqSuccess(MinePageBean bean) {
                        pre.onGetUserInfoSuccess(bean);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        ToastUtil.showLongToast(errorMsg);
                    }
                });
    }

    /**
     * The token is added to the caller's map in place, so the map passed in is changed, and any
     * existing "token" key is overwritten.
     */
    public void saveProfile(final SaveProfilePre saveProfilePre, HashMap<String, String> map) {
        map.put("token", CuckooModelUtils.getUserInfoModel().getToken());

        // The request is a GET, so every map entry is sent as a query parameter.
        OkGo.<String>get("https://api.example/api/user/edit").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetUserInfo", response.body());
                CuckooApiResultUtils<String> cuckooApiResultUtils = new CuckooApiResultUtils<>();
                // A null result from getResult is reported as a failed save. Any other string is
                // parsed as a UserInfoBean and passed to the presenter.
                String result = cuckooApiResultUtils.getResult(response.body());
                if (result != null) {
                    saveProfilePre.onSaveProfileSuccess(JSON.parseObject(result, UserInfoBean.class));
                } else {
                    saveProfilePre.onSaveProfileFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network errors and a null result both end in onSaveProfileFailed, so the
                // presenter cannot tell the two apart.
                super.onError(response);
                saveProfilePre.onSaveProfileFailed();

            }
        });
    }
}
