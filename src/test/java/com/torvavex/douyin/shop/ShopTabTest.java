package com.torvavex.douyin.shop;

import android.app.Activity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.OpenShopTextActivity;
import com.torvavex.douyin.ui.ShopGoodActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ShopStore;
import server.Store;
import server.User;

import static com.torvavex.douyin.shop.ShopUi.tap;
import static com.torvavex.douyin.shop.ShopUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    @Test
    public void tilesFollowTheShopState() {
        User seller = Store.addUser("13800000011", "secret");
        seller.marketing_type = 2;
        AppDriver.logIn(seller);
        AppDriver driver = new AppDriver();
        Activity main = driver.launch();
        tap(driver, main, R.id.private_letter_tab);
        assertTrue(texts(main), texts(main).contains(seller.nickname + "|"));

        tap(driver, main, R.id.ll_good_manager);
        assertEquals("还未拥有商铺", ShadowToast.getTextOfLatestToast());
        tap(driver, main, R.id.ll_apply_shop);
        assertEquals(OpenShopTextActivity.class, driver.current().getClass());

        tap(driver, main, R.id.ll_create_live);
        assertEquals("通过实名认证后方可直播", ShadowToast.getTextOfLatestToast());
        ShopStore.addShop(seller, "Tea house");
        tap(driver, main, R.id.ll_good_manager);
        assertEquals(ShopGoodActivity.class, driver.current().getClass());
    }
}
