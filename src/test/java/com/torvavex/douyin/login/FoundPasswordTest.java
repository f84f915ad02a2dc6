package com.torvavex.douyin.login;

import android.app.Activity;
import android.content.Intent;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.login.foundPassword.view.FoundPasswordActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.ui.CuckooSettingActivityNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FoundPasswordTest {

    private AppDriver driver;

    @Before
    public void setUp() throws ReflectiveOperationException {
        Ui.forgetLastClick();
        Store.reset();
        driver = new AppDriver();
    }

    @Test
    public void foundPasswordFromLoginReplacesTheOldOne() throws ReflectiveOperationException {
        User user = Store.addUser("13800000003", "oldpass1");
        Activity login = driver.launch();
        Ui.click(login, R.id.found_pass_btn);
        Activity found = driver.settle();
        assertEquals(FoundPasswordActivity.class, found.getClass());
        assertEquals("找回密码", Ui.text(found, R.id.tv_title));

        Ui.type(found, R.id.tel_no_edit, user.tel);
        Ui.click(found, R.id.get_send_code_btn);
        driver.settle();
        Ui.click(found, R.id.change_pass_btn);
        assertTrue(ShadowToast.showedToast("请完整填写所需要资料"));
        Ui.type(found, R.id.found_pass_send_code_edit, "0");
        Ui.type(found, R.id.regeist_pwd_et, "newpass1");
        Ui.type(found, R.id.regeist_pwd_second_et, "newpass2");
        Ui.click(found, R.id.change_pass_btn);
        assertTrue(ShadowToast.showedToast("两次输入密码不一致"));
        Ui.type(found, R.id.regeist_pwd_second_et, "newpass1");
        Ui.click(found, R.id.change_pass_btn);
        driver.settle();
        assertTrue(ShadowToast.showedToast("wrong verification code"));

        Ui.type(found, R.id.found_pass_send_code_edit, Store.smsCode(user.tel));
        Ui.click(found, R.id.change_pass_btn);
        driver.settle();
        assertTrue(ShadowToast.showedToast(found.getString(R.string.change_password_success)));
        assertTrue(found.isFinishing());

        Ui.type(login, R.id.tel_no_edit, user.tel);
        Ui.type(login, R.id.password_edit, "oldpass1");
        Ui.click(login, R.id.login_btn);
        driver.settle();
        assertTrue(ShadowToast.showedToast("wrong phone number or password"));
        Ui.type(login, R.id.password_edit, "newpass1");
        Ui.forgetLastClick();
        Ui.click(login, R.id.login_btn);
        assertEquals(CuckooMainActivity.class, driver.settle().getClass());
    }

    @Test
    public void changePasswordFromSettingsUsesTheStoredPhone() {
        User user = Ui.session("13800000004", "oldpass1");
        Activity main = driver.launch();
        main.startActivity(new Intent(main, CuckooSettingActivityNew.class));
        Ui.click(driver.settle(), R.id.rl_change_pass);
        Activity change = driver.settle();
        assertEquals(FoundPasswordActivity.class, change.getClass());
        assertEquals("138****0004", Ui.text(change, R.id.tel_no_edit));

        Ui.click(change, R.id.get_send_code_btn);
        driver.settle();
        Ui.type(change, R.id.found_pass_send_code_edit, Store.smsCode(user.tel));
        Ui.type(change, R.id.regeist_pwd_et, "newpass1");
        Ui.type(change, R.id.regeist_pwd_second_et, "newpass1");
        Ui.click(change, R.id.change_pass_btn);
        driver.settle();

        assertTrue(change.isFinishing());
        assertEquals("newpass1", user.password);
    }
}
