package com.torvavex.douyin.shop;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.ui.ShopPaySuccessActivity;
import com.torvavex.douyin.ui.UserOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ShopStore;
import server.Store;
import server.User;

import static com.torvavex.douyin.shop.ShopUi.settleUntil;
import static com.torvavex.douyin.shop.ShopUi.tap;
import static com.torvavex.douyin.shop.ShopUi.tapText;
import static com.torvavex.douyin.shop.ShopUi.texts;
import static com.torvavex.douyin.shop.ShopUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    @After
    public void unpaid() {
        PayTask.RESULT_STATUS = "6001";
        IWXAPI.PAY_ERR_CODE = -2;
    }

    /**
     * Paying an order from the list with WeChat opens one success screen, with its amount, and pays it. Buy now (at the spec's
     * price, with shipping and a note) with a new address: unpaid stays unpaid; paying the order from the list pays it.
     */
    @Test
    public void buyNowWithNewAddressThenPay() {
        ShopStore.Good tea = ShopStore.addGood(ShopStore.addShop(Store.addUser("13800000041", "s"), "Tea house"), "Green tea", 850, "50g", 1250, 5, "100g", 2300, 3);
        User buyer = Store.addUser("13800000042", "secret");
        ShopStore.Order listed = ShopStore.addOrder(buyer, tea, 1, 0);
        AppDriver.logIn(buyer);
        AppDriver driver = new AppDriver();
        IWXAPI.PAY_ERR_CODE = 0;
        Activity orders = driver.start(ShopUi.intent(UserOrderActivity.class));
        tapText(driver, orders, "立即付款");
        // WeChat comes to the front while it pays, so the order list is stopped when the answer comes.
        driver.controller().pause().stop();
        tapText(driver, orders, "微信支付");
        settleUntil(driver, () -> driver.current() instanceof ShopPaySuccessActivity);
        assertTrue(texts(driver.current()), texts(driver.current()).contains("|¥21.00|"));
        assertEquals(1, listed.status);
        assertEquals(UserOrderActivity.class, driver.back().getClass());

        Activity page = driver.start(ShopUi.intent(GoodInfoActivity.class).putExtra("gid", String.valueOf(tea.gid)));
        tap(driver, page, R.id.rl_attr);
        tapText(driver, page, "100g");
        tap(driver, ShopUi.dialogRoot(), R.id.tv_now_buy, 0);
        Activity order = driver.current();
        assertTrue(texts(order), texts(order).contains("|¥31.50|"));
        type(order, R.id.et_remark, "Gift wrap");
        tap(driver, order, R.id.ll_no_address);
        tap(driver, driver.current(), R.id.add);
        Activity edit = driver.current();
        type(edit, R.id.edit_name, "Li Lei");
        type(edit, R.id.edit_tel, "13900000000");
        type(edit, R.id.edit_address, "1 Tea Road");
        tap(driver, edit, R.id.ll_city);
        tapText(driver, edit, "确定");
        tap(driver, edit, R.id.tv_save);
        assertTrue(texts(order), texts(order).contains("|Li Lei|") && texts(order).contains("北京市北京市东城区1 Tea Road"));

        tap(driver, order, R.id.btn_order);
        int toasts = ShadowToast.shownToastCount();
        tapText(driver, order, "支付宝");
        settleUntil(driver, () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("支付失败not paid", ShadowToast.getTextOfLatestToast());
        ShopStore.Order placed = ShopStore.ordersOf(buyer.uid).get(1);
        assertEquals(0, placed.status);
        assertEquals("Li Lei|Gift wrap", placed.name + "|" + placed.user_remark);

        PayTask.RESULT_STATUS = "9000";
        orders = driver.start(ShopUi.intent(UserOrderActivity.class));
        tapText(driver, orders, "立即付款");
        tapText(driver, orders, "支付宝");
        settleUntil(driver, () -> driver.current() instanceof ShopPaySuccessActivity);
        assertTrue(texts(driver.current()), texts(driver.current()).contains("|¥31.50|"));
        assertEquals(1, placed.status);
    }
}
