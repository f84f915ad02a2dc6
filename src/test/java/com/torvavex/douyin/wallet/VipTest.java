package com.torvavex.douyin.wallet;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.fragment.CuckooVipFragment;
import com.torvavex.douyin.ui.CuckooVipBuyActivity;
import com.torvavex.douyin.utils.SharedPerferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import server.User;
import server.Wallet;

import static com.torvavex.douyin.wallet.WalletUi.tap;
import static com.torvavex.douyin.wallet.WalletUi.tapText;
import static com.torvavex.douyin.wallet.WalletUi.texts;
import static com.torvavex.douyin.wallet.WalletUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    /**
     * The VIP page (hosted here: no screen holds it) shows the price and the rights, which ask a
     * non-member to buy; buying with coins and the pay password (an empty or wrong one is refused) saves
     * vip_time, and the page then shows the expiry.
     */
    @Test
    public void buyVipWithCoins() {
        User user = Store.addUser("13800000098", "secret");
        user.coin = 500;
        Wallet.setPayPassword(user, "123456");
        AppDriver.logIn(user);
        AppDriver driver = new AppDriver();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CuckooVipFragment()).commitNow();
        driver.settle();
        String page = texts(host.get());
        assertTrue(page, page.contains("|会员价格:|300|立即开通|") && page.contains("|VIP videos|"));
        tapText(driver, host.get(), "VIP videos");
        assertEquals("请先开通会员", toast());

        tapText(driver, host.get(), "立即开通");
        assertEquals(CuckooVipBuyActivity.class, driver.current().getClass());
        tap(driver, driver.current(), R.id.tv_buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(driver, dialog.findViewById(R.id.tv_confirm));
        assertEquals("请输入密码", toast());
        ((TextView) dialog.findViewById(R.id.et_input_password)).setText("654321");
        tap(driver, dialog.findViewById(R.id.tv_confirm));
        assertEquals("wrong pay password", toast());
        ((TextView) dialog.findViewById(R.id.et_input_password)).setText("123456");
        tap(driver, dialog.findViewById(R.id.tv_confirm));
        assertEquals("开通会员成功", toast());
        assertEquals(200, user.coin);
        assertEquals(String.valueOf(user.vip_time), SharedPerferenceUtil.getVipTime());

        host.pause().resume();
        driver.settle();
        assertTrue(texts(host.get()), texts(host.get()).contains("到期时间："));
    }
}
