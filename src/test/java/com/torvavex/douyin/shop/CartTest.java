package com.torvavex.douyin.shop;

import android.app.Activity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.ui.SendOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ShopStore;
import server.Store;
import server.User;

import static com.torvavex.douyin.shop.ShopUi.dialogRoot;
import static com.torvavex.douyin.shop.ShopUi.tap;
import static com.torvavex.douyin.shop.ShopUi.tapText;
import static com.torvavex.douyin.shop.ShopUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    /** A spec into the cart (not for its seller), a count up, check out, delete, then back to shopping. */
    @Test
    public void addCountCheckOutAndDelete() {
        User seller = Store.addUser("13800000031", "secret");
        ShopStore.Good tea = ShopStore.addGood(ShopStore.addShop(seller, "Tea house"), "Green tea", 0, "50g", 1250, 5, "100g", 2300, 3);
        User buyer = Store.addUser("13800000032", "secret");
        AppDriver.logIn(seller);
        AppDriver driver = new AppDriver();
        driver.launch();
        Activity page = driver.start(ShopUi.intent(GoodInfoActivity.class).putExtra("gid", String.valueOf(tea.gid)));
        tap(driver, page, R.id.tv_add_shopping_car);
        tapText(driver, page, "100g");
        tap(driver, dialogRoot(), R.id.tv_plus, 0);
        tap(driver, dialogRoot(), R.id.tv_add_cart, 0);
        assertEquals("不能购买自己的商品", ShadowToast.getTextOfLatestToast());
        AppDriver.logIn(buyer);
        tap(driver, dialogRoot(), R.id.tv_add_cart, 0);
        assertEquals(2, ShopStore.cartOf(buyer.uid).get(0).num);

        tap(driver, page, R.id.shop_cart_info_ll);
        Activity cart = driver.current();
        assertTrue(texts(cart), texts(cart).contains("|Green tea|¥23.00|"));
        tap(driver, cart.getWindow().getDecorView(), R.id.tv_add, 0);
        assertEquals(3, ShopStore.cartOf(buyer.uid).get(0).num);
        tap(driver, cart.getWindow().getDecorView(), R.id.iv_select, 0);
        assertTrue(texts(cart), texts(cart).contains("|¥69.00|结算(1)|"));
        tap(driver, cart, R.id.btn_order);
        assertEquals(SendOrderActivity.class, driver.current().getClass());
        assertTrue(texts(driver.current()), texts(driver.current()).contains("|x3|"));

        tap(driver, cart, R.id.tv_titlebar_right);
        tap(driver, cart, R.id.btn_delete);
        tap(driver, dialogRoot(), R.id.btn_right, 0);
        assertTrue(ShopStore.cartOf(buyer.uid).isEmpty());
        tap(driver, cart, R.id.tv_go_select);
        assertEquals(CuckooMainActivity.class, driver.current().getClass());
    }
}
