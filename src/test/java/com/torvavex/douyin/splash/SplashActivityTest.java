package com.torvavex.douyin.splash;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.SharedPerferenceUtil;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    @Test
    public void withoutSessionEndsOnPasswordLogin() {
        Activity last = new AppDriver().launch();

        assertEquals(UsePasswordLoginActivity.class, last.getClass());
        assertTrue(last.getIntent().hasExtra("invite_code"));
    }

    @Test
    public void savedSessionRefreshesUserAndOpensMain() {
        User user = Store.addUser("13800000001", "secret");
        UserInfoBean saved = JSON.parseObject(ApiServer.toJson(user), UserInfoBean.class);
        SharedPerferenceUtil.saveToken(saved.getToken());
        SaveData.getInstance().saveData(saved);

        Activity last = new AppDriver().launch();

        assertTrue(Store.requests().contains("user/getuserinfo"));
        assertEquals(CuckooMainActivity.class, last.getClass());
        assertEquals("requests sent in plain HTTP", Collections.emptyList(), Store.plainRequests());
    }

    @Test
    public void failedUserRefreshOpensLogin() {
        AppDriver.logIn(Store.addUser("13800000001", "secret"));
        Store.setFailing("user/getuserinfo", true);

        Activity last = new AppDriver().launch();

        assertEquals(UsePasswordLoginActivity.class, last.getClass());
    }

    @Test
    public void initErrorShowsToastAndStaysOnSplash() {
        Store.setFailing("init/index", true);

        Activity last = new AppDriver().launch();

        assertEquals(SplashActivity.class, last.getClass());
        assertEquals(last.getString(R.string.init_failed), ShadowToast.getTextOfLatestToast());
    }
}
