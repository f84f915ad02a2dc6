package com.torvavex.douyin.live;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CuckooRequestStartLive;
import com.torvavex.douyin.ui.CuckooLivePushActivity;
import com.torvavex.douyin.ui.CuckooLivePushSettingActivity;
import com.torvavex.douyin.ui.LiveCartAddGoodListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.HomeStore;
import server.LiveStore;
import server.Room;
import server.ShopStore;
import server.Store;
import server.User;

import static com.torvavex.douyin.live.LiveDriver.click;
import static com.torvavex.douyin.live.LiveDriver.clickIn;
import static com.torvavex.douyin.live.LiveDriver.clickInLatestDialog;
import static com.torvavex.douyin.live.LiveDriver.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveSetupTest {

    @After
    public void tearDown() {
        LiveDriver.closeAll();
    }

    @Before
    public void setUp() {
        Store.reset();
        ApiServer.start();
    }

    private static void typeIn(Activity activity, String tag, String text) {
        ((EditText) LiveDriver.dialog(activity, tag).getDialog().findViewById(R.id.edit_money)).setText(text);
        clickIn(activity, tag, R.id.tv_ok);
    }

    @Test
    public void hostSetsUpAPaidRoomAndGoesLive() {
        User host = LiveDriver.user("13800000001", "Host");
        ShopStore.addGood(ShopStore.addShop(host, "Host shop"), "Lamp", 1990, "white", 1990, 5);
        HomeStore.addLiveType("Music");
        LiveDriver.launch(host);
        ActivityController<CuckooLivePushSettingActivity> screen = LiveDriver.open(CuckooLivePushSettingActivity.class, new Intent());
        CuckooLivePushSettingActivity setting = screen.get();

        click(setting, R.id.tv_start_live);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) setting.findViewById(R.id.et_content_topic)).setText("Lamp night");
        click(setting, R.id.start_video_line_add_img_rl);
        AppDriver.answerPicker(setting, new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        click(setting, R.id.ll_live_category);
        ((AlertDialog) LiveDriver.dialog(setting, "LiveTypeDialogFragment").getDialog()).getListView().performItemClick(null, 0, 0);
        click(setting, R.id.ll_beauty);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layoutFaceBeauty).getVisibility());
        click(setting, R.id.tv_start_live);
        assertEquals("请添加购物车", ShadowToast.getTextOfLatestToast());

        click(setting, R.id.ll_cart);
        LiveCartAddGoodListActivity cart = LiveDriver.openStarted(LiveCartAddGoodListActivity.class).get();
        LiveDriver.clickRow(cart.getWindow().getDecorView(), R.id.data_list_recyclerview, 0, R.id.tv_status);
        cart.finish();
        screen.pause().resume();
        run(1000);

        click(setting, R.id.ll_private_show);
        LiveDriver.typeKeys(LiveDriver.dialog(setting, "LivePasswordDialogFragment").getDialog().findViewById(R.id.password_view), "1234");
        clickIn(setting, "LivePasswordDialogFragment", R.id.tv_ok);
        click(setting, R.id.ll_price);
        clickInLatestDialog(R.id.btn_right);
        typeIn(setting, "LiveMoneyDialogFragment", "500");
        assertEquals("请输入(1~100)间的金额", ShadowToast.getTextOfLatestToast());
        typeIn(setting, "LiveMoneyDialogFragment", "30");
        // With no WeChat on the device the chosen share is skipped, and the next tap goes live.
        click(setting, R.id.ll_share_wechat);
        click(setting, R.id.tv_start_live);
        LiveDriver.runUntil(() -> setting.getString(R.string.not_install_wx).equals(ShadowToast.getTextOfLatestToast()));
        click(setting, R.id.tv_start_live);
        LiveDriver.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CuckooLivePushActivity.class.getName(), started.getComponent().getClassName());
        CuckooRequestStartLive live = started.getParcelableExtra("LIVE_START_INFO");
        Room room = LiveStore.room(live.getLid());
        assertEquals(2, room.room_type);
        assertEquals(30, room.live_fee);
        assertEquals("Lamp night", room.title);
        assertTrue(room.live_image.startsWith("http://media.example/photo/"));
        assertEquals(room.push_rtmp, live.getPush_rtmp());
        assertTrue(setting.isFinishing());
    }
}
