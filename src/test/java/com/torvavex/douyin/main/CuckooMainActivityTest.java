package com.torvavex.douyin.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.dialog.CuckooSelectWayDialog;
import com.torvavex.douyin.dialog.UpdateAppDialog;
import com.torvavex.douyin.fragment.CuckooTabShopFragment;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import server.HomeStore;
import server.ShopStore;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CuckooMainActivityTest {

    private User me;
    private AppDriver driver;

    @Before
    public void setUp() {
        Store.reset();
        me = Store.addUser("13800000001", "secret");
        AppDriver.logIn(me);
        driver = new AppDriver();
    }

    private List<String> clickTab(Activity main, int id) {
        main.findViewById(id).performClick();
        driver.settle();
        return driver.visibleTexts();
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void tabsShowWhatTheServerReturnsAndCentreButtonOffersRecordOrLive() {
        User anchor = Store.addUser("13800000002", "secret");
        anchor.nickname = "Anchor";
        HomeStore.follow(me, anchor);
        HomeStore.addLive(anchor, "Evening show", HomeStore.addLiveType("Music"));
        HomeStore.addVideo(anchor, "Anchor video");
        HomeStore.like(me, HomeStore.addVideo(anchor, "Liked video"));
        HomeStore.addVideo(me, "My video");
        HomeStore.addNotice(anchor, "Tomorrow live", "2027-01-01 20:00");
        ShopStore.addGood(null, "Hot good", 0, "standard", 1990, 5);

        Activity main = driver.launch();

        assertEquals(CuckooMainActivity.class, main.getClass());
        assertNull(dialog(main, "UPDATE"));
        assertTrue(driver.visibleTexts().containsAll(Arrays.asList("Music", "Anchor", "Evening show", "My video", "Liked video")));
        assertTrue(clickTab(main, R.id.video_tab).contains("Hot good"));
        assertTrue(clickTab(main, R.id.private_letter_tab).contains("Tomorrow live"));
        assertTrue(clickTab(main, R.id.mine_tab).containsAll(Arrays.asList(me.nickname, "作品 1", "喜欢 1")));

        main.findViewById(R.id.sign_iv).performClick();
        driver.settle();
        assertTrue(dialog(main, "CuckooVideoMainTabFragment") instanceof CuckooSelectWayDialog);
    }

    @Test
    public void marketingUserGetsShopTab() {
        me.marketing_type = 2;
        AppDriver.logIn(me);

        Activity main = driver.launch();
        List<String> texts = clickTab(main, R.id.private_letter_tab);

        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof CuckooTabShopFragment);
        assertTrue(Store.requests().contains("shop/get_shop_page"));
        assertTrue(texts.contains(me.nickname));
    }

    @Test
    public void newerAndroidVersionShowsUpdateDialogWithoutClose() {
        Store.setConfig("android_version", 2);

        Activity main = driver.launch();

        DialogFragment update = dialog(main, "UPDATE");
        assertTrue(update instanceof UpdateAppDialog);
        assertTrue(update.getDialog().isShowing());
        assertEquals(View.GONE, update.getDialog().findViewById(R.id.tv_update_close).getVisibility());
    }

    @Test
    public void gidLinkOpensGoodInfo() {
        driver.launch();

        Uri link = Uri.parse("http://live-api.example/share?gid=7&uid=10002");
        Activity last = driver.start(new Intent(RuntimeEnvironment.getApplication(), CuckooMainActivity.class).setData(link));

        assertEquals(GoodInfoActivity.class, last.getClass());
        assertEquals("7", last.getIntent().getStringExtra("gid"));
        assertEquals("10002", last.getIntent().getStringExtra("shareUid"));
    }

    @Test
    public void resumeRefreshesUserAndLogsOutWhenSessionIsGone() {
        Activity main = driver.launch();
        me.coin = 50;
        me.marketing_type = 2;

        driver.controller().pause().resume();
        driver.settle();
        assertEquals(50, CuckooModelUtils.getUserInfoModel().getCoin());
        assertEquals(2, CuckooModelUtils.getUserInfoModel().getMarketing_type());

        SaveData.getInstance().clearData();
        driver.controller().pause().resume();
        Activity last = driver.settle();
        assertTrue(main.isFinishing());
        assertEquals(UsePasswordLoginActivity.class, last.getClass());
    }
}
