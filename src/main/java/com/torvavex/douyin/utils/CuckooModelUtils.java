package com.torvavex.douyin.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.JsonDataManage;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooInitInfoModel;

public class CuckooModelUtils {

    private static CuckooInitInfoModel cuckooInitInfoModel;
    private static UserInfoBean userInfoBean;

    public static CuckooInitInfoModel getInitInfoModel() {
        if (cuckooInitInfoModel != null) {
            return cuckooInitInfoModel;
        } else {
            cuckooInitInfoModel = JSON.parseObject(JsonDataManage.getInstance().getData("SAVE_CONFIG_INFO_KEY").getVal(), CuckooInitInfoModel.class);
            return cuckooInitInfoModel;
        }
    }

    public static UserInfoBean getUserInfoModel() {
        userInfoBean = SaveData.getInstance().getUserInfo();
        return userInfoBean;
    }

    public static void setUserInfoModel(int isGuard) {
        SaveData.getInstance().getUserInfo().setIs_guard(isGuard);
    }

    public static void deleteUserInfoModel() {
        SaveData.getInstance().clearData();
        userInfoBean = null;
    }

    public static boolean isLogin() {
        return SaveData.getInstance().getUserInfo() != null &&
                !TextUtils.isEmpty(SaveData.getInstance().getToken());
    }
}
