package com.torvavex.douyin.shop;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.ui.LiveCartAddGoodListActivity;
import com.torvavex.douyin.utils.CuckooLiveUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import server.HomeStore;
import server.ShopStore;
import server.Store;
import server.User;

import static com.torvavex.douyin.shop.ShopUi.tap;
import static com.torvavex.douyin.shop.ShopUi.tapText;
import static com.torvavex.douyin.shop.ShopUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveGoodsTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    /** The anchor adds an own good, takes on a platform good, removes one; a viewer goes from the room to the good. */
    @Test
    public void anchorFillsTheRoomViewerBuys() {
        User anchor = Store.addUser("13800000101", "secret");
        ShopStore.Shop shop = ShopStore.addShop(anchor, "Tea house");
        ShopStore.Good tea = ShopStore.addGood(shop, "Green tea", 0, "50g", 1250, 5);
        ShopStore.Good puer = ShopStore.addGood(null, "Pu'er", 0, "100g", 3000, 9);
        AppDriver.logIn(anchor);
        AppDriver driver = new AppDriver();
        driver.launch();
        Activity add = driver.start(ShopUi.intent(LiveCartAddGoodListActivity.class).putExtra("lid", "").putExtra("isStartLive", true));
        tapText(driver, add, "添加");
        assertEquals(Collections.singleton(tea.gid), ShopStore.liveGoodsOf(anchor.uid));
        assertTrue(texts(add), texts(add).contains("|1|"));
        tap(driver, add, R.id.ll_two);
        tapText(driver, add, "上架");
        assertEquals(11, (int) shop.distributed.get(puer.gid));

        add = driver.start(ShopUi.intent(LiveCartAddGoodListActivity.class).putExtra("lid", "").putExtra("isStartLive", true));
        tapText(driver, add, "添加");
        tap(driver, add, R.id.rl_cart);
        tapText(driver, driver.current(), "移除");
        assertEquals(Collections.singleton(puer.gid), ShopStore.liveGoodsOf(anchor.uid));

        String lid = String.valueOf(HomeStore.addLive(anchor, "Tea show", 0).lid);
        AppDriver.logIn(Store.addUser("13800000102", "secret"));
        CuckooLiveUtils.getRoomInfo((FragmentActivity) driver.launch(), lid);
        driver.settle();
        CuckooLivePlayerActivity player = (CuckooLivePlayerActivity) driver.current();
        player.onClickLiveShop();
        driver.settle();
        tapText(driver, player, "去购买");
        Activity good = driver.current();
        assertEquals(GoodInfoActivity.class, good.getClass());
        assertEquals(lid + "|" + anchor.uid, good.getIntent().getStringExtra("lid") + "|" + good.getIntent().getStringExtra("distribution_uid"));
        assertTrue(texts(good), texts(good).contains("|Pu'er|"));
    }
}
