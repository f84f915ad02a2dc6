package com.torvavex.douyin.live;

import android.widget.TextView;

import com.tencent.rtmp.TXLivePusher;
import com.torvavex.douyin.R;
import com.torvavex.douyin.dialog.LivePusherEndDialog;
import com.torvavex.douyin.ui.CuckooLivePushActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveHostTest {

    @After
    public void tearDown() {
        LiveDriver.closeAll();
    }

    @Before
    public void setUp() {
        Store.reset();
        ApiServer.start();
    }

    private static Object state(TXLivePusher pusher, String name) {
        return LiveDriver.field(pusher, name);
    }

    @Test
    public void hostPushesBeatsSwitchesControlsAndPptThenCloses() {
        User host = LiveDriver.user("13800000001", "Host");
        LiveDriver.launch(host);
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));

        CuckooLivePushActivity push = LiveDriver.open(CuckooLivePushActivity.class, LiveDriver.pushIntent(room)).get();
        LiveDriver.run(6000);

        TXLivePusher pusher = ((LiveRoom) LiveDriver.field(push, "liveRoom")).getTXLivePusher();
        assertTrue(pusher.isPushing());
        assertEquals(room.push_rtmp, state(pusher, "url"));
        assertTrue(Store.requests().contains("live/update_live"));

        click(push, R.id.live_more_utils_voice_ll);
        assertEquals(true, state(pusher, "mute"));
        click(push, R.id.live_more_utils_voice_ll);
        assertEquals(false, state(pusher, "mute"));
        click(push, R.id.live_more_utils_light_ll);
        assertEquals("前摄像头使用状态下无法开启闪光灯", ShadowToast.getTextOfLatestToast());
        click(push, R.id.live_more_utils_camera_ll);
        assertEquals(false, state(pusher, "frontCamera"));
        click(push, R.id.live_more_utils_light_ll);
        assertEquals(true, state(pusher, "flashLight"));
        click(push, R.id.live_more_utils_mirror_ll);
        assertEquals(true, state(pusher, "mirror"));

        click(push, R.id.rl_live_more_menu);
        clickIn(push, "LiveMoreMenuDialog", R.id.ll_change_live_type);
        clickIn(push, "LiveChangeLiveTypeDialogFragment", R.id.rl_ppt);
        clickIn(push, "LiveChangeLiveTypeDialogFragment", R.id.dialog_replace_phone_ok_btn);
        assertEquals(true, state(pusher, "paused"));

        // Goods sold in the room: a paid order of two counts, an unpaid one doesn't.
        User buyer = LiveDriver.user("13800000002", "Buyer");
        ShopStore.Good lamp = ShopStore.addGood(ShopStore.addShop(host, "Host shop"), "Lamp", 0, "white", 1990, 5);
        ShopStore.addOrder(buyer, lamp, 2, 1).lid = room.lid;
        ShopStore.addOrder(buyer, lamp, 1, 0).lid = room.lid;
        push.onBackPressed();
        LiveDriver.run(500);
        clickInLatestDialog(R.id.btn_right);
        LiveDriver.run(1000);

        assertEquals(3, room.live_in);
        assertTrue(LiveDriver.dialog(push, "") instanceof LivePusherEndDialog);
        assertEquals("2", ((TextView) LiveDriver.dialog(push, "").getDialog().findViewById(R.id.live_end_order_num)).getText().toString());
    }
}
