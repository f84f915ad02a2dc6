package com.torvavex.douyin.login;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.tencent.imsdk.TIMManager;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.dialog.CuckooForbidLoginDialog;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    private AppDriver driver;

    @Before
    public void setUp() throws ReflectiveOperationException {
        Ui.forgetLastClick();
        Store.reset();
        TIMManager.getInstance().logout(null);
        driver = new AppDriver();
    }

    @Test
    public void loginSavesUserLogsIntoImAndOpensMain() {
        User user = Store.addUser("13800000001", "secret1");
        Activity login = driver.launch();

        Ui.type(login, R.id.tel_no_edit, user.tel);
        Ui.type(login, R.id.password_edit, "secret1");
        Ui.click(login, R.id.login_btn);

        assertEquals(CuckooMainActivity.class, driver.settle().getClass());
        assertTrue(Store.requests().contains("tools/qcloudsig"));
        assertEquals("bugu_" + user.uid, TIMManager.getInstance().getLoginUser());
        assertEquals(user.uid, SaveData.getInstance().getId());
        assertEquals(user.token, SaveData.getInstance().getUserInfo().getToken());
        assertEquals(user.sig, SaveData.getInstance().getUserInfo().getSig());
        assertEquals(user.nickname, AppDriver.imNickName("bugu_" + user.uid));
    }

    @Test
    public void emptyFieldsAndWrongPasswordStayOnLogin() {
        User user = Store.addUser("13800000001", "secret1");
        Activity login = driver.launch();

        Ui.click(login, R.id.login_btn);
        assertTrue(ShadowToast.showedToast("手机号不可为空"));
        Ui.type(login, R.id.tel_no_edit, user.tel);
        Ui.click(login, R.id.login_btn);
        assertTrue(ShadowToast.showedToast("密码不可为空"));

        Ui.type(login, R.id.password_edit, "wrong12");
        Ui.click(login, R.id.login_btn);

        assertEquals(UsePasswordLoginActivity.class, driver.settle().getClass());
        assertTrue(ShadowToast.showedToast("wrong phone number or password"));
        assertEquals(null, SaveData.getInstance().getUserInfo());
    }

    @Test
    public void disabledAccountShowsForbidDialog() {
        User user = Store.addUser("13800000001", "secret1");
        user.open = "2";
        Activity login = driver.launch();

        Ui.type(login, R.id.tel_no_edit, user.tel);
        Ui.type(login, R.id.password_edit, "secret1");
        Ui.click(login, R.id.login_btn);

        assertEquals(UsePasswordLoginActivity.class, driver.settle().getClass());
        assertTrue(((FragmentActivity) login).getSupportFragmentManager().getFragments().get(0) instanceof CuckooForbidLoginDialog);
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void qqWechatWeiboSignInIsCancelled() {
        Activity login = driver.launch();

        for (int id : new int[]{R.id.iv_qq_login, R.id.iv_wechat_login, R.id.iv_weibo_login}) {
            Ui.click(login, id);
            assertEquals(UsePasswordLoginActivity.class, driver.settle().getClass());
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        }
        assertFalse(Store.requests().contains("login/new_other_login"));
    }
}
