package com.torvavex.douyin.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.ui.CuckooSettingActivityNew;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void settingsLogoutClearsUserAndTaskAndOpensLogin() {
        Store.reset();
        User me = Store.addUser("13800000001", "secret");
        Store.imSig(me);
        AppDriver.logIn(me);
        AppDriver driver = new AppDriver();
        Activity main = driver.launch();
        assertEquals("bugu_" + me.uid, TIMManager.getInstance().getLoginUser());

        main.findViewById(R.id.mine_tab).performClick();
        driver.settle();
        main.findViewById(R.id.rl_setting).performClick();
        Activity settings = driver.settle();
        assertEquals(CuckooSettingActivityNew.class, settings.getClass());
        settings.findViewById(R.id.rl_outlogin).performClick();
        driver.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_right).performClick();
        Activity last = driver.settle();

        assertEquals(UsePasswordLoginActivity.class, last.getClass());
        int flags = last.getIntent().getFlags();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(settings.isFinishing());
        assertNull(SaveData.getInstance().getUserInfo());
        assertEquals("", SharedPerferenceUtil.getData("token", null));
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }
}
