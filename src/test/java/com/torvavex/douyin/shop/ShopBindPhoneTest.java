package com.torvavex.douyin.shop;

import android.app.Activity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.ShopBindPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.User;

import static com.torvavex.douyin.shop.ShopUi.tap;
import static com.torvavex.douyin.shop.ShopUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopBindPhoneTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    /** OK without a code asks for it; with the code sent to the new number, the number is bound. */
    @Test
    public void sendCodeAndBind() {
        User seller = Store.addUser("13800000111", "secret");
        AppDriver.logIn(seller);
        AppDriver driver = new AppDriver();
        Activity bind = driver.start(ShopUi.intent(ShopBindPhoneActivity.class));
        type(bind, R.id.replace_phone_num_et, "13900000111");
        tap(driver, bind, R.id.btn_ok);
        assertEquals("请先填写验证码", ShadowToast.getTextOfLatestToast());
        tap(driver, bind, R.id.replace_phone_send_code_tv);
        type(bind, R.id.replace_phone_code_et, Store.smsCode("13900000111"));
        tap(driver, bind, R.id.btn_ok);
        assertEquals("13900000111", seller.tel);
        assertTrue(bind.isFinishing());
    }
}
