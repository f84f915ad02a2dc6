package com.torvavex.douyin.manage;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.dao.JsonData;
import com.torvavex.douyin.login.userBean.UserInfoBean;

/**
 * Holder for the logged-in user, kept as one JSON record under USER_SAVE_DATA and cached in memory
 * as userInfo. getUserInfo returns the cached object, so a change made to it is seen by every later
 * read, and is stored once saveData is called.
 */
public class SaveData {

    public static final String USER_SAVE_DATA = "USER_SAVE_DATA";

    private static SaveData instance;

    public static SaveData getInstance() {
        if (instance == null) {
            instance = new SaveData();
            instance.initData();
        }
        return instance;
    }

    private UserInfoBean userInfo;

    /**
     * The application loads the stored user once at start.
     */
    public static void init(CuckooApplication application) {
        instance = new SaveData();
        instance.initData();
    }

    /**
     * Loads the stored user; null when none is stored.
     */
    private void initData() {
        JsonData jsonData = JsonDataManage.getInstance().getData(USER_SAVE_DATA);
        userInfo = jsonData == null ? null : JSON.parseObject(jsonData.getVal(), UserInfoBean.class);
    }

    /**
     * Stores the user, replacing the one stored before, and makes it the cached user.
     */
    public void saveData(UserInfoBean userInfoBean) {
        JsonData jsonData = new JsonData();
        jsonData.setKey(USER_SAVE_DATA);
        jsonData.setVal(JSON.toJSONString(userInfoBean));
        JsonDataManage.getInstance().saveData(jsonData);
        this.userInfo = userInfoBean;
    }

    /**
     * Forgets the user, in memory and in storage.
     */
    public void clearData() {
        userInfo = null;
        JsonDataManage.getInstance().delete(USER_SAVE_DATA);
    }

    /**
     * The cached user, null when nobody is logged in.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * The user's uid. Needs a logged-in user.
     */
    public String getId() {
        return userInfo == null ? null : userInfo.getUid();
    }

    /**
     * The user's token. Needs a logged-in user.
     */
    public String getToken() {
        return userInfo.getToken();
    }
}
