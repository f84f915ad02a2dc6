package com.torvavex.douyin.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.ui.CuckooAccountSecurityActivity;
import com.torvavex.douyin.ui.CuckooCurrentSettingActivity;
import com.torvavex.douyin.ui.CuckooMyCollectionActivity;
import com.torvavex.douyin.ui.CuckooNotificationActivity;
import com.torvavex.douyin.ui.CuckooPrivateSettingActivity;
import com.torvavex.douyin.ui.CuckooReplacePhoneActivity;
import com.torvavex.douyin.ui.CuckooSetPayPasswordActivity;
import com.torvavex.douyin.ui.CuckooSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.MineStore;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OlderSettingsTest {

    private User me;
    private AppDriver driver;
    private Activity main;

    @Before
    public void setUp() {
        Store.reset();
        me = MineUi.logIn("13800000001");
        driver = new AppDriver();
        main = driver.launch();
    }

    private Activity open(Class<? extends Activity> screen) {
        Activity activity = driver.start(new Intent(main, screen));
        assertEquals(screen, activity.getClass());
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsOpenTheirScreensAndLogOutSignsOut() {
        Activity settings = open(CuckooSettingActivity.class);
        View root = settings.getWindow().getDecorView();
        int[] rows = {R.id.rl_account_surice, R.id.rl_my_collection, R.id.rl_setup_paypassword, R.id.rl_current_setting,
                R.id.rl_message_setting, R.id.rl_my_private};
        Class<?>[] screens = {CuckooAccountSecurityActivity.class, CuckooMyCollectionActivity.class, CuckooSetPayPasswordActivity.class,
                CuckooCurrentSettingActivity.class, CuckooNotificationActivity.class, CuckooPrivateSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), MineUi.started(root, rows[i]).getComponent().getClassName());
        }
        assertTrue(text(settings, R.id.setting_item_left_version_tv).startsWith("关于   ver : "));
        Activity current = open(CuckooCurrentSettingActivity.class);
        MineUi.tap(driver, current, R.id.iv_top_back);
        assertTrue(current.isFinishing());

        settings = open(CuckooSettingActivity.class);
        MineUi.tap(driver, settings, R.id.sett_login_out);
        assertEquals(UsePasswordLoginActivity.class, driver.current().getClass());
        assertNull(SaveData.getInstance().getUserInfo());
    }

    @Test
    public void qqBindIsCancelledAndWeChatIsUnboundAfterAsking() {
        MineStore.bind(me, "wechat", "wx-open-id", "Lily");
        Activity security = open(CuckooAccountSecurityActivity.class);
        assertEquals("点击绑定", text(security, R.id.account_security_bind_qq_name_tv));
        assertEquals("Lily", text(security, R.id.account_security_bind_wechat_name_tv));

        MineUi.tap(driver, security, R.id.account_security_bind_qq_rl);
        assertEquals("点击绑定", text(security, R.id.account_security_bind_qq_name_tv));
        assertFalse(Store.requests().contains("setting/bingding_third"));

        MineUi.tap(driver, security, R.id.account_security_bind_wechat_rl);
        DialogFragment ask = (DialogFragment) ((FragmentActivity) security).getSupportFragmentManager().findFragmentByTag("CuckooAccountSecurityActivity");
        assertEquals("确定解除微信账号“Lily”的绑定吗？", ((TextView) ask.getDialog().findViewById(R.id.dialog_unbind_account_content_tv)).getText());
        ask.getDialog().findViewById(R.id.dialog_unbind_account_ok_btn).performClick();
        driver.settle();
        assertNull(MineStore.binding(me, "wechat"));
        assertEquals("点击绑定", text(security, R.id.account_security_bind_wechat_name_tv));
    }

    @Test
    public void notificationAndPrivacySwitchesShowAndChangeTheServersSettings() {
        Activity notices = open(CuckooNotificationActivity.class);
        Switch likes = notices.findViewById(R.id.account_security_zan_switch);
        assertTrue(likes.isChecked());
        likes.performClick();
        driver.settle();
        assertEquals("0", MineStore.settings(me).get("thumbs_up"));

        Activity privacy = open(CuckooPrivateSettingActivity.class);
        Switch privateAccount = privacy.findViewById(R.id.private_setting_private_user_sth);
        assertFalse(privateAccount.isChecked());
        privateAccount.performClick();
        driver.settle();
        assertEquals("1", MineStore.settings(me).get("pirvate_user"));
    }

    @Test
    public void payPasswordIsSetAndPhoneIsChangedWithSmsCodes() {
        Activity pay = open(CuckooSetPayPasswordActivity.class);
        assertEquals("138****0001", text(pay, R.id.tv_phone));
        MineUi.tap(driver, pay, R.id.tv_send_code);
        MineUi.type(pay, R.id.et_code, Store.smsCode(me.tel));
        MineUi.type(pay, R.id.et_password, "654321");
        MineUi.tap(driver, pay, R.id.btn_confirm);
        assertEquals("654321", MineStore.payPassword(me));
        assertTrue(pay.isFinishing());

        Activity settings = open(CuckooSettingActivity.class);
        MineUi.tap(driver, settings, R.id.rl_bind_phone);
        DialogFragment ask = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("CuckooReplacePhoneDilog");
        assertEquals("当前绑定手机号为138****0001", ((TextView) ask.getDialog().findViewById(R.id.dialog_replace_phone_tv)).getText());
        ask.getDialog().findViewById(R.id.dialog_replace_phone_ok_btn).performClick();
        Activity replace = driver.settle();
        assertEquals(CuckooReplacePhoneActivity.class, replace.getClass());
        MineUi.tap(driver, replace, R.id.replace_phone_send_code_tv);
        MineUi.type(replace, R.id.replace_phone_code_et, Store.smsCode(me.tel));
        MineUi.tap(driver, replace, R.id.replace_phone_btn);
        assertEquals("更换手机号", text(replace, R.id.top_bar_title));

        MineUi.type(replace, R.id.replace_phone_num_et, "13900000009");
        MineUi.tap(driver, replace, R.id.replace_phone_send_code_tv);
        MineUi.type(replace, R.id.replace_phone_code_et, Store.smsCode("13900000009"));
        MineUi.tap(driver, replace, R.id.replace_phone_btn);
        assertEquals("13900000009", me.tel);
        assertTrue(replace.isFinishing());
        assertEquals("139****0009", text(open(CuckooSetPayPasswordActivity.class), R.id.tv_phone));
    }
}
