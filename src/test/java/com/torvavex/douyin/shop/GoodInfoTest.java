package com.torvavex.douyin.shop;

import android.app.Activity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooShopActivity;
import com.torvavex.douyin.ui.GoodInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ShopStore;
import server.Store;
import server.User;

import static com.torvavex.douyin.shop.ShopUi.tap;
import static com.torvavex.douyin.shop.ShopUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodInfoTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    /** A good's page: price, fee, shop; favourite, share commission, then the shop's page. */
    @Test
    public void viewFavouriteShareAndBrowseTheShop() {
        User seller = Store.addUser("13800000021", "secret");
        ShopStore.Good tea = ShopStore.addGood(ShopStore.addShop(seller, "Tea house"), "Green tea", 850, "50g", 1250, 5);
        tea.commission = 150;
        User buyer = Store.addUser("13800000022", "secret");
        buyer.marketing_type = 2;
        AppDriver.logIn(buyer);
        AppDriver driver = new AppDriver();
        Activity page = driver.start(ShopUi.intent(GoodInfoActivity.class).putExtra("gid", String.valueOf(tea.gid)));
        assertTrue(texts(page), texts(page).contains("|Green tea|") && texts(page).contains("|¥12.50|")
                && texts(page).contains("|运费:8.5元|") && texts(page).contains("|Tea house|"));

        tap(driver, page, R.id.product_collection_ll);
        assertTrue(texts(page).contains("|已收藏|") && tea.favorites.contains(buyer.uid));
        tap(driver, page, R.id.float_share);
        assertTrue(ShopUi.dialogTexts(), ShopUi.dialogTexts().contains("|赚1.50|"));

        tap(driver, page, R.id.ll_shop);
        Activity shop = driver.current();
        assertEquals(CuckooShopActivity.class, shop.getClass());
        assertTrue(texts(shop), texts(shop).contains("|店铺在售1件宝贝|") && texts(shop).contains("|Green tea|"));
    }
}
