package com.torvavex.douyin.wallet;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.fragment.ConsumeRecordFragment;
import com.torvavex.douyin.ui.WalletConsumeRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import server.Store;
import server.User;
import server.Wallet;

import static com.torvavex.douyin.wallet.WalletUi.intent;
import static com.torvavex.douyin.wallet.WalletUi.tap;
import static com.torvavex.douyin.wallet.WalletUi.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    /** The record screen lists withdrawals and, in its second tab, transfers; the consumption list (hosted here, no screen holds it) lists a recharge. */
    @Test
    public void recordsOfWithdrawalsTransfersAndConsumption() {
        User user = Store.addUser("13800000095", "secret");
        User payee = Store.addUser("13800000096", "secret");
        user.wallet.income = new BigDecimal("100");
        user.wallet.withdraw(new BigDecimal("20"));
        Wallet.transfer(user, payee, new BigDecimal("15"));
        user.wallet.consume(6, "30");
        AppDriver.logIn(user);
        AppDriver driver = new AppDriver();
        Activity records = driver.start(intent(WalletConsumeRecordActivity.class));
        assertTrue(texts(records), texts(records).contains("|提现|") && texts(records).contains("|20|正在审核中|"));
        assertFalse(texts(records), texts(records).contains("|15|"));

        tap(driver, records, R.id.rl_transfer);
        assertTrue(texts(records), texts(records).contains("|转给(" + payee.nickname + ")|") && texts(records).contains("|15|成功|"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConsumeRecordFragment()).commitNow();
        driver.settle();
        assertTrue(texts(host), texts(host).contains("|购买金币|") && texts(host).contains("|30|"));
    }
}
