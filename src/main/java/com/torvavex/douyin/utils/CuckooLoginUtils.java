package com.torvavex.douyin.utils;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.login.usePasswordLogin.view.UseLoginView;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooGetQSign;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class CuckooLoginUtils {

    public static void logIM() {
        UserInfoBean userInfoModel = CuckooModelUtils.getUserInfoModel();
        String tim_id = "bugu_"+userInfoModel.getUid();
        TIMManager.getInstance().login(tim_id, userInfoModel.getSig(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                com.blankj.utilcode.util.LogUtils.d("登录IM失败 error:"+s);
            }

            @Override
            public void onSuccess() {
                com.blankj.utilcode.util.LogUtils.d("登錄騰訊云IM成功！");
            }
        });
    }


    public static void getIMSignLogin(UserInfoBean result, UseLoginView mLoginView) {
        SharedPerferenceUtil.saveVipTime(String.valueOf(result.getVip_time()));
        SharedPerferenceUtil.saveVideoRecord("");
        if (result.getInvitation1() == 0) {
            SharedPerferenceUtil.saveInvite("1");
        } else {
            SharedPerferenceUtil.saveInvite(String.valueOf(result.getInvitation1()));
        }
        CuckooApiUtils.requestGetIMSign(result.getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                if (data != null) {
                    CuckooGetQSign model = JSON.parseObject(data, CuckooGetQSign.class);
                    TIMManager.getInstance().login("bugu_"+result.getUid(), model.getSig(), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {

                            ToastUtil.showLongToast("IM login error:" + s);
                        }

                        @Override
                        public void onSuccess() {
                            SharedPerferenceUtil.saveToken(result.getToken());
                            result.setSig(model.getSig());
                            SaveData.getInstance().saveData(result);

                            //推送添加别名
                            PushAgent.getInstance(CuckooApplication.getInstance()).addAlias(SaveData.getInstance().getId(), "buguniao", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean b, String s) {
                                    com.blankj.utilcode.util.LogUtils.i("umeng推送添加别名："+b+"---"+s);
                                }
                            });

                            if("1".equals(result.getIsregister())){
                                mLoginView.openMainPage();
                            }else{
                                mLoginView.openMainPage();
                            }
                        }
                    });
                } else {
                    ToastUtil.showLongToast("IM sign error");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showLongToast("IM sign error");
            }
        });
    }

    public static void loginOut(Activity activity) {
        //推送删除别名
        PushAgent.getInstance(activity).deleteAlias(SaveData.getInstance().getId(), "buguniao", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                com.blankj.utilcode.util.LogUtils.i("umeng推送删除别名："+b+"---"+s);
            }
        });

        CuckooModelUtils.deleteUserInfoModel();
        CuckooApplication.getInstance().setIsLogin(false);
        SharedPerferenceUtil.saveToken("");
        SharedPerferenceUtil.saveSearchRecord("");
        TIMManager.getInstance().logout(null);
        Intent intent = new Intent(activity, UsePasswordLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();

    }
}
