package com.torvavex.douyin.wallet;

import android.app.Activity;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.BindAliPayActivity;
import com.torvavex.douyin.ui.WallertActivity;
import com.torvavex.douyin.ui.WithDrawActivity;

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
import static com.torvavex.douyin.wallet.WalletUi.texts;
import static com.torvavex.douyin.wallet.WalletUi.toast;
import static com.torvavex.douyin.wallet.WalletUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    /**
     * The wallet shows coins, income and the bind link; withdrawing waits for a bound account;
     * binding one hides the link; the withdraw screen shows the coin balance; "all" fills in the income,
     * a withdrawal lowers it and shows in the history with its date.
     */
    @Test
    public void bindAccountThenWithdraw() {
        User user = Store.addUser("13800000092", "secret");
        user.coin = 12;
        user.wallet.income = new BigDecimal("80");
        AppDriver.logIn(user);
        AppDriver driver = new AppDriver();
        Activity wallet = driver.start(intent(WallertActivity.class));
        assertTrue(texts(wallet), texts(wallet).contains("|12|") && texts(wallet).contains("|可提现金额 ¥80|") && texts(wallet).contains("|绑定支付宝|"));
        tap(driver, wallet, R.id.wallert_withdraw_tv);
        assertEquals("请先绑定支付方式", toast());

        tap(driver, wallet, R.id.wallert_bind_alipay_tv);
        Activity bind = driver.current();
        assertEquals(BindAliPayActivity.class, bind.getClass());
        type(bind, R.id.bind_alipay_name_tv, "Li Lei");
        type(bind, R.id.bind_alipay_num_tv, "lilei@example.com");
        tap(driver, bind, R.id.bind_alipay_btn);
        assertTrue(bind.isFinishing());
        assertEquals("lilei@example.com", user.wallet.pay);

        wallet = driver.start(intent(WallertActivity.class));
        assertFalse(texts(wallet), texts(wallet).contains("|绑定支付宝|"));
        tap(driver, wallet, R.id.wallert_withdraw_tv);
        Activity withdraw = driver.current();
        assertEquals(WithDrawActivity.class, withdraw.getClass());
        assertTrue(texts(withdraw), texts(withdraw).contains("|余额:|12|"));
        tap(driver, withdraw, R.id.withdraw_money_all_tv);
        assertEquals("80", ((TextView) withdraw.findViewById(R.id.withdraw_money_et)).getText().toString());
        type(withdraw, R.id.withdraw_money_et, "30");
        tapText(driver, withdraw, "支付宝");
        tap(driver, withdraw, R.id.withdraw_money_btn);
        assertTrue(withdraw.isFinishing());
        assertEquals(new BigDecimal("50"), user.wallet.income);

        tap(driver, withdraw, R.id.withdraw_history_tv);
        String history = texts(driver.current());
        assertTrue(history, history.contains("|-30|") && history.contains("|正在提现|")
                && history.matches("(?s).*\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|.*"));
    }
}
