package com.torvavex.douyin.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooVipActivity;
import com.torvavex.douyin.ui.CuckooVipBuyActivity;
import com.torvavex.douyin.utils.SharedPerferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
     * My page's membership label opens the VIP page, which shows the price and the rights, which ask a
     * non-member to buy; buying with coins and the pay password (an empty or wrong one is refused) saves
     * vip_time, and the page then shows the expiry, and its rights rows open the watch-video and invite pages.
     */
    @Test
    public void buyVipWithCoins() {
        User user = Store.addUser("13800000098", "secret");
        user.coin = 500;
        Wallet.setPayPassword(user, "123456");
        AppDriver.logIn(user);
        AppDriver driver = new AppDriver();
        Activity main = driver.launch();
        tap(driver, main, R.id.mine_tab);
        tap(driver, main, R.id.tv_isvip);
        Activity vip = driver.current();
        assertEquals(CuckooVipActivity.class, vip.getClass());
        String page = texts(vip);
        assertTrue(page, page.contains("|会员价格:|300|立即开通|") && page.contains("|Watch videos|"));
        tapText(driver, vip, "Watch videos");
        assertEquals("请先开通会员", toast());

        tapText(driver, vip, "立即开通");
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

        assertEquals(vip, driver.back());
        assertTrue(texts(vip), texts(vip).contains("到期时间："));
        tapText(driver, vip, "Watch videos");
        assertEquals("http://live-api.example/h5/vip_look_video", driver.current().getIntent().getStringExtra("url"));
        driver.back();
        ((RecyclerView) vip.findViewById(R.id.rv_content_list)).scrollToPosition(2);
        driver.settle();
        tapText(driver, vip, "Invite users");
        assertEquals("http://live-api.example/h5/vip_invite_user", driver.current().getIntent().getStringExtra("url"));
    }
}
