package com.torvavex.douyin.shop;

import android.app.Activity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.ShopGoodActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ShopStore;
import server.Store;
import server.User;

import static com.torvavex.douyin.shop.ShopUi.dialogRoot;
import static com.torvavex.douyin.shop.ShopUi.tap;
import static com.torvavex.douyin.shop.ShopUi.tapText;
import static com.torvavex.douyin.shop.ShopUi.texts;
import static com.torvavex.douyin.shop.ShopUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodManageTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    /** Add a good (picture, detail picture, fee and spec price with decimals), view it under review, then list, edit (the fee kept), search, delist, delete. */
    @Test
    public void addReviewSellEditDelete() {
        User seller = Store.addUser("13800000081", "secret");
        ShopStore.Shop shop = ShopStore.addShop(seller, "Tea house");
        AppDriver.logIn(seller);
        AppDriver driver = new AppDriver();
        driver.launch();
        Activity goods = driver.start(ShopUi.intent(ShopGoodActivity.class));
        tap(driver, goods, R.id.add_good);
        Activity add = driver.current();
        tap(driver, add, R.id.im_1);
        ShopUi.pickPicture(driver, add, "good");
        ShopUi.settleUntil(driver, () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(driver, add, R.id.redact_img);
        ShopUi.pickPicture(driver, add, "detail");
        ShopUi.settleUntil(driver, () -> !ShadowDialog.getLatestDialog().isShowing());
        type(add, R.id.edit_title, "Green tea");
        type(add, R.id.edit_tra_price, "10.5");
        type(add, R.id.edit_spec_name, "50g");
        type(add, R.id.edit_spec_price, ".");
        type(add, R.id.edit_spec_price, "19.99");
        type(add, R.id.edit_num, "5");
        tap(driver, add, R.id.btn_ok);
        ShopStore.Good tea = ShopStore.good(shop.sid + 1);
        assertEquals("Green tea|1050|0|50g|1999|5", tea.title + "|" + tea.fee + "|" + tea.status + "|"
                + tea.attr.get(0).name + "|" + tea.attr.get(0).price + "|" + tea.attr.get(0).stock);
        assertTrue(tea.images, tea.images.startsWith("http://media.example/photo/android/") && tea.images.endsWith(",,,,"));
        assertTrue(tea.info_images, tea.info_images.startsWith("http://media.example/photo/android/"));

        goods = driver.start(ShopUi.intent(ShopGoodActivity.class));
        tapText(driver, goods, "查看");
        assertTrue(texts(driver.current()), texts(driver.current()).contains("|查看商品|"));
        ShopStore.reviewGood(tea.gid, true);
        goods = driver.start(ShopUi.intent(ShopGoodActivity.class));
        tapText(driver, goods, "上架");
        assertEquals(11, tea.status);

        goods = driver.start(ShopUi.intent(ShopGoodActivity.class));
        tapText(driver, goods, "编辑");
        type(driver.current(), R.id.edit_title, "Green tea 2024");
        tap(driver, driver.current(), R.id.btn_ok);
        assertEquals("Green tea 2024|1050", tea.title + "|" + tea.fee);
        assertEquals(1, tea.attr.size());

        goods = driver.start(ShopUi.intent(ShopGoodActivity.class));
        type(goods, R.id.et_key_word, "Black");
        tap(driver, goods, R.id.tv_search);
        assertTrue(texts(goods), texts(goods).contains("|全部|售卖中|已下架|已售空|暂无数据|"));
        goods = driver.start(ShopUi.intent(ShopGoodActivity.class));
        tapText(driver, goods, "下架");
        tap(driver, dialogRoot(), R.id.btn_right, 0);
        assertEquals(22, tea.status);
        goods = driver.start(ShopUi.intent(ShopGoodActivity.class));
        tapText(driver, goods, "删除");
        tap(driver, dialogRoot(), R.id.btn_right, 0);
        assertEquals(33, tea.status);
    }
}
