package com.torvavex.douyin.wallet;

import android.support.v4.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.bean.BankTypeBean;
import com.torvavex.douyin.dialog.CuckooBankSelectDialogFragment;
import com.torvavex.douyin.dialog.CuckooProductsDialog;
import com.torvavex.douyin.ui.CuckooGetCoinActivity;
import com.torvavex.douyin.ui.CuckooPlatformBonusActivity;
import com.torvavex.douyin.utils.CuckooPayUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.Store;
import server.User;

import static com.torvavex.douyin.wallet.WalletUi.intent;
import static com.torvavex.douyin.wallet.WalletUi.settleUntil;
import static com.torvavex.douyin.wallet.WalletUi.tapText;
import static com.torvavex.douyin.wallet.WalletUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StaticScreensTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    @After
    public void unpaid() {
        PayTask.RESULT_STATUS = "6001";
    }

    /**
     * What nothing in the app opens: the bonus page; the get-coin page loads init's
     * win_virtual_coin_img; the bank and product sheets list the banks and report the row tapped;
     * CuckooPayUtils.openPay places a recharge that, paid, adds its coins.
     */
    @Test
    public void staticScreensOpenWithTheirData() {
        User user = Store.addUser("13800000100", "secret");
        Store.setConfig("win_virtual_coin_img", "http://media.example/get-coin.png");
        AppDriver.logIn(user);
        AppDriver driver = new AppDriver();
        driver.launch();
        assertTrue(texts(driver.start(intent(CuckooPlatformBonusActivity.class))).contains("|平台分红|"));
        FragmentActivity coin = (FragmentActivity) driver.start(intent(CuckooGetCoinActivity.class));
        settleUntil(driver, () -> Store.requests().contains("/get-coin.png"));
        assertTrue(Store.requests().contains("/get-coin.png"));

        List<BankTypeBean> banks = new ArrayList<>();
        for (String name : new String[]{"Bank A", "Bank B"}) {
            BankTypeBean bank = new BankTypeBean();
            bank.setBank_name(name);
            banks.add(bank);
        }
        List<Integer> tapped = new ArrayList<>();
        new CuckooBankSelectDialogFragment(coin, banks, tapped::add).show(coin.getSupportFragmentManager(), "banks");
        driver.settle();
        tapText(driver, coin, "Bank B");
        new CuckooProductsDialog(coin, banks, tapped::add).show(coin.getSupportFragmentManager(), "products");
        driver.settle();
        tapText(driver, coin, "Bank A");
        assertEquals("[1, 0]", tapped.toString());

        PayTask.RESULT_STATUS = "9000";
        CuckooPayUtils.openPay(coin, "2", "1");
        settleUntil(driver, () -> user.coin == 60);
        assertEquals(60, user.coin);
    }
}
