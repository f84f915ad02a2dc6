package com.torvavex.douyin.shop;

import android.app.Activity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.RedrawBackInfoActivity;
import com.torvavex.douyin.ui.ShopOrderActivity;
import com.torvavex.douyin.ui.UserOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ShopStore;
import server.Store;
import server.User;

import static com.torvavex.douyin.shop.ShopUi.dialogRoot;
import static com.torvavex.douyin.shop.ShopUi.tap;
import static com.torvavex.douyin.shop.ShopUi.tapText;
import static com.torvavex.douyin.shop.ShopUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    private User seller;
    private User buyer;
    private ShopStore.Good tea;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        Store.reset();
        seller = Store.addUser("13800000051", "secret");
        tea = ShopStore.addGood(ShopStore.addShop(seller, "Tea house"), "Green tea", 1000, "50g", 1250, 5);
        buyer = Store.addUser("13800000052", "secret");
    }

    private Activity orders(User user) {
        AppDriver.logIn(user);
        return driver.start(ShopUi.intent(user == seller ? ShopOrderActivity.class : UserOrderActivity.class));
    }

    /** The seller ships with an express company and number; the buyer confirms on the order's page; an unpaid order is cancelled. */
    @Test
    public void shipConfirmAndCancel() {
        ShopStore.Order paid = ShopStore.addOrder(buyer, tea, 1, 1);
        ShopStore.Order unpaid = ShopStore.addOrder(buyer, tea, 1, 0);
        Activity list = orders(seller);
        assertTrue(texts(list), texts(list).contains("|买家已付款|") && texts(list).contains("|等待买家付款|"));
        tapText(driver, list, "发货");
        Activity express = driver.current();
        tap(driver, express, R.id.ll_tra);
        tapText(driver, express, "顺丰速运");
        ShopUi.type(express, R.id.edit_address, "SF100");
        tap(driver, express, R.id.btn_ok);
        assertEquals(2, paid.status);
        assertEquals("顺丰速运 SF100", paid.express_name + " " + paid.express_number);
        // Back on the reloaded list each row shows only its own status's buttons.
        assertTrue(express.isFinishing());
        assertEquals(list, driver.back());
        assertTrue(texts(list), texts(list).contains("|查看物流单号|") && !texts(list).contains("|取消订单|"));

        tapText(driver, orders(buyer), "卖家已发货");
        Activity info = driver.current();
        assertTrue(texts(info), texts(info).contains("|顺丰速运|") && texts(info).contains("|收货地址:  1 Test Road|"));
        tapText(driver, info, "确认收货");
        assertEquals(3, paid.status);
        assertTrue(info.isFinishing());
        tapText(driver, orders(buyer), "取消订单");
        tap(driver, dialogRoot(), R.id.btn_right, 0);
        assertEquals(4, unpaid.status);
    }

    /** A paid order offers the buyer only a refund, asked with a reason and a picture; the seller agrees to it and refuses another. */
    @Test
    public void refundAgreeAndRefuse() {
        ShopStore.Order paid = ShopStore.addOrder(buyer, tea, 1, 1);
        Activity list = orders(buyer);
        assertFalse(texts(list), texts(list).contains("|取消订单|") || texts(list).contains("|确认|"));
        tapText(driver, list, "退款");
        tap(driver, dialogRoot(), R.id.btn_right, 0);
        Activity request = driver.current();
        tap(driver, request, R.id.ll_reason);
        tapText(driver, request, "质量问题");
        tap(driver, request, R.id.redact_img);
        ShopUi.pickPicture(driver, request, "refund");
        tap(driver, request, R.id.btn_ok);
        ShopUi.settleUntil(driver, () -> paid.status == 11);
        assertTrue(paid.reason, paid.reason.equals("质量问题") && paid.refund_img.startsWith("http://media.example/photo/"));

        tapText(driver, orders(seller), "同意退款申请");
        assertEquals(12, paid.status);
        ShopStore.Order other = ShopStore.addOrder(buyer, tea, 2, 11);
        tapText(driver, orders(seller), "拒绝");
        assertEquals(14, other.status);

        tapText(driver, orders(buyer), "已退款");
        Activity refund = driver.current();
        assertEquals(RedrawBackInfoActivity.class, refund.getClass());
        assertTrue(texts(refund), texts(refund).contains("|¥22.50|") && texts(refund).contains("|已退款|"));
    }
}
