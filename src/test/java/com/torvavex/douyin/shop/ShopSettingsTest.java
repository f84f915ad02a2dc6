package com.torvavex.douyin.shop;

import android.app.Activity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.MyShopMenuActivity;
import com.torvavex.douyin.ui.ShopInfoEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ShopStore;
import server.Store;
import server.User;

import static com.torvavex.douyin.shop.ShopUi.tap;
import static com.torvavex.douyin.shop.ShopUi.tapText;
import static com.torvavex.douyin.shop.ShopUi.texts;
import static com.torvavex.douyin.shop.ShopUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopSettingsTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    /** From the shop menu: income shown, then express, addresses, name and a new logo saved. */
    @Test
    public void showIncomeAndSaveSettings() {
        User seller = Store.addUser("13800000091", "secret");
        ShopStore.Shop shop = ShopStore.addShop(seller, "Tea house");
        ShopStore.addOrder(Store.addUser("13800000092", "secret"), ShopStore.addGood(shop, "Green tea", 1000, "50g", 1250, 5), 1, 3);
        AppDriver.logIn(seller);
        AppDriver driver = new AppDriver();
        tap(driver, driver.start(ShopUi.intent(MyShopMenuActivity.class)), R.id.ll_my_shop_info);
        Activity edit = driver.current();
        assertEquals(ShopInfoEditActivity.class, edit.getClass());
        assertTrue(texts(edit), texts(edit).contains("|今日收入:|22.50|总收入:|22.50|"));

        tap(driver, edit, R.id.ll_tra);
        tapText(driver, edit, "中通快递");
        tap(driver, edit, R.id.ll_city);
        tapText(driver, edit, "确定");
        type(edit, R.id.edit_address, "2 Ship Road");
        tap(driver, edit, R.id.ll_city_return);
        tapText(driver, edit, "确定");
        type(edit, R.id.edit_address_return, "3 Return Road");
        type(edit, R.id.ed_name, "Tea garden");
        tap(driver, edit, R.id.im_avater);
        ShopUi.pickPicture(driver, edit, "logo");
        tap(driver, edit, R.id.shop_info_save_date_btn);
        ShopUi.settleUntil(driver, () -> shop.title.equals("Tea garden"));
        assertEquals("2|1|2 Ship Road|1|3 Return Road", shop.express_id + "|" + shop.province + "|" + shop.address_info
                + "|" + shop.refund_province + "|" + shop.refund_address_info);
        assertTrue(shop.logo, shop.logo.startsWith("http://media.example/photo/android/"));
        Activity again = driver.start(ShopUi.intent(ShopInfoEditActivity.class));
        assertTrue(texts(again), texts(again).contains("|中通快递|"));
    }
}
