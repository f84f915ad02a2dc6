package com.torvavex.douyin.login;

import android.app.Activity;
import android.widget.CheckBox;

import com.tencent.imsdk.TIMManager;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.login.useCodeLogin.view.UseCodeRegeistActivity;
import com.torvavex.douyin.main.CuckooMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String TEL = "13900000002";

    private AppDriver driver;
    private Activity screen;

    @Before
    public void setUp() {
        Store.reset();
        TIMManager.getInstance().logout(null);
        driver = new AppDriver();
        Ui.click(driver.launch(), R.id.login_to_regeist_tv);
        screen = driver.settle();
        assertEquals(UseCodeRegeistActivity.class, screen.getClass());
    }

    @Test
    public void registersWithSmsCodeAndInviteCode() {
        User inviter = Store.addUser("13800000001", "secret1");
        Ui.type(screen, R.id.tel_no_edit, TEL);
        Ui.click(screen, R.id.get_send_code_btn);
        driver.settle();
        String code = Store.smsCode(TEL);
        assertNotNull(code);
        assertFalse(screen.findViewById(R.id.get_send_code_btn).isEnabled());
        assertTrue(Ui.text(screen, R.id.get_send_code_btn).endsWith("s"));

        Ui.type(screen, R.id.send_code_edit, code);
        Ui.type(screen, R.id.regeist_pwd_et, "abc123");
        Ui.type(screen, R.id.et_invite_code, inviter.invite_code);
        ((CheckBox) screen.findViewById(R.id.regeist_rules_checkbox)).setChecked(true);
        Ui.click(screen, R.id.login_btn);

        Activity main = driver.settle();
        assertEquals(CuckooMainActivity.class, main.getClass());
        assertTrue(main.getIntent().getBooleanExtra("isRegeist", false));
        User user = Store.userByTel(TEL);
        assertEquals(Integer.parseInt(inviter.uid), user.invitation1);
        assertEquals("bugu_" + user.uid, TIMManager.getInstance().getLoginUser());
        assertEquals(user.nickname, AppDriver.imNickName("bugu_" + user.uid));
    }

    @Test
    public void checksComeFirstAndWrongCodeRegistersNobody() {
        Store.addUser("13800000001", "secret1");
        Ui.click(screen, R.id.login_btn);
        assertTrue(ShadowToast.showedToast("\u8bf7\u5148\u52fe\u9009\u540c\u610f\u7528\u6237\u534f\u8bae"));
        ((CheckBox) screen.findViewById(R.id.regeist_rules_checkbox)).setChecked(true);
        Ui.click(screen, R.id.login_btn);
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.tel_num_empty)));
        Ui.type(screen, R.id.tel_no_edit, TEL);
        Ui.click(screen, R.id.login_btn);
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.code_empty)));
        Ui.type(screen, R.id.send_code_edit, "000000");
        Ui.type(screen, R.id.regeist_pwd_et, "abc");
        Ui.click(screen, R.id.login_btn);
        assertTrue(ShadowToast.showedToast("\u5bc6\u7801\u4e0d\u5408\u6cd5\uff086~16\u4f4d\u5b57\u6bcd\u4e0e\u6570\u5b57\u7ed3\u5408\uff09"));
        Ui.type(screen, R.id.regeist_pwd_et, "abc123");
        Ui.type(screen, R.id.et_invite_code, "");
        Ui.click(screen, R.id.login_btn);
        assertTrue(ShadowToast.showedToast("\u8bf7\u8f93\u5165\u9080\u8bf7\u7801"));
        assertFalse(Store.requests().contains("login/registered"));

        Ui.type(screen, R.id.et_invite_code, Store.userByTel("13800000001").invite_code);
        Ui.click(screen, R.id.login_btn);
        assertEquals(UseCodeRegeistActivity.class, driver.settle().getClass());
        assertTrue(Store.requests().contains("login/registered"));
        assertNull(Store.userByTel(TEL));
    }
}
