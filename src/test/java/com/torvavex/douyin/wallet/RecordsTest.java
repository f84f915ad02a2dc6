package com.torvavex.douyin.wallet;

import android.app.Activity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooWalletActivity;
import com.torvavex.douyin.ui.WalletConsumeRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import server.ShopStore;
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

    /**
     * The record screen lists withdrawals and, in its second tab, transfers; the wallet shows the coins and
     * the income, lists a transfer received and the shop's received order (not one still on its way) as
     * income, and a recharge in its second half, the spending records.
     */
    @Test
    public void recordsOfWithdrawalsTransfersAndConsumption() {
        User user = Store.addUser("13800000095", "secret");
        User payee = Store.addUser("13800000096", "secret");
        user.wallet.income = new BigDecimal("100");
        user.wallet.withdraw(new BigDecimal("20"));
        Wallet.transfer(user, payee, new BigDecimal("15"));
        user.wallet.consume(6, "30");
        user.coin = 40;
        Wallet.transfer(payee, user, new BigDecimal("7"));
        ShopStore.Good good = ShopStore.addGood(ShopStore.addShop(user, "Cups"), "Cup", 50, "red", 1000, 5);
        ShopStore.addOrder(payee, good, 1, 3);
        ShopStore.addOrder(payee, good, 2, 1);
        AppDriver.logIn(user);
        AppDriver driver = new AppDriver();
        Activity records = driver.start(intent(WalletConsumeRecordActivity.class));
        assertTrue(texts(records), texts(records).contains("|提现|") && texts(records).contains("|20|正在审核中|"));
        assertFalse(texts(records), texts(records).contains("|15|"));

        tap(driver, records, R.id.rl_transfer);
        assertTrue(texts(records), texts(records).contains("|转给(" + payee.nickname + ")|") && texts(records).contains("|15|成功|"));

        String wallet = texts(driver.start(intent(CuckooWalletActivity.class)));
        assertTrue(wallet, wallet.contains("|40|余额|72|收益|") && wallet.contains("|7|") && wallet.contains("|10.50|")
                && !wallet.contains("|20.50|") && wallet.contains("|购买金币|") && wallet.contains("|30|"));
    }
}
