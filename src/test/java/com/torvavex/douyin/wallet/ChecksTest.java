package com.torvavex.douyin.wallet;

import android.app.Activity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.BindAliPayActivity;
import com.torvavex.douyin.ui.CuckooRechangeActivity;
import com.torvavex.douyin.ui.CuckooTransferAccountsActivity;
import com.torvavex.douyin.ui.WallertActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import server.Store;
import server.User;

import static com.torvavex.douyin.wallet.WalletUi.intent;
import static com.torvavex.douyin.wallet.WalletUi.tap;
import static com.torvavex.douyin.wallet.WalletUi.tapText;
import static com.torvavex.douyin.wallet.WalletUi.toast;
import static com.torvavex.douyin.wallet.WalletUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChecksTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    /** No recharge or pay type chosen, an empty withdrawal or no way chosen, an empty transfer or account: refused before any request. */
    @Test
    public void emptyAmountsAndMissingChoicesAreRefused() {
        User user = Store.addUser("13800000099", "secret");
        user.wallet.pay = "lilei@example.com";
        user.wallet.income = new BigDecimal("10");
        AppDriver.logIn(user);
        AppDriver driver = new AppDriver();
        Activity recharge = driver.start(intent(CuckooRechangeActivity.class));
        tap(driver, recharge, R.id.rechange_to_pay_iv);
        assertEquals("请选择充值金额", toast());
        tapText(driver, recharge, "60coin");
        tap(driver, recharge, R.id.rechange_to_pay_iv);
        assertEquals("请选择充值规则", toast());

        tap(driver, driver.start(intent(WallertActivity.class)), R.id.wallert_withdraw_tv);
        Activity withdraw = driver.current();
        tap(driver, withdraw, R.id.withdraw_money_btn);
        assertEquals("请输入提现金额", toast());
        type(withdraw, R.id.withdraw_money_et, "5");
        tap(driver, withdraw, R.id.withdraw_money_btn);
        assertEquals("请选择提现方式", toast());

        tap(driver, driver.start(intent(CuckooTransferAccountsActivity.class)), R.id.tv_transfer_accounts);
        assertEquals("转账数量不能为空", toast());
        tap(driver, driver.start(intent(BindAliPayActivity.class)), R.id.bind_alipay_btn);
        assertEquals("请填写完整信息", toast());

        for (String route : new String[]{"pay/order_add", "alipay/add_alipay_withdrawal", "bank/add_transfer", "alipay/bingding_pay"}) {
            assertTrue(route, !Store.requests().contains(route));
        }
        assertEquals(new BigDecimal("10"), user.wallet.income);
    }
}
