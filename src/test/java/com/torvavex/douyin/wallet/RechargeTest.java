package com.torvavex.douyin.wallet;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.event.RefreshLiveGiftCoin;
import com.torvavex.douyin.ui.CuckooRechangeActivity;
import com.torvavex.douyin.ui.WallertActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;
import server.User;

import static com.torvavex.douyin.wallet.WalletUi.intent;
import static com.torvavex.douyin.wallet.WalletUi.settleUntil;
import static com.torvavex.douyin.wallet.WalletUi.tap;
import static com.torvavex.douyin.wallet.WalletUi.tapText;
import static com.torvavex.douyin.wallet.WalletUi.texts;
import static com.torvavex.douyin.wallet.WalletUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    public static class Listener {
        int refreshes;

        @Subscribe
        public void on(RefreshLiveGiftCoin event) {
            refreshes++;
        }
    }

    @Before
    public void setUp() {
        Store.reset();
    }

    @After
    public void unpaid() {
        PayTask.RESULT_STATUS = "6001";
        IWXAPI.PAY_ERR_CODE = -2;
    }

    /** From the wallet: WeChat unpaid keeps the balance, WeChat and Alipay paid add the rule's coins; leaving posts RefreshLiveGiftCoin. */
    @Test
    public void rechargeFromWallet() {
        User user = Store.addUser("13800000091", "secret");
        user.coin = 5;
        AppDriver.logIn(user);
        AppDriver driver = new AppDriver();
        tap(driver, driver.start(intent(WallertActivity.class)), R.id.wallert_rechange_tv);
        Activity recharge = driver.current();
        assertEquals(CuckooRechangeActivity.class, recharge.getClass());
        assertTrue(texts(recharge), texts(recharge).contains("|余额:|5|") && texts(recharge).contains("|300coin|￥30|(赠送30金币)  |"));

        tapText(driver, recharge, "300coin");
        tapText(driver, recharge, "微信支付");
        tap(driver, recharge, R.id.rechange_to_pay_iv);
        settleUntil(driver, () -> "支付取消".equals(toast()));
        assertEquals("支付取消", toast());
        assertEquals(5, user.coin);

        IWXAPI.PAY_ERR_CODE = 0;
        tap(driver, recharge, R.id.rechange_to_pay_iv);
        settleUntil(driver, () -> texts(recharge).contains("|335|"));
        assertEquals(335, user.coin);

        PayTask.RESULT_STATUS = "9000";
        tapText(driver, recharge, "支付宝");
        tap(driver, recharge, R.id.rechange_to_pay_iv);
        settleUntil(driver, () -> texts(recharge).contains("|665|"));
        assertEquals(665, user.coin);
        assertTrue(texts(recharge), texts(recharge).contains("|余额:|665|"));

        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        driver.controller().pause();
        EventBus.getDefault().unregister(listener);
        assertEquals(1, listener.refreshes);
    }
}
