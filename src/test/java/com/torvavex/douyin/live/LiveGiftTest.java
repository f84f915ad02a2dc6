package com.torvavex.douyin.live;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;
import com.torvavex.douyin.ui.LiveRedPacketActivity;
import com.torvavex.douyin.ui.RedPacketHistoryActivity;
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
import server.Store;
import server.User;

import static com.torvavex.douyin.live.LiveDriver.click;
import static com.torvavex.douyin.live.LiveDriver.clickIn;
import static com.torvavex.douyin.live.LiveDriver.run;
import static com.torvavex.douyin.live.LiveDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveGiftTest {

    @After
    public void tearDown() {
        LiveDriver.closeAll();
    }

    @Before
    public void setUp() {
        Store.reset();
        ApiServer.start();
    }

    @Test
    public void viewerSendsGiftsBalanceFallsHostSeesBannerAndChatLine() {
        User host = LiveDriver.user("13800000001", "Host");
        User viewer = LiveDriver.user("13800000002", "Viewer");
        viewer.coin = 1200;
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));
        LiveDriver.Watching room0 = new LiveDriver.Watching(host, viewer, room);
        CuckooLivePushActivity push = room0.push;
        CuckooLivePlayerActivity player = room0.player;

        click(player, R.id.iv_gift);
        View panel = LiveDriver.dialog(player, "CuckooGiftDialogFragment").getDialog().getWindow().getDecorView();
        LiveDriver.clickRow(panel, R.id.rv_content_list, 1, 0);
        click(panel, R.id.tv_send);
        assertEquals(1100, viewer.coin);
        click(panel, R.id.click_count);
        LiveDriver.clickRow(panel, R.id.count_list, 1, 0);
        click(panel, R.id.tv_send);
        run(2000);

        assertEquals(100, viewer.coin);
        assertEquals("100", ((TextView) panel.findViewById(R.id.tv_diamonds)).getText().toString());
        View banner = push.findViewById(R.id.gift_item_first);
        assertEquals("Viewer", ((TextView) banner.findViewById(R.id.name)).getText().toString());
        assertEquals("x11", ((TextView) banner.findViewById(R.id.gift_num)).getText().toString());
        assertTrue(texts(push.findViewById(R.id.rv_chat_list)).contains("送出了跑车"));
    }

    @Test
    public void viewerBuysAGuardAndTheHostCountsIt() {
        User host = LiveDriver.user("13800000001", "Host");
        User viewer = LiveDriver.user("13800000002", "Viewer");
        viewer.coin = 500;
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));
        LiveDriver.Watching watching = new LiveDriver.Watching(host, viewer, room);

        click(watching.player, R.id.ll_live_top_guard);
        DialogFragment table = LiveDriver.dialog(watching.player, "LiveGuardTableDialog");
        click(table.getDialog().getWindow().getDecorView(), R.id.tv_open_guard);
        DialogFragment buy = (DialogFragment) table.getChildFragmentManager().findFragmentByTag("LiveBuyGuardFragment");
        click(buy.getDialog().getWindow().getDecorView(), R.id.tv_buy_guard);
        LiveDriver.clickInLatestDialog(R.id.btn_right);

        assertEquals(200, viewer.coin);
        assertTrue(texts(watching.push.findViewById(R.id.room_top_view)).contains("守护:1人"));
    }

    @Test
    public void viewerSendsAPropThatTheHostPutsOn() {
        User host = LiveDriver.user("13800000001", "Host");
        User viewer = LiveDriver.user("13800000002", "Viewer");
        viewer.coin = 50;
        LiveStore.addGift("猫耳", 10).anim_type = "cat_ears";
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));
        LiveDriver.Watching watching = new LiveDriver.Watching(host, viewer, room);

        click(watching.player, R.id.iv_gift);
        View panel = LiveDriver.dialog(watching.player, "CuckooGiftDialogFragment").getDialog().getWindow().getDecorView();
        LiveDriver.clickRow(panel, R.id.rv_content_list, 2, 0);
        click(panel, R.id.tv_send);

        LiveDriver.become(host);
        click(watching.push, R.id.rl_live_more_menu);
        LiveDriver.clickIn(watching.push, "LiveMoreMenuDialog", R.id.ll_mark_gift);
        View props = LiveDriver.dialog(watching.push, "markGiftListFragment").getDialog().getWindow().getDecorView();
        assertTrue(texts(props).contains("猫耳×1"));
        LiveDriver.clickRow(props, R.id.dialog_user_list_rv, 0, R.id.tv_use);
        LiveRoom media = (LiveRoom) LiveDriver.field(watching.push, "liveRoom");
        assertEquals("cat_ears", LiveDriver.field(media.getTiSDKManager(), "sticker"));
    }

    @Test
    public void viewerSendsARedPacketUnpaidThenPaidAndTheHostOpensIt() {
        User host = LiveDriver.user("13800000001", "Host");
        User viewer = LiveDriver.user("13800000002", "Viewer");
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));
        LiveDriver.Watching watching = new LiveDriver.Watching(host, viewer, room);

        click(watching.player, R.id.iv_send_red_packet);
        LiveRedPacketActivity send = LiveDriver.openStarted(LiveRedPacketActivity.class).get();
        click(send, R.id.right_btn);
        LiveDriver.openStarted(RedPacketHistoryActivity.class);
        ((EditText) send.findViewById(R.id.ed_input_content)).setText("Good luck");
        click(send, R.id.btn_send);
        LiveDriver.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        assertEquals(null, LiveDriver.dialog(watching.push, "GetRedPacketDialog"));

        try {
            PayTask.RESULT_STATUS = "9000";
            click(send, R.id.btn_send);
            LiveDriver.runUntil(() -> "发送红包成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.RESULT_STATUS = "6001";
        }
        assertTrue(send.isFinishing());
        clickIn(watching.push, "GetRedPacketDialog", R.id.iv_open);
        View open = LiveDriver.dialog(watching.push, "OpenRedPacketDialog").getDialog().getWindow().getDecorView();
        assertEquals("5", ((TextView) open.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("Good luck", ((TextView) open.findViewById(R.id.tv_content)).getText().toString());
    }
}
