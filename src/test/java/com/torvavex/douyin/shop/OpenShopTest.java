package com.torvavex.douyin.shop;

import android.app.Activity;
import android.webkit.WebView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.AddShopInfoActivity;
import com.torvavex.douyin.ui.OpenShopTextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ShopStore;
import server.Store;
import server.User;

import static com.torvavex.douyin.shop.ShopUi.pickPicture;
import static com.torvavex.douyin.shop.ShopUi.tap;
import static com.torvavex.douyin.shop.ShopUi.tapText;
import static com.torvavex.douyin.shop.ShopUi.texts;
import static com.torvavex.douyin.shop.ShopUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenShopTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    private static String served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The terms page from init, then the application with each uploaded picture in its field; it closes when sent; under review it shows read-only. */
    @Test
    public void applyThenShowApplication() throws Exception {
        User user = Store.addUser("13800000071", "secret");
        AppDriver.logIn(user);
        AppDriver driver = new AppDriver();
        driver.launch();
        Activity terms = driver.start(ShopUi.intent(OpenShopTextActivity.class));
        String url = shadowOf((WebView) terms.findViewById(R.id.web)).getLastLoadedUrl();
        assertTrue(url, served(url).contains("开店协议"));
        tap(driver, terms, R.id.btn_ok);
        Activity form = driver.current();
        tap(driver, form, R.id.ll_type);
        tapText(driver, form, "美食");
        tap(driver, form, R.id.ll_city);
        tapText(driver, form, "确定");
        type(form, R.id.edit_address, "1 Tea Road");
        int[] slots = {R.id.im_avater, R.id.iv_card_img_positive, R.id.iv_card_img_obverse, R.id.redact_img};
        String[] pictures = {"logo", "front", "back", "banner"};
        for (int i = 0; i < slots.length; i++) {
            tap(driver, form, slots[i]);
            pickPicture(driver, form, pictures[i]);
        }
        type(form, R.id.edit_id_card_name, "Li Lei");
        type(form, R.id.edit_id_card_num, "110101199001011234");
        type(form, R.id.edit_shop, "Tea house");
        tap(driver, form, R.id.btn_ok);
        ShopUi.settleUntil(driver, form::isFinishing);
        ShopStore.Shop shop = ShopStore.shopOf(user.uid);
        assertEquals(0, shop.status);
        assertEquals("Tea house|2|1|11|111", shop.title + "|" + shop.cat_id + "|" + shop.province + "|" + shop.city + "|" + shop.county);
        assertEquals("logo|front|back|banner", served(shop.logo) + "|" + served(shop.id_card1) + "|" + served(shop.id_card2) + "|" + served(shop.banner));

        Activity shown = driver.start(ShopUi.intent(AddShopInfoActivity.class).putExtra("status", 0));
        assertTrue(texts(shown), texts(shown).contains("|资料提交成功，请耐心等待审核！|") && texts(shown).contains("|美食|"));
        assertEquals(android.view.View.GONE, shown.findViewById(R.id.btn_ok).getVisibility());
    }
}
