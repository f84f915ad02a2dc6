package com.torvavex.douyin.live;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lzf.easyfloat.EasyFloat;
import com.sd.lib.swipemenu.FSwipeMenu;
import com.sd.lib.swipemenu.SwipeMenu;
import com.tencent.rtmp.TXLivePlayer;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.chat.model.Conversation;
import com.torvavex.douyin.dialog.LiveAudienceEndDialog;
import com.torvavex.douyin.dialog.LiveShareDialogFragment;
import com.torvavex.douyin.ui.CuckooLiveHotActivity;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.ui.CuckooLivePushActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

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
import static com.torvavex.douyin.live.LiveDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWatchTest {

    private User host, viewer;

    @After
    public void tearDown() {
        LiveDriver.closeAll();
    }

    @Before
    public void setUp() {
        Store.reset();
        ApiServer.start();
        host = LiveDriver.user("13800000001", "Host");
        viewer = LiveDriver.user("13800000002", "Viewer");
    }

    private static Room live(User owner, String title) {
        return LiveStore.room(String.valueOf(HomeStore.addLive(owner, title, 0).lid));
    }

    @Test
    public void paidRoomAsksAndChargesPasswordRoomChecksSwipeMovesThenLeave() {
        Room paid = live(host, "Paid show");
        HomeStore.Live locked = HomeStore.addLive(LiveDriver.user("13800000003", "Other"), "Locked show", 0);
        locked.public_key = "1234";
        paid.live_fee = 5;
        viewer.coin = 10;
        LiveDriver.launch(viewer);

        CuckooLiveHotActivity hot = LiveDriver.open(CuckooLiveHotActivity.class, new Intent()).get();
        LiveDriver.clickRow(hot.getWindow().getDecorView(), R.id.rv_content_list, 0, 0);
        clickInLatestDialog(R.id.btn_right);
        CuckooLivePlayerActivity player = LiveDriver.openStarted(CuckooLivePlayerActivity.class).get();
        assertEquals(5, viewer.coin);
        assertTrue(texts(player.getWindow().getDecorView()).contains("Host"));
        click(player, R.id.iv_gift);
        LiveDriver.dialog(player, "CuckooGiftDialogFragment").dismiss();

        ((FSwipeMenu) LiveDriver.field(player, "mSwipeMenu")).setState(SwipeMenu.State.OpenTop, false);
        run(1000);
        View pin = LiveDriver.dialog(player, "LivePasswordDialogFragment").getDialog().findViewById(R.id.password_view);
        LiveDriver.typeKeys(pin, "9999");
        clickIn(player, "LivePasswordDialogFragment", R.id.tv_ok);
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 4; i++) pin.onKeyDown(android.view.KeyEvent.KEYCODE_DEL, null);
        LiveDriver.typeKeys(pin, "1234");
        clickIn(player, "LivePasswordDialogFragment", R.id.tv_ok);
        run(3000);
        assertTrue(texts(player.getWindow().getDecorView()).contains("Other"));
        assertTrue(Store.requests().contains("live/member_exit"));

        // A gift now goes to this room, whose banner row shows it.
        click(player, R.id.iv_gift);
        View panel = LiveDriver.dialog(player, "CuckooGiftDialogFragment").getDialog().getWindow().getDecorView();
        LiveDriver.clickRow(panel, R.id.rv_content_list, 0, 0);
        click(panel, R.id.tv_send);
        run(1000);
        assertEquals("Viewer", ((android.widget.TextView) player.findViewById(R.id.gift_item_first).findViewById(R.id.name)).getText().toString());

        player.onBackPressed();
        run(300);
        clickInLatestDialog(R.id.btn_right);
        assertTrue(player.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewerWatchesChatsSendsBarrageFollowsAndSeesTheRoomClose() {
        Room room = live(host, "Show");
        viewer.coin = 3;
        LiveDriver.Watching watching = new LiveDriver.Watching(host, viewer, room);
        CuckooLivePushActivity push = watching.push;
        CuckooLivePlayerActivity player = watching.player;
        assertTrue(texts(push.findViewById(R.id.room_top_view)).contains("1人在线"));
        assertTrue(((com.tencent.rtmp.TXLivePlayer) ((LiveRoom) LiveDriver.field(player, "liveRoom")).getTXLivePlayer()).isPlaying());

        ((EditText) player.findViewById(R.id.et_input)).setText("hello host");
        click(player, R.id.iv_send);
        assertTrue(texts(push.findViewById(R.id.room_content_view)).contains("hello host"));
        assertEquals(2, texts(player.findViewById(R.id.rv_chat_list)).split("hello host", -1).length);

        ((android.widget.CheckBox) player.findViewById(R.id.input_checkbox)).setChecked(true);
        ((EditText) player.findViewById(R.id.et_input)).setText("big wave");
        click(player, R.id.iv_send);
        // The host's barrage strip has it queued (the strip's crossing animation isn't played here).
        List<?> strip = (List<?>) LiveDriver.field(push.findViewById(R.id.barrage_view), "msgList");
        assertEquals("big wave", ((CustomLiveMsg) strip.get(0)).getText());
        List<?> ownStrip = (List<?>) LiveDriver.field(player.findViewById(R.id.barrage_view), "msgList");
        assertEquals(1, ownStrip.size());
        assertEquals("big wave", ((CustomLiveMsg) ownStrip.get(0)).getText());
        assertEquals(2, viewer.coin);

        // The room's chat group is no private conversation.
        click(player, R.id.live_to_chat_iv);
        android.support.v4.app.Fragment chats = LiveDriver.dialog(player, "").getChildFragmentManager().findFragmentById(R.id.fl_conversation);
        for (Conversation conversation : (List<Conversation>) LiveDriver.field(chats, "conversationList")) {
            assertFalse(room.group_id.equals(conversation.getIdentify()));
        }
        LiveDriver.dialog(player, "").dismiss();

        click(player, R.id.tv_live_follow);
        assertTrue(HomeStore.follows(viewer, host.uid));

        LiveDriver.become(host);
        push.onBackPressed();
        run(300);
        clickInLatestDialog(R.id.btn_right);
        run(1000);
        assertTrue(LiveDriver.dialog(player, "") instanceof LiveAudienceEndDialog);
        clickIn(player, "", R.id.share_live_tv);
        assertTrue(LiveDriver.dialog(player, "") instanceof LiveShareDialogFragment);
    }

    @Test
    public void goodPageFromTheRoomKeepsItPlayingInAFloatingWindow() {
        Room room = live(host, "Show");
        ShopStore.Good good = ShopStore.addGood(ShopStore.addShop(host, "Host shop"), "Lamp", 1990, "white", 1990, 5);
        Activity main = LiveDriver.launch(viewer).current();
        ShadowSettings.setCanDrawOverlays(true);

        GoodInfoActivity.start(main, good.gid, room.lid, false, "", "", room.play_rtmp);
        ActivityController<GoodInfoActivity> page = LiveDriver.open(GoodInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View window = EasyFloat.getFloatView(page.get(), "smallLive");
        TXLivePlayer player = (TXLivePlayer) LiveDriver.field(LiveDriver.field(page.get(), "liveTopWindowUtils"), "mTXLivePlayer");
        assertEquals(room.play_rtmp, LiveDriver.field(player, "url"));
        page.pause();
        assertEquals(View.GONE, window.getVisibility());
        page.resume();
        assertEquals(View.VISIBLE, window.getVisibility());
        click(window, R.id.ivClose);
        assertEquals(null, EasyFloat.getFloatView(page.get(), "smallLive"));
        assertFalse(player.isPlaying());
    }
}
