package com.torvavex.douyin.shop;

import android.app.Activity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.event.SelectAddressEvent;
import com.torvavex.douyin.ui.UserExpressAddressListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private SelectAddressEvent picked;

    @Before
    public void setUp() {
        Store.reset();
    }

    @Subscribe
    public void onPick(SelectAddressEvent event) {
        picked = event;
    }

    /** Add a default address, edit it, pick it from the list, delete it. */
    @Test
    public void addEditPickDelete() {
        User buyer = Store.addUser("13800000061", "secret");
        AppDriver.logIn(buyer);
        AppDriver driver = new AppDriver();
        EventBus.getDefault().register(this);
        Activity list = driver.start(ShopUi.intent(UserExpressAddressListActivity.class));
        tap(driver, list, R.id.add);
        Activity edit = driver.current();
        ShopUi.type(edit, R.id.edit_name, "Li Lei");
        ShopUi.type(edit, R.id.edit_tel, "13900000000");
        ShopUi.type(edit, R.id.edit_address, "1 Tea Road");
        tap(driver, edit, R.id.ll_city);
        tapText(driver, edit, "确定");
        tap(driver, edit, R.id.private_setting_recommend_contacts_sth);
        tap(driver, edit, R.id.tv_save);
        ShopStore.Address saved = ShopStore.addressesOf(buyer.uid).get(0);
        assertEquals(saved.sa_id, picked.getExpressAddressBean().getSa_id());
        assertEquals(1, saved.status);

        list = driver.start(ShopUi.intent(UserExpressAddressListActivity.class));
        tap(driver, list, R.id.tv_edit);
        edit = driver.current();
        ShopUi.type(edit, R.id.edit_name, "Han Meimei");
        tap(driver, edit, R.id.tv_save);
        assertEquals("Han Meimei", saved.name);

        list = driver.start(ShopUi.intent(UserExpressAddressListActivity.class));
        assertTrue(texts(list), texts(list).contains("|北京市北京市东城区1 Tea Road|"));
        tapText(driver, list, "Han Meimei");
        assertEquals("Han Meimei", picked.getExpressAddressBean().getName());
        assertTrue(list.isFinishing());

        list = driver.start(ShopUi.intent(UserExpressAddressListActivity.class));
        tap(driver, list, R.id.tv_edit);
        tap(driver, driver.current(), R.id.rl_delete);
        tap(driver, ShopUi.dialogRoot(), R.id.btn_right, 0);
        assertTrue(ShopStore.addressesOf(buyer.uid).isEmpty());
        EventBus.getDefault().unregister(this);
    }
}
